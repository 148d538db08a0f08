/*
 * Hosts a Tangram-driven RecyclerView list inside a pull-to-refresh layout, with subclasses
 * supplying extra cell types through registerCell and further setup through the no-argument
 * onCreateView hook. The framework onCreateView inflates and caches the root once, finds the list
 * and refresh views, builds and binds the TangramEngine, runs the subclass hook, then turns off
 * change animations. Cards go in through setData, and load or click supports are attached to the
 * engine; all of these are ignored while the engine is still null. A loading dialog can be shown
 * only until the first hideLoadingDialog call, which keeps it on screen for more than 800 ms after
 * it was shown.
 */
package com.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.live.R;
import com.live.view.EmptyDataView;
import com.live.view.SimpleImgView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseListFragment extends Fragment {

    private View rootView;
    private RecyclerView mRecyclerView;
    private TangramEngine mTEngine;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Mirrors the last value passed to setUserVisibleHint and is read back through
     * IsVisibleToUser.
     */
    private boolean mIsVisibleToUser;
    private Handler mHandler = new Handler();
    /**
     * Becomes true on the first hideLoadingDialog call and is never reset, so every later
     * showLoadingDialog call does nothing.
     */
    private boolean initialized = false;
    /**
     * Time of the last showLoadingDialog; stays 0 if the dialog was never shown, which makes the
     * elapsed time in hideLoadingDialog huge and the dismiss immediate.
     */
    private long mCurrentTimeMillis = 0;

    public BaseListFragment() {
    }


    public void addCardLoadSupport(CardLoadSupport cardLoadSupport) {
        // Supports passed before onCreateView has built the engine are dropped, not queued, so
        // subclasses should add them from the onCreateView hook or later.
        if (cardLoadSupport == null || mTEngine == null) {
            return;
        }

        mTEngine.addCardLoadSupport(cardLoadSupport);

    }

    public void addSimpleClickSupport(SimpleClickSupport simpleClickSupport) {
        if (simpleClickSupport == null || mTEngine == null) {
            return;
        }
        mTEngine.addSimpleClickSupport(simpleClickSupport);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root already holds a bound engine and listeners, so this path returns early and
        // neither the engine setup nor the subclass hook runs again.
        if (rootView != null) {
            //缓存的rootView需要判断是否已经被加过parent，
            //如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.base_recycleview, container, false);

        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.auth_status_un),
                getResources().getColor(R.color.auth_status_audit),
                getResources().getColor(R.color.auth_status_pass));
        // Pull-to-refresh stays off until a non-null listener is passed to setOnRefreshListener.
        mSwipeRefreshLayout.setEnabled(false);

        // initTangram needs mRecyclerView from the lookup above, and the subclass hook runs after
        // it so the engine already exists for setData and the add-support methods.
        initTangram();
        onCreateView();
        initItemAnimator();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    public void dismissRefreshing() {
        // The loading dialog is hidden on every call, even when no refresh animation is running.
        hideLoadingDialog();
        if (mSwipeRefreshLayout == null || !mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }


    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        // A null listener turns the gesture off; before the view exists, the call has no effect
        // either way.
        if (onRefreshListener != null) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setEnabled(true);
                mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
            }
        } else if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(false);
        }

    }

    public void setProgressViewOffset(boolean scale, int start, int end) {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setProgressViewOffset(scale, start, end);
        }
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return mSwipeRefreshLayout;
    }


    private void initItemAnimator() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // With change animations off, items updated in place are redrawn directly instead of being
        // cross-faded between old and new views.
        if (itemAnimator != null && itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    private void initTangram() {
        //1.创建InnerBuilder类
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getContext());
        builder.registerCell(SimpleImgView.TAG, SimpleImgView.class);
        builder.registerCell(EmptyDataView.TAG, EmptyDataView.class);
        //2.注册自定义View
        registerCell(builder);
        //3.通过InnerBuilder初始化TangramEngine
        mTEngine = builder.build();
        //4.设置是否支持Rx，默认不支持
        mTEngine.setSupportRx(true);
        //5.开启上拉加载更多
        mTEngine.enableAutoLoadMore(true);
        //6.刷新
        mTEngine.refresh();
        //7.设置预加载数量
        mTEngine.setPreLoadNumber(5);
        //8.绑定View
        mTEngine.bindView(mRecyclerView);
        //9.监听滚动事件，事件一旦发生数据更新的及时性会更好(可选)
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The engine gets every scroll event, in addition to its own checks, for its auto
                // load-more with a preload number of 5.
                mTEngine.onScrolled();
            }
        });

    }

    public void setFixOffset() {
        if (mTEngine != null) {
            // Only the fourth offset is nonzero (48); the other three are 0.
            mTEngine.getLayoutManager().setFixOffset(0, 0, 0,48);
        }
    }

    public void setBackImage(int imageId) {
        if (rootView != null) {
            rootView.setBackgroundResource(imageId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTEngine != null) {
            // Released in onDestroy rather than in view teardown, because the cached root and its
            // bound engine are reused across view recreation.
            mTEngine.destroy();
        }
    }

    public boolean IsVisibleToUser() {
        return mIsVisibleToUser;
    }

    //注册自定义View
    public abstract void registerCell(TangramBuilder.InnerBuilder mBuilder);

    public abstract void onCreateView();

    public void setData(JSONArray object) {

        if (mTEngine != null) {
            mTEngine.setData(object);
        }
    }

    public TangramEngine getTangramEngine() {
        return mTEngine;
    }

    public JSONObject handleLoadMoreJson() {
        // Builds a one-column container card with id "load" and load key "loadMore" that callers
        // can add to the array they pass to setData; if a put failed, the partly filled object
        // would still be returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "load");
            jsonObject.put("load", "loadMore");
            jsonObject.put("loadType", "-1");
            jsonObject.put("type", "container-oneColumn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public void showLoadingDialog() {
        if(!initialized){
            FragmentActivity activity = this.getActivity();
            // Skips the dialog when there is no activity or it is finishing or destroyed.
            if(activity  == null || activity.isFinishing() || activity.isDestroyed()){
                return;
            }
            LoadDialog.show(activity);
            mCurrentTimeMillis = System.currentTimeMillis();
        }
    }

    public void hideLoadingDialog() {
        // Set before any check, so a hide issued before any show still blocks every later show.
        initialized = true;
        FragmentActivity activity = this.getActivity();
        if(activity  == null || (activity.isFinishing() && activity.isDestroyed())){
            return;
        }
        // Example: shown at 1000 ms and hidden at 1300 ms gives 300, so dismissal is posted for
        // 2100 ms; hidden at 2000 ms gives 1000, so it is dismissed at once.
        long mDiff =  System.currentTimeMillis() - mCurrentTimeMillis;

        if (mDiff > 800){
            LoadDialog.dismiss(activity);
        }else {
            // The delay is a fixed 800 ms, not the remainder up to 800, and the posted task keeps
            // a reference to the activity until it runs.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadDialog.dismiss(activity);
                }
            }, 800);
        }

    }
}
