/*
 * Pairs the empty presenter and view interfaces for the conversion-rate screen; the view inherits
 * only IBaseView's members.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate;

import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface IConversionRateContract {
    interface IConversionRatePresenter {
    }

    interface IConversionRateView extends IBaseView {
    }
}
