/*
 * Builds a member-list page for one enterprise with Tangram: a fixed layout from
 * EnterpriseStaffJson is set first, then a detail request fills the header cell and paged employee
 * requests fill the list card. Paging is driven by CardLoadSupport: the page loader keeps its
 * callback in mLoadedCallback, and the employees observer stores each reply in mResponsePage,
 * which both the loader and getEmployeesList read to choose the next page or stop. Toolbar clicks
 * finish the activity, user rows open that user's detail, and a toolbar menu event arriving
 * through BusSupport opens a search screen.
 */
package com.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Enterprise;
import com.live.bean.MatchmaketEnum;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.EnterpriseStaffJson;
import com.live.utils.SharePreferencesUtil;
import com.live.view.EnterpriseIntroHeaderView;
import com.live.view.TemplateTvHeaderView;
import com.live.view.ToolbarView;
import com.live.view.UserItemView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.eventbus.EventHandlerWrapper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;

/**
 * 员工列表
 */
public class EnterpriseStaffFragment extends BaseListFragment {

    public static final String TAG = "EnterpriseStaffFragment";
    private Handler mHandler = new Handler();
    private String mEnterpriseId;
    /**
     * Last page received from the employees request; null until the first successful reply, which
     * is what makes the loader ask for page 1.
     */
    private ResponsePage<UserInfo> mResponsePage;
    /**
     * Callback from the most recent page-load request; the employees observer reports success, end
     * of data or failure through it.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    private EnterpriseStaffJson mEnterpriseDetailJson;
    private String mEnterpriseType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments both fields stay null, and with missing keys they become empty;
            // TextUtils.isEmpty treats both cases alike, so no request is sent.
            mEnterpriseId = arguments.getString("id", "");
            mEnterpriseType = arguments.getString("type", "");
        }
    }

    @Override
    public void onCreateView() {
        registerBusSupport();
        addCardLoadSupport(mCardLoadSupport);
        addSimpleClickSupport(mCellClickListener);
        mEnterpriseDetailJson = new EnterpriseStaffJson();
        // The layout must be set before initHeadItemViewData and before any reply arrives, since
        // both look up cells by id in it.
        setData(mEnterpriseDetailJson.getData());
        getEnterpriseDetail();
        initHeadItemViewData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBusSupport();
    }

    private void initHeadItemViewData() {
        //动态修改Title数据
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            BaseCell cell = tangramEngine.findCellById(mEnterpriseDetailJson.DETAIL_HEAD_ID);
            if (cell != null) {
                String title = "人员列表";
                // Chooses the header text from the "type" argument: COUNTRY gives the village list
                // title, COMPANY the staff list title, and any other or empty type keeps the
                // generic personnel title.
                if (MatchmaketEnum.COUNTRY.type.equals(mEnterpriseType)) {
                    title = "村员列表";
                } else if (MatchmaketEnum.COMPANY.type.equals(mEnterpriseType)) {
                    title = "员工列表";
                }
                // extras is a JSONObject whose put can throw JSONException; on failure the header
                // cell is simply not updated.
                try {
                    cell.extras.put("title", title);
                    tangramEngine.update(cell);
                } catch (JSONException e) {

                }
            }
        }
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder innerBuilder) {
        innerBuilder.registerCell(ToolbarView.TAG, ToolbarView.class);
        innerBuilder.registerCell(EnterpriseIntroHeaderView.TAG, EnterpriseIntroHeaderView.class);
        innerBuilder.registerCell(TemplateTvHeaderView.TAG, TemplateTvHeaderView.class);
        innerBuilder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    /**
     * Handles taps on cells by their registered type; any other cell type is ignored.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View view, BaseCell cell, int position) {
            super.onClick(view, cell, position);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    //Toolbar返回
                    if (getActivity() != null)
                        getActivity().finish();
                } else if (UserItemView.TAG.equals(cell.stringType) && cell.hasParam(UserItemView.TAG)) {
                    // The row's param under UserItemView.TAG is the UserInfo as JSON; only user_id
                    // and role are carried over to the detail screen.
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                    if (userInfo != null) {
                        UserInfoSimple userInfoSimple = new UserInfoSimple();
                        userInfoSimple.setUser_id(userInfo.getUser_id());
                        userInfoSimple.setRole(userInfo.getRole());
                        SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                    }
                }
            }
        }
    };


    /**
     * If the engine or its BusSupport service is missing, nothing is registered and onTabSelect
     * will never be called.
     */
    private void registerBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                //注册Bus通知
                busSupport.register(onMenuItemClick);
            }
        }
    }

    /**
     * Unregisters the same wrapper instance that registerBusSupport added.
     */
    private void unRegisterBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                //注销Bus通知
                busSupport.unregister(onMenuItemClick);
            }
        }
    }

    /**
     * title右侧菜单点击
     */
    private EventHandlerWrapper onMenuItemClick = BusSupport
            .wrapEventHandler(ToolbarView.TAG, ToolbarView.TAG, this, "onTabSelect");

    /**
     * Called by name through the wrapper built in onMenuItemClick, so renaming it or making it
     * non-public breaks the menu action.
     */
    public void onTabSelect(Event event) {
        if (event != null) {
            ArrayMap<String, String> args = event.args;
            // Any non-empty menu_item_id opens the search; the id's value is not inspected, and
            // "company" is passed whatever mEnterpriseType is.
            if (args != null && !TextUtils.isEmpty(args.get("menu_item_id"))
                    && !TextUtils.isEmpty(mEnterpriseId)) {
                SwitchFragmentActivity.goToSearchSignPersonFragment(getActivity(), mEnterpriseId, "company");
            }
        }
    }


    /**
     * Only the page loader does work; the plain AsyncLoader is an empty placeholder.
     */
    private CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int start, Card card, final LoadedCallback callback) {
            mLoadedCallback = callback;
            if (mResponsePage != null) {
                // For example all_page 3 and now_page 1 fetches page 2; at now_page 3 the callback
                // is finished with false, which tells Tangram no more pages exist.
                if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                    getEmployeesList();
                } else {
                    callback.finish(false);
                }
            } else {
                // No page yet, so getEmployeesList requests the first one.
                getEmployeesList();
            }
        }
    });

    /**
     * Receives the enterprise detail; the loading dialog shown in getEnterpriseDetail is dismissed
     * on both error and completion.
     */
    private Observer<BaseResponse<Enterprise>> mEnterpriseObserver = new Observer<BaseResponse<Enterprise>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Enterprise> baseResponse) {
            if (baseResponse != null && baseResponse.resultSuccess()) {
                Enterprise enterprise = baseResponse.getData();
                if (enterprise != null)
                    updateEnterpriseDetail(enterprise);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getContext() != null) {
                LoadDialog.dismiss(getContext());
            }
        }

        @Override
        public void onComplete() {
            if (getContext() != null) {
                LoadDialog.dismiss(getContext());
            }
        }
    };

    private void getEnterpriseDetail() {
        // With an empty id no request is made and no dialog is shown.
        if (!TextUtils.isEmpty(mEnterpriseId)) {
            if (getContext() != null)
                LoadDialog.show(getContext());
            HttpMethods.getInstance().enterPriseDetail(mEnterpriseObserver, mEnterpriseId);
        }
    }

    private Observer<BaseResponse<ResponsePage<UserInfo>>> mEmployeesObserver = new Observer<BaseResponse<ResponsePage<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<ResponsePage<UserInfo>> baseResponse) {
            if (baseResponse != null && baseResponse.resultSuccess()) {
                ResponsePage<UserInfo> data = baseResponse.getData();
                if (data != null) {
                    // Stored before the callback and list update, so the next loadData and
                    // updateEmployeesList both see the new page numbers.
                    mResponsePage = data;
                    if (mLoadedCallback != null) {
                        // Passes true while pages remain, e.g. all_page 3 with now_page 2 gives
                        // true, and now_page 3 gives false.
                        mLoadedCallback.finish(mResponsePage.getAll_page() > mResponsePage.getNow_page());
                    }
                    List<UserInfo> userInfoList = data.getData();
                    updateEmployeesList(userInfoList);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mLoadedCallback != null) {
                // Reports the failed page load to Tangram through the stored callback.
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {

        }
    };


    private void getEmployeesList() {
        // Returns without a request when the enterprise id, the context or the stored user id is
        // missing.
        if (!TextUtils.isEmpty(mEnterpriseId) && getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            if (!TextUtils.isEmpty(userId)) {
                if (mResponsePage != null) {
                    if (mResponsePage.getAll_page() > mResponsePage.getNow_page()) {
                        // Requests the page after the last one received, e.g. now_page 2 asks for
                        // page 3; when none remain nothing is sent.
                        int nowPage = mResponsePage.getNow_page() + 1;
                        HttpMethods.getInstance().employeesList(mEmployeesObserver, mEnterpriseId, userId, nowPage);
                    }
                } else {
                    // Page numbering starts at 1.
                    HttpMethods.getInstance().employeesList(mEmployeesObserver, mEnterpriseId, userId, 1);
                }
            }
        }
    }

    private void updateEnterpriseDetail(Enterprise enterprise) {
        try {
            TangramEngine tangramEngine = getTangramEngine();
            if (tangramEngine != null) {
                BaseCell cell = tangramEngine.findCellById(mEnterpriseDetailJson.DETAIL_ID);
                if (cell != null) {
                    Gson gson = new Gson();
                    // The enterprise is stored as JSON under EnterpriseIntroHeaderView.TAG for the
                    // header cell to read when the engine updates it.
                    cell.extras.put(EnterpriseIntroHeaderView.TAG, gson.toJson(enterprise));
                    tangramEngine.update(cell);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateEmployeesList(List<UserInfo> userInfoList) {
        // A null or empty page leaves the card's current rows untouched.
        if (userInfoList != null && userInfoList.size() > 0) {
            TangramEngine tangramEngine = getTangramEngine();
            if (tangramEngine != null) {
                Card card = tangramEngine.findCardById(mEnterpriseDetailJson.EMPLOYEES_LIST_ID);
                if (card != null) {
                    List<BaseCell> baseCells = tangramEngine.parseComponent(mEnterpriseDetailJson.getUserInfoToJArray(userInfoList));
                    // Page 1 replaces all existing rows; any later page is appended after them.
                    if (mResponsePage != null && mResponsePage.getNow_page() == 1)
                        card.removeAllCells();
                    card.addCells(baseCells);
                    card.notifyDataChange();
                }
            }
        }
    }

}
