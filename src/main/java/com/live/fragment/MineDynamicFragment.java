/*
 * Shows the signed-in user's own dynamics as a paged Tangram list, with a toolbar, item and footer
 * cells, and a floating button that opens the release screen. getData reads mResponsePage to
 * choose the next page. mSpaceDynamicObserver stores each reply, tells the Tangram page loader
 * whether more pages exist, and hands the items to updateList, which replaces the cells on page 1
 * and appends them otherwise. Pull-to-refresh, the DYNAMIC release event and a delete made while
 * on the first page all reset mResponsePage to null, so the next fetch starts again at page 1.
 * Likes, deletes and comment updates patch single cells found by MineJson id prefixes, keeping
 * mHandleCell or deleteDynamic between each request and its reply.
 */
package com.live.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.FloatActionBtn;
import com.live.view.MineDynamicFooterView;
import com.live.view.MineDynamicItemView;
import com.live.view.SimpleImgView;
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
import org.json.JSONException;

public class MineDynamicFragment extends BaseListFragment {
    public final static String TAG = MineDynamicFragment.class.getSimpleName();
    private MineJson mMineJson;
    /**
     * Footer cell of the latest like tap; mGoodObserver reads and rewrites its extras when the
     * server answers.
     */
    private BaseCell mHandleCell;
    private Handler mHandler = new Handler();
    /**
     * Dynamic last sent for deletion; updateDeleteDynamic uses its id to find the cells to remove.
     */
    private Dynamic deleteDynamic;
    /**
     * Paging metadata of the last successful reply; null means the next getData call requests page
     * 1.
     */
    private ResponsePage<Dynamic> mResponsePage;
    /**
     * Callback from the latest Tangram page-load request, kept so the asynchronous reply can
     * report finish or fail to it.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; while registered, refreshAttentionList and
        // refreshCommentsList receive events on the main thread.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();
        String topTitle = "我的动态";
        // The skeleton built here must contain the card with id "list_layout_id", because
        // updateList and updateDeleteDynamic look it up by that id.
        setData(mMineJson.getMineDynamicData(topTitle));
        // The refresh spinner travels from 0 to 56dp, converted to pixels for the screen density.
        setProgressViewOffset(true, 0, DisplayUtils.dp2px(getContext(), 56.0F));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no page state, getData asks for page 1, and updateList then clears the old
                // cells because curr_page is 1.
                mResponsePage = null;
                getData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(MineDynamicItemView.TAG, MineDynamicItemView.class);
        builder.registerCell(MineDynamicFooterView.TAG, MineDynamicFooterView.class);
        builder.registerCell(FloatActionBtn.TAG, FloatActionBtn.class);
    }

    /**
     * Dispatches taps by the cell's stringType; a null cell is ignored.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View view, BaseCell cell, int type) {
            super.onClick(view, cell, type);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (SimpleImgView.TAG.equals(cell.stringType)) {
                    // The viewer opens only when the cell carries a server URL under the
                    // SimpleImgView key; imgUrl is passed along with it.
                    String imgUrl = cell.optStringParam("imgUrl");
                    String serverUrl = cell.optStringParam(SimpleImgView.TAG);
                    if (!TextUtils.isEmpty(serverUrl)) {
                        PhotoPagerDialogFragment.newInstance(serverUrl, imgUrl).
                                show(getChildFragmentManager(), "PhotoPagerDialogFragment");
                    }
                } else if (MineDynamicItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(MineDynamicItemView.TAG)) {
                        // Each item cell keeps its Dynamic as JSON under its own TAG key, and the
                        // JSON is parsed again on every tap.
                        Dynamic dynamic = new Gson().fromJson(cell.optStringParam(MineDynamicItemView.TAG), Dynamic.class);
                        if (dynamic != null && view != null) {
                            if (view.getId() == R.id.delete_view) {
                                // The confirm dialog appears only for dynamics the user owns; for
                                // any other dynamic a delete tap does nothing.
                                if (dynamic.userOwnStatus()) {
                                    new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse)).setMessage(R.string.hint_delete_dynamic)
                                            .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    deleteDynamic(dynamic);
                                                }
                                            }).setNegativeButton(R.string.cancel, null).create().show();
                                }
                            } else {
                                // A tap on any other view of the item opens the detail screen for
                                // that dynamic id.
                                SwitchFragmentActivity.goToDynamicDetailFragment(getActivity(), dynamic.getId());
                            }
                        }
                    }
                } else if (MineDynamicFooterView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(MineDynamicFooterView.TAG)) {
                        Dynamic dynamic = new Gson().fromJson(cell.optStringParam(MineDynamicFooterView.TAG), Dynamic.class);
                        if (dynamic != null && view != null) {
                            if (view != null) {
                                if (dynamic != null) {
                                    // A like tap remembers its footer so mGoodObserver knows which
                                    // cell to patch. A second like tap before the reply arrives
                                    // moves the target to the newer cell.
                                    switch (view.getId()) {
                                        // A tap on the comment count or on any other footer view
                                        // opens the detail screen; only the like count sends a
                                        // request.
                                        default:
                                            SwitchFragmentActivity.goToDynamicDetailFragment(getActivity(), dynamic.getId());
                                            break;
                                        case R.id.comments_num:
                                            SwitchFragmentActivity.goToDynamicDetailFragment(getActivity(), dynamic.getId());
                                            break;
                                        case R.id.good_num:
                                            //点赞
                                            mHandleCell = cell;
                                            // Toggles the like: flag 1 sends 0, and any other
                                            // value sends 1, so flag 0 sends 1.
                                            int newFlag = dynamic.getFlag() == 1 ? 0 : 1;
                                            HttpMethods.getInstance().changeDynamicFocusStatus(mGoodObserver,
                                                    SharePreferencesUtil.getUserId(getContext()), dynamic.getId(), newFlag);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                } else if (FloatActionBtn.TAG.equals(cell.stringType)) {
                    SwitchFragmentActivity.goToDynamicReleaseFragmentFragment(getContext());
                }
            }
        }
    };
    /**
     * The first loader handles a whole-card load and simply fetches; the second handles load-more
     * by page.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            getData();
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                // With all_page 3, curr_page 2 fetches page 3, while curr_page 3 calls
                // finish(false) so the loader stops asking for more.
                if (mResponsePage.getAll_page() > mResponsePage.getCurr_page()) {
                    getData();
                } else {
                    //没有更多了
                    callback.finish(false);
                }
            } else {
                getData();
            }
        }
    });

    private Observer<BaseResponse<ResponsePage<Dynamic>>> mSpaceDynamicObserver = new Observer<BaseResponse<ResponsePage<Dynamic>>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<Dynamic>> response) {
            if (response != null && response.resultSuccess()) {
                ResponsePage<Dynamic> responsePage = response.getData();
                if (responsePage != null) {
                    mResponsePage = responsePage;
                    if (mLoadedCallback != null) {
                        // Reports whether pages remain: all_page 2 with curr_page 2 gives false.
                        mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getCurr_page());
                    }
                    List<Dynamic> originData = responsePage.getData();
                    if (originData != null) {
                        // A null list leaves the cells as they were, even though mResponsePage has
                        // already moved to the new page.
                        updateList(originData);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors stop the spinner here because onComplete is not called after onError;
            // fail(true) marks the load as failed.
            dismissRefreshing();
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };
    private Observer<BaseResponse<Flag>> mGoodObserver = new Observer<BaseResponse<Flag>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Flag> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    Flag data = response.getData();
                    if (data != null) {
                        Gson gson = new Gson();
                        // The Dynamic is rebuilt from the cell's current extras, so only the flag
                        // and the like count change and every other field is kept.
                        Dynamic dynamic = gson.fromJson(mHandleCell.optStringParam(MineDynamicFooterView.TAG), Dynamic.class);
                        if (dynamic != null) {
                            dynamic.setFlag(data.getFlag());
                            // Appending an empty string turns the numeric count into the String
                            // that setGood_num takes.
                            dynamic.setGood_num(data.getGoods_num() + "");
                            if (mHandleCell != null) {
                                try {
                                    // Writing the JSON back under the same key and calling update
                                    // re-binds only this cell.
                                    mHandleCell.extras.put(MineDynamicFooterView.TAG, gson.toJson(dynamic));
                                    getTangramEngine().update(mHandleCell);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAttentionList(FocusSomeDynamic element) {
        // Only DYNAMIC releases trigger a reload from page 1; events of other types are ignored.
        if (element != null && element.typeEnum == ReleaseTypeEnum.DYNAMIC) {
            mResponsePage = null;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event arrives after the fragment is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getData() {
        if (getContext() != null) {
            // The user id is passed as both the viewer and the owner, so the user's own space is
            // loaded.
            String id = SharePreferencesUtil.getUserId(getContext());
            if (mResponsePage != null) {
                // When every page is loaded, nothing is sent and the observer is not called; with
                // no context, nothing happens at all.
                if (mResponsePage.getCurr_page() < mResponsePage.getAll_page()) {
                    // After curr_page 2 of 5, this requests page 3.
                    int page = mResponsePage.getCurr_page() + 1;
                    HttpMethods.getInstance().userSpaceDynamic(mSpaceDynamicObserver, id, id, page);
                }
            } else {
                HttpMethods.getInstance().userSpaceDynamic(mSpaceDynamicObserver, id, id, 1);
            }
        }
    }

    private void updateList(List<Dynamic> dynamicList) {
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            Card card = engine.findCardById("list_layout_id");
            if (card != null) {
                // The new items are parsed into a temporary card, and only its cells are moved
                // into the list card.
                Card c = engine.parseSingleData(mMineJson.handleDynamicJson(dynamicList));
                if (mResponsePage != null) {
                    // A page-1 reply replaces the list and later pages append: a refresh after
                    // three pages arrives as curr_page 1 and clears the cells first.
                    if (mResponsePage.getCurr_page() == 1) {
                        card.removeAllCells();
                    }
                }
                card.addCells(c.getCells());
                // Cells added directly to the card are not shown until notifyDataChange runs.
                card.notifyDataChange();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentsList(Dynamic element) {
        if (element != null) {
            updateComments(element.getId());
        }
    }
    /**
     * Stores the target, shows the blocking loading dialog and sends the delete; an id of zero or
     * below sends nothing and shows no dialog.
     */
    public void deleteDynamic(Dynamic dynamic) {
        if (dynamic != null) {
            deleteDynamic = dynamic;
            int dynamicId = dynamic.getId();
            String currentId = SharePreferencesUtil.getUserId(getContext());
            if (dynamicId > 0) {
                LoadDialog.show(getContext());
                HttpMethods.getInstance().deleteDynamic(mDeleteObserver, currentId, String.valueOf(dynamicId));
            }
        }
    }

