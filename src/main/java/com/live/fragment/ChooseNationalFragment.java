/*
 * Shows a list of National records fetched from the server and sends the one the user picks to
 * EventBus listeners. onCreateView installs the click handler and the initial page data, then
 * starts the request. mPersonalObserver receives the list, and updateList swaps it into the card
 * with id list_layout_id. A click on a list cell decodes the National stored as JSON in that cell,
 * posts it as a SearchBean tagged with this class's TAG, and finishes the host activity; a toolbar
 * click only finishes it.
 */
package com.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.live.bean.BaseResponse;
import com.live.bean.National;
import com.live.bean.SearchBean;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.view.SimpleTextView;
import com.live.view.ToolbarView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseNationalFragment extends BaseListFragment {
    public static final String TAG = ChooseNationalFragment.class.getSimpleName();
    /**
     * Clicks are routed by the cell's stringType, so the TAGs registered in registerCell must
     * match the types the cells carry.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (SimpleTextView.TAG.equals(cell.stringType) && cell.hasParam(SimpleTextView.TAG)) {
                    // The cell parameter keyed by SimpleTextView.TAG carries the item as a JSON
                    // string, which Gson turns back into a National here instead of reading it
                    // from a field.
                    String gsonStr = cell.optStringParam(SimpleTextView.TAG);
                    Gson gson = new Gson();
                    National national = gson.fromJson(gsonStr, National.class);
                    if (national != null) {
                        SearchBean searchBean = new SearchBean();
                        // Receivers tell which chooser posted a SearchBean by its type, so the
                        // type must stay this class's TAG; the numeric id is sent as text, so 12
                        // becomes "12".
                        searchBean.setType(ChooseNationalFragment.TAG);
                        searchBean.setId(String.valueOf(national.getId()));
                        searchBean.setName(national.getNation());
                        EventBus.getDefault().post(searchBean);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            }
        }
    };

    private List<SearchBean> mAllCategory;
    private MineJson mMineJson;
    private int needEmptyItem;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it needEmptyItem and mMineJson, across a
        // configuration change instead of rebuilding it.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt yields 0 when the key is absent; the value is only forwarded to the server
            // request.
            needEmptyItem = arguments.getInt("needEmptyItem");
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        mMineJson = new MineJson();
        // Page data is set before getData, because updateList looks up the list card and silently
        // drops the response if that card does not exist yet.
        setData(mMineJson.getProfessionData("选择民族"));
        getData();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder innerBuilder) {
        innerBuilder.registerCell(ToolbarView.TAG, ToolbarView.class);
        innerBuilder.registerCell(SimpleTextView.TAG, SimpleTextView.class);
    }

    private void getData() {
        HttpMethods.getInstance().getAllNational(mPersonalObserver, needEmptyItem);
    }

    private void updateList(List<National> params) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            // If the engine or the card is missing, the response is dropped and the list stays as
            // set in onCreateView.
            Card listCard = tangramEngine.findCardById("list_layout_id");
            if (listCard != null) {
                Card parseSingleData = tangramEngine.parseSingleData(mMineJson.handleListToJSON(params, SimpleTextView.TAG));
                // Existing cells are cleared first, so each successful response replaces the list
                // rather than appending to it.
                listCard.removeAllCells();
                listCard.addCells(parseSingleData.getCells());
                listCard.notifyDataChange();
            }
        }

    }

    private Observer<BaseResponse<List<National>>> mPersonalObserver = new Observer<BaseResponse<List<National>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<National>> response) {
            if (response != null && response.resultSuccess()) {
                List<National> data = response.getData();
                // A failed or empty response leaves the current list untouched, and no message is
                // shown for it.
                if (data != null && data.size() > 0) {
                    updateList(data);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // getActivity is null once the fragment is detached, so no toast is shown when the
            // request fails after the screen has closed.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onComplete() {

        }
    };
}
