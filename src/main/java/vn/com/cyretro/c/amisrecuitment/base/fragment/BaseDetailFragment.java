/*
 * Base for detail screens that show and edit one entity of type E through a presenter of type P. A
 * caller passes the item and an edit mode with setData, which stores them in the fragment
 * arguments. onCreate reads them back into selectedItem and editMode, builds the disposable
 * container and the presenter, and registers the presenter with EventBus when it asks for event
 * posts. Once the view exists, initView sets up the widgets, and when the fragment counts as
 * loaded, fillDataToForm writes the item into them. onDestroy undoes the EventBus registration and
 * clears pending subscriptions.
 */
package vn.com.cyretro.c.amisrecuitment.base.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.c.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.BaseEntity;

public abstract class BaseDetailFragment<E extends BaseEntity,P> extends BaseNormalFragment {
    /**
     * Argument keys shared by setData, which writes them, and onCreate, which reads them.
     */
    public static final String Key_EditMode = "EditMode";
    public static final String Key_ContentDetail = "ContentDetailSerrial";
    public E selectedItem;
    public CommonEnum.EditMode editMode;
    public CompositeDisposable compositeDisposable;
    public P presenter;

    public View btnSaveBottom;
    public View btnDelete;

    @Override
    public void fragmentGettingStarted(View view) {
        initView(view);
    }

    public abstract void initView(View view);

    public CommonEnum.EditMode getEditMode() {
        return editMode;
    }


    public E getSelectedItem() {
        return selectedItem;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception here goes to MISACommon.handleException, so a fragment whose setup fails
        // is still created, keeping only the fields set before the failure.
        try {
            compositeDisposable = initCompositeDisposable();
            presenter = getPresenter();
            if (presenter != null) {
                ((BasePresenter) presenter).setContext(getContext());

                if (((BasePresenter) presenter).isUseEventPost())
                    EventBus.getDefault().register(presenter);
            }


            if (getArguments() != null) {
                // The cast to E is unchecked, so a wrong type in the arguments fails later, where
                // the item is used, not here. Without arguments, both fields stay null.
                this.selectedItem = (E) getArguments().getSerializable(Key_ContentDetail);
                this.editMode = CommonEnum.EditMode.getEditMode(getArguments().getInt(Key_EditMode));
            }
            Log.e("CurrenScreen", String.valueOf(this.getClass().getSimpleName()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public abstract CompositeDisposable initCompositeDisposable();

    @Override
    public void onFragmentLoaded() {
        super.onFragmentLoaded();
        // Runs after the view is bound and, for animated entries, after the enter animation ends,
        // so the widgets set up by initView already exist.
        fillDataToForm();
    }

    public void getDataToItemFromView() {

    }

    public abstract void fillDataToForm();


    public abstract boolean checkValidate();

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        // Uses the same condition as the registration in onCreate, so only a presenter that was
        // registered is unregistered.
        if (presenter != null && ((BasePresenter) presenter).isUseEventPost())
            EventBus.getDefault().unregister(presenter);
        clearFocusView();
        if (compositeDisposable != null)
            compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Must be called before the fragment is created, because onCreate is where the arguments are
     * read. By default the item is copied with MISACommon.cloneObj, so edits in the form do not
     * touch the caller's object. Passing true as the extra argument puts the caller's object in
     * uncloned. For example, setData(item, mode) stores a copy under Key_ContentDetail and
     * mode.getValue() under Key_EditMode. A null editMode throws at getValue; the exception is
     * handled and no arguments are set.
     */
    public void setData(E selectedItem, CommonEnum.EditMode editMode, Boolean... ignoreClone) {
        try {
            Bundle args = new Bundle();
            if (ignoreClone != null && ignoreClone.length > 0 && ignoreClone[0]) {
                args.putSerializable(BaseDetailFragment.Key_ContentDetail, selectedItem);
            } else {
                args.putSerializable(BaseDetailFragment.Key_ContentDetail, (E) MISACommon.cloneObj(selectedItem));
            }
            args.putInt(BaseDetailFragment.Key_EditMode, editMode.getValue());

            this.setArguments(args);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    public abstract P getPresenter();

    public void setEditMode(CommonEnum.EditMode editMode) {
        this.editMode = editMode;
    }

    public void setSelectedItem(E selectedItem) {
        this.selectedItem = selectedItem;
    }

    public abstract void executeDelete();

    public abstract void executeSave();

    public abstract void executeSaveOnNavigation();
}
