/*
 * Runs a two-level province and city picker on a Tangram list and sends the chosen place out over
 * EventBus. onCreateView installs the click handler, loads the page layout from MineJson and
 * requests provinces; both observers replace the cells of the "list_layout_id" card through
 * updateList. mCurLevel records which level is showing. Tapping a province with a real id requests
 * its cities, and the level becomes CITY when a non-empty city list arrives; at CITY the toolbar
 * goes back to the saved province list, and at PROVINCE it finishes the activity. A final choice
 * strips the current-city marker, stores the name in MapLocationSingleton, posts the bean with
 * type TAG and finishes the activity.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.live.bean.BaseResponse;
import com.live.bean.SearchBean;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.MapLocationSingleton;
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

public class ChooseAddressFragment extends BaseListFragment {

    /**
     * Serves both as the argument key for the current-city JSON and as the type stamped on posted
     * beans, so receivers can tell where a selection came from.
     */
    public static final String TAG = ChooseAddressFragment.class.getSimpleName();

    /**
     * Becomes CITY only in mChildObserver after a non-empty city list, and returns to PROVINCE on
     * a toolbar tap.
     */
    private RequestLevel mCurLevel = RequestLevel.PROVINCE;
    /**
     * This is the province response list itself, and defaultItem is inserted into it, so going
     * back redisplays the current-city entry first.
     */
    private List<SearchBean> mAllCategory;
    private MineJson mMineJson;
    /**
     * Appended to the current city's name in defaultItem and cut off again when that entry is
     * chosen.
     */
    private String tempCurCity = "(当前城市)";
    /**
     * A synthetic entry with id "-1", created only when the arguments hold parseable city JSON,
     * and put at the top of both the province and city lists.
     */
    private SearchBean defaultItem;

    private enum RequestLevel {
        PROVINCE,CITY
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mCurLevel and the loaded lists across activity recreation.
        setRetainInstance(true);

        Bundle args = getArguments();
        if (args != null) {
            String currentCity = args.getString(TAG);
            if (!TextUtils.isEmpty(currentCity)) {
                // The argument is a SearchBean serialised as JSON; Gson throws on malformed JSON,
                // and a JSON null yields null, which skips the default entry.
                SearchBean curCity = new Gson().fromJson(currentCity, SearchBean.class);
                if (curCity != null) {
                    defaultItem = new SearchBean();
                    defaultItem.setId("-1");
                    // For a city named "A", the entry's name becomes "A(当前城市)".
                    defaultItem.setName(curCity.getName() + tempCurCity);
                    defaultItem.setType(TAG);
                }
            }
        }
    }

    @Override
    public void onCreateView() {
        // setData must build the layout before getData, because updateList silently does nothing
        // until the engine and the list card exist.
        addSimpleClickSupport(mCellClickListener);
        mMineJson = new MineJson();
        setData(mMineJson.getProfessionData("选择省/市"));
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
                            case PROVINCE:
                                getActivity().finish();
                                break;
                            case CITY:
                                updateList(mAllCategory);
                                mCurLevel = RequestLevel.PROVINCE;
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
                                case PROVINCE:
                                    // Id "-1" marks defaultItem, so the current city is chosen
                                    // directly without loading children.
                                    if ("-1".equals(info.getId())) {
                                        String name = info.getName();

                                        if (!TextUtils.isEmpty(name) && name.contains(tempCurCity)) {
                                            // With "A(当前城市)", indexOf returns 1 and the substring
                                            // is "A".
                                            int position = name.indexOf(tempCurCity);
                                            name = name.substring(0, position);
                                            info.setName(name);
                                        }
                                        MapLocationSingleton.getInstance().setSelectCity(name);
                                        info.setType(TAG);
                                        EventBus.getDefault().post(info);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    } else {
                                        // The level stays PROVINCE until the city response arrives
                                        // non-empty, so a failed or empty city load leaves the
                                        // province list in place.
                                        getChild(info.getId());
                                    }
                                    break;
                                // At CITY every tap ends the selection, including the current-city
                                // entry.
                                case CITY:
                                    info.setType(TAG);

                                    String name = info.getName();

                                    if (!TextUtils.isEmpty(name) && name.contains(tempCurCity)) {
                                        int position = name.indexOf(tempCurCity);
                                        name = name.substring(0, position);
                                        info.setName(name);
                                    }
                                    MapLocationSingleton.getInstance().setSelectCity(name);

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
        // Province and city requests use separate observers, but both render through updateList.
        HttpMethods.getInstance().getProvinces(mPersonalObserver);
    }

    private void getChild(String categoryId) {
        HttpMethods.getInstance().getCities(mChildObserver, categoryId);
    }

    private Observer<BaseResponse<List<SearchBean>>> mPersonalObserver = new Observer<BaseResponse<List<SearchBean>>>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<List<SearchBean>> response) {
            if (response != null && response.resultSuccess()) {
                List<SearchBean> list = response.getData();
                // Failed or empty responses leave the current list in place.
                if (list != null && list.size() > 0) {
                    mAllCategory = list;
                    if (defaultItem != null) {
                        // Inserting into the response list also changes mAllCategory, since both
                        // names refer to the same list.
                        mAllCategory.add(0, defaultItem);
                    }
                    updateList(list);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only a failed province load shows a toast; city load errors are ignored.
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
                    // This is the only place the level moves to CITY, after a usable city list has
                    // arrived.
                    mCurLevel = RequestLevel.CITY;
                    if (defaultItem != null) {
                        // The current city is offered again at the top of the city list, so it can
                        // be picked at either level.
                        list.add(0, defaultItem);
                    }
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
     * Rebuilds the cell JSON for the given beans with MineJson, parses it into a temporary card,
     * and moves that card's cells into the existing list card; it returns early if the engine or
     * card does not exist yet.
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

        // The old cells are cleared before the new ones are added, so the list holds only the
        // latest result; notifyDataChange then refreshes the display.
        card.removeAllCells();
        card.addCells(newCard.getCells());
        card.notifyDataChange();
    }

}
