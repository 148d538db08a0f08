/*
 * Runs a two-level industry picker, first categories and then the industries in a category, on a
 * Tangram list, and sends the chosen entry out over EventBus. onCreateView installs the click
 * handler, loads the page layout from MineJson and requests all categories; both observers replace
 * the cells of the "list_layout_id" card through updateList. mCurLevel records which level is
 * showing: a category tap requests its details, and the level becomes DETAIL only when a non-empty
 * detail list arrives. At DETAIL the toolbar restores the saved category list; at CATEGORY it
 * finishes the activity. A final choice posts the bean with type TAG and finishes the activity.
 */
package com.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.live.bean.BaseResponse;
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
import org.json.JSONObject;

public class ChooseIndustryFragment extends BaseListFragment {

    /**
     * Stamped on posted beans so receivers can tell that a selection came from this picker.
     */
    public static final String TAG = ChooseIndustryFragment.class.getSimpleName();

    /**
     * Becomes DETAIL only in mChildObserver after a non-empty result, and returns to CATEGORY on a
     * toolbar tap.
     */
    private RequestLevel mCurLevel = RequestLevel.CATEGORY;
    /**
     * The last non-empty category list, redisplayed when the user goes back from DETAIL.
     */
    private List<SearchBean> mAllCategory;
    private MineJson mMineJson;
    /**
     * Read from the arguments, or 0 when the key is absent, and passed unchanged to both requests;
     * this class does not interpret it.
     */
    private int needEmptyItem;

    private enum RequestLevel {
        CATEGORY,DETAIL
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            needEmptyItem = args.getInt("needEmptyItem");
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        mMineJson = new MineJson();
        // The layout must be built before getData, because updateList silently does nothing until
        // the engine and the list card exist.
        setData(mMineJson.getProfessionData("选择职业"));
        getData();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder inner) {
        inner.registerCell(ToolbarView.TAG, ToolbarView.class);
        inner.registerCell(SimpleTextView.TAG, SimpleTextView.class);
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int type) {
            super.onClick(targetView, cell, type);
            if (cell != null) {
                // The toolbar cell works as a back button whose effect depends on the current
                // level.
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        switch (mCurLevel) {
                            case CATEGORY:
                                getActivity().finish();
                                break;
                            case DETAIL:
                                updateList(mAllCategory);
                                mCurLevel = RequestLevel.CATEGORY;
                                break;
                        }
                    }
                } else if (SimpleTextView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(SimpleTextView.TAG)) {
                        // Each list cell carries its SearchBean as JSON under the
                        // SimpleTextView.TAG parameter.
                        SearchBean info = new Gson().fromJson(cell.optStringParam(SimpleTextView.TAG), SearchBean.class);
                        if (info != null) {
                            switch (mCurLevel) {
                                case CATEGORY:
                                    // A category entry with id "-1" is taken as the final choice
                                    // without loading details; this class creates no such entry
                                    // itself, so it can only come from the server list.
                                    if ("-1".equals(info.getId())) {
                                        info.setType(TAG);
                                        EventBus.getDefault().post(info);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        // The level stays CATEGORY until the detail response
                                        // arrives non-empty, so a failed or empty load leaves the
                                        // category list in place.
                                        getChild(info.getId());
                                    }
                                    break;
                                // At DETAIL every tap ends the selection.
                                case DETAIL:
                                    info.setType(TAG);
                                    EventBus.getDefault().post(info);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
    };

    private void getData() {
        // Both requests forward needEmptyItem as passed in the arguments.
        HttpMethods.getInstance().getAllIndustry(mPersonalObserver, needEmptyItem);
    }

    private void getChild(String categoryId) {
        HttpMethods.getInstance().getAllIndustryByCategoryId(mChildObserver, categoryId, needEmptyItem);
    }

    private Observer<BaseResponse<List<SearchBean>>> mPersonalObserver = new Observer<BaseResponse<List<SearchBean>>>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<List<SearchBean>> response) {
            if (response != null && response.resultSuccess()) {
                List<SearchBean> list = response.getData();
                if (list != null && list.size() > 0) {
                    // Saved only on a usable response, so going back shows the last good category
                    // list.
                    mAllCategory = list;
                    updateList(list);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only a failed category load shows a toast; detail load errors are ignored.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onComplete() {
        }
    };

    private Observer<BaseResponse<List<SearchBean>>> mChildObserver = new Observer<BaseResponse<List<SearchBean>>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<SearchBean>> response) {
            if (response != null && response.resultSuccess()) {
                List<SearchBean> list = response.getData();
                if (list != null && list.size() > 0) {
                    // This is the only place the level moves to DETAIL, after a usable detail list
                    // has arrived.
                    mCurLevel = RequestLevel.DETAIL;
                    updateList(list);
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
     * Rebuilds the cell JSON for the beans with MineJson, parses it into a temporary card and
     * moves its cells into the existing list card; it returns early if the engine or card does not
     * exist yet.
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

        // Clearing before adding keeps only the latest list; notifyDataChange then refreshes the
        // display.
        card.removeAllCells();
        card.addCells(newCard.getCells());
        card.notifyDataChange();
    }

}
