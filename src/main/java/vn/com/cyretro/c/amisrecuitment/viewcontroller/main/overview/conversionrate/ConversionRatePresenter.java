/*
 * Presenter for the conversion-rate screen that adds no logic of its own. It passes the view and
 * disposable container to BasePresenter and returns a new BaseModel on every getModel call.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;

public class ConversionRatePresenter extends BasePresenter<IConversionRateContract.IConversionRateView, BaseModel> implements IConversionRateContract.IConversionRatePresenter {

    public ConversionRatePresenter(IConversionRateContract.IConversionRateView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public BaseModel getModel() {
        return new BaseModel();
    }
}
