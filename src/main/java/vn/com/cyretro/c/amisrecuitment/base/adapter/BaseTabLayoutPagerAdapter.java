/*
 * Pager adapter over two parallel lists, fragment instances and tab titles, which stay in step
 * because addFragment appends to both. Returning POSITION_NONE from getItemPosition makes
 * notifyDataSetChanged drop and re-create every page instead of keeping the existing ones.
 */
package vn.com.cyretro.c.amisrecuitment.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseTabLayoutPagerAdapter extends FragmentStatePagerAdapter {


    public List<Fragment> listFragment = new ArrayList<>();
    public List<String> listTabTitle = new ArrayList<>();

    public BaseTabLayoutPagerAdapter(FragmentManager fm) {
        super(fm);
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
        return listTabTitle.get(position);
    }

    public void addFragment(Fragment fragment, String tabTitle) {
        listFragment.add(fragment);
        listTabTitle.add(tabTitle);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
