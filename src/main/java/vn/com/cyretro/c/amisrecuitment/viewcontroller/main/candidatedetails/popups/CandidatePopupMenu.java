/*
 * A two-item menu popup for a candidate. Tapping the delete row or the copy row calls the matching
 * CandidateMenuCallback method, and the popup then dismisses itself.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePopupWindow;

public class CandidatePopupMenu extends BasePopupWindow {
    /**
     * The constructor stores it, and onClick calls it without a null check, so it must be non-null
     * when a row is tapped.
     */
    public CandidateMenuCallback callback;

    public CandidatePopupMenu(Context context, CandidateMenuCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayout() {
        return R.layout.popup_candidate_menu;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onViewCreated(View view) {

    }

    @OnClick({R.id.tvDelete, R.id.tvCopy})
    @Override
    public void onClick(View v) {
        // A view with any other id triggers no callback but still reaches dismiss below.
        switch (v.getId()) {
            case R.id.tvDelete:
               callback.onClickDelete();
                break;
            case R.id.tvCopy:
                callback.onClickCopy();
                break;
        }
        // Runs after the callback has returned, so the callback still executes while the popup is
        // showing.
        dismiss();
    }

    public interface CandidateMenuCallback {
        void onClickDelete();

        void onClickCopy();
    }
}
