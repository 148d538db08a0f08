/*
 * Shows a QR-code screen made of a static Tangram layout plus a paged list of merchants for the
 * user id stored in preferences. onCreateView installs the click and card-load supports, the
 * layout and a pull-to-refresh listener. The page loader and the refresh listener both call
 * getData, which works out the next page from mResponsePage and asks HttpMethods.mineMerchant for
 * it. mPersonalObserver keeps the latest page, tells the saved Tangram callback whether more pages
 * remain, and passes the merchants to updateList, which replaces the list card's cells on page 1
 * and appends them otherwise.
 */
package com.live.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Merchant;
import com.live.bean.ResponsePage;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.view.CooperativeMerchantView;
import com.live.view.TemplateTvHeaderView;
import com.live.view.ToolbarView;
import com.live.view.UserCenterItemView;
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
 * @describe：二维码
 */

public class MineQrCodeFragment extends BaseListFragment {
    public static final String TAG = MineQrCodeFragment.class.getSimpleName();
    private Handler mHandler = new Handler();
    /**
     * Builds the layout JSON and the JSON for each merchant page; it is set in onCreateView, which
     * must run before updateList.
     */
    private MineJson mMineJson;
    //数据类
    private ResponsePage<Merchant> mResponsePage;

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);

        mMineJson = new MineJson();
        setData(mMineJson.getMineQrCodeData("示例空间"));

        // The spinner's end offset is 56 dp, converted to pixels for the screen density.
        setProgressViewOffset(true,0, DisplayUtils.dp2px(getContext(),56));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no stored page, getData asks for page 1 and updateList clears the old
                // merchants before adding the new ones.
                mResponsePage = null;
                getData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(UserCenterItemView.TAG, UserCenterItemView.class);
        builder.registerCell(TemplateTvHeaderView.TAG, TemplateTvHeaderView.class);
        builder.registerCell(CooperativeMerchantView.TAG, CooperativeMerchantView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View view, BaseCell cell, int type) {
            super.onClick(view, cell, type);
            if (cell != null) {
                final String stringType = cell.stringType;
                // The toolbar closes the host activity; the other types are matched by the same
                // stringType values registered above.
                if (ToolbarView.TAG.equals(stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (UserCenterItemView.TAG.equals(stringType)) {
                        // Any tap on a UserCenterItemView cell opens the user's own QR code page,
                        // whatever child view was hit.
                        SwitchFragmentActivity.goToMineSelfQrCodeFragment(getContext());
                } else if (CooperativeMerchantView.TAG.equals(stringType)) {
                }
            }
        }
    };

    /**
     * Saved on each paging request and reused by later responses, refreshes included; null until
     * Tangram first asks for a page.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;//加载完成callback
    /**
     * The first-load loader only logs; merchant pages are fetched by the page loader below.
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
            // Tangram's page argument is ignored; the next page is derived from mResponsePage.
            // Example: all_page 2 and now_page 1 requests page 2, while now_page 2 finishes with
            // no more pages.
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
     * Asks for page 1 when nothing is stored, else now_page + 1; once now_page reaches all_page no
     * request goes out. A missing context skips the call.
     */
    private void getData() {
        if (getContext() != null) {
            final String userId = SharePreferencesUtil.getUserId(getContext());
            if (mResponsePage != null) {
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    final int page_id = mResponsePage.getNow_page() + 1;
                    HttpMethods.getInstance()
                            .mineMerchant(mPersonalObserver, userId, page_id);
                }
            } else {
                HttpMethods.getInstance()
                        .mineMerchant(mPersonalObserver, userId, 1);
            }
        }
    }


    private Observer<BaseResponse<ResponsePage<Merchant>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<Merchant>>>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<Merchant>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    ResponsePage<Merchant> data = response.getData();
                    if (data != null) {
                        mResponsePage = data;
                        if (mLoadedCallback != null) {
                            // Passes whether pages remain, e.g. all_page 4 with now_page 2 gives
                            // true so Tangram keeps paging.
                            mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                        }
                        List<Merchant> list = mResponsePage.getData();
                        updateList(list);
                        return;
                    }
                }
            }
            // A null response, a failed result or a null page mark the pending load as failed, and
            // the last good page is kept.
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Failures stop the spinner and end the pending load. The page state is left untouched.
            dismissRefreshing();
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {
            // Ends the refresh spinner when the request stream completes normally.
            dismissRefreshing();
        }
    };

    private void updateList(List<Merchant> list){
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null){
            // Merchants go into the card with id list_layout_id from the static layout; without
            // the engine or that card the page is dropped, though mResponsePage has already
            // advanced.
            Card card = tangramEngine.findCardById("list_layout_id");
            if (card != null){
                // The merchants are turned into JSON together with CooperativeMerchantView.TAG and
                // parsed into a temporary card whose cells are then moved across.
                Card tempCard = tangramEngine.parseSingleData(mMineJson.handleListToJSON(list,CooperativeMerchantView.TAG));
                // On page 1, a first load or a refresh, the old merchants are cleared; later pages
                // are appended after them.
                if (mResponsePage != null && mResponsePage.getNow_page() == 1){
                    card.removeAllCells();
                }
                card.addCells(tempCard.getCells());
                card.notifyDataChange();
            }
        }
    }



}
