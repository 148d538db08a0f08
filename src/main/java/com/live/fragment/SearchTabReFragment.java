/*
 * Provides the tabs, pager adapter and back button for a tabbed search screen built on
 * BaseTabPagerFragment. Its four titles line up by index with four fragments in mFragmentList. The
 * adapter is created once. Its listed pages are hidden when leaving the pager window and shown
 * again when they come back, instead of being removed.
 */
package com.live.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchTabReFragment extends BaseTabPagerFragment {
    public static final String TAG = SearchTabReFragment.class.getSimpleName();

    private PagerFragmentAdapter mPagerFragmentAdapter;
    /**
     * 列表碎片
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public String[] getTabTitles() {
        // A new array is built on each call. Its length of 4 is what getFragmentPagerAdapter
        // compares the list size against.
        return new String[]{"条件", "精准", "帖子", "机构"};
    }

    @Override
    public FragmentStatePagerAdapter getFragmentPagerAdapter() {
        // Built lazily and cached. The fragment list is rebuilt only when its size differs from
        // the title count, so the same fragment instances are served afterwards.
        if (mPagerFragmentAdapter == null) {
            if (mFragmentList.size() != getTabTitles().length) {
                mFragmentList.clear();
                mFragmentList.add(new SearchConditionsFragment());
                mFragmentList.add(new UserIntoListFragment());
                mFragmentList.add(new ArticleListFragment());
                mFragmentList.add(new OrganListFragment());
            }
            mPagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager());
        }
        return mPagerFragmentAdapter;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_back_navigation);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    private class PagerFragmentAdapter extends FragmentStatePagerAdapter {
        /**
         * Kept so that the adapter's own show and hide transactions run on the same child manager
         * the pages live in.
         */
        private FragmentManager fm;

        public PagerFragmentAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            if (position < mFragmentList.size()) {
                return mFragmentList.get(position);
            } else {
                return BlankFragment.newInstance("title" + position);
            }
        }

        @Override
        public int getCount() {
            int count = getTabTitles() == null ? 0 : getTabTitles().length;
            return count;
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
            if (position < mFragmentList.size()) {
                fm.beginTransaction().hide(getItem(position)).commit();
            } else {
                super.destroyItem(container, position, object);
            }
        }
    }

}
