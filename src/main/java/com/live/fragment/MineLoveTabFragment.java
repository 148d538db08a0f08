/*
 * Hosts a three-tab pager of MineLoveUserFragment pages, one for each of the MineLoveEnum values
 * WHO_LOVE_ME, LOVE_EACH_OTHER and ME_LOVE_WHO, with the middle tab marked by an image instead of
 * a title. getTabTitles also hands the selected and default tab images to the base class, and the
 * adapter calls getTabTitles for its count and its labels. The adapter and the fragments are built
 * once, and pages that scroll away are hidden rather than removed.
 */
package com.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.R;
import com.live.bean.MineLoveEnum;

import java.util.ArrayList;
import java.util.List;

public class MineLoveTabFragment extends BaseTabPagerFragment {
    public static final String TAG = MineLoveTabFragment.class.getSimpleName();

    private List<Fragment> mFragmentList = new ArrayList<>();
    private PagerFragmentAdapter mPagerFragmentAdapter;

    @Override
    public String[] getTabTitles() {

        // Runs on every call, and the adapter calls this from getCount and getPageTitle, so the
        // image arrays are handed over again each time. Both arrays have three entries, which line
        // up index by index with the three titles.
        setSelectImgArray(selectImgs, defaultImgs);
        return new String[]{
                "谁关注我",
                "",
                "我关注谁"
        };
    }

    /**
     * Selected-state images per tab; the outer entries use the transparent drawable in both
     * arrays, so only the middle entry changes between states.
     */
    private int[] selectImgs = new int[]{
            R.drawable.l_ic_love_each_transparent,
            R.drawable.l_ic_love_each_other,
            R.drawable.l_ic_love_each_transparent
    };
    private int[] defaultImgs = new int[]{R.drawable.l_ic_love_each_transparent,
            R.drawable.l_ic_love_each_other_grey,
            R.drawable.l_ic_love_each_transparent};

    @Override
    public FragmentStatePagerAdapter getFragmentPagerAdapter() {
        if (mPagerFragmentAdapter == null) {
            mFragmentList.clear();
            // The bound of 3 matches the three titles, and each case pairs a tab index with the
            // MineLoveEnum value that the child reads back under MineLoveUserFragment.TAG.
            for (int tab = 0; tab < 3; tab++) {
                MineLoveUserFragment mineFollowFragment = new MineLoveUserFragment();
                Bundle bundle = new Bundle();
                switch (tab) {
                    case 0:
                        bundle.putString(MineLoveUserFragment.TAG, MineLoveEnum.WHO_LOVE_ME.getDesc());
                        break;
                    case 1:
                        bundle.putString(MineLoveUserFragment.TAG, MineLoveEnum.LOVE_EACH_OTHER.getDesc());
                        break;
                    case 2:
                        bundle.putString(MineLoveUserFragment.TAG, MineLoveEnum.ME_LOVE_WHO.getDesc());
                        break;
                }
                mineFollowFragment.setArguments(bundle);
                mFragmentList.add(mineFollowFragment);
            }
            // Child fragment manager, so the pages belong to this fragment rather than to the
            // activity.
            mPagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager());
        }
        return mPagerFragmentAdapter;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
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

    private class PagerFragmentAdapter extends FragmentStatePagerAdapter {

        private FragmentManager fm;

        public PagerFragmentAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // The blank fallback only applies if getTabTitles returns more titles than fragments
            // were built.
            return position < mFragmentList.size() ?
                    mFragmentList.get(position) : BlankFragment.newInstance("title" + position);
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
            // Shows the page again in case destroyItem hid it when it scrolled away.
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Built pages are hidden and kept with their state instead of being destroyed by the
            // base class.
            if (position < mFragmentList.size()) {
                fm.beginTransaction().hide(getItem(position)).commit();
            } else {
                super.destroyItem(container, position, object);
            }
        }
    }
}
