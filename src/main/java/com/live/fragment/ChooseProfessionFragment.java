/*
 * Lets the user pick a profession in two steps, first from a category list and then from the
 * professions of the chosen category, and sends the choice back through EventBus. mCurLevel tracks
 * which list is shown. The category list is cached in mAllCategory so the toolbar back button can
 * restore it without another request. mPersonalObserver loads the categories at start and
 * mChildObserver loads the sub-list of a clicked category; both render through updateList. A
 * Tangram bus handler, registered in onCreateView and removed in onDestroy, turns a toolbar menu
 * event into a jump to the profession search screen.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.SearchBean;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.view.SimpleTextView;
import com.live.view.ToolbarView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.eventbus.EventHandlerWrapper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseProfessionFragment extends BaseListFragment {
    public static final String TAG = ChooseProfessionFragment.class.getSimpleName();
    /**
     * A toolbar click acts as back: at the category level it finishes the activity, and at the
     * detail level it returns to the categories.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        switch (mCurLevel) {
                            case CATEGORY:
                                getActivity().finish();
                                break;
                            case DETAIL:
                                // Redraws the categories cached by mPersonalObserver, so going
                                // back makes no request.
                                updateList(mAllCategory);
                                mCurLevel = RequestLevel.CATEGORY;
                                break;
                        }
                    }
                } else if (SimpleTextView.TAG.equals(cell.stringType) && cell.hasParam(SimpleTextView.TAG)) {
                    String gsonStr = cell.optStringParam(SimpleTextView.TAG);
                    Gson gson = new Gson();
                    SearchBean professionBean = gson.fromJson(gsonStr, SearchBean.class);
                    if (professionBean != null) {
                        switch (mCurLevel) {
                            case CATEGORY:
                                // A category whose id is "-1" is returned as the final choice at
                                // once instead of opening its sub-list.
                                if ("-1".equals(professionBean.getId())) {
                                    professionBean.setType(ChooseProfessionFragment.TAG);
                                    EventBus.getDefault().post(professionBean);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    // The level stays CATEGORY until mChildObserver receives a
                                    // non-empty sub-list, so a failed or empty reply keeps the
                                    // categories on screen, and clicks are still handled as
                                    // category clicks.
                                    getChild(professionBean.getId());
                                }
                                break;
                            case DETAIL:
                                // The type is overwritten with this class's TAG so EventBus
                                // receivers can tell a profession result from other SearchBean
                                // posts.
                                professionBean.setType(ChooseProfessionFragment.TAG);
                                EventBus.getDefault().post(professionBean);
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                                break;
                        }
                    }
                }
            }
        }
    };

    private List<SearchBean> mAllCategory;
    /**
     * Starts at CATEGORY. Only mChildObserver moves it to DETAIL, and only the toolbar branch
     * moves it back.
     */
    private RequestLevel mCurLevel = RequestLevel.CATEGORY;
    private MineJson mMineJson;
    private int needEmptyItem;

    /**
     * Binds events of type ToolbarView.TAG to the method onTabSelect by its name as a string, so
     * renaming that method breaks the binding without a compile error.
     */
    private EventHandlerWrapper onMenuItemClick = BusSupport.wrapEventHandler(ToolbarView.TAG, ToolbarView.TAG, this, "onTabSelect");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments!= null){
            // An absent key gives 0; the value is passed on to both the category request and the
            // sub-list request.
            needEmptyItem = arguments.getInt("needEmptyItem");
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        mMineJson = new MineJson();
        setData(mMineJson.getProfessionData("选择专业"));
        // registerBusSupport silently skips registration when getTangramEngine or its BusSupport
        // service is null, so it relies on the engine being ready by this point in onCreateView.
        registerBusSupport();
        getData();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder innerBuilder) {
        innerBuilder.registerCell(ToolbarView.TAG, ToolbarView.class);
        innerBuilder.registerCell(SimpleTextView.TAG, SimpleTextView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBusSupport so the bus stops calling onTabSelect on a destroyed
        // fragment.
        unRegisterBusSupport();
    }

    private void registerBusSupport() {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            BusSupport busSupport = tangramEngine.getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.register(onMenuItemClick);
            }
        }
    }

    private void unRegisterBusSupport() {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            BusSupport busSupport = tangramEngine.getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.unregister(onMenuItemClick);
            }
        }
    }

    /**
     * Any non-empty menu_item_id opens the profession search screen and closes this one; the id's
     * value itself is not checked.
     */
    public void onTabSelect(Event event) {
        if (event != null) {
            ArrayMap<String, String> data = event.args;
            Log.e("onTabSelect", new Gson().toJson(data));
            if (data != null) {
                String text = data.get("menu_item_id");
                if (!TextUtils.isEmpty(text)) {
                    SwitchFragmentActivity.goToSearchProfessionFragment(getContext());
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }
    }

    private void getData() {
        HttpMethods.getInstance().getAllProfession(mPersonalObserver, needEmptyItem);
    }

    private void getChild(String id) {
        // Results arrive in mChildObserver rather than mPersonalObserver, which is how a sub-list
        // is told apart from the category list.
        HttpMethods.getInstance().getAllProfessionByCategoryId(mChildObserver, id, needEmptyItem);
    }

    private void updateList(List<SearchBean> params) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card listCard = tangramEngine.findCardById("list_layout_id");
            if (listCard != null) {
                Card parseSingleData = tangramEngine.parseSingleData(mMineJson.handleListToJSON(params, SimpleTextView.TAG));
                // Clearing first makes each call replace the whole list, which lets the toolbar
                // branch swap between categories and details.
                listCard.removeAllCells();
                listCard.addCells(parseSingleData.getCells());
                listCard.notifyDataChange();
            }
        }
    }

    private Observer<BaseResponse<List<SearchBean>>> mPersonalObserver = new Observer<BaseResponse<List<SearchBean>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<SearchBean>> response) {
            if (response != null && response.resultSuccess()) {
                List<SearchBean> data = response.getData();
                if (data != null && data.size() > 0) {
                    // Cached for the toolbar back step; only a successful, non-empty category
                    // reply replaces it.
                    mAllCategory = data;
                    updateList(data);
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
    private Observer<BaseResponse<List<SearchBean>>> mChildObserver = new Observer<BaseResponse<List<SearchBean>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<SearchBean>> response) {
            if (response != null && response.resultSuccess()) {
                List<SearchBean> data = response.getData();
                if (data != null && data.size() > 0) {
                    // The level switches only once data is in hand, so clicks are read as detail
                    // choices only after the details are shown.
                    mCurLevel = RequestLevel.DETAIL;
                    updateList(data);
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

    // Whether the list shows the categories or the professions of one category
    private enum RequestLevel {
        CATEGORY, DETAIL
    }

}
