/*
 * Shows another user's profile on a single screen. onCreate reads the target user's JSON from the
 * fragment arguments, and if there is no user id it opens a dialog that finishes the activity.
 * onCreateView inflates the binding, hides the upload and input-hint views, and starts the server
 * request with the target id and the viewer's stored id. mBaseInfoObserver keeps the returned
 * UserInfo in mUserInfo and calls initViewData, which fills the view and the credit badge.
 * onDestroyView disposes the pending request so no result is written into a view that no longer
 * exists.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.IdentifyListStatus;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.databinding.FragmentUserDetailInfoBinding;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserDetailBaseInfoFragment extends Fragment {

    public final static String TAG = UserDetailBaseInfoFragment.class.getSimpleName();

    private FragmentUserDetailInfoBinding mBinding;

    /**
     * Parsed from the arguments in onCreate. Only its user id is used, as the target of the
     * request, and while it is null no request is made and the toolbar keeps its layout default.
     */
    private UserInfoSimple mUserInfoSimple;
    /**
     * Null until a request succeeds, so initViewData does nothing before then. It outlives the
     * view, so a recreated view can be filled again from it.
     */
    private UserInfo mUserInfo;
    /**
     * Set in onSubscribe and cleared in onDestroyView. Holding it lets the request be cancelled
     * when the view goes away.
     */
    private Disposable mBaseInfoDisposable;

    //获取他人关系类型
    private Observer<BaseResponse<UserInfo>> mBaseInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mBaseInfoDisposable = d;
        }

        @Override
        public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
            // A null response is ignored. A failed result shows the server message in a dialog
            // that finishes the activity, and a successful result with null data changes nothing.
            if (userInfoBaseResponse != null) {
                if (userInfoBaseResponse.resultSuccess()) {
                    UserInfo userInfo = userInfoBaseResponse.getData();
                    if (userInfo != null) {
                        mUserInfo = userInfo;
                        initViewData();
                    }
                } else {
                    closeDialog(userInfoBaseResponse.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // LoadDialog.show is called in getUserBaseInfo before the request, so both end paths
            // must dismiss it.
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle userInfoBundle = getArguments();
        if (userInfoBundle != null) {
            // The argument is stored under UserInfoSimple.TAG and is expected to be JSON for
            // UserInfoSimple.
            String infoJson = userInfoBundle.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(infoJson)) {
                mUserInfoSimple = new Gson().fromJson(infoJson, UserInfoSimple.class);
            }
        }
        // Missing arguments, empty JSON and an empty user id all lead here. With an empty id,
        // mUserInfoSimple can still be non-null, so onCreateView shows the toolbar, but
        // getUserBaseInfo sends no request.
        if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
            closeDialog("该用户不存在");
        }
    }

    private void closeDialog(String message) {
        // The dialog is wrapped in the AppTheme_Reverse style. Both the close button and
        // cancelling finish the host activity, and touches outside are turned off, so the dialog
        // cannot be closed without leaving the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage(message)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_detail_info, container, false);
        // A request is only started when the arguments were parsed. The result reaches mBinding
        // later through the observer.
        if (mUserInfoSimple != null) {
            getUserBaseInfo();
            mBinding.toolbar.setVisibility(View.VISIBLE);
            mBinding.title.setText(R.string.user_base_info);
        }
        // Hides the photo upload control and clears the sex and age hints, including the sex
        // hint's drawable, so no input hints are shown.
        mBinding.uploadPhoto.setVisibility(View.INVISIBLE);
        mBinding.hintSexInputTv.setText(" ");
        mBinding.hintSexInputTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mBinding.hintAgeInputTv.setText("");
        mBinding.hintAgeInputTv.setVisibility(View.GONE);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
        // On first creation mUserInfo is still null and this does nothing. If the view is
        // recreated after a load, it redraws the view at once from the kept data.
        initViewData();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // After dispose, onError and onComplete no longer run, so the loading dialog is dismissed
        // here instead. Disposing also stops onNext from writing into a destroyed binding.
        if (mBaseInfoDisposable != null && !mBaseInfoDisposable.isDisposed()) {
            mBaseInfoDisposable.dispose();
            LoadDialog.dismiss(getContext());
        }
        mBaseInfoDisposable = null;
        super.onDestroyView();
    }

    //设置用户信息
    private void initViewData() {
        if (mUserInfo != null) {
            //头像认证状态
            int identifyHead = mUserInfo.getIs_identity_head();
            // Case 0 loads getHead and hides the badge. Cases 1 to 3 load getCheck_head and set a
            // different badge drawable. Any other value shows the badge but leaves the image and
            // drawable unchanged.
            switch (identifyHead) {
                case 0:
                    mBinding.authStatusImg.setVisibility(View.GONE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getHead());
                    break;
                case 1:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_through);
                    break;
                case 2:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_review);
                    break;
                case 3:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_rejected);
                    break;
                default:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    break;
            }
            // Each empty field below keeps whatever text the layout already holds; nothing is
            // cleared.
            if (!TextUtils.isEmpty(mUserInfo.getNick())) {
                mBinding.nick.setText(mUserInfo.getNick());
            }
            // The user id row is the only field that is hidden when its value is empty, rather
            // than left at its default.
            if (!TextUtils.isEmpty(mUserInfo.getXhNum())) {
                mBinding.userId.setText(mUserInfo.getXhNum());
                mBinding.layoutUserId.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutUserId.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mUserInfo.getSign())) {
                mBinding.sign.setText(mUserInfo.getSign());
            }
            if (!TextUtils.isEmpty(mUserInfo.getSex_text())) {
                mBinding.searchSex.setColumnValue(mUserInfo.getSex_text());
            }
            if (!TextUtils.isEmpty(mUserInfo.getBorn())) {
                mBinding.searchBirthday.setColumnValue(mUserInfo.getBorn());
            }
            if (!TextUtils.isEmpty(mUserInfo.getHeight())) {
                mBinding.searchHeight.setColumnValue(mUserInfo.getHeight());
            }
            if (!TextUtils.isEmpty(mUserInfo.getEducation_text())) {
                mBinding.searchEducation.setColumnValue(mUserInfo.getEducation_text());
            }
            if (!TextUtils.isEmpty(mUserInfo.getSalary_text())) {
                mBinding.searchSalary.setColumnValue(mUserInfo.getSalary_text());
            }
            if (!TextUtils.isEmpty(mUserInfo.getAddress())) {
                mBinding.searchAddress.setColumnValue(mUserInfo.getAddress());
            }
            if (!TextUtils.isEmpty(mUserInfo.getMarr_text())) {
                mBinding.searchMarry.setColumnValue(mUserInfo.getMarr_text());
            }
            if (!TextUtils.isEmpty(mUserInfo.getChild_text())) {
                mBinding.searchChild.setColumnValue(mUserInfo.getChild_text());
            }
            if (!TextUtils.isEmpty(mUserInfo.getHouse_text())) {
                mBinding.searchHouse.setColumnValue(mUserInfo.getHouse_text());
            }
            if (!TextUtils.isEmpty(mUserInfo.getCar_text())) {
                mBinding.searchCar.setColumnValue(mUserInfo.getCar_text());
            }
            if (!TextUtils.isEmpty(mUserInfo.getMobile())) {
                mBinding.mobile.setText(mUserInfo.getMobile());
            }
            // The relationship text is set with no empty check, so even an empty value overwrites
            // the column.
            mBinding.searchRelationship.setColumnValue(mUserInfo.getRelation_text());
            //当前用户身份信息认证
            updateIdentifyStatus(mUserInfo.getIdentify_info());
        }
    }

    //当前用户身份信息认证
    private void updateIdentifyStatus(IdentifyListStatus status) {
        // With null status, the real name column and the credit badge keep their earlier content.
        if (status != null) {
            //认证的姓名
            mBinding.realName.setColumnValue(status.getName());
            mBinding.creditBadge.updateIdentifyStatus(status);
            // The badge here shows the status only, with its rule description turned off.
            mBinding.creditBadge.showRuleDescView(false);
        }
    }

    //获取目标用户的基本信息
    private void getUserBaseInfo() {
        // Returns early when the fragment is not attached, since showing the dialog and reading
        // preferences both need a context.
        if (getContext() == null) return;
        if (mUserInfoSimple == null)
            return;
        //要查询用户的id
        String targetId = mUserInfoSimple.getUser_id();
        //查看者的id
        String myId = SharePreferencesUtil.getUserId(getContext());
        if (!TextUtils.isEmpty(targetId)) {
            // This loading dialog is dismissed by the observer's onError or onComplete, or by
            // onDestroyView if the request is cancelled.
            LoadDialog.show(getContext());
            HttpMethods.getInstance().checkOtherRelationInfo(mBaseInfoObserver, targetId, myId);
        }
    }
}
