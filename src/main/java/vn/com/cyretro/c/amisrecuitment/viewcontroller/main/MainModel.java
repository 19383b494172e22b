/*
 * Sends device registration and removal requests through ServiceRetrofit, each only after a
 * network check, running the call on an io thread and delivering results on the Android main
 * thread. Subscriptions go into the caller's CompositeDisposable, so disposing it drops pending
 * results. Both methods report through an optional ICallbackResponse: the data on success, an
 * error toast plus iCallbackFail on an unsuccessful result, and iCallbackFail alone when the
 * request errors.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class MainModel extends BaseModel {

    /**
     * With a null callback nothing happens, not even the error toast. dataInfo must be non-null
     * because isSuccess is called on it directly.
     */
    private void dispatchCallbackResult(ICallbackResponse<Boolean> callbackResponse,
                                        BaseEntityResult<Boolean> dataInfo) throws Exception {
        if (callbackResponse != null) {
            if (dataInfo.isSuccess()) {
                Boolean data = dataInfo.getData();
                callbackResponse.iCallbackResponse(data);
            } else {
                showToastError(dataInfo.getErrorMessage());
                callbackResponse.iCallbackFail();
            }
        }
    }


    public void registerDevice(CompositeDisposable disposable,
                               ParamRegisterDevice param,
                               ICallbackResponse<Boolean> callbackResponse) {
        try {
            // With no network the request is skipped, and no callback method runs.
            if (ContextCommon.checkNetworkWithToast(AmisApplication.getInstance())) {
                disposable.add(ServiceRetrofit.newInstance().registerDevice(param)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(s -> dispatchCallbackResult(callbackResponse, s)
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if (callbackResponse != null) {
                                            callbackResponse.iCallbackFail();
                                        }
                                    }
                                }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Follows the same flow as registerDevice, with the success and failure handling written
     * inline instead of through dispatchCallbackResult.
     */
    public void removeDevice(CompositeDisposable disposable, ParamRegisterDevice param,
                             ICallbackResponse<Boolean> callbackResponse) {
        try {
            if (ContextCommon.checkNetworkWithToast(AmisApplication.getInstance())) {
                disposable.add(ServiceRetrofit.newInstance().removeDevice(param)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                            @Override
                            public void accept(BaseEntityResult<Boolean> dataInfo) {
                                if (callbackResponse != null) {
                                    if (dataInfo.isSuccess()) {
                                        Boolean data = dataInfo.getData();
                                        callbackResponse.iCallbackResponse(data);
                                    } else {
                                        showToastError(dataInfo.getErrorMessage());
                                        callbackResponse.iCallbackFail();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (callbackResponse != null) {
                                    callbackResponse.iCallbackFail();
                                }
                            }
                        }));
            }
        } catch (Exception e) {
            // Only exceptions raised while building the request end up here; errors from the
            // request itself go to the error consumer.
            MISACommon.handleException(e);
        }
    }
}
