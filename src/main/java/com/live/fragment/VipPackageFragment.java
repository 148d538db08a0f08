/*
 * Lists the VIP packages for the logged-in user and lets them buy one. onCreateView builds the
 * page from MineJson, then getVipData requests packages using the stored user id, and
 * mMoneyObserver fills the header cell and replaces the cells of the card "list_layout_id". Item
 * selection events arrive from VipPackageItemView through BusSupport and are tracked in
 * mPreSelectVipPackage. Tapping the footer cell orders the checked package through buyVipService,
 * and mOrderObserver opens order confirmation. The toolbar menu fetches a service-agreement URL
 * and opens it in a web page, and a PaySuccess EventBus post reloads the packages.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Order;
import com.live.bean.PaySuccess;
import com.live.bean.VipPackage;
import com.live.bean.VipPackageResponse;
import com.live.bean.WebUrl;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.DisplayUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.FooterCommitItemView;
import com.live.view.ToolbarView;
import com.live.view.VipPackageHeaderView;
import com.live.view.VipPackageItemView;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class VipPackageFragment extends BaseListFragment {
    public static final String TAG = VipPackageFragment.class.getSimpleName();
    private MineJson mMineJson;
    /**
     * Holds the package last reported by a selection event; a freshly loaded list resets it to
     * null, and its checked flag decides whether the footer may place an order.
     */
    private VipPackage mPreSelectVipPackage;
    /**
     * Refilled with the latest package list on each successful load.
     */
    List<VipPackage> mVipPackageService = new ArrayList<>();
    /**
     * Both handlers are found by method name, so "onMenuSelect" and "OnItemSelected" (capital O)
     * must keep exactly these names.
     */
    private EventHandlerWrapper onMenuItemClick = BusSupport.wrapEventHandler(ToolbarView.TAG, ToolbarView.TAG, this, "onMenuSelect");
    private EventHandlerWrapper onItemSelected = BusSupport.wrapEventHandler(VipPackageItemView.TAG, VipPackageItemView.TAG, this, "OnItemSelected");
    private VipPackageResponse mVipPackageResponse;
    /**
     * A toolbar cell finishes the activity, and a package cell shows its intro as a toast. A
     * footer cell orders mPreSelectVipPackage only when it is checked; otherwise it asks the user
     * to choose a package.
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
                } else if (VipPackageItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(VipPackageItemView.TAG)) {
                        VipPackage vipPackage = new Gson().fromJson(cell.optStringParam(VipPackageItemView.TAG), VipPackage.class);
                        ToastHelper.showToast(getContext(), vipPackage.getIntro());
                    }
                } else if (FooterCommitItemView.TAG.equals(cell.stringType)) {
                    if (mPreSelectVipPackage != null && mPreSelectVipPackage.isChecked()) {
                        String userId = SharePreferencesUtil.getUserId(getContext());
                        String packageId = mPreSelectVipPackage.getId();
                        // If the stored user id or the package id is empty, no order is placed and
                        // no message is shown.
                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(packageId)) {
                            HttpMethods.getInstance().buyVipService(mOrderObserver, mPreSelectVipPackage.getId(), userId);
                        }
                    } else {
                        ToastHelper.showToast(getContext(), "请选择服务套餐");
                    }
                }
            }
        }
    };

    /**
     * Only a successful response with a non-empty show_url opens the agreement page, titled
     * "VIP服务"; other responses are ignored and errors are only logged.
     */
    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> baseResponse) {
            if (baseResponse != null && baseResponse.resultSuccess()) {
                WebUrl webUrl = baseResponse.getData();
                if (webUrl != null) {
                    String url = webUrl.getShow_url();
                    if (!TextUtils.isEmpty(url)) {
                        SwitchFragmentActivity.goToWebFragmentNoSingleTop(getActivity(), "VIP服务", url);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("onNext", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateView() {
        // setData runs before getVipData and registerBusSupport, so the header cell, the list card
        // and the Tangram engine exist when the data and events arrive.
        addSimpleClickSupport(mCellClickListener);
        mMineJson = new MineJson();
        // The menu resource goes into the toolbar data, and taps on its items come back through
        // onMenuSelect.
        setData(mMineJson.getVipPackageData("VIP套餐服务", R.menu.menu_service_agreement));
        getVipData();
        registerBusSupport();
        setProgressViewOffset(true, 0, DisplayUtils.dp2px(getContext(), 56));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVipData();
            }
        });
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(VipPackageHeaderView.TAG, VipPackageHeaderView.class);
        builder.registerCell(VipPackageItemView.TAG, VipPackageItemView.class);
        builder.registerCell(FooterCommitItemView.TAG, FooterCommitItemView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unRegisterBusSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataPaySuccess(PaySuccess paySuccess) {
        if (paySuccess != null) {
            // 支付成功，重新设置一遍更新套餐
            getRefreshLayout().setRefreshing(true);
            getVipData();
        }
    }

    private void registerBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.register(onItemSelected);
                busSupport.register(onMenuItemClick);
            }
        }
    }

    private void unRegisterBusSupport() {
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.unregister(onItemSelected);
                busSupport.unregister(onMenuItemClick);
            }
        }
    }

    /**
     * Keeps at most one package checked. For example, if A is selected first, A's cell is
     * rewritten, A is stored, and the list jumps to it with topPosition. If B is selected next, A
     * is unchecked and its cell rewritten, B is stored, and the list scrolls smoothly to B. If A
     * is reported again, only its checked flag is copied, which lets the user uncheck it. The new
     * package's own cell is not rewritten here.
     */
    public void OnItemSelected(Event event) {
        if (event != null) {
            ArrayMap<String, String> params = event.args;
            if (params != null) {
                String itemJson = params.get("data");
                Log.e("套餐", String.valueOf(itemJson));
                if (!TextUtils.isEmpty(itemJson)) {
                    VipPackage currentVipPackage = new Gson().fromJson(itemJson, VipPackage.class);
                    if (currentVipPackage != null) {
                        if (mPreSelectVipPackage == null) {
                            updateVipPackage(currentVipPackage);
                            mPreSelectVipPackage = currentVipPackage;
                            toPosition(currentVipPackage, false);
                        } else {
                            if (!currentVipPackage.getId().equals(mPreSelectVipPackage.getId())) {
                                mPreSelectVipPackage.setChecked(false);
                                updateVipPackage(mPreSelectVipPackage);

                                mPreSelectVipPackage = currentVipPackage;
                                toPosition(currentVipPackage, true);
                            } else {
                                mPreSelectVipPackage.setChecked(currentVipPackage.isChecked());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any non-empty "menu_item_id" requests the agreement, because the item id's value is never
     * compared.
     */
    public void onMenuSelect(Event event) {
        if (event != null) {
            ArrayMap<String, String> params = event.args;
            if (params != null) {
                String itemid = params.get("menu_item_id");
                if (!TextUtils.isEmpty(itemid)) {
                    vipServiceAgreement();
                }
            }
        }
    }

    private void vipServiceAgreement() {
        HttpMethods.getInstance().vipServiceRule(mWebUrlObserver);
    }

    /**
     * Without a context or a stored user id, no request is made.
     */
    private void getVipData() {
        if (getContext() == null) {
            return;
        }
        String userId = SharePreferencesUtil.getUserId(getContext());
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        HttpMethods.getInstance().vipPackage(mMoneyObserver, userId);
    }

    /**
     * The whole response is serialized into the header cell's extras under
     * VipPackageHeaderView.TAG, and the cell is redrawn; a JSONException from put is only printed.
     */
    private void updateVipHeaderPackage(VipPackageResponse vipPackageResponse) {
        if (vipPackageResponse != null) {
            TangramEngine tangramEngine = getTangramEngine();
            if (tangramEngine != null) {
                BaseCell headerCell = tangramEngine.findCellById(VipPackageHeaderView.TAG);
                if (headerCell != null) {
                    try {
                        headerCell.extras.put(VipPackageHeaderView.TAG, new Gson().toJson(vipPackageResponse));
                        tangramEngine.update(headerCell);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * MineJson output is parsed into a separate card, and its cells are moved into the existing
     * card, replacing the previous packages.
     */
    private void updateList(List<VipPackage> vipPackageList) {
        TangramEngine tangramEngine = getTangramEngine();
        if (tangramEngine != null) {
            Card oldCard = tangramEngine.findCardById("list_layout_id");
            if (oldCard != null) {
                Card newCard = tangramEngine.parseSingleData(mMineJson.handleVipPackageList(vipPackageList));
                oldCard.removeAllCells();
                oldCard.addCells(newCard.getCells());
                oldCard.notifyDataChange();
            }
        }
    }

    private void updateVipPackage(VipPackage currentVipPackage) {
        if (currentVipPackage != null) {
            TangramEngine tangramEngine = getTangramEngine();
            if (tangramEngine != null) {
                // The id "vip_package_id_prefix" + package id must match the cell ids produced by
                // MineJson; otherwise no cell is found and nothing is redrawn.
                BaseCell cell = tangramEngine.findCellById("vip_package_id_prefix" + currentVipPackage.getId());
                if (cell != null) {
                    try {
                        cell.extras.put(VipPackageItemView.TAG, new Gson().toJson(currentVipPackage));
                        tangramEngine.update(cell);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * isScolling chooses scrollToPosition when true and topPosition when false; OnItemSelected
     * passes false only for the first selection.
     */
    private void toPosition(VipPackage currentVipPackage, boolean isScolling) {
        if (currentVipPackage != null) {
            TangramEngine tangramEngine = getTangramEngine();
            if (tangramEngine != null) {
                BaseCell cell = tangramEngine.findCellById("vip_package_id_prefix" + currentVipPackage.getId());
                if (cell != null) {
                    if (isScolling) {
                        tangramEngine.scrollToPosition(cell);
                    } else {
                        tangramEngine.topPosition(cell);
                    }
                }
            }
        }
    }

    private Observer<BaseResponse<VipPackageResponse>> mMoneyObserver = new Observer<BaseResponse<VipPackageResponse>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<VipPackageResponse> userInfoBalance) {
            // Failed responses change nothing, and the spinner is still stopped by onComplete or
            // onError.
            if (userInfoBalance != null && userInfoBalance.resultSuccess()) {
                VipPackageResponse vipPackageResponse = userInfoBalance.getData();
                if (vipPackageResponse != null) {
                    mVipPackageResponse = vipPackageResponse;
                    updateVipHeaderPackage(vipPackageResponse);
                    List<VipPackage> vipPackageList = vipPackageResponse.getData();
                    if (vipPackageList != null) {
                        // The selection and the cached list are reset only when the new list is
                        // non-null; updateList still runs with whatever the response holds.
                        mPreSelectVipPackage = null;
                        mVipPackageService.clear();
                        mVipPackageService.addAll(vipPackageList);
                    }
                    updateList(vipPackageList);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    private Observer<BaseResponse<Order>> mOrderObserver = new Observer<BaseResponse<Order>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Order> orderBaseResponse) {
            if (orderBaseResponse != null) {
                if (getContext() != null) {
                    ToastHelper.showToast(getContext(), orderBaseResponse.getMessage());
                }
                if (orderBaseResponse.resultSuccess()) {
                    Order order = orderBaseResponse.getData();
                    if (order != null && getContext() != null) {
                        String orderJson = new Gson().toJson(order);
                        SwitchFragmentActivity.goToOrderComfirmationFragment(getContext(), orderJson);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Stopping the spinner here and in onComplete clears it however the order request
            // ends.
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };
}
