/*
 * Feeds a view pager from a fixed list of fragments with a parallel list of titles, so titles must
 * hold at least as many entries as fragments or getPageTitle throws. getTabView builds a custom
 * tab label whose text colour marks selection through bindTitle. Each time the primary page
 * changes, setPrimaryItem asks the WrapContentViewPager to measure that page's view.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.viewpager.WrapContentViewPager;

public class ConversionRatePagerAdapter extends FragmentPagerAdapter {
    public static final int PERCENT_INDEX = 0;
    public static final int QUANTITY_INDEX = 1;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * Starts at -1 so the first setPrimaryItem call for any real position always triggers a
     * measure.
     */
    private int mCurrentPosition = -1;
    private Context mContext;

    public ConversionRatePagerAdapter(Context mContext, FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.mContext = mContext;
    }
    /**
     * The colour change is posted to the view's message queue rather than applied at once; the
     * view must contain tvTextName. Selected gives white, unselected gives black.
     */
    public static void bindTitle(boolean isSelect, View view) {
        view.post(() -> {
            TextView tvName = view.findViewById(R.id.tvTextName);
            if (isSelect) {
                tvName.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            } else {
                tvName.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
            }
        });
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View getTabView(int position, boolean isSelect) {
        // Inflated without a parent, so layout params on the layout's root are not applied.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab_conversion, null);
        bindTitle(isSelect, v);
        TextView tv = v.findViewById(R.id.tvTextName);
        tv.setText(getPageTitle(position));
        return v;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Position is recorded only once the fragment has a view, so if its view is not yet
        // created the measure is retried on a later call for the same position.
        if (position != mCurrentPosition) {
            final Fragment fragment = (Fragment) object;
            // The container must be a WrapContentViewPager or this cast throws ClassCastException.
            WrapContentViewPager pager = (WrapContentViewPager) container;
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }
}
