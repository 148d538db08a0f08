/*
 * Shows the logged-in user's own QR code card. onCreateView sets up the bound layout, then getData
 * asks the server for the user by the id stored in preferences. mQrCodeObserver hands a successful
 * result to updateUserInfo, which fills in the nickname, the VIP badge, the avatar and the QR
 * image. Tapping the rule row fetches a web URL through mWebUrlObserver and opens it in a web
 * screen titled "使用规则".
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.UserInfo;
import com.live.bean.WebUrl;
import com.live.databinding.MineQrcodeLayoutBinding;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MineSelfQrCodeFragment extends Fragment {
    public static final String TAG = MineSelfQrCodeFragment.class.getSimpleName();
    private MineQrcodeLayoutBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mine_qrcode_layout, container, false);
        //支持虚线
        mBinding.dashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        String text = getResources().getString(R.string.qr_code_use_hint);
        // The hint string resource holds HTML markup, so it is parsed with Html.fromHtml rather
        // than set as plain text.
        mBinding.qrCodeHintTv.setText(Html.fromHtml(text));
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // throttleFirst passes one tap and drops the rest for 800 ms; taps at 0, 300 and 900 ms
        // open the rule twice, at 0 and 900.
        RxView.clicks(mBinding.useRuleLayout)
                //重复点击间隔
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        qrCodeUseRule();
                    }
                });
        getData();
        return mBinding.getRoot();
    }

    /*
     * 请求数据
     * */
    private void getData() {
        if (getContext() == null) {
            return;
        }
        // Without a stored user id no request is made and the card stays at its layout defaults.
        String userId = SharePreferencesUtil.getUserId(getContext());
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        HttpMethods.getInstance().mineSelfQrcode(mQrCodeObserver, userId);
    }

    /**
     * 观察者
     */
    private Observer<BaseResponse<UserInfo>> mQrCodeObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<UserInfo> stringData) {
            if (stringData == null) {
                return;
            }

            if (stringData.resultSuccess()) {
                //解析请求到的用户信息
                UserInfo data = stringData.getData();
                // A failed result or a null payload leaves the views unchanged, and errors are
                // ignored.
                updateUserInfo(data);
            }

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /*
     * 更新用户信息
     * */
    private void updateUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        String niceName = info.getNick();
        mBinding.nickname.setText(niceName);
        boolean isVip = false;
        if (info.userIsVip()) {
            isVip = true;
        }
        mBinding.vipImg.setVisibility(isVip ? View.VISIBLE : View.GONE);
        CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, info.getHead());
        // The QR image is loaded from the value of getCode() with the same circular loader used
        // for the avatar.
        CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.qrCodeImg, info.getCode());
    }

    /**
     * 二维码使用规则
     */
    private void qrCodeUseRule() {
        HttpMethods.getInstance().qrcodeUseRule(mWebUrlObserver);
    }

    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> webUrl) {
            if (webUrl == null) {
                return;
            }
            if (webUrl.resultSuccess()) {
                WebUrl url = webUrl.getData();
                if (null != url) {
                    String showUrl = url.getShow_url();
                    // Only a non-empty show URL opens the web screen; the page may open
                    // repeatedly, once per throttled tap.
                    if (!TextUtils.isEmpty(showUrl)) {
                        SwitchFragmentActivity.goToWebFragmentNoSingleTop(getActivity(), "使用规则", showUrl);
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
}
