/*
 * Builds a screen with a tab strip over a ViewPager, with subclasses supplying the tab titles, an
 * optional page adapter and toolbar setup. The fragment instance is retained and its inflated root
 * is cached, so onCreateView builds everything only once per root. Setup runs titles, pager, tabs,
 * listeners, toolbar, in that order; titles come first because both the fallback adapter and the
 * tab builder read mTitles. Tab taps and page swipes keep each other in sync through mPrePosition.
 * Icon arrays from setSelectImgArray are used only if set before the root is first built.
 */
package com.live.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.live.R;
import com.live.bean.TabEntity;
import com.live.databinding.FragmentTabPagerBinding;

import java.util.ArrayList;

public abstract class BaseTabPagerFragment extends Fragment {
    private String[] mTitles = null;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private int[] mSelectImage, mDefaultImage;
    private FragmentTabPagerBinding mHomeBinding;
    private int mPrePosition;
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保存fragment
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("BaseTabPagerFragment","onCreateView");

        if (mRootView != null) {
            //缓存的rootView需要判断是否已经被加过parent，
            //如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        // Reached only when there is no cached root, after first creation or after the cache was
        // cleared by a configuration change or destroy.
        mHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_pager, container, false);
        mRootView = mHomeBinding.getRoot();
        initDefaultData();
        initViewPager();
        initTabLayout();
        initListener();
        initToolbar(mHomeBinding.toolbar);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view belongs to the old activity when the configuration changes.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            mRootView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cached view is dropped when the fragment is really destroyed or the activity is recreated.
        mRootView = null;
    }

    private void initDefaultData() {
        mTitles = getTabTitles();
        // A null title array stops setup with an exception; an empty array is accepted and yields
        // no tabs.
        if (mTitles == null) {
            throw new RuntimeException("tab titles is no null");
        }
    }

    public void setSelectImgArray(int[] selectImage, int[] defaultImage) {
        // Read only in initTabLayout, so a call made after the root is built has no effect until
        // the view is built again.
        this.mSelectImage = selectImage;
        this.mDefaultImage = defaultImage;
    }

    protected void initListener() {

        mHomeBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Skips a redundant setCurrentItem for the page already shown.
                if(position != mPrePosition){
                    mPrePosition = position;
                    mHomeBinding.viewPager.setCurrentItem(position);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mHomeBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Because mPrePosition already equals this position, the guard in onTabSelect
                // ignores any tab callback that setCurrentTab might trigger, so the two listeners
                // cannot loop.
                mPrePosition = position;
                mHomeBinding.tabLayout.setCurrentTab(position);
            }
        });
    }

    private void initTabLayout() {
        // The list is a retained field, so it is cleared before being rebuilt for a new root.
        mTabEntities.clear();
        // Icon mode needs both arrays with equal lengths of at least the title count; e.g. 3
        // titles with 4 icons each qualifies and the extra icon is unused, while 2 icons each
        // falls back.
        if (mSelectImage != null && mDefaultImage != null && mSelectImage.length == mDefaultImage.length &&
                mSelectImage.length >= mTitles.length) {
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], mSelectImage[i], mDefaultImage[i]));
            }
            mHomeBinding.tabLayout.setIconVisible(true);
            mHomeBinding.tabLayout.setTabSpaceEqual(false);
            mHomeBinding.tabLayout.setIconGravity(Gravity.LEFT);
        } else {
            for (int i = 0; i < mTitles.length; i++) {
                // TabEntity takes icon ids, so the launcher icon fills them while icons are
                // hidden.
                mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
            }
            // Equal spacing is switched off only for more than 2 tabs.
            if(mTitles.length > 2){
                mHomeBinding.tabLayout.setTabSpaceEqual(false);
            }
            mHomeBinding.tabLayout.setIconVisible(false);

        }
        mHomeBinding.tabLayout.setTabData(mTabEntities);
    }

    private void initViewPager() {
        FragmentStatePagerAdapter pagerAdapter = getFragmentPagerAdapter();
        if (pagerAdapter == null) {
            // A null adapter from the subclass falls back to placeholder pages, one per title.
            pagerAdapter = new DefaultPagerFragmentAdapter(getChildFragmentManager());
        }
        mHomeBinding.viewPager.setAdapter(pagerAdapter);
    }

    public abstract FragmentStatePagerAdapter getFragmentPagerAdapter();

    public abstract String[] getTabTitles();

    public abstract void initToolbar(Toolbar toolbar);


    private class DefaultPagerFragmentAdapter extends FragmentStatePagerAdapter {

        public DefaultPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Each placeholder page gets "title" plus its index, not the tab title.
            return BlankFragment.newInstance("title" + position);
        }

        @Override
        public int getCount() {
            // The page count follows the title count, matching the number of tabs built in
            // initTabLayout.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


}
