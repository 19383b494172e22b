package vn.com.cyretro.c.amisrecuitment.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;

/**
 * Pager over fixed fragment instances, with optional titles at the same indexes. A page it lets go
 * is removed, not detached: MainActivity sets a new adapter over the same instances after each
 * permission load, and a page added again starts afresh (onCreate makes its presenter and
 * disposables again, which BaseFragment.onDestroyView disposed).
 */
public class ViewPagerBaseAdapter extends FragmentStatePagerAdapter {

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
