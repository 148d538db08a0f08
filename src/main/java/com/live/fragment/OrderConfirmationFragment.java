/*
 * Shows an order's details for confirmation, fills in the contact fields and starts payment. The
 * order JSON comes in under TAG, is parsed in onCreate, and is forwarded again as JSON to
 * OrderBottomPayWayDialogFragment when the pay button is tapped. The dialog reports the chosen pay
 * type to mOrderClickListener, which asks the server for a payment payload. The Alipay order
 * string, or the serialized WeChat bean, is then handed to the matching pay client. A successful
 * Alipay payment posts PaySuccess on EventBus; this fragment is registered from onCreate to
 * onDestroy and finishes its activity when the event arrives.
 */
package com.live.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.rongcloud.im.server.broadcast.BroadcastManager;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.alipay.AlipayUtils;
import com.live.bean.BaseResponse;
import com.live.bean.Order;
import com.live.bean.PaySuccess;
import com.live.bean.PayTypeEnum;
import com.live.bean.UserInfo;
import com.live.databinding.LayoutOrderComfirmationBinding;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.wxapi.WxPayBean;
import com.live.wxapi.WxPayUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmationFragment extends Fragment {
    public static final String TAG = OrderConfirmationFragment.class.getSimpleName();

    private LayoutOrderComfirmationBinding mBinding;

    /**
     * Formats the order time with the device's default locale and time zone.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Bound to the Looper of the thread that constructs the fragment; used to delay finishing the
     * activity after a payment succeeds.
     */
    private Handler mHandler = new Handler();

    private Order mOrder;

    private AlipayUtils mAlipayUtils;

    private WxPayUtils mWxPayUtils;

    /**
     * Cached user info read in onCreate, so the contact fields show at once; the server response
     * from getUserData overwrites them later.
     */
    private UserInfo mUserInfo;

    /**
     * Errors and completion are ignored; only onNext changes anything.
     */
    private Observer<BaseResponse<UserInfo>> mUserInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserInfo> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    UserInfo userInfo = response.getData();
                    updateUserInfo(userInfo);
                } else {
                    if (getContext() != null) {
                        // A non-success response sends the "EXIT" broadcast instead of updating
                        // the contact fields.
                        BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
                    }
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

    private DialogInterface.OnClickListener mOrderClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            // id is the type code the dialog sends; codes without a matching enum give null and
            // are ignored. mOrder is non-null here because showBottomDialog opens the dialog only
            // when an order exists.
            PayTypeEnum payType = PayTypeEnum.getPayTypeEnum(id);
            if (payType != null) {
                switch (payType) {
                    case ALIPAY:
                        HttpMethods.getInstance().orderAlipay(mPayObserver, mOrder.getId(), PayTypeEnum.ALIPAY);
                        break;
                    case WECHAT:
                        HttpMethods.getInstance().orderWechatPay(mWechatPayObserver, mOrder.getId(), PayTypeEnum.WECHAT);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Only a success response with a non-empty order string reaches the Alipay client; failures
     * and network errors pass silently.
     */
    private Observer<BaseResponse<String>> mPayObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    String data = response.getData();
                    if (!TextUtils.isEmpty(data)) {
                        mAlipayUtils.pay(data);
                    }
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

    private Observer<BaseResponse<WxPayBean>> mWechatPayObserver = new Observer<BaseResponse<WxPayBean>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WxPayBean> response) {
            if (response != null) {
                // The server message is toasted whether or not the request succeeded.
                ToastHelper.showToast(getContext(), response.getMessage());
                if (response.resultSuccess()) {
                    WxPayBean body = response.getData();
                    if (body != null) {
                        Gson gson = new Gson();
                        // The WeChat client takes a JSON string, so the parsed bean is serialized
                        // back before being passed on.
                        mWxPayUtils.pay(gson.toJson(body));
                    }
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String json = arguments.getString(TAG);
            if (!TextUtils.isEmpty(json)) {
                mOrder = new Gson().fromJson(json, Order.class);
            }
        }
        // Runs in onCreate, after the fragment is attached, so getActivity() gives the host
        // activity to both pay clients.
        initPayClient();
        mUserInfo = SharePreferencesUtil.getLocalUserInfo(getContext());
        // Must be balanced by the unregister in onDestroy so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_order_comfirmation, container, false);
        // initData shows the cached user info first; getUserData's asynchronous response then
        // replaces it.
        initData();
        getUserData();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataPaySuccess(PaySuccess paySuccess) {
        if (paySuccess != null && getActivity() != null) {
            // Finishing waits 50 ms. The activity is read again inside the runnable because the
            // fragment may have detached by then, and overridePendingTransition(0, 0) closes it
            // without an animation.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
            }, 50);
        }
    }

    private void initData() {
        mBinding.title.setText(R.string.pay_sure);
        mBinding.coverImg.setRatio(3F, 2);
        if (mOrder != null) {
            mBinding.orderDescNo.setTitle(mOrder.getOut_trade_no());
            mBinding.orderDescService.setTitle(mOrder.getGoods());
            // The length of the decimal string picks the unit: 1600000000 (10 digits) is seconds
            // and is multiplied by 1000, a 13-digit value is already milliseconds, and any other
            // length leaves the create-time row unset.
            String strTime = String.valueOf(mOrder.getOrder_time());
            if (!TextUtils.isEmpty(strTime)) {
                // 时间戳有两种格式 一个是10位 一个是13位
                if (strTime.length() == 10) {
                    // The 1000L literal keeps the multiplication in long arithmetic.
                    mBinding.orderDescCreateTime.setTitle(mDateFormat.format(new Date(mOrder.getOrder_time() * 1000L)));
                } else if (strTime.length() == 13) {
                    mBinding.orderDescCreateTime.setTitle(mDateFormat.format(new Date(mOrder.getOrder_time())));
                }
            }
            mBinding.monty.setText(String.valueOf(mOrder.getPrice()));
            // A positive vip_time shows the time-limit row formatted by CommonUtils; zero or
            // negative hides it.
            long timeLimit = mOrder.getVip_time();
            if (timeLimit > 0) {
                mBinding.orderDescTimeLimit.setTitle(CommonUtils.getVipTimeLimit(timeLimit));
                mBinding.orderDescTimeLimit.setVisibility(View.VISIBLE);
            } else {
                mBinding.orderDescTimeLimit.setVisibility(View.GONE);
            }
        }

        updateUserInfo(mUserInfo);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        RxView.clicks(mBinding.surePay).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showBottomDialog();
                    }
                });
    }

    /**
     * Prefers the real name and falls back to the nickname when it is empty; a null userInfo
     * leaves the fields unchanged.
     */
    private void updateUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getName())) {
                mBinding.orderDescContact.setTitle(userInfo.getName());
            } else {
                mBinding.orderDescContact.setTitle(userInfo.getNick());
            }
            mBinding.orderDescContactWay.setTitle(userInfo.getMobile());
        }
    }

    /**
     * Skipped when there is no context or no stored user id, so only the cached info stays on
     * screen.
     */
    private void getUserData() {
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            if (!TextUtils.isEmpty(userId)) {
                HttpMethods.getInstance().userInfo(mUserInfoObserver, userId);
            }
        }
    }

    /**
     * Without an order no dialog opens. The order travels as JSON in the arguments, while the
     * listener is set directly on the instance.
     */
    private void showBottomDialog() {
        if (mOrder != null) {
            OrderBottomPayWayDialogFragment dialogFragment = new OrderBottomPayWayDialogFragment();
            dialogFragment.setOnSureClickListener(mOrderClickListener);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString(OrderBottomPayWayDialogFragment.TAG, gson.toJson(mOrder));
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getChildFragmentManager(), OrderBottomPayWayDialogFragment.TAG);
        }
    }

    private void initPayClient() {
        // Each result shows a toast; only success posts PaySuccess, which triggers
        // updataPaySuccess here.
        mAlipayUtils = new AlipayUtils(getActivity()) {
            @Override
            public void onPaySucceed() {
                ToastHelper.showToast(getContext(), "支付成功");
                EventBus.getDefault().post(new PaySuccess());
            }

            @Override
            public void onPayWaitCountersign() {
                ToastHelper.showToast(getContext(), "等待支付");
            }

            @Override
            public void onPayFailure() {
                ToastHelper.showToast(getContext(), "支付失败");
            }
        };
        mWxPayUtils = new WxPayUtils(getActivity());
    }
}
