/*
 * Login-screen presenter that hands its view and disposable container to BasePresenter and
 * supplies a LoginModel.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;

public class LoginPresenter extends BasePresenter<ILoginView, LoginModel> implements ILoginPresenter {
    public LoginPresenter(ILoginView iRootView, CompositeDisposable compositeDisposable) {
        super(iRootView, compositeDisposable);
    }

    @Override
    public LoginModel getModel() {
        // Returns a new LoginModel on each call.
        return new LoginModel();
    }
}
