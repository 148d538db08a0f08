/*
 * Shows the credit rating and identity checks of the user passed in the arguments as
 * UserInfoSimple JSON. If that argument or its user id is missing, onCreate shows a dialog whose
 * close or cancel finishes the activity. Every onResume requests that user's status. The reply
 * sets the level view, shows only the panel for the current rating and hands the full status to
 * the badge and every tier panel. Clicks on the badge and level views either switch the visible
 * panel or fetch the rule page URL and open it; both requests are added to mCompositeDisposable,
 * which onDestroy disposes.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyResponse;
import com.live.bean.UserInfoSimple;
import com.live.bean.WebUrl;
import com.live.databinding.MineCreditAuthFlowBinding;
import com.live.http.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MineCreditFlowFragment extends Fragment {
    public static final String TAG = MineCreditFlowFragment.class.getSimpleName();
    /**
     * Decoded from the arguments; getIdentifyStatus sends nothing while it is null or its user id
     * is empty.
     */
    private UserInfoSimple mUserInfoSimple;
    private MineCreditAuthFlowBinding mBinding;
    /**
     * Last status received; the click listener ignores every click until this is set.
     */
    private IdentifyListStatus mListStatus;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private Handler mHandler = new Handler();
    /**
     * Kept so onCreateView can show the missing-user dialog again for a new view and onDestroyView
     * can dismiss it.
     */
    private AlertDialog mCloseDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields, including mCloseDialog and mUserInfoSimple, when
        // the activity is recreated, so a view rebuilt in onCreateView finds them.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (arguments == null) {
            // 防止跳过必要参数
            closeDialog();
        } else {
            String jsonStr = arguments.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(jsonStr)) {
                Log.e(TAG, jsonStr);
                mUserInfoSimple = new Gson().fromJson(jsonStr, UserInfoSimple.class);
                // 防止跳过必要参数
                if (mUserInfoSimple == null ||
                        TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                    closeDialog();
                }
            } else {
                // 防止跳过必要参数
                closeDialog();
            }
        }
    }

    private void closeDialog() {
        // The fragment's context is wrapped with AppTheme_Reverse; it exists here because onCreate
        // runs after the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("该用户不存在")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
        // A back press cancels the dialog, and the cancel path finishes the activity just like the
        // button does, so the screen does not stay open without a valid user.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog dialog = builder.create();
        mCloseDialog = dialog;
        // An outside tap does not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mine_credit_auth_flow, container, false);
        // A dialog that exists but is not showing was dismissed by onDestroyView for an earlier
        // view, so a new one is built and shown; with valid arguments no dialog exists and this is
        // skipped.
        if (mCloseDialog != null && !mCloseDialog.isShowing()) {
            closeDialog();
        }

        initViewData();

        initListener();

        return mBinding.getRoot();
    }

    private void initViewData() {
        mBinding.middleView.setAllowHide(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is reloaded on every resume, so changes made on other screens appear when the
        // user returns.
        getIdentifyStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog window from outliving the view it was shown with.
        if (mCloseDialog != null) {
            mCloseDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any status or rule request still running, so their observers get no
        // further callbacks after the fragment is destroyed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Hides all four tier panels, then shows the one matching the rating. Example: 3 shows only
     * highView, while a value outside 1 to 4 leaves all four hidden.
     */
    public void updateIdentifyStatus(int status) {
        mBinding.lowView.setVisibility(View.GONE);
        mBinding.middleView.setVisibility(View.GONE);
        mBinding.highView.setVisibility(View.GONE);
        mBinding.higherView.setVisibility(View.GONE);
        switch (status) {
            case 1:
                mBinding.lowView.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.middleView.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.highView.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBinding.higherView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateIdentifyStatus(IdentifyListStatus listStatus) {
        // A null status is ignored, leaving mListStatus and the views as they were.
        if (listStatus != null) {
            mListStatus = listStatus;
            mBinding.badgeView.updateIdentifyStatus(listStatus);
            mBinding.lowView.updateIdentifyStatus(listStatus);
            mBinding.middleView.updateIdentifyStatus(listStatus);
            mBinding.highView.updateIdentifyStatus(listStatus);
            mBinding.higherView.updateIdentifyStatus(listStatus);
        }
    }

    private void initListener() {
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // The badge and level views share one listener that dispatches on the clicked view's id.
        mBinding.badgeView.setOnClickListener(mOnClickListener);

        mBinding.levelView.setOnClickListener(mOnClickListener);

        // Editing is enabled on the low, middle and high panels; the higher panel is not changed
        // here.
        mBinding.lowView.setCanEdit(true);

        mBinding.middleView.setCanEdit(true);

        mBinding.highView.setCanEdit(true);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (mListStatus == null) {
                return;
            }
            // rule_desc fetches the rule page, and each rating image shows the panel for that
            // level, from 1 for low to 4 for higher; other ids do nothing.
            switch (v.getId()) {
                case R.id.rule_desc:
                    getCreditRule();
                    break;
                case R.id.credit_low_img:
                    updateIdentifyStatus(1);
                    break;
                case R.id.credit_middle_img:
                    updateIdentifyStatus(2);
                    break;
                case R.id.credit_high_img:
                    updateIdentifyStatus(3);
                    break;
                case R.id.credit_higher_img:
                    updateIdentifyStatus(4);
                    break;
            }
        }
    };

    private void getIdentifyStatus() {
        if (mUserInfoSimple != null) {
            String userId = mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId)) {
                HttpMethods.getInstance().mineCreditFlow(mStatusObserver, userId);
            }
        }
    }

    private Observer<BaseResponse<IdentifyResponse>> mStatusObserver = new Observer<BaseResponse<IdentifyResponse>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<IdentifyResponse> value) {
            if (value != null && value.resultSuccess()) {
                IdentifyResponse data = value.getData();
                if (data != null) {
                    IdentifyListStatus all_identity = data.getAll_identity();
                    // The status object gets the passed user's id before any view receives it. The
                    // level view takes the rating first; then the matching panel is shown, and
                    // every view gets the status, which also enables clicks.
                    all_identity.setUser_id(mUserInfoSimple.getUser_id());
                    mBinding.levelView.updateIdentifyStatus(data.getCredit_rating());
                    updateIdentifyStatus(data.getCredit_rating());
                    updateIdentifyStatus(all_identity);
                }
            }
        }

        // Failures are ignored, so the views keep their previous state, and clicks stay ignored
        // until a status has arrived at least once.
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    private void getCreditRule() {
        HttpMethods.getInstance().creditRule(mWebUrlObserver);
    }

    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {

        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<WebUrl> value) {
            Log.e("onNext", new Gson().toJson(value));
            if (value != null && value.resultSuccess()) {
                WebUrl data = value.getData();
                if (data != null) {
                    String showUrl = data.getShow_url();
                    // The rule page opens only for a successful reply with a non-empty show_url;
                    // the title string is passed as the web page title.
                    if (!TextUtils.isEmpty(showUrl)) {
                        SwitchFragmentActivity.goToWebFragmentNoSingleTop(getActivity(), "信用级别规则", showUrl);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed rule request is only logged, so the click gives no visible response.
            Log.e("onNext", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {

        }
    };
}
