/*
 * Turns a JSON list of article categories into a row of tabs and broadcasts the selected category.
 * cellInited decodes the list, builds one title and one blank TextView per category, and links the
 * tab layout to a hidden ViewPager. That pager is served by MyPagerAdapter from those views and
 * titles. Selecting a tab posts a bus event carrying the category's JSON and name. postBindView
 * only applies padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.R;
import com.live.bean.ArticleCategory;
import com.live.databinding.FoundTopicCategoryBinding;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

public class FoundTopicCategoryView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = FoundTopicCategoryView.class.getSimpleName();

    private FoundTopicCategoryBinding mBinding;

    /**
     * Categories now shown; their indices match the tabs, mTabEntities and mTempViewList.
     */
    List<ArticleCategory> mCategoryList = new ArrayList<>();

    private Context mContext;

    private BusSupport busSupport;

    /**
     * Tab titles, one per category, returned by MyPagerAdapter.getPageTitle.
     */
    private String[] mTabEntities;

    private MyPagerAdapter mPagerAdapter;

    /**
     * Blank pages, one per tab, so the pager has a page for each title the tab layout reads.
     */
    private List<View> mTempViewList = new ArrayList<>();

    public FoundTopicCategoryView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public FoundTopicCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public FoundTopicCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        this.mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.found_topic_category, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        if (cell.hasParam(TAG)) {
            String obtainString = cell.optStringParam(TAG);
            Gson gson = new Gson();
            List<ArticleCategory> obtainList = gson.fromJson(obtainString, new TypeToken<List<ArticleCategory>>() {
            }.getType());
            // A null or empty list changes nothing, so the tabs from an earlier init stay.
            if (obtainList != null && obtainList.size() > 0) {
                // Only a change in size rebuilds the tabs. For example, replacing 4 categories
                // with 4 different ones keeps the old names, and taps still post the old category
                // data.
                if (mCategoryList.size() != obtainList.size()) {
                    // 防止重复设置
                    mCategoryList.clear();
                    mCategoryList.addAll(obtainList);
                    mTabEntities = new String[mCategoryList.size()];
                    // Views are rebuilt together with the titles so that getCount and getPageTitle
                    // stay in step.
                    mTempViewList.clear();
                    for (int i = 0, size = mCategoryList.size(); i < size; i++) {
                        ArticleCategory articleCategory = mCategoryList.get(i);
                        mTabEntities[i] = articleCategory.getName();
                        TextView view = new TextView(mContext);
                        mTempViewList.add(view);
                    }

                    if (mTabEntities != null && mTabEntities.length > 0) {
                        // A new adapter is made on each rebuild, and setViewPager then builds the
                        // tabs from its page titles.
                        mPagerAdapter = new MyPagerAdapter();
                        mBinding.hideVP.setAdapter(mPagerAdapter);
                        mBinding.tabLayout.setViewPager(mBinding.hideVP);
                    }

                    // busSupport is set here, before the tab listener that posts through it is
                    // attached.
                    busSupport = cell.serviceManager.getService(BusSupport.class);
                    mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            // Indexes past the end of the current list post nothing.
                            if (mCategoryList != null && position < mCategoryList.size()) {
                                ArticleCategory category = mCategoryList.get(position);
                                Gson gson = new Gson();
                                ArrayMap<String, String> params = new ArrayMap<>();
                                // Subscribers get the whole category as JSON under data and its
                                // name under title, with TAG as both event type and source.
                                params.put("data", gson.toJson(category));
                                params.put("title", category.getName());
                                busSupport.post(BusSupport.obtainEvent(TAG, TAG, params, null));
                            }
                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });
                }
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);

            if (!Float.isNaN(cell.style.aspectRatio)) {
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count follows mTempViewList, which holds one view per category.
            return mTempViewList == null ? 0 : mTempViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are the stored placeholder views, added to the container here and removed in
            // destroyItem by the same position.
            View view = mTempViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mTempViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are the views themselves, so identity is the match.
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabEntities[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page when notifyDataSetChanged
            // is called.
            return POSITION_NONE;
        }
    }
}
