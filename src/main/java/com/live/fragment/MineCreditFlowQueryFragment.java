/*
 * Shows another user's credit level as a read-only screen. onCreate reads the user as JSON from
 * the arguments and, when it is absent or has no user id, shows a blocking dialog whose close or
 * cancel finishes the host activity. Each onResume requests that user's credit flow; the status
 * observer stamps the user's id and role onto the returned status list and passes it and the
 * rating to the badge, level and detail views. Tapping a level image reveals one detail view, and
 * the rule link fetches a page address and opens it. Both observers register their subscriptions
 * in one CompositeDisposable that onDestroy disposes.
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

import androidx.annotation.Nullable;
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

public class MineCreditFlowQueryFragment extends Fragment {

    public static final String TAG = MineCreditFlowQueryFragment.class.getSimpleName();

    private MineCreditAuthFlowBinding mBinding;

    private IdentifyListStatus mListStatus;

    private UserInfoSimple mUserInfoSimple;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private Handler mHandler = new Handler();

    private AlertDialog mCloseDialog;

    /**
     * Shared by badgeView and levelView in initListener; it switches on the clicked view's id, and
     * any id not listed is ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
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
                case R.id.rule_desc:
                    getCreditRule();
                    break;
                default:
            }
        }
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps mUserInfoSimple and mCloseDialog across configuration
        // changes, which is what lets onCreateView re-show the dialog.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        // Each failure path below shows the close dialog; getContext() is already attached at this
        // point, so the dialog can be built before any view exists.
        if (arguments == null) {
            closeDialog();
        } else {
            String userSimple = arguments.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(userSimple)) {
                mUserInfoSimple = new Gson().fromJson(userSimple, UserInfoSimple.class);
                // A parsed user without an id is treated the same as no user, because
                // getIdentifyStatus needs the id for its request.
                if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                    closeDialog();
                }
            } else {
                closeDialog();
            }
        }
    }

    /**
     * Builds and shows the not-found dialog; the positive button and the cancel listener both
     * dismiss it and finish the activity, with a null check because the fragment may already be
     * detached.
     */
    private void closeDialog() {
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
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }

            }
        });

        // Create the AlertDialog object
        AlertDialog dialog = builder.create();
        // Kept so onDestroyView can dismiss it and onCreateView can rebuild it.
        mCloseDialog = dialog;
        // 点击  其他区域不会消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mine_credit_auth_flow, container, false);
        // After a retained recreation onDestroyView has dismissed the old dialog, so a non-null
        // dialog that is not showing is rebuilt against the new context.
        if (mCloseDialog != null && !mCloseDialog.isShowing()) {
            closeDialog();
        }
        initViewData();
        // Runs after initViewData, so the null listener set there on levelView is replaced by
        // mOnClickListener.
        initListener();
        return mBinding.getRoot();
    }

    private void initViewData() {
        mBinding.middleView.setAllowHide(false);
        mBinding.levelView.setOnClickListener(null);
        // Detail views are only viewed here, so editing is switched off on those that take the
        // flag.
        mBinding.lowView.setCanEdit(false);
        mBinding.middleView.setCanEdit(false);
        mBinding.highView.setCanEdit(false);
        // the user may be missing while the close dialog is shown
        if (mUserInfoSimple != null) {
            mBinding.titleTv.setText(mUserInfoSimple.getNickname() + "信用");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refetches and redraws the credit state.
        getIdentifyStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog's window from outliving the view; a retained instance
        // shows it again in onCreateView.
        if (mCloseDialog != null) {
            mCloseDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Hides all four detail views, then shows the one for id 1 to 4; for example, a rating of 3
     * leaves only highView visible, and any other value leaves all four hidden.
     */
    public void updateIdentifyStatus(int id) {
        mBinding.lowView.setVisibility(View.GONE);
        mBinding.middleView.setVisibility(View.GONE);
        mBinding.highView.setVisibility(View.GONE);
        mBinding.higherView.setVisibility(View.GONE);
        switch (id) {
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
            default:
                break;
        }
    }

    /**
     * A null list leaves every view and mListStatus as they were; otherwise the same status object
     * is pushed to the badge and all four detail views.
     */
    private void updateIdentifyStatus(IdentifyListStatus listStatus) {
        if (listStatus == null) {
            return;
        }
        mListStatus = listStatus;
        // 展示什么类型
        mBinding.badgeView.updateIdentifyStatus(listStatus);
        mBinding.lowView.updateIdentifyStatus(listStatus);
        mBinding.middleView.updateIdentifyStatus(listStatus);
        mBinding.highView.updateIdentifyStatus(listStatus);
        mBinding.higherView.updateIdentifyStatus(listStatus);
    }

    private void initListener() {
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
        mBinding.badgeView.setOnClickListener(mOnClickListener);
        mBinding.levelView.setOnClickListener(mOnClickListener);
    }

    private void getIdentifyStatus() {
        // With no user or an empty id no request is sent, which is the case while the close dialog
        // is shown.
        if (mUserInfoSimple != null) {
            String userId = mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId)) {
                HttpMethods.getInstance().mineCreditFlow(mStatusObserver, userId);
            }
        }
    }

    /**
     * Receives the credit flow response; an unsuccessful or null response and null data leave the
     * screen unchanged.
     */
    private Observer<BaseResponse<IdentifyResponse>> mStatusObserver = new Observer<BaseResponse<IdentifyResponse>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<IdentifyResponse> identifyResponseBaseResponse) {
            if (identifyResponseBaseResponse == null || !identifyResponseBaseResponse.resultSuccess()) {
                return;
            }
            IdentifyResponse identifyResponse = identifyResponseBaseResponse.getData();
            if (identifyResponse != null) {
                IdentifyListStatus identifyListStatus = identifyResponse.getAll_identity();
                // The user's id and role are copied from the arguments onto the status before any
                // view receives it.
                identifyListStatus.setUser_id(mUserInfoSimple.getUser_id());
                identifyListStatus.setRole(mUserInfoSimple.getRole());
                // The rating drives the level view and picks the visible detail view before the
                // status list fills the views.
                mBinding.levelView.updateIdentifyStatus(identifyResponse.getCredit_rating());
                updateIdentifyStatus(identifyResponse.getCredit_rating());
                updateIdentifyStatus(identifyListStatus);
            }

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    private void getCreditRule() {
        // Each tap on the rule link sends a new request through mWebUrlObserver.
        HttpMethods.getInstance().creditRule(mWebUrlObserver);
    }

    /**
     * Opens the rule page only when the response succeeds, carries data and has a non-empty
     * show_url.
     */
    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<WebUrl> baseResponse) {
            Log.e("onNext",new Gson().toJson(baseResponse));
            if (baseResponse == null || !baseResponse.resultSuccess()) {
                return;
            }
            WebUrl mWebUrl = baseResponse.getData();
            if (mWebUrl==null) {
                return;
            }
            String weburl=mWebUrl.getShow_url();
            if (!TextUtils.isEmpty(weburl)) {
                SwitchFragmentActivity.goToWebFragmentNoSingleTop(getActivity(), "信用级别规则", weburl);
            }
        }

        @Override
        public void onError(Throwable e) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // the log call.
            Log.e("onNext", String.valueOf(e.getMessage()));
        }


        @Override
        public void onComplete() {

        }
    };
}
