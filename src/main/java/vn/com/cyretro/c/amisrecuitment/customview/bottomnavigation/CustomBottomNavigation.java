/*
 * A horizontal RecyclerView that lays out bottom-bar tabs through a NavigationAdapter and reports
 * taps to one ClickBottomBar callback. setData builds a new adapter around itemListener. A tap on
 * a row goes from the adapter to itemListener to clickBottomBar with the tapped item, the whole
 * list and its index, and then every row is rebound.
 */
package vn.com.cyretro.c.amisrecuitment.customview.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class CustomBottomNavigation extends RecyclerView {


    /**
     * Tab positions in the list; NavigationAdapter sizes each row to a fifth of the width,
     * matching these five slots.
     */
    public static final int OVERVIEW_INDEX = 0, RECRUITMENT_INDEX = 1, CANDIDATE_INDEX = 2 , CALENDAR_INDEX = 3, NOTIFICATION_INDEX = 4;
    private ClickBottomBar clickBottomBar;

    public interface ClickBottomBar {
        void onClickBottomBar(NavigationObject itemClick, List<NavigationObject> list, int indexOf);
    }

    /**
     * The tapped item is found with indexOf, which for NavigationObject (no equals override)
     * matches by identity; an item not in the list skips the callback, but the bar is still
     * refreshed so selection changes made by the callback appear.
     */
    private NavigationAdapter.ClickItemListener itemListener = new NavigationAdapter.ClickItemListener() {
        @Override
        public void onClickItemListener(NavigationObject item) {
            try {
                if (clickBottomBar != null) {
                    int index = adapter.getData().indexOf(item);
                    if (index > -1) {
                        clickBottomBar.onClickBottomBar(item, adapter.getData(), index);
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private NavigationAdapter adapter;

    public CustomBottomNavigation(Context context) {
        super(context);
        initView();
    }

    public CustomBottomNavigation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomBottomNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        try {
            setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // Tells RecyclerView that its own size does not change with the adapter's contents.
            setHasFixedSize(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Before setData the adapter is null; the resulting exception goes to handleException instead
     * of being thrown.
     */
    public void notifyDataSetChanged() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Narrows the return type so callers get the NavigationAdapter without casting; it is null
     * until setData.
     */
    @Override
    public NavigationAdapter getAdapter() {
        return adapter;
    }

    public void setClickBottomBar(ClickBottomBar clickBottomBar) {
        this.clickBottomBar = clickBottomBar;
    }

    public void setData(List<NavigationObject> data) {
        try {
            // Each call builds a new adapter, so selection state lives in the NavigationObject
            // items rather than in the adapter.
            adapter = new NavigationAdapter(getContext(), itemListener);
            adapter.setData(data);
            setAdapter(adapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
