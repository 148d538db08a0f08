/*
 * Shows a paged list of match records for one user, whose data comes as JSON in the fragment
 * arguments under UserInfoSimple.TAG. onCreate parses that user, and when the arguments, the JSON
 * or the user id is missing it shows a dialog that finishes the hosting activity. onCreateView
 * installs click handling, the card load support, the layout and swipe-to-refresh. Both the
 * Tangram page loader and a refresh call getData, which asks for page 1 while mResponsePage is
 * null and for the next page otherwise. The observer stores each page in mResponsePage, tells the
 * saved LoadedCallback whether more pages remain, and hands the records to updateList, which
 * replaces the cells on page 0 or 1 and appends them on later pages.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.MineLover;
import com.live.bean.MineLoverRecord;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.view.MineLoverItemView;
import com.live.view.MineLoverRecordItemView;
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
 * 对象匹配记录
 */
public class MineLoverRequestRecordFragment extends BaseListFragment {

    public static final String TAG = MineLoverRequestRecordFragment.class.getSimpleName();

    /**
     * User parsed from the arguments. It stays null when the arguments or JSON are missing, and
     * then onCreateView sets no layout and getData sends no request.
     */
    private UserInfoSimple mUserInfoSimple;

    private MineJson mMineJson;

    /**
     * Last page returned by the server. Null means nothing is loaded yet, so the next request is
     * for page 1; a refresh sets it back to null.
     */
    private ResponsePage<MineLoverRecord> mResponsePage;
    /**
     * Callback from the most recent page-loader call, kept so the observer can later report finish
     * or failure for that load.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three failure branches show the same dialog, but onCreate carries on afterwards, so
        // the later code guards on mUserInfoSimple being non-null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String userInfoSimpleJson = arguments.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(userInfoSimpleJson)) {
                mUserInfoSimple = new Gson().fromJson(userInfoSimpleJson, UserInfoSimple.class);
                if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                    closeDialog("该用户不存在");
                }
            } else {
                closeDialog("该用户不存在");
            }
        } else {
            closeDialog("该用户不存在");
        }
    }

    /**
     * Builds an alert with the AppTheme_Reverse style. Both the close button and a cancel, such as
     * the back key, finish the activity. Touches outside the dialog are ignored, so those two are
     * the only ways out.
     */
    private void closeDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage(content)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The fragment may already be detached when the dialog is dismissed, so
                        // the activity is checked before it is finished.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Behaves exactly like closeDialog: the close button or a cancel finishes the activity, and
     * outside touches are ignored.
     */
    private void closeHintDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage(content)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();
        if (mUserInfoSimple != null) {
            String title = "对象匹配记录";
            // The layout comes from MineJson with the given title. updateList and onNext later
            // look up the card with id list_layout_id in it, and they do nothing if that card is
            // absent.
            setData(mMineJson.getMineLoverRecordData(title));
        }
        // Moves the refresh spinner's end position 56dp down from the top of the list.
        setProgressViewOffset(true, 0, DisplayUtils.dp2px(getContext(), 56));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the page makes getData request page 1 and show the loading dialog. When
                // page 1 arrives, its cells replace the old ones instead of being appended.
                mResponsePage = null;
                getData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(MineLoverRecordItemView.TAG, MineLoverRecordItemView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View view, BaseCell cell, int type) {
            super.onClick(view, cell, type);
            if (cell != null) {
                // A tap on the toolbar cell closes the screen.
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (MineLoverItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(MineLoverItemView.TAG)) {
                        MineLover entity = new Gson().fromJson(cell.optStringParam(MineLoverItemView.TAG), MineLover.class);
                    }
                }
            }
        }
    };

    /**
     * The first loader only logs a message; all fetching goes through the page loader below.
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            // 初次加载数据
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // With all pages loaded, for example now_page 3 of all_page 3, finish(false) tells
            // Tangram there is nothing more and no request is sent.
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getData();
                } else {
                    callback.finish(false);
                }
            } else {
                // Nothing has been loaded yet, so getData asks for page 1.
                getData();
            }
        }
    });

    /**
     * 列表
     */
    private Observer<BaseResponse<ResponsePage<MineLoverRecord>>> mSpaceDynamicObserver = new Observer<BaseResponse<ResponsePage<MineLoverRecord>>>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<MineLoverRecord>> o) {
            // Only a successful result with a non-null page changes any state. A failed result
            // code leaves the list as it is, and onComplete still stops the spinner.
            if (o != null && o.resultSuccess()) {
                ResponsePage<MineLoverRecord> responsePage = o.getData();
                if (responsePage != null) {
                    mResponsePage = responsePage;
                    // Reports whether more pages exist: now_page 2 of all_page 5 gives true, so
                    // Tangram may call the page loader again.
                    mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                    List<MineLoverRecord> mList = responsePage.getData();
                    // An empty or null list skips updateList. On a first page the cells already
                    // shown are cleared; on a later page they stay as they are.
                    if (mList != null && mList.size() > 0) {
                        updateList(mList);
                    } else if ((mResponsePage.getNow_page() == 1 || mResponsePage.getNow_page() == 0)
                            && getTangramEngine() != null) {
                        // On an empty first page the old rows are removed, so a refresh that
                        // returns no records leaves the list empty.
                        Card card = getTangramEngine().findCardById("list_layout_id");
                        if (card != null) {
                            card.removeAllCells();
                            card.notifyDataChange();
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Reports the failed load back to Tangram through the stored callback, then stops the
            // spinner and closes the loading dialog, just as onComplete does.
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
            dismissRefreshing();
            if (getContext() != null) {
                LoadDialog.dismiss(getContext());
            }
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
            if (getContext() != null) {
                LoadDialog.dismiss(getContext());
            }
        }
    };

    /**
     * 获取列表数据
     */
    private void getData() {
        // Sends nothing when the fragment is detached or no user was parsed. For example, now_page
        // 2 of all_page 3 requests page 3, while 3 of 3 sends no request.
        if (getContext() != null) {
            if (mUserInfoSimple != null) {
                String userId = mUserInfoSimple.getUser_id();
                if (mResponsePage != null) {
                    if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                        int page = mResponsePage.getNow_page() + 1;
                        HttpMethods.getInstance().mineLoverMatchRecord(mSpaceDynamicObserver, userId, page);
                    }
                } else {
                    if (getContext() != null) {
                        // The blocking loading dialog is shown only for page 1; onComplete or
                        // onError closes it.
                        LoadDialog.show(getContext());
                    }
                    HttpMethods.getInstance().mineLoverMatchRecord(mSpaceDynamicObserver, userId, 1);
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    private void updateList(List<MineLoverRecord> mList) {
        // Turns the records into a temporary card through MineJson, using
        // MineLoverRecordItemView.TAG as the cell type, and moves its cells into the list card.
        // onNext sets mResponsePage before calling this, so the page check below sees the page
        // these records belong to.
        if (mList == null) {
            return;
        }
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            Card card = engine.findCardById("list_layout_id");
            if (card != null) {
                Card cell = engine.parseSingleData(mMineJson.handleListToJSON(mList, MineLoverRecordItemView.TAG));
                if (mResponsePage != null) {
                    // Page 1 (or 0) replaces the existing rows, and a null page is treated the
                    // same way. Later pages fall through and append.
                    if (mResponsePage.getNow_page() == 1 || mResponsePage.getNow_page() == 0) {
                        card.removeAllCells();
                    }
                } else {
                    card.removeAllCells();
                }
                card.addCells(cell.getCells());
                // Tells the engine the card's cells changed so the list is laid out again.
                card.notifyDataChange();
            }
        }
    }

}
