/*
 * Hosts the discovery tabs. Titles and page fragments both come from TabFoundFragmentEnum.values()
 * by index, so tab i and page i come from the same constant. A state pager adapter built once on
 * the child fragment manager supplies the pages. It shows a fragment when one is instantiated and
 * hides one when it is destroyed. The toolbar's search item opens the search screen, and onDestroy
 * calls TabFoundFragmentEnum.onDestroy after the base teardown.
 */
package com.live.fragment;

import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.TabFoundFragmentEnum;

/**
 * 发现
 */
public class FoundTabFragment extends BaseTabPagerFragment  {

    /**
     * Created lazily in getFragmentPagerAdapter, so repeated calls return the same adapter.
     */
    private PagerFragmentAdapter mPagerFragmentAdapter;

    @Override
    public String[] getTabTitles() {
        TabFoundFragmentEnum[] values = TabFoundFragmentEnum.values();
        String[] result = new String[values.length];
        for(int i = 0;i<result.length;i++){
            result[i] = values[i].getTitle();
        }
        return result;
    }

    @Override
    public FragmentStatePagerAdapter getFragmentPagerAdapter() {
        if(null == mPagerFragmentAdapter){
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
                if(item.getItemId() == R.id.menu_search){
                    SwitchFragmentActivity.goToSearchTabFragment(getActivity());
                }
                // Returns true for every menu item, which marks the click handled even when it is
                // not the search item.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TabFoundFragmentEnum.onDestroy();
    }

    private class PagerFragmentAdapter extends FragmentStatePagerAdapter {

        /**
         * Kept so instantiateItem and destroyItem can run their own show and hide transactions.
         */
        private FragmentManager fm;

        public PagerFragmentAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return TabFoundFragmentEnum.values()[position].fragment();
        }

        @Override
        public int getCount() {
            return getTabTitles().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitles()[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // In place of the base removal, the fragment that getItem returns for this position is
            // hidden in a separate transaction.
            fm.beginTransaction().hide(getItem(position)).commit();
        }
    }

}
