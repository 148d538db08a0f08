/*
 * Shows a paged list of recommended users with Tangram. onCreateView installs the click and
 * card-load handlers, sets a layout from MineJson and requests page 1. Each response arrives in
 * mPersonalObserver, which stores the page in mResponsePage, settles the pending page-load
 * callback and passes the users to updateList. updateList replaces the cells of the card
 * "list_layout_id" on page 1 and appends to them on later pages. When Tangram asks for more, the
 * page loader keeps its callback and calls getData, which requests now_page + 1 only while
 * now_page < all_page.
 */
package com.live.fragment;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.SharePreferencesUtil;
import com.live.view.ToolbarView;
import com.live.view.UserItemView;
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
 * 红娘服务
 */

public class MatchmakerServiceFragment extends BaseListFragment {

    public static final String TAG = MatchmakerServiceFragment.class.getSimpleName();

    private MineJson mMineJson;

    private ResponsePage<UserInfo> mResponsePage;

    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);

        mMineJson = new MineJson();
        // updateList only fills a card with id "list_layout_id", so fetched users are shown only
        // if this layout contains that card.
        setData(mMineJson.getRecommendedData("我的推荐人"));
        // On a fresh instance mResponsePage is null, so this requests page 1.
        getData();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport(){

        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null){
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null){
                        getActivity().finish();
                    }
                } else if (UserItemView.TAG.equals(cell.stringType)){
                    if (cell.hasParam(UserItemView.TAG)){
                        // The cell parameter keyed by UserItemView.TAG holds a UserInfo as JSON;
                        // only user_id and role are copied into the UserInfoSimple that the detail
                        // screen receives.
                        UserInfo userInfo = new Gson().fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                        if (userInfo != null){

                            UserInfoSimple userInfoSimple = new UserInfoSimple();
                            userInfoSimple.setUser_id(userInfo.getUser_id());
                            userInfoSimple.setRole(userInfo.getRole());
                            SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                        }
                    }
                }
            }
        }
    };

    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            // The whole-card loader only logs; paging goes through the page loader below.
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // Only the latest callback is kept; mPersonalObserver finishes or fails it when the
            // response arrives.
            mLoadedCallback = callback;
            if (mResponsePage != null){
                // With all_page 3 and now_page 2 this requests page 3; with now_page 3 the
                // callback is finished with false and nothing is requested.
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()){
                    getData();
                } else {
                    callback.finish(false);
                }
            } else {
                getData();
            }
        }
    });

    private void getData(){
        // Without a context the method returns and no request is made.
        if (getContext() == null){
            return;
        }

        String uid = SharePreferencesUtil.getUserId(getContext());
        if (mResponsePage != null){
            // When now_page has reached all_page, nothing is requested.
            if (mResponsePage.getNow_page() < mResponsePage.getAll_page()){
                int now = mResponsePage.getNow_page();
                now++;
                // With now_page 1 this asks for page 2 for the stored user id.
                HttpMethods.getInstance().mineRecommended(mPersonalObserver, uid, now);
            }
        } else {
            HttpMethods.getInstance().mineRecommended(mPersonalObserver, uid, 1);
        }
    }

    private void updateList(List<UserInfo> list){

        TangramEngine tangramEngine = getTangramEngine();

        if (tangramEngine == null){
            return;
        }

        Card card = tangramEngine.findCardById("list_layout_id");

        if (card != null){
            // 解析后的卡片
            Card localCard = tangramEngine.parseSingleData(mMineJson.handleRecommendUserList(list));

            if (mResponsePage != null){
                // Page 1 replaces the old cells so a reload does not duplicate users; pages 2 and
                // later append.
                if (mResponsePage.getNow_page() == 1){
                    // 清除所有
                    card.removeAllCells();
                }
            }
            card.addCells(localCard.getCells());
            card.notifyDataChange();
        }
    }

    private Observer<BaseResponse<ResponsePage<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {}

        @Override
        public void onNext(BaseResponse<ResponsePage<UserInfo>> baseResponse) {
            // A successful response with null data neither finishes nor fails the callback.
            if (baseResponse != null && baseResponse.resultSuccess()) {

                ResponsePage<UserInfo> page = baseResponse.getData();

                if (page != null) {

                    // Stored before updateList, which reads now_page to decide between replacing
                    // and appending.
                    mResponsePage = page;
                    if (mLoadedCallback != null) {
                        // Passes true while all_page > now_page, so Tangram will ask for the next
                        // page.
                        mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                    }

                    List<UserInfo> list = mResponsePage.getData();
                    updateList(list);
                }
            } else if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network error reports failure to whichever callback is pending; with none pending
            // it is ignored.
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {}
    };
}
