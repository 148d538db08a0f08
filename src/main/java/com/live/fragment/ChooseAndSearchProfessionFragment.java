/*
 * Lets the user search professions and pick one, sending the choice out over EventBus. The
 * fragment is registered on EventBus from onCreate to onDestroy; SearchBean events typed
 * SearchToolbarView.TAG carry the search word, and handleInputWord stores it and re-queries. Every
 * response goes through mPersonalObserver into updateList, which replaces the cells of the
 * "list_layout_id" card. Tapping a result posts that bean with type TAG and finishes the activity,
 * tapping the toolbar finishes without a result, and onDestroy also hides the soft keyboard.
 */
package com.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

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
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChooseAndSearchProfessionFragment extends BaseListFragment {

    public static final String TAG = ChooseAndSearchProfessionFragment.class.getSimpleName();

    private ResponsePage<SearchBean> mResponsePage;
    private MineJson mMineJson;
    /**
     * Starts empty, so the first request made from onCreateView searches with an empty word.
     */
    private String mSearchWord = "";
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * Holds the subscription of the most recent search so a newer search can dispose it.
     */
    private Disposable mSearchDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events can arrive while no view exists;
        // updateList returns early in that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        mMineJson = new MineJson();
        // The search layout must exist before getData, or the first response finds no list card.
        setData(mMineJson.getSearchProfessionData("搜索专业"));
        getData();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder inner) {
        inner.registerCell(SearchToolbarView.TAG, SearchToolbarView.class);
        inner.registerCell(SimpleTextView.TAG, SimpleTextView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int type) {
            super.onClick(targetView, cell, type);
            if (cell != null) {
                // Tapping the search toolbar closes the screen without posting a selection.
                if (SearchToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null)
                        getActivity().finish();
                } else if (SimpleTextView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(SimpleTextView.TAG)) {
                        SearchBean info = new Gson().fromJson(cell.optStringParam(SimpleTextView.TAG), SearchBean.class);
                        if (info != null) {
                            // Stamping TAG lets receivers recognise the selection and keeps
                            // handleInputWord, which receives the same event type, from treating
                            // it as a search word.
                            info.setType(TAG);
                            EventBus.getDefault().post(info);
                            if (getActivity() != null)
                                getActivity().finish();
                        }
                    }
                }
            }
        }
    };

    /**
     * Runs on the main thread; only SearchBeans typed SearchToolbarView.TAG are handled, so other
     * SearchBean posts, including this fragment's own selection, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        // Here We need handle the searchword event from searchview
        if (searchBean != null && SearchToolbarView.TAG.equals(searchBean.getType())) {
            mSearchWord = searchBean.getName();
            // Each word starts a new request and the earlier one is disposed, so only the
            // latest word's response fills the list.
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden while the activity is still reachable through getActivity, before
        // the fragment is torn down.
        hideWindow();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getData() {
        HttpMethods.getInstance().searchProfession(mPersonalObserver, mSearchWord);
    }

    private Observer<BaseResponse<List<SearchBean>>> mPersonalObserver = new Observer<BaseResponse<List<SearchBean>>>() {

        @Override
        public void onSubscribe(Disposable d) {
            // Disposing the previous subscription before keeping the new one means a slower, older
            // search cannot overwrite newer results.
            if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
                mSearchDisposable.dispose();
            }
            mSearchDisposable = d;
        }

        @Override
        public void onNext(BaseResponse<List<SearchBean>> response) {
            if (response != null && response.resultSuccess()) {
                List<SearchBean> list = response.getData();
                // A search with no matches leaves the previous results on screen.
                if (list != null && list.size() > 0) {
                    updateList(list);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Builds cell JSON for the beans with MineJson, parses it into a temporary card and moves its
     * cells into the existing list card; it returns early if the engine or card does not exist
     * yet.
     */
    private void updateList(List<SearchBean> allCategory) {
        TangramEngine engine = getTangramEngine();
        if (engine == null) {
            return;
        }

        Card card = engine.findCardById("list_layout_id");
        if (card == null) {
            return;
        }

        JSONObject newJSONObject = mMineJson.handleListToJSON(allCategory, SimpleTextView.TAG);
        Card newCard = engine.parseSingleData(newJSONObject);

        // Clearing before adding keeps only the latest result; notifyDataChange then refreshes the
        // display.
        card.removeAllCells();
        card.addCells(newCard.getCells());
        card.notifyDataChange();
    }

    private void hideWindow() {
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED
        // open.
        if (getActivity() != null) {
            InputMethodManager inputManagers = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManagers.isActive()) {
                if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                    inputManagers.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }
}
