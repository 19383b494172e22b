package vn.com.cyretro.c.amisrecuitment.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;

/**
 * Pager over fixed fragment instances, with optional titles at the same indexes.
 */
public class ViewPagerBaseAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> listFragment;
    private List<String> listTitle;

    public ViewPagerBaseAdapter(FragmentManager fm, List<BaseFragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }

    public ViewPagerBaseAdapter(FragmentManager fm, List<BaseFragment> listFragment, List<String> listTitle) {
        super(fm);
        this.listFragment = listFragment;
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle != null ? listTitle.get(position) : null;
    }
}
