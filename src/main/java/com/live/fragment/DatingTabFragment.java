/*
 * Supplies the tabbed pager for the dating section. Tab titles and pages both follow the order of
 * the TabDatingFragmentEnum values, and the toolbar gets a search menu that opens the search page.
 * The adapter shows each page's fragment when it is instantiated and hides it, rather than
 * removing it, when the pager destroys that position. Destroying this fragment also calls
 * TabDatingFragmentEnum.onDestroy.
 */
package com.live.fragment;

import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.TabDatingFragmentEnum;

/**
 * @Description:交友Tab
 */
public class DatingTabFragment extends BaseTabPagerFragment {
    private PagerFragmentAdapter mPagerFragmentAdapter;

    @Override
    public String[] getTabTitles() {
        TabDatingFragmentEnum[] fragmentEnums = TabDatingFragmentEnum.values();
        String[] titles = new String[fragmentEnums.length];
        for (int i = 0, len = titles.length; i < len; i++) {
            titles[i] = fragmentEnums[i].getTitle();
        }
        return titles;
    }

    @Override
    public FragmentStatePagerAdapter getFragmentPagerAdapter() {
        // Created once and reused, and built on the child fragment manager so the pages belong to
        // this fragment.
        if (mPagerFragmentAdapter == null) {
            mPagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager());
        }
        return mPagerFragmentAdapter;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_search) {
                    SwitchFragmentActivity.goToSearchTabFragment(getActivity());
                }
                // Returns true for every item, consuming the click even for items other than
                // search.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TabDatingFragmentEnum.onDestroy();
    }

    private class PagerFragmentAdapter extends FragmentStatePagerAdapter {
        private FragmentManager fm;

        public PagerFragmentAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int i) {
            // Position i maps to the i-th enum constant, the same order getTabTitles uses, and the
            // enum supplies the fragment.
            TabDatingFragmentEnum videoEnum = TabDatingFragmentEnum.values()[i];
            return videoEnum.fragment();
        }

        @Override
        public int getCount() {
            return getTabTitles().length;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return getTabTitles()[i];
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Shows the fragment explicitly, undoing the hide that destroyItem applied to it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Does not call super, so the page is hidden but stays in the manager. The fragment to
            // hide is taken from getItem for this position.
            fm.beginTransaction().hide(getItem(position)).commit();
        }
    }
}
