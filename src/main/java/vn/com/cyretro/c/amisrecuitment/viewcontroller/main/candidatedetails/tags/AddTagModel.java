/*
 * Sends three tag requests to the server, all built the same way: attach a tag to a candidate,
 * delete a tag, and list all tags. Each request runs on the io scheduler and its reply is
 * delivered on the Android main thread. The subscription is added to the caller's
 * CompositeDisposable, so disposing it cancels the request. A reply marked successful passes its
 * data to iCallbackResponse. A reply marked failed shows its error message as a toast and calls
 * iCallbackFail. An error emitted by the request calls iCallbackFail without a toast.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.c.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.TagGetRequest;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.service.ServiceRetrofit;

public class AddTagModel extends BaseModel {

    /**
     * Attaches the given tag to the candidate with candidateID; with a null callback the request
     * is still sent but the reply is ignored.
     */
    public void attachTag(CompositeDisposable compositeDisposable, int candidateID, final CandidateTagEntity tag,
                          final ICallbackResponse<Boolean> callback) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().attachTag(candidateID, tag)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                        @Override
                        public void accept(BaseEntityResult<Boolean> response) {
                            // Without a callback neither the toast nor the failure path runs, even
                            // for a failed reply.
                            if (callback != null) {
                                if (response.isSuccess()) {
                                    final Boolean result = response.getData();
                                    callback.iCallbackResponse(result);
                                } else {
                                    showToastError(response.getErrorMessage());
                                    callback.iCallbackFail();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (callback != null) {
                                // Errors reach only the callback; nothing is shown to the user
                                // here.
                                callback.iCallbackFail();
                            }
                        }
                    }));
        } catch (Exception ex) {
            // Exceptions thrown while building the request, before any subscription exists, go to
            // the shared handler and no callback is called.
            MISACommon.handleException(ex);
        }
    }

    /**
     * Same flow as attachTag, but only the tag object is sent, with no separate candidate ID.
     */
    public void deleteTag(CompositeDisposable compositeDisposable, final CandidateTagEntity tag,
                          final ICallbackResponse<Boolean> callback) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().deleteTag(tag)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                        @Override
                        public void accept(BaseEntityResult<Boolean> response) {
                            if (callback != null) {
                                if (response.isSuccess()) {
                                    final Boolean result = response.getData();
                                    callback.iCallbackResponse(result);
                                } else {
                                    showToastError(response.getErrorMessage());
                                    callback.iCallbackFail();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Fetches the tags for the request; the returned list is copied into a new ArrayList before it
     * reaches the callback.
     */
    public void getAllTag(CompositeDisposable compositeDisposable, final TagGetRequest request,
                          final ICallbackResponse<ArrayList<CandidateTagEntity>> callback) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().getAllTag(request)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseResult<CandidateTagEntity>>() {
                        @Override
                        public void accept(BaseResult<CandidateTagEntity> response) {
                            if (callback != null) {
                                if (response.isSuccess()) {
                                    final List<CandidateTagEntity> result = response.getData();
                                    // A successful reply with no data list counts as a failure,
                                    // without a toast, so callers get either a non-null list or
                                    // iCallbackFail.
                                    if (result != null) {
                                        callback.iCallbackResponse(new ArrayList<>(result));
                                    } else {
                                        callback.iCallbackFail();
                                    }
                                } else {
                                    showToastError(response.getErrorMessage());
                                    callback.iCallbackFail();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
