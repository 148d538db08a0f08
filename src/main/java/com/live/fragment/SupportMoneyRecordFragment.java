/*
 * Shows a paged list of SupportMoneyRecord entries for one user inside a Tangram layout. onCreate
 * reads that user from a JSON argument and keeps its user_id as mWatchId; without one, a blocking
 * dialog closes the activity. onCreateView installs the layout from MineJson and requests page 1,
 * and later pages are pulled by Tangram's page loader. That loader stores its callback so the
 * network observer can report whether more pages remain. mResponsePage holds the last page's
 * metadata, which decides both the next page number and whether cells replace or extend the list.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.ResponsePage;
import com.live.bean.SupportMoneyRecord;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.SharePreferencesUtil;
import com.live.view.SupportMoneyRecordView;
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

public class SupportMoneyRecordFragment extends BaseListFragment {
    public static final String TAG = SupportMoneyRecordFragment.class.getSimpleName();

    private MineJson mMineJson;
    private UserInfoSimple mUserInfoSimple;

    private String mWatchId;
    private ResponsePage<SupportMoneyRecord> mResponsePage;
    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(json)) {
                mUserInfoSimple = new Gson().fromJson(json, UserInfoSimple.class);
            }
        }
        if (mUserInfoSimple != null && !TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
            mWatchId = mUserInfoSimple.getUser_id();
        } else {
            // Without a usable user id nothing can be queried, so the user is asked to close the
            // screen.
            closeDialog("该用户不存在");
        }
    }

    /**
     * Both the button and a back-press cancel finish the host activity. Outside taps are disabled,
     * so the dialog can only end one of those two ways.
     */
    private void closeDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage(message)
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
                dialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);

        mMineJson = new MineJson();

        // The layout is set before getData so that the card list_layout_id exists by the time the
        // first page reaches updateList.
        setData(mMineJson.getSupportMoneyRecordData("喜荐数记录"));
        getData();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(SupportMoneyRecordView.TAG, SupportMoneyRecordView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View cell, BaseCell baseCell, int position) {
            super.onClick(cell, baseCell, position);
            if (baseCell == null) {
                return;
            }
            if (ToolbarView.TAG.equals(baseCell.stringType)) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else if (SupportMoneyRecordView.TAG.equals(baseCell.stringType)) {
                baseCell.hasParam(UserItemView.TAG);
            }
        }
    };

    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {

        }
    }, new AsyncPageLoader() {
        // Stores the callback for updateList or onError to use. Example: at curr_page 2 of
        // all_page 5 it fetches page 3, while at curr_page 5 of 5 it reports no further pages at
        // once, without a request.
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            //You need to call callback.finish(hasNext);
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getCurr_page()) {
                    getData();
                } else {
                    callback.finish(false);
                }
            } else {
                getData();
            }
        }
    });

    /**
     * Requests page curr_page + 1 while pages remain, or page 1 when nothing has loaded yet, and
     * sends nothing once the last page is in. Both mWatchId, the viewed user, and the signed-in
     * user's stored id are sent.
     */
    private void getData() {
        if (getContext() != null) {
            String myId = SharePreferencesUtil.getUserId(getContext());
            if (mResponsePage != null) {
                if (mResponsePage.getCurr_page() < mResponsePage.getAll_page()) {
                    int page = mResponsePage.getCurr_page() + 1;
                    HttpMethods.getInstance().supportMoneyRecord(mPersonalObserver, mWatchId, myId, page);
                }
            } else {
                HttpMethods.getInstance().supportMoneyRecord(mPersonalObserver, mWatchId, myId, 1);
            }
        }
    }

    /**
     * Converts the page into a temporary card through MineJson, then moves its cells into the
     * existing list card. It returns early when the engine or card is missing. Page 1 clears the
     * card first so it replaces earlier cells, and the stored loader callback learns hasNext by
     * comparing all_page with curr_page.
     */
    private void updateList(List<SupportMoneyRecord> data) {
        TangramEngine engine = getTangramEngine();
        if (engine == null) {
            return;
        }
        Card card = engine.findCardById("list_layout_id");
        if (card == null) {
            return;
        }
        org.json.JSONObject json = mMineJson.handleListToJSON(data, SupportMoneyRecordView.TAG);
        Card tmpCard = engine.parseSingleData(json);
        if (mResponsePage != null) {
            if (mResponsePage.getCurr_page() == 1) {
                card.removeAllCells();
            }
            if (mLoadedCallback != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getCurr_page()) {
                    mLoadedCallback.finish(true);
                } else {
                    mLoadedCallback.finish(false);
                }
            }
        }
        card.addCells(tmpCard.getCells());
        card.notifyDataChange();
    }

    private Observer<BaseResponse<ResponsePage<SupportMoneyRecord>>> mPersonalObserver =
            new Observer<BaseResponse<ResponsePage<SupportMoneyRecord>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<SupportMoneyRecord>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    ResponsePage<SupportMoneyRecord> responsePage = response.getData();
                    if (responsePage != null) {
                        // The page metadata is saved before updateList runs, because updateList
                        // reads it to decide clearing and hasNext.
                        mResponsePage = responsePage;
                        List<SupportMoneyRecord> data = mResponsePage.getData();
                        updateList(data);
                    }
                } else if ("400".equals(response.getCode()) && getContext() != null) {
                    closeDialog(response.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Reports the failure to the page loader. Before the loader has first asked for a
            // page, as with the initial request from onCreateView, the callback is still null and
            // the error is dropped.
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {

        }
    };
}
