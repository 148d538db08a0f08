/*
 * Shows the pairing records of the user whose id is stored in preferences, as a paged Tangram list
 * under a toolbar and a background image. onCreateView installs the click and card-load supports,
 * the static layout and a pull-to-refresh listener. Both the page loader and the refresh listener
 * call getData, which works out the next page from mResponsePage and asks HttpMethods.minePair for
 * it. mCallbackObserver stores each good page, tells the saved Tangram callback whether more pages
 * remain, and passes the rows to updateList, which replaces the list card's cells on page 1 and
 * appends them on later pages.
 */
package com.live.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.PairInfo;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.view.MinePairItemView;
import com.live.view.ToolbarView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @describe：我的配对
 */

public class MinePairFragment extends BaseListFragment {
    public static final String TAG = MinePairFragment.class.getSimpleName();
    private Handler mHandler = new Handler();
    /**
     * Builds the JSON for the static layout and for each page of rows; it is created in
     * onCreateView, so updateList depends on onCreateView having run first.
     */
    private MineJson mMineJson;
    //数据类
    private ResponsePage<PairInfo> mResponsePage;

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);

        mMineJson = new MineJson();
        setData(mMineJson.getMinePairData("我的配对"));
        setBackImage(R.mipmap.bg_pair);

        // The spinner's end offset is 56 dp, converted to pixels for the screen density.
        setProgressViewOffset(true,0, DisplayUtils.dp2px(getContext(),56));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the page state makes getData ask for page 1, and updateList then drops
                // the old rows because now_page is 1.
                mResponsePage = null;
                getData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // Maps each stringType that the click listener checks to the view class that renders it.
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(MinePairItemView.TAG, MinePairItemView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View view, BaseCell cell, int type) {
            super.onClick(view, cell, type);
            if (cell != null) {
                // Dispatch is by the cell's stringType: the toolbar closes the host activity, and
                // a pair row may open a user detail page.
                final String stringType = cell.stringType;
                if (ToolbarView.TAG.equals(stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (MinePairItemView.TAG.equals(stringType)) {
                    // Rows carry their PairInfo as a JSON string under the MinePairItemView.TAG
                    // param; a row cell without it is ignored.
                    if (cell.hasParam(MinePairItemView.TAG)) {//点击的是item里的控件
                        if (cell.hasParam(MinePairItemView.TAG)) {
                            // Gson rebuilds the PairInfo from that string; a null result skips
                            // navigation.
                            PairInfo pairInfo = new Gson().fromJson(cell.optStringParam(MinePairItemView.TAG), PairInfo.class);
                            if (pairInfo != null && view != null) {
                                UserInfoSimple userInfoSimple = new UserInfoSimple();
                                // The tapped child view picks whose profile opens: header_img uses
                                // the record's user_id and role, obj_header_img uses obj_id and
                                // obj_role, and any other id does nothing.
                                switch (view.getId()) {
                                    case R.id.header_img://头像
                                        userInfoSimple.setUser_id(pairInfo.getUser_id());
                                        userInfoSimple.setRole(pairInfo.getRole());
                                        SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(),userInfoSimple);
                                        break;
                                    case R.id.obj_header_img://头像
                                        userInfoSimple.setUser_id(pairInfo.getObj_id());
                                        userInfoSimple.setRole(pairInfo.getObj_role());
                                        SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(),userInfoSimple);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Saved on each paging request and reused by every later response, including responses to
     * pull-to-refresh; it stays null until Tangram first asks for a page.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;//加载完成callback
    /**
     * The first-load loader only logs; all network loading goes through the page loader below.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            //Card第一次加载
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // The page number Tangram passes is not used; the next page comes from mResponsePage.
            // Example: all_page 3 and now_page 1 makes getData request page 2, while now_page 3
            // finishes at once with no more pages.
            mLoadedCallback = callback;
            //Card分页加载
            if (mResponsePage != null) {
                //判断是否有下一页数据，若有下一页，页码+1请求下一页，若没有，则结束加载 设置isEnd为true
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getData();
                } else {
                    callback.finish(false); // 告诉Tangram本次没有数据了，无需继续加载
                }
            } else {
                getData();
            }
        }
    });

    /**
     * Requests page 1 when no page is stored, otherwise now_page + 1, and sends nothing once
     * now_page has reached all_page. Without a context no request is made.
     */
    private void getData() {
        if (getContext() != null) {
            final String userId = SharePreferencesUtil.getUserId(getContext());
            if (mResponsePage != null) {
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    final int page_id = mResponsePage.getNow_page() + 1;
                    HttpMethods.getInstance()
                            .minePair(mCallbackObserver, userId, page_id);
                }
            } else {
            HttpMethods.getInstance()
                    .minePair(mCallbackObserver, userId, 1);
            }
        }
    }

    private Observer<BaseResponse<ResponsePage<PairInfo>>> mCallbackObserver = new Observer<BaseResponse<ResponsePage<PairInfo>>>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<PairInfo>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    ResponsePage<PairInfo> data = response.getData();
                    if (data != null) {
                        mResponsePage = data;
                        if (mLoadedCallback != null) {
                            // The flag says whether more pages remain: all_page 2 with now_page 2
                            // gives false, so Tangram stops asking.
                            mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                        }
                        List<PairInfo> list = mResponsePage.getData();
                        updateList(list);
                        return;
                    }
                }
            }
            // A null response, a failed result or a null page all end here and mark the pending
            // load as failed; mResponsePage keeps the last good page.
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors hide the refresh spinner and mark the stored load callback as failed.
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            // Hides the pull-to-refresh spinner once the request stream ends.
            dismissRefreshing();
        }
    };

    private void updateList(List<PairInfo> list){
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null){
            // Rows live in the card with id list_layout_id from the static layout; if the engine
            // or that card is missing the page is dropped, although mResponsePage has already
            // moved on.
            Card card = tangramEngine.findCardById("list_layout_id");
            if (card != null){
                // The rows are turned into JSON and parsed into a temporary card only to obtain
                // its cells.
                Card tempCard = tangramEngine.parseSingleData(mMineJson.handleMinePairList(list));
                // Page 1 means a first load or a refresh, so the old rows are removed before
                // appending; later pages only append.
                if (mResponsePage != null && mResponsePage.getNow_page() == 1){
                    card.removeAllCells();
                }
                card.addCells(tempCard.getCells());
                card.notifyDataChange();
            }
        }
    }



}
