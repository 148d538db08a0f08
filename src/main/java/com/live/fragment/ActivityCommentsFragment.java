/*
 * Shows the comments of one activity as a Tangram list that pages comments from the server, and
 * lets the user delete their own comments. onCreate reads the activity detail from the arguments,
 * and onCreateView builds the initial list, registers click and load-more support, and requests
 * page 1. mCommentsResponsePage drives paging: null means start again at page 1 (pull-to-refresh,
 * an ActivityDetail EventBus event, or a deletion on the first page), otherwise the next page is
 * requested. mLoadedCallback links Tangram's load-more request to mCommentsObserver, which settles
 * the callback once and clears it. A deletion goes from a confirmation dialog to the delete
 * request, then removes the cell locally or reloads.
 */
package com.live.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.ActivityDetail;
import com.live.bean.BaseResponse;
import com.live.bean.Comments;
import com.live.bean.CommentsNumResponse;
import com.live.bean.ResponsePage;
import com.live.http.HttpMethods;
import com.live.json.DynamicDetailJson;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.ArticleDetailCommontsView;
import com.live.view.CommentsInputView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class ActivityCommentsFragment extends BaseListFragment {
    public static final String TAG = ActivityCommentsFragment.class.getSimpleName();
    private ActivityDetail mActivityDetail;
    private String mActivityId;
    private String mUserId;

    private DynamicDetailJson mDetailJson;
    /**
     * The first loader, for whole-card loads, only logs and never calls its callback. All comment
     * paging goes through the second, page-based loader.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            Log.e("加载","加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // The callback is kept so mCommentsObserver can finish or fail it once the network
            // answer arrives.
            mLoadedCallback = callback;
            if (mCommentsResponsePage != null) {
                // For example, with all_page 3 and now_page 2, page 3 is fetched. With now_page 3,
                // the callback finishes with false at once and no request is made.
                if (mCommentsResponsePage.getAll_page() > mCommentsResponsePage.getNow_page()) {
                    getCommentsData();
                } else {
                    callback.finish(false);
                }
            } else {
                // Nothing has been loaded yet, so getCommentsData requests page 1.
                getCommentsData();
            }
        }
    });
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    private ResponsePage<Comments> mCommentsResponsePage;
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {

        @Override
        public void onClick(View view, BaseCell cell, int eventType) {
            super.onClick(view, cell, eventType);
            if (cell != null) {
                //返回 activity
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (ArticleDetailCommontsView.TAG.equals(cell.stringType)) {
                    // A comment cell carries its Comments as a JSON string under
                    // ArticleDetailCommontsView.TAG. The confirmation dialog opens only when that
                    // comment reports userOwnStatus. Taps on other users' comments do nothing.
                    Gson gson = new Gson();
                    String param = cell.optStringParam(ArticleDetailCommontsView.TAG);
                    Comments comments = gson.fromJson(param, Comments.class);
                    if (comments != null && comments.userOwnStatus()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse));
                        builder  .setMessage(R.string.hint_delete_comments)
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        deleteActivityComments(comments);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }
        }
    };
    /**
     * Holds the comment whose deletion is in flight, so updateDeleteComments knows which cell to
     * remove after the response. Each new delete overwrites it.
     */
    private Comments deleteComment;

    /**
     * 下载评论
     */
    private Observer<BaseResponse<ResponsePage<Comments>>> mCommentsObserver = new Observer<BaseResponse<ResponsePage<Comments>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }
        @Override
        public void onNext(BaseResponse<ResponsePage<Comments>> response) {
            // A null or unsuccessful response leaves the list untouched. Any pending load-more
            // callback is then failed by onComplete or onError instead.
            if (response != null && response.resultSuccess()) {
                // The page is stored before the data check, so a response with a null list still
                // moves paging forward.
                mCommentsResponsePage = response.getData();
                List<Comments> data = mCommentsResponsePage.getData();
                if (data != null) {
                    
                    // mDetailJson is created in onCreateView before the first request, so it is
                    // set by the time a response arrives here.
                    Card card = getTangramEngine().findCardById(mDetailJson.mCommentsCardId);
                    if (card != null) {
                        JSONArray array = mDetailJson.parseCommentsToJSONArray(data);
                        List<BaseCell> cells = getTangramEngine().parseComponent(array);
                        if (cells != null) {
                            //如果返回集合是第一页 先移除元素
                            if (mCommentsResponsePage.nowPageIsFirst()) {
                                card.removeAllCells();
                            }
                            //下拉加载回调， true 为加载下一页
                            if (mLoadedCallback != null) {
                                // For example, with all_page 5 and now_page 2, finishing with true
                                // lets Tangram ask for the next page. With now_page 5, false ends
                                // load-more.
                                if (mCommentsResponsePage.getAll_page() > mCommentsResponsePage.getNow_page()) {
                                    mLoadedCallback.finish(true);
                                } else {
                                    mLoadedCallback.finish(false);
                                }
                                // Clearing it here stops the following onComplete from also
                                // reporting a failure for a load that succeeded.
                                mLoadedCallback = null;
                            }
                            card.addCells(cells);
                            card.notifyDataChange();
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Hides the pull-to-refresh indicator whether the request ended in an error or
            // completed.
            dismissRefreshing();
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
                mLoadedCallback = null;
            }
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
            if (mLoadedCallback != null) {
                // This runs only when onNext did not settle the callback, such as an unsuccessful
                // response, a null list or a missing card, so that load more is not left waiting.
                mLoadedCallback.fail(true);
                mLoadedCallback = null;
            }
        }
    };

    /**
     * 删除评论
     */
    private Observer<BaseResponse<CommentsNumResponse>> mCommentObserver = new Observer<BaseResponse<CommentsNumResponse>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<CommentsNumResponse> response) {
            if (response != null) {
                // The server message is shown whether or not the deletion succeeded.
                ToastHelper.showToast(getContext(), response.getMessage());
                if (response.resultSuccess()) {
                    CommentsNumResponse numResponse = response.getData();
                    //更新本地数据
                    if (mCommentsResponsePage != null && !mCommentsResponsePage.nowPageIsFirst()) {
                        updateDeleteComments();
                    } else {
                        //重置到第一页，重新请求
                        mCommentsResponsePage = null;
                        getCommentsData();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Closes the loading dialog opened in deleteActivityComments, on both failure and
            // completion.
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The activity detail arrives as JSON stored under the TAG key.
            String json = bundle.getString(TAG);
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                mActivityDetail = gson.fromJson(json, ActivityDetail.class);
            }
        }
        // A missing detail or a blank id shows a dialog that finishes the activity. Setup still
        // continues, with mActivityId left null.
        if (mActivityDetail == null || TextUtils.isEmpty(mActivityDetail.getId())) {
            closeDialog();
        }
        mUserId = SharePreferencesUtil.getUserId(getContext());
        mActivityId = mActivityDetail != null ? mActivityDetail.getId() : null;
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    /**
     * Both the close button and cancelling with back finish the hosting activity, so the user
     * cannot stay on the empty screen.
     */
    private void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse));
        builder.setMessage("该活动评论不存在")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        AlertDialog dialog = builder.create();
        // Outside touches are ignored, but the back key still cancels and so reaches the cancel
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        // This must exist before getCommentsData, because mCommentsObserver looks up the comments
        // card through it.
        mDetailJson = new DynamicDetailJson();
        // The initial list is built without comments (null). The comments card is filled later by
        // mCommentsObserver.
        JSONArray array = mDetailJson.getActivityCommentsData(mActivityDetail, null);
        setData(array);
        getCommentsData();
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the page makes getCommentsData ask for page 1, and that response clears
                // the card before the new cells are added.
                mCommentsResponsePage = null;
                getCommentsData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // Each cell type named in the list JSON must be registered here, or Tangram cannot build
        // those cells.
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(ArticleDetailCommontsView.TAG, ArticleDetailCommontsView.class);
        builder.registerCell(CommentsInputView.TAG, CommentsInputView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    //更新活动评论列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentsList(ActivityDetail event) {
        // Any ActivityDetail posted on the EventBus reloads from page 1 on the main thread. Only
        // the event's non-null state is used.
        if (event != null) {
            mCommentsResponsePage = null;
            getCommentsData();
        }
    }

    private void getCommentsData() {
        // Null means request page 1. Otherwise the next page is requested only while now_page is
        // below all_page. For example, with now_page 2 and all_page 2, no request is sent.
        if (mCommentsResponsePage == null) {
            HttpMethods.getInstance().detailActivityComments(mCommentsObserver, mUserId, mActivityId, 1);
        } else {
            if (mCommentsResponsePage.getNow_page() < mCommentsResponsePage.getAll_page()) {
                int page = mCommentsResponsePage.getNow_page() + 1;
                HttpMethods.getInstance().detailActivityComments(mCommentsObserver, mUserId, mActivityId, page);
            }
        }
    }

    /**
     * 删除活动评论
     */
    public void deleteActivityComments(Comments comments) {
        if (comments != null) {
            deleteComment = comments;
            int commentsId = comments.getId();
            // Ids of zero or less are not sent, and no loading dialog is shown for them.
            if (commentsId > 0) {
                // mCommentObserver dismisses this dialog in onError or onComplete.
                LoadDialog.show(getContext());
                HttpMethods.getInstance().deleteActivityComments(mCommentObserver, mUserId, mActivityId, String.valueOf(commentsId));
            }
        }
    }

    /**
     * 更新删除被的评论
     */
    private void updateDeleteComments() {
        if (deleteComment != null) {
            TangramEngine engine = getTangramEngine();
            Card card = engine.findCardById(mDetailJson.mCommentsCardId);
            if (card != null) {
                // The cell is found by its id, which is mComments_ID_PREFIX joined with the
                // comment id. If no cell matches, nothing is removed.
                BaseCell cell = engine.findCellById(mDetailJson.mComments_ID_PREFIX + deleteComment.getId());
                if (cell != null) {
                    card.removeCell(cell);
                }
                // The list is redrawn even when the cell was not found.
                engine.refresh(true);
            }
        }
    }

}
