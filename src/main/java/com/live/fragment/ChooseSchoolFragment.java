/*
 * Shows a searchable, paged list of schools and returns the one the user taps. It renders a
 * template from MineJson, asks HttpMethods for school pages that match the current search word,
 * and adds the results to the card "list_layout_id". Search words arrive over EventBus from the
 * toolbar. A tap posts the chosen SearchBean back over EventBus, tagged with this class's TAG, and
 * then finishes the activity. mResponsePage holds the last page's metadata and is shared by
 * getData, the Tangram page loader and the response observer; setting it to null restarts loading
 * at page 1.
 */
package com.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.live.bean.BaseResponse;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.view.SearchToolbarView;
import com.live.view.SimpleTextView;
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

/**
 * 文件描述：选择学校
 */

public class ChooseSchoolFragment extends BaseListFragment {
    /**
     * Stamped onto every SearchBean this fragment posts, so subscribers can tell which picker
     * produced it.
     */
    public static final String TAG = ChooseSchoolFragment.class.getSimpleName();

    /**
     * Starts empty and is sent as the search term, so the first request runs with an empty word.
     */
    private String mSearchWord = "";

    private MineJson mMineJson;
    /**
     * Set only when Tangram asks for a page. Until then, responses update the list without
     * reporting paging state.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * Null means nothing has loaded yet for the current search word, and getData then requests
     * page 1.
     */
    private ResponsePage<SearchBean> mResponsePage;
    /**
     * Handle to the latest request, kept so that a new search or onDestroy can cancel a response
     * still pending.
     */
    private Disposable mDisposable;

    /**
     * Read from the argument "needEmptyItem", which is 0 when absent, and passed unchanged to
     * every getSchools request.
     */
    private int needEmptyItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before handleInputWord can receive events; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            needEmptyItem = mBundle.getInt("needEmptyItem");
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);

        mMineJson = new MineJson();
        // updateList later looks for the card "list_layout_id" in whatever this template builds;
        // if that card is missing, responses are dropped.
        setData(mMineJson.getSchoolData());

        // mResponsePage is still null here, so this fetches page 1.
        getData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean bean) {
        // Only events from the search toolbar count; the beans this fragment posts carry TAG and
        // are ignored here.
        if (bean != null && SearchToolbarView.TAG.equals(bean.getType())) {
            mSearchWord = bean.getName();
            // Clearing the page state and cancelling the pending request makes the next fetch
            // start at page 1 for the new word. It also keeps a late response for the old word
            // from reaching the list.
            mResponsePage = null;
            if (mDisposable != null)
                mDisposable.dispose();
            getData();
        }
    }

    @Override
    public void onDestroy() {
        hideWindow();
        EventBus.getDefault().unregister(this);
        if (mDisposable != null)
            mDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(SearchToolbarView.TAG, SearchToolbarView.class);
        builder.registerCell(SimpleTextView.TAG, SimpleTextView.class);
    }

    /**
     * A toolbar tap closes the screen. A text cell carries its SearchBean as JSON under the key
     * SimpleTextView.TAG; that bean is parsed, re-typed and posted before the activity finishes.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int type) {
            super.onClick(targetView, cell, type);
            if (cell != null) {
                if (SearchToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null)
                        getActivity().finish();
                } else if (SimpleTextView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(SimpleTextView.TAG)) {
                        String param = cell.optStringParam(SimpleTextView.TAG);

                        SearchBean searchBean = new Gson().fromJson(param, SearchBean.class);
                        if (searchBean != null) {
                            // Overwrites the type so receivers know the bean came from this
                            // picker.
                            searchBean.setType(TAG);
                            EventBus.getDefault().post(searchBean);
                            if (getActivity() != null)
                                getActivity().finish();
                        }
                    }
                }
            }
        }

    };

    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback finishCallback) {
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int page, Card card, LoadedCallback finishCallback) {
            mLoadedCallback = finishCallback;
            // Example: with all_page 3 and now_page 1, another page is fetched; once now_page
            // reaches 3, finish(false) tells Tangram there is nothing more to load.
            if (mResponsePage != null) {
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getData();
                } else {
                    finishCallback.finish(false);
                }
            } else {
                getData();
            }


        }
    });


    /**
     * The next page number is curr_page + 1, so curr_page 2 with all_page 5 requests page 3. When
     * now_page is not below all_page, nothing is sent.
     */
    private void getData() {
        if (mResponsePage != null) {
            if (mResponsePage.getNow_page() < mResponsePage.getAll_page()) {
                int page_no;
                page_no = mResponsePage.getCurr_page() + 1;
                HttpMethods.getInstance().getSchools(mPersonalObserver, mSearchWord, page_no,needEmptyItem);
            }
        } else {
            HttpMethods.getInstance().getSchools(mPersonalObserver, mSearchWord, 1,needEmptyItem);
        }
    }


    private void updateList(List<SearchBean> mArrayList) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card mCard = tangramEngine.findCardById("list_layout_id");
            if (mCard != null) {
                // Page 1 replaces the existing rows, and later pages append to them.
                if (mResponsePage != null && mResponsePage.getCurr_page() == 1)
                    mCard.removeAllCells();
                // The beans are turned into SimpleTextView cell JSON and parsed into a temporary
                // card. Only that card's cells are moved into the list card.
                Card card1 = tangramEngine.parseSingleData(mMineJson.handleListToJSON(mArrayList, SimpleTextView.TAG));
                List<BaseCell> cells = card1.getCells();
                mCard.addCells(cells);
                mCard.notifyDataChange();

            }
        }
    }

    /**
     * One observer is shared by every getSchools call, whether it comes from the initial load, a
     * search or paging.
     */
    private Observer<BaseResponse<ResponsePage<SearchBean>>> mPersonalObserver = new Observer<BaseResponse<ResponsePage<SearchBean>>>() {


        @Override
        public void onSubscribe(Disposable d) {
            mDisposable = d;
        }


        @Override
        public void onNext(BaseResponse<ResponsePage<SearchBean>> response) {
            if (response != null && response.resultSuccess()) {
                // This local shadows the field. It is copied into the field before the callback
                // and updateList run, because both of them read the field.
                ResponsePage<SearchBean> mResponsePage = response.getData();
                if (mResponsePage != null) {
                    List<SearchBean> searchBeans = mResponsePage.getData();
                    ChooseSchoolFragment.this.mResponsePage = mResponsePage;
                    if (mLoadedCallback != null)
                        mLoadedCallback.finish(ChooseSchoolFragment.this.mResponsePage.getAll_page() > ChooseSchoolFragment.this.mResponsePage.getCurr_page());
                    updateList(searchBeans);
                }
            } else if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }


        @Override
        public void onError(Throwable e) {
            Log.e(TAG, "getSchools failed", e);
            if (mLoadedCallback != null)
                mLoadedCallback.fail(true);
        }


        @Override
        public void onComplete() {
        }
    };

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists.
     */
    private void hideWindow() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && getActivity().getCurrentFocus() != null) {
                if (getActivity().getCurrentFocus().getWindowToken() != null)
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
