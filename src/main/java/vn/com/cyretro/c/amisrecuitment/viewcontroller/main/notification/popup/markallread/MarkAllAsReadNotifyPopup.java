/*
 * Shows a popup with a vertical list of ObjectPopup options and reports the tapped option to a
 * caller-supplied listener. onViewCreated binds rvPopupList through ButterKnife and gives it its
 * layout manager, so it has to run before setData, which builds the adapter and attaches it. A tap
 * goes from the adapter's IOnClickItem to mListener with the option string and row position, and
 * the popup then dismisses itself. Errors in either step go to MISACommon.handleException rather
 * than being thrown.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.notification.popup.markallread;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BasePopupWindow;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectPopup;

public class MarkAllAsReadNotifyPopup extends BasePopupWindow {
    @BindView(R.id.rvPopupList)
    public RecyclerView rvPopupList;

    private MarkerAllAsReadNotificationAdapter mAdapter;
    /**
     * Public and assigned by the caller. While it is null, taps on a row neither notify anyone nor
     * dismiss the popup.
     */
    public IClickMarkerAllAsReadNotification mListener;
    public interface IClickMarkerAllAsReadNotification {
        void onClickMarkerAddAsReadNotification(String option, int position);
    }

    public MarkAllAsReadNotifyPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.popup_list_select;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onViewCreated(View view) {
        try {
            ButterKnife.bind(this, view);
            // Vertical and not reversed, so the list runs top to bottom in the order of the data
            // passed to setData.
            rvPopupList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rvPopupList.setHasFixedSize(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Each call replaces the adapter, and the list is handed to it without being copied. If
     * onViewCreated has not bound rvPopupList yet, setAdapter fails and the exception goes to
     * handleException.
     */
    public void setData(ArrayList<ObjectPopup> list) {
        try {
            mAdapter = new MarkerAllAsReadNotificationAdapter(context, list, new MarkerAllAsReadNotificationAdapter.IOnClickItem() {
                @Override
                public void onClickItem(String option, int position) {
                    if (mListener != null) {
                        mListener.onClickMarkerAddAsReadNotification(option, position);
                        // Dismissal happens only after the listener has run, and only when a
                        // listener is set.
                        MarkAllAsReadNotifyPopup.this.dismiss();
                    }
                }
            });
            rvPopupList.setAdapter(mAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
