/*
 * Searches for referrers page by page and lets the user pick one, which is then saved on the
 * server for the current user. The first page loads in onCreateView. Further pages are requested
 * through Tangram's CardLoadSupport, and a new keyword arriving over EventBus from the search
 * toolbar restarts at page one. mPersonalObserver stores the latest ResponsePage, reports to the
 * pending load callback, and appends or replaces cells. Clicking a referrer opens a confirmation
 * dialog; addMineReferrer then sends the choice, and mAddIntroObserver closes the screen on
 * success.
 */
package com.live.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.Introducer;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.ReferrerInfoItemView;
import com.live.view.SearchToolbarView;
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

public class ChooseReferrerFragment extends BaseListFragment {
    public static final String TAG = ChooseReferrerFragment.class.getSimpleName();
    /**
     * The keyword sent with every page request; handleInputWord replaces it.
     */
    private String mSearchWord = "";
    private Introducer mIntroducer;
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (SearchToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (ReferrerInfoItemView.TAG.equals(cell.stringType) && cell.hasParam(ReferrerInfoItemView.TAG)) {
                    String gsonStr = cell.optStringParam(ReferrerInfoItemView.TAG);
                    Gson gson = new Gson();
                    // The cell parameter keyed by ReferrerInfoItemView.TAG carries the referrer as
                    // a JSON string, which Gson turns back into an Introducer.
                    Introducer introducer = gson.fromJson(gsonStr, Introducer.class);
                    if (introducer != null) {
                        // Stored because the dialog's button callback runs later, and
                        // addMineReferrer takes the referrer from this field.
                        mIntroducer = introducer;
                        if (getContext() != null) {
                            new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                                    .setMessage("是否选择<" + introducer.getNick() + ">为您的推荐人")
                                    .setPositiveButton("选择", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            addMineReferrer();
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .create().show();
                        }
                    }
                }
            }
        }
    };
    /**
     * The page metadata of the last successful reply; null means the next getData starts from page
     * 1.
     */
    private ResponsePage<Introducer> mResponsePage;
    /**
     * The callback of the most recent paged load, which mPersonalObserver finishes or fails.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * The subscription of the newest search request, kept so that a new keyword can cancel it.
     */
    private Disposable mDisposable;

    private MineJson mMineJson;
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback callback) {
            // Kept so the response handler can tell Tangram whether more pages remain.
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                // With all_page 3 and now_page 3 nothing is left, so the load ends at once with no
                // more pages; otherwise getData fetches the next page.
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getData();
                } else {
                    callback.finish(false);
                }
            } else {
                getData();
            }

        }
    });


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so handleInputWord can receive keywords; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mMineJson = new MineJson();
        setData(mMineJson.chooseReferrerlData());
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean bean) {
        if (bean != null) {
            String type = bean.getType();
            if (SearchToolbarView.TAG.equals(type)) {
                mSearchWord = bean.getName();
                // Clearing the page state makes getData request page 1, and updateList then
                // replaces the list instead of appending to it.
                mResponsePage = null;
                if (mDisposable != null)
                    mDisposable.dispose();
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard before the fragment is torn down.
        hideWindow();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder innerBuilder) {
        innerBuilder.registerCell(SearchToolbarView.TAG, SearchToolbarView.class);
        innerBuilder.registerCell(ReferrerInfoItemView.TAG, ReferrerInfoItemView.class);
    }

    private void getData() {
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            // The next page is curr_page + 1 while now_page is below all_page; for example,
            // curr_page 2 with all_page 4 requests page 3. On the last page nothing is sent.
            if (mResponsePage != null) {
                if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                    int nextPage = mResponsePage.getCurr_page() + 1;
                    HttpMethods.getInstance().searchReferrerList(mPersonalObserver, userId, mSearchWord, nextPage);
                }
            } else {
                HttpMethods.getInstance().searchReferrerList(mPersonalObserver, userId, mSearchWord, 1);
            }
        }
    }

    private void addMineReferrer() {
        if (mIntroducer != null) {
            if (getContext() != null) {
                String userId = SharePreferencesUtil.getUserId(getContext());
                // Sends the current user's id and the chosen referrer's id; mAddIntroObserver
                // shows the outcome.
                HttpMethods.getInstance().addMineReferrer(mAddIntroObserver, userId, mIntroducer.getId());
            }
        }
    }

    private void updateList(List<Introducer> params) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card listCard = tangramEngine.findCardById("list_layout_id");
            if (listCard != null) {
                Card parseSingleData = tangramEngine.parseSingleData(mMineJson.handleListToJSON(params, ReferrerInfoItemView.TAG));
                // Only a page-1 reply clears the card, so later pages are appended below the
                // existing cells.
                if (mResponsePage != null && mResponsePage.getCurr_page() == 1) {
                    listCard.removeAllCells();
                }
                listCard.addCells(parseSingleData.getCells());
                listCard.notifyDataChange();
            }
        }
    }

    private void hideWindow() {
        if (getContext() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the decor view's window token so the keyboard is hidden whichever view in the
            // window holds focus.
            if (inputMethodManager.isActive() && getActivity() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    private Observer<BaseResponse<ResponsePage<Introducer>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<Introducer>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Each new request overwrites this, so handleInputWord cancels the latest one.
            mDisposable = d;
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<Introducer>> response) {
            if (response != null && response.resultSuccess()) {
                ResponsePage<Introducer> data = response.getData();
                if (data != null) {
                    List<Introducer> params = data.getData();
                    // Stored before updateList runs, because updateList reads curr_page to choose
                    // between replacing and appending.
                    mResponsePage = data;
                    if (mLoadedCallback != null) {
                        // Reports whether more pages exist; curr_page 2 of all_page 3 gives true,
                        // and page 3 of 3 gives false.
                        mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getCurr_page());
                    }
                    updateList(params);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mLoadedCallback != null) {
                // The callback is failed once and then dropped, so a later reply does not finish
                // it again.
                mLoadedCallback.fail(true);
                mLoadedCallback = null;
            }
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "加载失败，请稍后重试");
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<BaseResponse> mAddIntroObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            // The server's message is shown whatever the result; only a successful reply closes
            // the screen.
            if (response != null) {
                if (getContext() != null) {
                    ToastHelper.showToast(getContext(), response.getMessage());
                }
                if (response.resultSuccess()) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "选择推荐人失败，请稍后重试");
            }
        }

        @Override
        public void onComplete() {

        }
    };
}
