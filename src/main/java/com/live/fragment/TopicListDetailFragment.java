/*
 * Shows one topic's feed of posts as a paged Tangram list and handles taps on its cells: delete,
 * like, chat, image preview and opening a post's detail. onCreate parses the Topic from the
 * arguments and registers for EventBus events, and onCreateView installs the click and paging
 * support, sets the skeleton layout and asks for the first page. getTopicSpaceData chooses the
 * page from mResponsePage: null means page 1, otherwise the next page. mDynamicObserver stores the
 * new page, finishes Tangram's paging callback and replaces or appends cells. Setting
 * mResponsePage to null before that call is how refresh, first-page deletes and topic release
 * events restart the feed. Like and comment counts are refreshed one post at a time through
 * latestComments.
 */
package com.live.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Dynamic;
import com.live.bean.DynamicLatestCommentsVo;
import com.live.bean.Flag;
import com.live.bean.FocusSomeDynamic;
import com.live.bean.ReleaseTypeEnum;
import com.live.bean.ResponsePage;
import com.live.bean.Topic;
import com.live.http.HttpMethods;
import com.live.json.TopicListSpaceJson;
import com.live.rongyun.ConversationUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.FloatActionBtn;
import com.live.view.HomeAttentionCommentItemView;
import com.live.view.HomeAttentionItemView;
import com.live.view.SimpleImgView;
import com.live.view.ToolbarView;
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class TopicListDetailFragment extends BaseListFragment {
    public static final String TAG = TopicListDetailFragment.class
            .getSimpleName();
    /**
     * Requested as one group before a chat is opened on API 23 and above; the RxPermissions
     * request emits true only when every permission in the group is granted.
     */
    private static final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Parsed from the arguments in onCreate; while null, no feed request is sent and the toolbar
     * gets a fixed default title.
     */
    private Topic mTopic;
    private TopicListSpaceJson mTopicListSpaceJson;
    /**
     * The most recently received page; null means the next getTopicSpaceData call fetches page 1,
     * and its now_page decides whether new cells replace or follow the old ones.
     */
    private ResponsePage<Dynamic> mResponsePage;
    /**
     * Kept from the latest paging request so that the asynchronous response in mDynamicObserver
     * can finish or fail it.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * Cell whose like button was tapped last; mGoodObserver reads the post id from it once the
     * server answers.
     */
    private BaseCell mHandleCell;
    /**
     * Post from the last delete request, kept so that its cells can be found after the server
     * confirms the delete.
     */
    private Dynamic deleteDynamic;
    /**
     * Only the paging loader does any work; the whole-card loader is left empty.
     */
    private CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {

        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // Stored before the request is sent so that the response can report whether more pages
            // remain.
            mLoadedCallback = callback;
            // Before any page has arrived, the callback is stored but no request is sent and the
            // callback is not finished here.
            if (mResponsePage != null) {
                // Example: with all_page 3 and now_page 2, page 3 is requested; with now_page 3,
                // finish(false) tells Tangram there are no more pages.
                if (mResponsePage.getAll_page() >
                        mResponsePage.getNow_page()) {
                    getTopicSpaceData();
                } else {
                    callback.finish(false);
                }
            }
        }
    });
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            // The tap is routed by the cell's type string, which matches the TAG each view is
            // registered under.
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    //点击了toolbar
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (FloatActionBtn.TAG.equals(cell.stringType)) {
                    //点击了发布动态的按钮
                    if (mTopic != null)
                        SwitchFragmentActivity.goToReleaseTopicFragment(getContext(),
                                mTopic);
                } else if (HomeAttentionItemView.TAG.equals(cell.stringType)) {
                    //点击了动态的视图
                    String data = cell.optStringParam(HomeAttentionItemView.TAG);
                    // The post is rebuilt from the JSON that the cell carries under the view's
                    // TAG, so it reflects what was last written into that cell.
                    final Dynamic dynamic = new Gson().fromJson(data, Dynamic.class);
                    if (dynamic != null) {
                        if (targetView != null) {
                            switch (targetView.getId()) {
                                case R.id.delete_view:
                                    // Deleting needs a confirmation and is offered only for the
                                    // user's own posts; on other posts a tap on the delete view
                                    // does nothing.
                                    if (dynamic.userOwnStatus()) {
                                        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                                                .setMessage(R.string.hint_delete_dynamic)
                                                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // The dialog is dismissed before the request starts,
                                                        // which also shows the loading dialog.
                                                        deleteDynamic(dynamic);
                                                    }
                                                })
                                                .setNegativeButton(R.string.cancel, null)
                                                .create().show();
                                    }
                                    break;
                                default:
                                    // A tap anywhere else on the post opens its detail screen.
                                    SwitchFragmentActivity.goToDynamicDetailFragment(getActivity(),
                                            dynamic.getId());
                                    break;
                            }
                        }
                    }
                } else if (HomeAttentionCommentItemView.TAG.equals(cell.stringType)) {
                    //点击了动态评论部分
                    String data = cell.optStringParam(HomeAttentionCommentItemView.TAG);
                    final Dynamic dynamic = new Gson().fromJson(data, Dynamic.class);
                    if (targetView != null && dynamic != null) {
                        switch (targetView.getId()) {
                            case R.id.talk_about:
                                startChat(dynamic);
                                break;
                            case R.id.comments_num:
                                SwitchFragmentActivity.goToDynamicDetailFragment(getActivity(),
                                        dynamic.getId());
                                break;
                            case R.id.good_num:
                                // Kept because the observer only gets a Flag back and needs the
                                // cell to know which post to refresh.
                                mHandleCell = cell;
                                // Toggles the like: is_good 1 sends 0 (unlike), and any other
                                // value sends 1.
                                final int focusStatus = dynamic.getIs_good() == 1 ? 0 : 1;
                                HttpMethods.getInstance().changeDynamicFocusStatus(mGoodObserver,
                                        SharePreferencesUtil.getUserId(getContext()),
                                        dynamic.getId(), focusStatus);
                                break;
                            default:
                                SwitchFragmentActivity.goToDynamicDetailFragment(getActivity(),
                                        dynamic.getId());
                                break;
                        }
                    }
                } else if (SimpleImgView.TAG.equals(cell.stringType)) {
                    // The value under SimpleImgView.TAG is used as the URL and the "imgUrl" param
                    // as the second argument; an empty URL ignores the tap.
                    String description = cell.optStringParam("imgUrl");
                    String url = cell.optStringParam(SimpleImgView.TAG);
                    if (!TextUtils.isEmpty(url)) {
                        //点击了图片
                        PhotoPagerDialogFragment photoPagerDialogFragment = PhotoPagerDialogFragment.
                                newInstance(url, description);
                        // Shown through the child fragment manager, so the preview is tied to this
                        // fragment's lifecycle.
                        photoPagerDialogFragment.show(getChildFragmentManager(), "PhotoPagerDialogFragment");
                    }
                }
            }
        }
    };
    private Observer<BaseResponse<ResponsePage<Dynamic>>> mDynamicObserver = new Observer<BaseResponse<ResponsePage<Dynamic>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<Dynamic>> response) {
            // A failed response or missing data leaves the list and the paging callback as they
            // were.
            if (response != null && response.resultSuccess()) {
                ResponsePage<Dynamic> responsePage = response.getData();
                if (responsePage != null) {
                    // Stored before the callback and the list update, because the list update
                    // reads now_page to decide whether to clear. Example: all_page 5 and now_page
                    // 1 give finish(true).
                    mResponsePage = responsePage;
                    if (mLoadedCallback != null) {
                        mLoadedCallback.finish(mResponsePage.getAll_page() >
                                mResponsePage.getNow_page());
                    }
                    List<Dynamic> data = responsePage.getData();
                    updateTopicSpaceDynamicList(data);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // String.valueOf keeps a null message from breaking the log call.
            Log.e("TopicSpace onError", String.valueOf(e.getMessage()));
            dismissRefreshing();
            // Marks the pending paging request as failed, and the refresh spinner is stopped.
            if (mLoadedCallback != null) mLoadedCallback.fail(true);
        }

        @Override
        public void onComplete() {
            // Stops the pull-to-refresh spinner once the request stream ends.
            dismissRefreshing();
        }
    };
    private Observer<BaseResponse<Flag>> mGoodObserver = new Observer<BaseResponse<Flag>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Flag> response) {
            if (response != null && response.resultSuccess()) {
                Flag focus = response.getData();
                if (focus != null) {
                    // The post id comes from the cell remembered at tap time. Counts are then
                    // fetched again from the server rather than changed locally.
                    Dynamic dynamic = new Gson().fromJson(mHandleCell.optStringParam(HomeAttentionCommentItemView.TAG),
                            Dynamic.class);
                    if (dynamic != null) {
                        updateComments(dynamic.getId());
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
    private Observer<BaseResponse> mDeleteObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            if (response != null) {
                // The server's message is shown whether or not the delete succeeded.
                ToastHelper.showToast(getContext(), response.getMessage());
                if (response.resultSuccess()) {
                    // With no page known, or only the first page loaded, the feed is reloaded from
                    // page 1. Otherwise only the deleted post's cells are removed, so the pages
                    // already loaded below it are kept.
                    if (mResponsePage == null || mResponsePage.curPageIsFirst()) {
                        mResponsePage = null;
                        getTopicSpaceData();
                    } else {
                        updateDeleteDynamic();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Closes the loading dialog shown by deleteDynamic on either outcome.
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };
    private Observer<BaseResponse<DynamicLatestCommentsVo>> mUpdateCommentsObserver = new Observer<BaseResponse<DynamicLatestCommentsVo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<DynamicLatestCommentsVo> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    DynamicLatestCommentsVo data = response.getData();
                    if (data != null) {
                        // The returned counts are merged into the post's comment cell.
                        updateCommentsItemView(data);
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // The topic arrives as a JSON string stored under this class's TAG key.
            String topicData = data.getString(TAG);
            if (!TextUtils.isEmpty(topicData)) {
                mTopic = new Gson().fromJson(topicData, Topic.class);
            }
        }
        // Paired with the unregister in onDestroy; the two subscriber methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any Dynamic posted on the default bus triggers a refresh of that post's counts, delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentsList(Dynamic dynamic) {
        if (dynamic != null) {
            updateComments(dynamic.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAttentionList(FocusSomeDynamic focusSomeDynamic) {
        // Only TOPIC-type release events reload the feed; clearing the page makes the reload start
        // at page 1 and replace the existing cells.
        if (focusSomeDynamic != null && focusSomeDynamic.typeEnum == ReleaseTypeEnum.TOPIC) {
            mResponsePage = null;
            getTopicSpaceData();
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mTopicListSpaceJson = new TopicListSpaceJson();
        // The skeleton layout, including the toolbar title, is built before any post data arrives.
        String title = mTopic == null ? "话题" : mTopic.getTopic();
        setData(mTopicListSpaceJson.getData(title));
        // mResponsePage is still null here, so this requests page 1.
        getTopicSpaceData();
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh drops the paging state so that page 1 replaces the whole list.
                mResponsePage = null;
                getTopicSpaceData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // Each TAG here is the type string that the click handler matches against.
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(HomeAttentionItemView.TAG, HomeAttentionItemView.class);
        builder.registerCell(HomeAttentionCommentItemView.TAG, HomeAttentionCommentItemView.class);
        builder.registerCell(FloatActionBtn.TAG, FloatActionBtn.class);
    }

    private void startChat(final Dynamic dynamic) {
        if (dynamic == null) {
            return;
        }
        // Runtime permissions exist only from API 23; on older versions the chat opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(this)
                    .request(BASIC_PERMISSIONS)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // If any permission is denied, nothing happens.
                            if (granted) {
                                ConversationUtils.startConversation(dynamic.getUser_id(), dynamic.getNick());
                            }
                        }
                    });
        } else {
            ConversationUtils.startConversation(dynamic.getUser_id(), dynamic.getNick());
        }
    }

    /**
     * 获取话题动态数据
     */
    private void getTopicSpaceData() {
        String userID = SharePreferencesUtil.getUserId(getContext());
        if (mTopic != null) {
            // Example: with now_page 2 and all_page 4, page 3 is requested; with now_page 4 and
            // all_page 4, no request is sent.
            if (mResponsePage == null) {
                HttpMethods.getInstance().topicSpace(mDynamicObserver,
                        mTopic.getId(), userID, 1);
            } else {
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    HttpMethods.getInstance().topicSpace(mDynamicObserver,
                            mTopic.getId(), userID, mResponsePage.getNow_page() + 1);
                }
            }
        }
    }

    private void updateTopicSpaceDynamicList(List<Dynamic> data) {
        // An empty or null page returns before anything is cleared, so the existing cells stay.
        if (data == null || data.size() == 0) {
            return;
        }
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card layout = tangramEngine.findCardById(mTopicListSpaceJson.TOPIC_SPACE_LAYOUT_ID);
            if (layout != null) {
                // Page 1 (now_page ≤ 1) replaces all cells, and any later page is appended below
                // them.
                if (mResponsePage != null && mResponsePage.getNow_page() <= 1) {
                    layout.removeAllCells();
                }
                // The page is turned into card JSON and parsed, and only its cells are moved into
                // the card that is already in the layout.
                Card spaceCard = (Card) tangramEngine.parseSingleData(mTopicListSpaceJson.handleAttentionJson(data));
                layout.addCells(spaceCard.getCells());
                layout.notifyDataChange();
            }
        }
    }

    public void deleteDynamic(Dynamic dynamic) {
        if (dynamic != null) {
            // Remembered so that updateDeleteDynamic can find this post's cells after the server
            // confirms the delete.
            deleteDynamic = dynamic;
            int id = dynamic.getId();
            String userID = SharePreferencesUtil.getUserId(getContext());
            // Ids of zero or below send no request and show no loading dialog.
            if (id > 0) {
                LoadDialog.show(getContext());
                HttpMethods.getInstance().deleteDynamic(mDeleteObserver, userID, String.valueOf(id));
            }
        }
    }

    private void updateDeleteDynamic() {
        if (deleteDynamic != null) {
            TangramEngine tangramEngine = getTangramEngine();
            Card layout = tangramEngine.findCardById(mTopicListSpaceJson.TOPIC_SPACE_LAYOUT_ID);
            if (layout != null) {
                // A post can use up to three cells whose ids are a prefix plus the post id. For
                // post 42, the ids are each prefix followed by 42. Each cell that is found is
                // removed.
                BaseCell dynamicCell = tangramEngine.findCellById(mTopicListSpaceJson.DYNAMIC_ID_PREFIX +
                        deleteDynamic.getId());
                BaseCell commentCell = tangramEngine.findCellById(mTopicListSpaceJson.COMMENT_ID_PREFIX_ +
                        deleteDynamic.getId());
                BaseCell imageCell = tangramEngine.findCellById(mTopicListSpaceJson.IDPREFIX_BANNER +
                        deleteDynamic.getId());
                if (dynamicCell != null) {
                    layout.removeCell(dynamicCell);
                }
                if (imageCell != null) {
                    layout.removeCell(imageCell);
                }
                if (commentCell != null) {
                    layout.removeCell(commentCell);
                }
                // Refreshes the whole list once all removals are done.
                tangramEngine.refresh(true);
            }
        }
    }

    /**
     * 请求动态评论内容
     */
    private void updateComments(int id) {
        // Negative ids are skipped; the answer is handled by mUpdateCommentsObserver.
        if (id >= 0) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            HttpMethods.getInstance().latestComments(mUpdateCommentsObserver, userId, id);
        }
    }

    private void updateCommentsItemView(DynamicLatestCommentsVo commentsVo) {
        if (commentsVo != null) {
            // This first Dynamic carries only the returned fields; its id is used to find the
            // comment cell.
            Dynamic dynamic = voToDynamic(commentsVo, new Dynamic());
            TangramEngine tangramEngine = getTangramEngine();
            if (tangramEngine != null) {
                BaseCell cell = tangramEngine.findCellById(mTopicListSpaceJson.COMMENT_ID_PREFIX_ +
                        dynamic.getId());
                if (cell != null) {
                    Gson gson = new Gson();
                    Dynamic stored = gson.fromJson(cell.optStringParam(HomeAttentionCommentItemView.TAG), Dynamic.class);
                    if (stored != null) {
                        // The returned counts are merged into the post stored in the cell, so its
                        // other fields survive the rewrite.
                        dynamic = voToDynamic(commentsVo, stored);
                    }
                    try {
                        // Only the fields copied in voToDynamic are updated; all others keep their
                        // stored values. If the put fails, the cell is left unchanged and the
                        // failure is ignored.
                        cell.extras.put(HomeAttentionCommentItemView.TAG, gson.toJson(dynamic));
                        // Rebinds the cell so that its view shows the new JSON.
                        tangramEngine.update(cell);
                    } catch (JSONException e) {

                    }
                }
            }
        }
    }

    /**
     * Copies the like and comment fields into the given post. Both flag and is_good are taken from
     * is_good. A null input leaves the post as it is.
     */
    private Dynamic voToDynamic(DynamicLatestCommentsVo commentsVo, Dynamic dynamic) {
        if (commentsVo != null) {
            // The id is overwritten from the response, which is what the cell lookup in
            // updateCommentsItemView relies on.
            dynamic.setId(commentsVo.getDynamic_id());
            dynamic.setGood_num(commentsVo.getGood_num());
            dynamic.setComment_num(commentsVo.getComment_num());
            dynamic.setComments_content(commentsVo.getComments_content());
            dynamic.setFlag(commentsVo.getIs_good());
            dynamic.setIs_good(commentsVo.getIs_good());
        }
        return dynamic;
    }
}
