/*
 * Hosts the search screen: a tab strip over a ViewPager with four result fragments and a search
 * field. Pressing the keyboard's search action posts the entered text as a SearchConditions event
 * on EventBus for any subscribers. An empty field shows a toast instead. The fragment is retained,
 * and its root view is built once and reused on later onCreateView calls.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.R;
import com.live.bean.SearchConditions;
import com.live.databinding.LayoutToolbarSearchBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchTabFragment extends Fragment {
    public static final String TAG = SearchTabFragment.class.getSimpleName();
    /**
     * 根布局
     */
    private View mRootView;
    /**
     * 标题栏控件集合
     */
    private LayoutToolbarSearchBinding mSearchBinding;
    /**
     * The number of titles sets the page count, and each title lines up by index with a fragment
     * in mFragmentList.
     */
    private String[] mTitles = {"条件", "精准", "用户", "帖子"};
    /**
     * 列表碎片
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * 弹框
     */
    private Toast mToast;

    public SearchTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes, which is what lets
        // mRootView and the fragment list be reused.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is detached from its old parent first. Adding a view that
        // already has a parent throws an IllegalStateException.
        if (mRootView == null) {
            mSearchBinding = DataBindingUtil.inflate(inflater, R.layout.layout_toolbar_search, container, false);
            mRootView = mSearchBinding.getRoot();
            mFragmentList.clear();
            mFragmentList.add(new SearchConditionsFragment());
            mFragmentList.add(new SearchCriteriaFragment());
            mFragmentList.add(new UserIntoListFragment());
            mFragmentList.add(new ArticleListFragment());
            mSearchBinding.viewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager()));
            // With the limit set to the list size, all four pages stay alive, so each can receive
            // the search events.
            mSearchBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
            mSearchBinding.tabLayout.setViewPager(mSearchBinding.viewPager, mTitles);
            mSearchBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    //获取Edittext内容
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String entrance = mSearchBinding.searchEdit.getText().toString();
                        if (!TextUtils.isEmpty(entrance)) {
                            SearchConditions mSearchConditions = new SearchConditions();
                            mSearchConditions.setSearchContent(entrance);
                            EventBus.getDefault().post(mSearchConditions);
                        } else {
                            showToast("搜素内容不能为空");
                        }
                    }
                    // Returning false leaves the editor action unconsumed for every action,
                    // including search.
                    return false;
                }
            });
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * Serves the prebuilt fragments by position. Any position past the list gets a new
     * BlankFragment titled "title" plus the position.
     */
    private class PagerFragmentAdapter extends FragmentPagerAdapter {

        public PagerFragmentAdapter(FragmentManager fm) {
            super(fm);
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
            // The page count comes from the titles, not from the fragment list.
            int count = mTitles == null ? 0 : mTitles.length;
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    /**
     * 显示提示
     */
    private void showToast(String msg) {
        if (getContext() != null) {
            if (mToast != null) {
                mToast.setText(msg);
                mToast.show();
            } else {
                mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
                mToast.show();
            }
        }
    }

}