    private Observer<BaseResponse> mDeleteObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            if (response != null) {
                // The server message is shown whether the delete succeeded or not.
                ToastHelper.showToast(getContext(), response.getMessage());
                if (response.resultSuccess()) {
                    // On the first page, or with no paging known, the list reloads from page 1;
                    // deeper in the list, the cells are removed locally so pages already loaded
                    // stay in place.
                    if (mResponsePage == null || mResponsePage.curPageIsFirst()) {
                        mResponsePage = null;
                        getData();
                    } else {
                        updateDeleteDynamic();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The loading dialog closes on both error and completion, so it does not stay open
            // after a failed request.
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * Removes the item, banner and comment-footer cells that share the deleted id under MineJson's
     * three prefixes; any that are missing are skipped, and refresh(true) lays the list out again.
     */
    private void updateDeleteDynamic() {
        if (deleteDynamic != null) {
            TangramEngine engine = getTangramEngine();
            MineJson json = mMineJson;
            Card card = engine.findCardById("list_layout_id");
            if (card != null) {
                BaseCell dynamicCell = engine.findCellById(mMineJson.idPrefix + deleteDynamic.getId());
                BaseCell comments = engine.findCellById(mMineJson.idPrefix_Comment + deleteDynamic.getId());
                BaseCell banner = engine.findCellById(mMineJson.idPrefix_Banner + deleteDynamic.getId());
                if (dynamicCell != null) {
                    card.removeCell(dynamicCell);
                }
                if (banner != null) {
                    card.removeCell(banner);
                }
                if (comments != null) {
                    card.removeCell(comments);
                }
                engine.refresh(true);
            }
        }
    }
    private void updateComments(int dynamicId) {
        // Unlike deleteDynamic, an id of zero is still sent here; only negative ids are skipped.
        if (dynamicId >= 0) {
            String currentId = SharePreferencesUtil.getUserId(getContext());
            HttpMethods.getInstance().latestComments(mUpdateCommentsObserver, currentId, dynamicId);
        }
    }

    private Observer<BaseResponse<DynamicLatestCommentsVo>> mUpdateCommentsObserver = new Observer<BaseResponse<DynamicLatestCommentsVo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<DynamicLatestCommentsVo> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    DynamicLatestCommentsVo vo = response.getData();
                    if (vo != null) {
                        updateCommentsItemView(vo);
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

    private void updateCommentsItemView(DynamicLatestCommentsVo latestCommentsVo) {
        if (latestCommentsVo != null) {
            Dynamic dynamic = voToDynamic(latestCommentsVo);    //这个是更新后的动态
            TangramEngine tangramEngine = getTangramEngine();
            if (tangramEngine != null) {
                // The footer is found by the comment prefix plus the id, which is the same lookup
                // updateDeleteDynamic uses for its comments cell.
                BaseCell footerCell = tangramEngine.findCellById(mMineJson.idPrefix_Comment + dynamic.getId());
                if (footerCell != null) {
                    Gson gson = new Gson();
                    try {
                        // The JSON written here holds only the fields copied in voToDynamic, and
                        // it replaces the cell's whole stored Dynamic.
                        footerCell.extras.put(MineDynamicFooterView.TAG, gson.toJson(dynamic));
                        tangramEngine.update(footerCell);
                    } catch (JSONException e) {
                    }
                }
            }
        }
    }
    /**
     * Copies the id, like and comment counts, latest comments and like flag; a null input gives a
     * Dynamic with only default values.
     */
    private Dynamic voToDynamic(DynamicLatestCommentsVo latestCommentsVo) {
        Dynamic dynamic = new Dynamic();
        if (latestCommentsVo != null) {
            dynamic.setId(latestCommentsVo.getDynamic_id());
            dynamic.setGood_num(latestCommentsVo.getGood_num());
            dynamic.setComment_num(latestCommentsVo.getComment_num());
            dynamic.setComments_content(latestCommentsVo.getComments_content());
            dynamic.setFlag(latestCommentsVo.getIs_good());
        }
        return dynamic;
    }
}
