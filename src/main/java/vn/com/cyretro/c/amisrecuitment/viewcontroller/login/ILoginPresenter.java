package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

/**
 * Presenter of the login screens; the calls go through LoginModel's static methods.
 */
public interface ILoginPresenter {
}
