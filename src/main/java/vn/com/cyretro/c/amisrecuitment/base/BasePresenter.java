package vn.com.cyretro.c.amisrecuitment.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters: the view it reports to, its model and the owner's disposables.
 */
public abstract class BasePresenter<V, M extends BaseModel> {

    public V view;
    public M model;
    public Context context;
    public CompositeDisposable compositeDisposable;

    public BasePresenter(V view, CompositeDisposable compositeDisposable) {
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        this.model = getModel();
    }

    public abstract M getModel();

    /**
     * Called by the owning activity or fragment; the model gets the same context.
     */
    public void setContext(Context context) {
        this.context = context;
        if (model != null) {
            model.context = context;
        }
    }

    /**
     * True puts the presenter on EventBus while its owner lives.
     */
    public boolean isUseEventPost() {
        return false;
    }
}
