/*
 * Shows one post's detail page as a Tangram list: toolbar, image banner, author cell with like and
 * follow controls, comment count, paged comment list and comment input. onCreateView lays out the
 * empty page and requests the post, and mObserver's reply fills the cells through
 * handleUpdateDynamic. The comment card's page loader drives getCommentsData, and
 * mCommentsObserver adds each page it returns. Taps on the author cell send like or follow toggles
 * whose replies come back through goodObserverFor and mGoodObserver, and taps on one's own comment
 * offer to delete it. The results of these actions are posted on EventBus as Dynamic events, which
 * this fragment also receives in refreshCommentsList to reload the post and its comments.
 */
package com.live.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.Banner;
import com.live.bean.BaseResponse;
import com.live.bean.Comments;
import com.live.bean.CommentsNumResponse;
import com.live.bean.Dynamic;
import com.live.bean.Flag;
import com.live.bean.FocusSomeBody;
import com.live.bean.GoodOrAttentionEnum;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.DynamicDetailJson;
import com.live.utils.SharePreferencesUtil;
import com.live.view.ArticleDetailCommontsView;
import com.live.view.CommentsInputView;
import com.live.view.DynamicDetailAuthorView;
import com.live.view.PopItemTvView;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class DynamicDetailFragment extends com.live.fragment.BaseListFragment {
    public static final String TAG = DynamicDetailFragment.class.getSimpleName();
    /**
     * Tangram cell type of the author cell. The same string is also the extras key under which
     * that cell holds the post as Gson JSON; handleUpdateDynamic and updateCommentsNum write it,
     * and the click handler and mGoodObserver read it back.
     */
    private final String DYNAMIC_DETAIL_AUTHOR = com.live.view.DynamicDetailAuthorView.TAG;

    /**
     * Post id from the "id" argument: -1 when the bundle lacks that key, 0 when there are no
     * arguments at all. It is sent with every detail, comment and delete request.
     */
    private int mDynamicId;
    private String mUserId;

    private Dynamic mDynamic;
    /**
     * When false, handleUpdateDynamic also redraws the toolbar, banner and input cell. When true
     * (set by refreshCommentsList), only the author cell and comment count are refreshed.
     */
    private boolean updateGoodsOrCommentsNum;
    /**
     * Last comments page received. Null means the next getCommentsData call requests page 1.
     */
    private ResponsePage<Comments> mCommentsResponsePage;
    private com.live.json.DynamicDetailJson mDetailJson;
    /**
     * Author cell tapped last. mGoodObserver reads the post JSON from it to build the Dynamic it
     * posts.
     */
    private BaseCell mHandleCell;
    /**
     * Starts as GOOD and is overwritten before every toggle request and again before each reply is
     * handled.
     */
    private GoodOrAttentionEnum mGoodOrAttentionEnum = GoodOrAttentionEnum.GOOD;
    /**
     * Callback from the comment card's page loader. mCommentsObserver finishes it or fails it when
     * the requested page arrives.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * Comment whose deletion was requested last. It is set in deleteDynamicComments and never
     * cleared here, so after the first delete, every successful delete reply posts a reload event.
     */
    private Comments deleteComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mDynamicId = bundle.getInt("id", -1);
        }

        // Current user's id, sent with the detail, comment and delete requests.
        mUserId = com.live.utils.SharePreferencesUtil.getUserId(getContext());

        // Registered here and unregistered in onDestroy. refreshCommentsList therefore gets
        // Dynamic events for the fragment's whole life, including the events this fragment posts
        // itself.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);

        mDetailJson = new DynamicDetailJson();
        // Lays out the page before any data exists. Every later update finds its cell or card in
        // this layout by id, such as "toolbarCell", "authorCell", "commentsNumCell" or the card
        // ids kept in mDetailJson.
        setData(mDetailJson.getData(null, null));

        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the page makes getCommentsData start again at page 1. Clearing the flag
                // lets the detail reply redraw the toolbar, banner and input cell as well.
                mCommentsResponsePage = null;
                updateGoodsOrCommentsNum = false;
                getHttpData();
                getCommentsData();
            }
        });

        updateGoodsOrCommentsNum = false;
        // Only the post is requested here. The first comment page is requested when the comment
        // card's page loader calls getCommentsData.
        getHttpData();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // Maps each cell type string used in the layout to the view class that draws it.
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(DYNAMIC_DETAIL_AUTHOR, DynamicDetailAuthorView.class);
        builder.registerCell("PopItemTvView", PopItemTvView.class);
        builder.registerCell(com.live.view.ArticleDetailCommontsView.TAG, com.live.view.ArticleDetailCommontsView.class);
        builder.registerCell(CommentsInputView.TAG, com.live.view.CommentsInputView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus holds no reference to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles every Dynamic posted on the default bus, including the ones posted by this
     * fragment's own like, follow and delete replies. Because the flag is true, only the author
     * cell and comment count are redrawn. The page is reset before getCommentsData so that
     * comments reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentsList(Dynamic dynamic) {
        if (dynamic != null) {
            updateGoodsOrCommentsNum = true;
            getHttpData();
            mCommentsResponsePage = null;
            getCommentsData();
        }
    }

    private Observer<com.live.bean.BaseResponse<Dynamic>> mObserver = new Observer<BaseResponse<Dynamic>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Dynamic> response) {
            // Only a successful reply that carries data replaces mDynamic and updates cells.
            // Completion or an error stops the refresh spinner either way.
            if (response != null && response.resultSuccess()) {
                Dynamic dynamic = response.getData();
                if (dynamic != null) {
                    mDynamic = dynamic;
                    handleUpdateDynamic(dynamic);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    /**
     * Shared by like and follow replies. goodObserverFor sets mGoodOrAttentionEnum to the type of
     * the request just before its reply is handled here.
     */
    private Observer<BaseResponse<Flag>> mGoodObserver = new Observer<BaseResponse<Flag>>() {
        public String tag = "good";

        @Override
        public void onSubscribe(Disposable d) {

        }

        // The server message is toasted for every reply. On success the new state goes into a copy
        // of the post parsed from the tapped author cell, not into mDynamic. Like replies set flag
        // and like count; follow replies set the attention flag and also post FocusSomeBody.
        // Example: a like reply with flag 1 and goods_num 12 gives that copy flag 1 and good_num
        // "12".
        @Override
        public void onNext(BaseResponse<Flag> response) {
            if (response != null) {
                com.live.utils.ToastHelper.showToast(getContext(), response.getMessage());

                if (response.resultSuccess()) {
                    Flag goodFlag = response.getData();

                    if (goodFlag != null) {
                        Gson gson = new Gson();

                        if (mHandleCell != null) {
                            String json = mHandleCell.optStringParam(DYNAMIC_DETAIL_AUTHOR);
                            com.live.bean.Dynamic dynamic = gson.fromJson(json, com.live.bean.Dynamic.class);

                            if (dynamic != null) {
                                if (mGoodOrAttentionEnum == GoodOrAttentionEnum.GOOD) {
                                    dynamic.setFlag(goodFlag.getFlag());
                                    dynamic.setGood_num(goodFlag.getGoods_num() + "");
                                } else if (mGoodOrAttentionEnum == GoodOrAttentionEnum.ATTENTION) {
                                    dynamic.setAttention(goodFlag.getFlag());

                                    EventBus.getDefault().post(new FocusSomeBody());
                                }

                                // Posting the updated copy also reaches this fragment's
                                // refreshCommentsList. That reloads the post from the server, so
                                // the author cell shows the server's state.
                                EventBus.getDefault().post(dynamic);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Wraps mGoodObserver so each reply is handled by the type of its own request. The type is
     * written into mGoodOrAttentionEnum just before the shared onNext reads it, not left as
     * whichever toggle was sent last.
     */
    private Observer<BaseResponse<Flag>> goodObserverFor(final GoodOrAttentionEnum type) {
        return new Observer<BaseResponse<Flag>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mGoodObserver.onSubscribe(d);
            }

            @Override
            public void onNext(BaseResponse<Flag> response) {
                mGoodOrAttentionEnum = type;
                mGoodObserver.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                mGoodObserver.onError(e);
            }

            @Override
            public void onComplete() {
                mGoodObserver.onComplete();
            }
        };
    }

    private Observer<com.live.bean.BaseResponse<com.live.bean.ResponsePage<Comments>>> mCommentsObserver = new Observer<BaseResponse<ResponsePage<Comments>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        // Stores the page so getCommentsData and the page loader know which page comes next. A
        // reply for the first page replaces the card's cells, as after pull-to-refresh or a
        // reload; later pages are appended.
        @Override
        public void onNext(BaseResponse<ResponsePage<Comments>> response) {
            if (response != null && response.resultSuccess()) {
                mCommentsResponsePage = response.getData();
                List<Comments> commentsList = mCommentsResponsePage.getData();

                if (commentsList != null) {
                    Card commentCard = getTangramEngine().findCardById(mDetailJson.mCommentsCardId);

                    if (commentCard != null) {
                        JSONArray commentArray = mDetailJson.parseCommentsToJSONArray(commentsList);
                        List<BaseCell> commentscellList = getTangramEngine().parseComponent(commentArray);

                        if (commentscellList != null) {
                            if (mCommentsResponsePage.curPageIsFirst()) {
                                commentCard.removeAllCells();
                            }

                            if (mLoadedCallback != null) {
                                // Tells the loader whether more pages remain. With all_page 3 and
                                // curr_page 1 it finishes with true, so another page may be
                                // requested; with curr_page 3 it finishes with false.
                                if (mCommentsResponsePage.getAll_page() > mCommentsResponsePage.getCurr_page()) {
                                    mLoadedCallback.finish(true);
                                } else {
                                    mLoadedCallback.finish(false);
                                }
                            }

                            commentCard.addCells(commentscellList);
                            commentCard.notifyDataChange();
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // fail(true) reports the failed page load to the card's loader, and the refresh
            // spinner is stopped as well.
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    private Observer<com.live.bean.BaseResponse<com.live.bean.CommentsNumResponse>> mCommentObserver = new Observer<BaseResponse<CommentsNumResponse>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        // Reply to a comment deletion. The message is toasted. On success the count from the reply
        // is shown in the count and author cells. Then a Dynamic carrying only this post's id is
        // posted, so refreshCommentsList reloads the post and the comment list from page 1.
        @Override
        public void onNext(BaseResponse<CommentsNumResponse> response) {
            if (response != null) {
                com.live.utils.ToastHelper.showToast(getContext(), response.getMessage());

                if (response.resultSuccess()) {
                    CommentsNumResponse goodFlag = response.getData();

                    if (goodFlag != null) {
                        try {
                            updateCommentsNum(String.valueOf(goodFlag.getComment_num()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (deleteComment != null) {
                        Dynamic updateDynamicCmt = new Dynamic();
                        updateDynamicCmt.setId(mDynamicId);
                        EventBus.getDefault().post(updateDynamicCmt);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Closes the progress dialog opened by deleteDynamicComments, after a failure as well
            // as after success.
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * 请求服务器数据
     */
    private void getHttpData() {
        // The reply goes to mObserver, which fills the cells through handleUpdateDynamic.
        HttpMethods.getInstance().dynamicDetail(mObserver, mUserId, mDynamicId);
    }

    /**
     * Requests page 1 when no page is known yet, otherwise the page after the current one. Once
     * the last page is loaded, nothing is sent. Example: curr_page 2 of 3 requests page 3;
     * curr_page 3 of 3 sends nothing.
     */
    private void getCommentsData() {
        if (mCommentsResponsePage == null) {
            HttpMethods.getInstance().detailComments(mCommentsObserver, mUserId, mDynamicId, 1);
        } else {
            if (mCommentsResponsePage.getCurr_page() < mCommentsResponsePage.getAll_page()) {
                int currpage = mCommentsResponsePage.getCurr_page() + 1;
                HttpMethods.getInstance().detailComments(mCommentsObserver, mUserId, mDynamicId, currpage);
            }
        }
    }

    /**
     * 切换点赞状态
     */
    private void changeFocus(Dynamic dynamic) {
        if (dynamic != null) {
            // The current flag picks the request: 1 sends 0, and any other value sends 1, toggling
            // the state.
            int flag = dynamic.getFlag() == 1 ? 0 : 1;
            // Records the toggle sent last. The reply's own type is set again by goodObserverFor.
            mGoodOrAttentionEnum = GoodOrAttentionEnum.GOOD;
            HttpMethods.getInstance().changeDynamicFocusStatus(goodObserverFor(GoodOrAttentionEnum.GOOD), SharePreferencesUtil.getUserId(getContext()), dynamic.getId(), flag);
        }
    }

    /**
     * 切换关注状态
     */
    private void changeAttention(Dynamic dynamic) {
        if (dynamic != null) {
            // Same toggle for following. Note the argument order: flag, then the post author's id,
            // then the current user's id.
            int flag = dynamic.getAttention() == 1 ? 0 : 1;
            mGoodOrAttentionEnum = GoodOrAttentionEnum.ATTENTION;
            HttpMethods.getInstance().changeDynamicAttentionStatus(goodObserverFor(GoodOrAttentionEnum.ATTENTION), flag, dynamic.getUser_id(), SharePreferencesUtil.getUserId(getContext()));
        }
    }

    /**
     * 处理更新
     */
    private void handleUpdateDynamic(Dynamic dynamic) {
        // Toolbar title, banner and input cell are redrawn only on a full load. The author cell
        // and comment count are redrawn on every reply. A JSONException while writing cell extras
        // skips the rest of the updates.
        if (dynamic != null) {
            TangramEngine tangramEngine = getTangramEngine();
            try {
                if (!updateGoodsOrCommentsNum) {
                    BaseCell toolbarcell = tangramEngine.findCellById("toolbarCell");
                    if (toolbarcell != null) {
                        toolbarcell.extras.put("title", dynamic.getNick());
                        tangramEngine.update(toolbarcell);
                    }

                    Card banneerCard = tangramEngine.findCardById(mDetailJson.mBannerCellId);
                    if (banneerCard != null) {
                        List<String> img_url = dynamic.getImg();
                        // Each image URL becomes one banner entry. These entries are parsed into a
                        // temporary card whose cells replace the banner card's cells. With no
                        // images, the face_img URL, if any, is set as the card's "items" instead.
                        // With neither, the banner is left as it was.
                        if (img_url != null && img_url.size() > 0) {
                            List<Banner> bannerArray = new ArrayList<>();
                            for (String imgUrl : img_url) {
                                Banner banner = new Banner();
                                banner.setImg_url(imgUrl);
                                bannerArray.add(banner);
                            }

                            Card tempcard = tangramEngine.parseSingleData(mDetailJson.handleBannersJson(bannerArray));
                            banneerCard.removeAllCells();
                            banneerCard.addCells(tempcard.getCells());
                            banneerCard.notifyDataChange();
                        } else {
                            String mBottomImgUrl = dynamic.getFace_img();
                            if (!TextUtils.isEmpty(dynamic.getFace_img())) {
                                mBottomImgUrl = dynamic.getFace_img();
                                List<Banner> bannerArray = new ArrayList<>();
                                if (!TextUtils.isEmpty(mBottomImgUrl)) {
                                    Banner tempBanner = new Banner();
                                    tempBanner.setImg_url(mBottomImgUrl);
                                    bannerArray.add(tempBanner);

                                    banneerCard.extras.put("items", mDetailJson.getBannerJsonArray(bannerArray));
                                    banneerCard.notifyDataChange();
                                }
                            }
                        }
                    }

                    updateCommentsInputViewData(dynamic);
                }

                BaseCell authorcell = tangramEngine.findCellById("authorCell");
                if (authorcell != null) {
                    Gson gson = new Gson();
                    authorcell.extras.put(DYNAMIC_DETAIL_AUTHOR, gson.toJson(dynamic));
                    tangramEngine.update(authorcell);
                }

                updateCommentsNum(dynamic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the post to the input cell as JSON, under the input view's type key.
     */
    private void updateCommentsInputViewData(Dynamic dynamic) {
        if (dynamic != null) {
            TangramEngine tangramEngine = getTangramEngine();
            if (tangramEngine != null) {
                BaseCell inputcell = tangramEngine.findCellById(mDetailJson.mFootInputCellId);
                if (inputcell != null) {
                    Gson gson = new Gson();
                    try {
                        inputcell.extras.put(com.live.view.CommentsInputView.TAG, gson.toJson(dynamic));
                        tangramEngine.update(inputcell);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Writes comment_num, or 0 when it is null, to the count cell. The author cell gets the post
     * JSON with its "comments" extra emptied; the String overload below fills that extra instead.
     */
    private void updateCommentsNum(Dynamic dynamic) throws JSONException {
        TangramEngine tangramEngine = getTangramEngine();

        if (dynamic != null && tangramEngine != null) {
            BaseCell cell = tangramEngine.findCellById("commentsNumCell");
            if (cell != null) {
                cell.extras.put("commentsNum", dynamic.getComment_num() == null ? 0 : dynamic.getComment_num());
                tangramEngine.update(cell);
            }

            BaseCell authorcell = tangramEngine.findCellById("authorCell");
            if (authorcell != null) {
                Gson gson = new Gson();
                authorcell.extras.put(DYNAMIC_DETAIL_AUTHOR, gson.toJson(dynamic));
                authorcell.extras.put("comments", "");
                tangramEngine.update(authorcell);
            }
        }
    }

    /**
     * Used after a delete reply, when only the new count is known. An empty string leaves both
     * cells unchanged.
     */
    private void updateCommentsNum(String commentsNum) throws JSONException {
        TangramEngine tangramEngine = getTangramEngine();

        if (TextUtils.isEmpty(commentsNum)) {
            return;
        }

        BaseCell cell = tangramEngine.findCellById("commentsNumCell");
        if (cell != null) {
            cell.extras.put("commentsNum", commentsNum);
            tangramEngine.update(cell);
        }

        BaseCell authorcell = tangramEngine.findCellById("authorCell");
        if (authorcell != null) {
            authorcell.extras.put("comments", commentsNum);
            tangramEngine.update(authorcell);
        }
    }

    /**
     * 加载更多
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback loadedCallback) {
        }
    }, new AsyncPageLoader() {
        // The page number Tangram passes is not used; the next page comes from
        // mCommentsResponsePage through getCommentsData. The callback is kept so mCommentsObserver
        // can finish it. If the last page is already loaded, the callback is finished at once with
        // no more pages.
        @Override
        public void loadData(int page, Card card, LoadedCallback loadedCallback) {
            mLoadedCallback = loadedCallback;
            if (mCommentsResponsePage != null) {
                if (mCommentsResponsePage.getAll_page() > mCommentsResponsePage.getCurr_page()) {
                    getCommentsData();
                } else {
                    loadedCallback.finish(false);
                }
            } else {
                getCommentsData();
            }
        }
    });

    /**
     * Routes taps by cell type. The toolbar closes the activity. On the author cell, the tapped
     * view's id picks the action: open the author's profile, toggle the like or toggle the follow.
     * On a comment cell, a confirm dialog offers deletion, but only for comments where
     * userOwnStatus is true.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {

        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);

            if (cell != null) {
                Gson gson = new Gson();

                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (DYNAMIC_DETAIL_AUTHOR.equals(cell.stringType)) {
                    String dynamicJson = cell.optStringParam(DYNAMIC_DETAIL_AUTHOR);
                    final Dynamic dynamic = gson.fromJson(dynamicJson, Dynamic.class);

                    if (targetView != null && dynamic != null) {
                        // Must be set before a toggle is sent, because mGoodObserver reads the
                        // post from this cell when the reply arrives.
                        mHandleCell = cell;

                        switch (targetView.getId()) {
                            case R.id.header_img: {
                                // The profile screen is opened with the post author's id and role,
                                // taken from the cell's JSON.
                                final UserInfoSimple info = new UserInfoSimple();
                                info.setUser_id(dynamic.getUser_id());
                                info.setRole(dynamic.getRole());
                                SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), info);
                            }
                            break;
                            case R.id.like_num: {
                                changeFocus(dynamic);
                            }
                            break;
                            case R.id.collect_layout: {
                                changeAttention(dynamic);
                            }
                            break;
                        }
                    }
                } else if (ArticleDetailCommontsView.TAG.equals(cell.stringType)) {
                    String cmt_param = cell.optStringParam(ArticleDetailCommontsView.TAG);
                    final Comments comments = gson.fromJson(cmt_param, Comments.class);

                    if (comments != null && comments.userOwnStatus()) {
                        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                                .setMessage(R.string.hint_delete_comments)
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        deleteDynamicComments(comments);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .create()
                                .show();
                    }
                }
            }
        }
    };

    private void updateDeleteComments() {
        if (deleteComment != null) {
            TangramEngine tangramEngine = getTangramEngine();
            Card commentCard = tangramEngine.findCardById(mDetailJson.mCommentsCardId);
            if (commentCard != null) {
                BaseCell cmtCell = tangramEngine.findCellById(mDetailJson.mComments_ID_PREFIX + deleteComment.getId());
                if (cmtCell != null) {
                    commentCard.removeCell(cmtCell);
                }
                tangramEngine.refresh(true);
            }
        }
    }

    /**
     * Remembers the comment for mCommentObserver, then sends the delete only when the id is
     * positive. A progress dialog is shown, and mCommentObserver closes it. A comment with id 0 or
     * less is still stored, but nothing is sent and no dialog appears.
     */
    public void deleteDynamicComments(Comments comments) {
        if (comments != null) {
            deleteComment = comments;
            int cid = comments.getId();
            if (cid > 0) {
                LoadDialog.show(getContext());

                HttpMethods.getInstance().deleteDynamicComments(mCommentObserver, mUserId, String.valueOf(mDynamicId), String.valueOf(cid));
            }
        }
    }
}
