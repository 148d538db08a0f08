/*
 * Shows the profile centre of a relative user, passed in as JSON under UserInfoSimple.TAG, as a
 * Tangram list with a cover cell and item cells. onCreate parses the arguments into
 * mUserInfoSimple, or shows a dialog that finishes the activity when they are missing.
 * onCreateView loads the list and click handler, and every onResume calls getUserData, whose
 * observer stores mUserInfo and rewrites the cover and credit cells. Clicks read both fields to
 * open sub-screens, post a comment or upload a new cover. A successful comment or upload calls
 * getUserData again to refresh.
 */
package com.live.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Introducer;
import com.live.bean.UserCenterRelativesEnum;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.UserCenterJson;
import com.live.utils.CommonUtils;
import com.live.utils.GlideEngine;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.UserCenterCoverView;
import com.live.view.UserCenterItemView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MineRelativesCenterFragment extends BaseListFragment {
    public static final String TAG = MineRelativesCenterFragment.class.getSimpleName();

    /**
     * Full profile from the server, null until the first successful fetch; clicks that need it
     * trigger a fetch instead of navigating.
     */
    private UserInfo mUserInfo;
    /**
     * Identifies the viewed user, parsed from the arguments in onCreate; its user id is required
     * by getUserData, the comment request and the cover upload.
     */
    private UserInfoSimple mUserInfoSimple;

    /*
     * 点击事件回调
     * */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View view, BaseCell cell, int type) {
            super.onClick(view, cell, type);
            if (cell == null) {
                return;
            }
            // Cover cells and item cells are told apart by the string type registered in
            // registerCell; cover clicks switch on the tapped child view id.
            if (UserCenterCoverView.TAG.equals(cell.stringType)) {
                if (view == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.back_img:
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                    case R.id.camera_img:
                        // Takes the runtime permission path before opening the image picker for a
                        // new cover.
                        rxPermissions();
                        break;
                    case R.id.setting_img:
                        SwitchFragmentActivity.goToSettingFragment(getContext());
                        break;
                    case R.id.msg_degree_tv:
                        if (null == mUserInfoSimple) {
                            return;
                        }
                        SwitchFragmentActivity.goToUserInfoTabFragment(getContext(), mUserInfoSimple);
                        break;
                }
            } else if (UserCenterItemView.TAG.equals(cell.stringType)) {
                // Item cells carry an "id" param equal to the decimal string of an enum entry's
                // drawableRsId, and the chain below compares against those strings.
                if (!cell.hasParam("id")) {
                    return;
                }
                String id = cell.optStringParam("id");
                //基本信息
                if (String.valueOf(UserCenterRelativesEnum.COLUMN15.drawableRsId).equals(id)) {
                    // Without loaded info this tap only starts a fetch, so the user has to tap
                    // again once the data arrives.
                    if (null == mUserInfo) {
                        //重新获取用户信息
                        getUserData();
                        return;
                    }

                    UserInfoSimple userInfoSimple = new UserInfoSimple();
                    // Falls back to user_id when id is empty, so the target screen always gets one
                    // of the two identifiers.
                    if (TextUtils.isEmpty(mUserInfo.getId())) {
                        userInfoSimple.setUser_id(mUserInfo.getUser_id());
                    } else {
                        userInfoSimple.setUser_id(mUserInfo.getId());
                    }
                    userInfoSimple.setRole(mUserInfo.getRole());
                    userInfoSimple.setNickname(mUserInfo.getName());
                    SwitchFragmentActivity.goToUserInfoTabFragment(getContext(), userInfoSimple);
                }
                //我的信用评级
                else if (String.valueOf(UserCenterRelativesEnum.COLUMN.drawableRsId).equals(id)) {
                    if (null == mUserInfoSimple) {
                        return;
                    }
                    SwitchFragmentActivity.goToMineCreditFragment(getContext(), mUserInfoSimple);
                }
                //积分流水
                else if (String.valueOf(UserCenterRelativesEnum.COLUMN1.drawableRsId).equals(id)) {
                    if (null == mUserInfoSimple) {
                        return;
                    }
                    SwitchFragmentActivity.goToMineCreditFlowFragment(getContext(), mUserInfoSimple);
                }
                //最爱主播
                else if (String.valueOf(UserCenterRelativesEnum.COLUMN13.drawableRsId).equals(id)) {
                    if (null == mUserInfoSimple) {
                        return;
                    }

                    if (null == mUserInfo) {
                        //重新获取用户信息
                        getUserData();
                        return;
                    }

                    // Writes the sex into the shared mUserInfoSimple object itself, so every later
                    // use of that object sees it.
                    mUserInfoSimple.setSex(mUserInfo.getSex());
                    SwitchFragmentActivity.goToMineLoverFragment(getContext(), mUserInfoSimple);
                }
                //对Ta评价
                else if (String.valueOf(UserCenterRelativesEnum.COLUMN16.drawableRsId).equals(id)) {
                    if (null == mUserInfo) {
                        //重新获取用户信息
                        getUserData();
                        return;
                    }
                    // Prefills the dialog with the existing intro comment, or with an empty string
                    // when there is no introducer.
                    Introducer introducer = mUserInfo.getIntro();
                    String comment = "";
                    if (null != introducer) {
                        comment = introducer.getIntro_comment();
                    }
                    // The key "comment" is what mOnInputCallback matches on to send the text.
                    ChangeInputDialogFragment inputDialogFragment = ChangeInputDialogFragment.
                            goToInputDialogFragment("comment", "对 “" + mUserInfo.getName() + "” 评价", comment);
                    inputDialogFragment.setOnInputCallback(mOnInputCallback);
                    inputDialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
                }
                //打赏记录
                else if (String.valueOf(UserCenterRelativesEnum.COLUMN17.drawableRsId).equals(id)) {
                    SwitchFragmentActivity.goToSupportMoneyRecordFragment(getContext(), mUserInfoSimple);
                }
            }
        }
    };

    /***
     * 输入回调
     * */
    private ChangeInputDialogFragment.OnInputCallback mOnInputCallback = new ChangeInputDialogFragment.OnInputCallback() {
        @Override
        public void onCallback(String key, String value) {
            //评价
            if ("comment".equals(key)) {
                // The comment is sent from the logged-in user id in preferences about the viewed
                // user's id; either one being empty sends nothing.
                String userId = SharePreferencesUtil.getUserId(getContext());
                String reqUserId = mUserInfoSimple.getUser_id();
                if (TextUtils.isEmpty(userId)) {
                    return;
                }

                if (TextUtils.isEmpty(reqUserId)) {
                    return;
                }

                if (TextUtils.isEmpty(reqUserId)) {
                    return;
                }

                // The loading dialog shown here is dismissed by mCommentObserver's onError or
                // onComplete.
                LoadDialog.show(getContext());
                HttpMethods.getInstance().introComment(mCommentObserver, userId, reqUserId, value);
            }
        }
    };

    /*
     * 获取用户信息回调
     * */
    private Observer<BaseResponse<UserInfo>> mUserInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserInfo> response) {
            if (response == null) {
                return;
            }

            if (response.resultSuccess()) {
                UserInfo data = response.getData();
                // Assigned before the null check, so a null payload clears the earlier info and
                // later clicks fetch again.
                mUserInfo = data;
                if (null == data) {
                    return;
                }
                mUserInfo.setRole(3);
                TangramEngine mTangramEngine = getTangramEngine();
                if (null == mTangramEngine) {
                    return;
                }

                //刷新顶部封面
                BaseCell coverData = mTangramEngine.findCellById(UserCenterCoverView.TAG);
                if (null != coverData) {
                    Gson gson = new Gson();
                    try {
                        coverData.extras.put(UserCenterCoverView.TAG, gson.toJson(data));
                        mTangramEngine.update(coverData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //刷新信用度
                BaseCell aboutMe1 = mTangramEngine.findCellById(String.valueOf(UserCenterRelativesEnum.COLUMN1.drawableRsId));
                if (null != aboutMe1) {
                    try {
                        String degree = "信用度:" + data.getCredit();
                        aboutMe1.extras.put("subtitle", degree);
                        mTangramEngine.update(aboutMe1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // On a failed result the server message is toasted and an "EXIT" broadcast is sent
                // through BroadcastManager.
                ToastHelper.showToast(getContext(), response.getMessage());
                if (getContext() != null) {
                    BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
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

    /*
     * 评价观察者
     * */
    private Observer<BaseResponse> mCommentObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            if (response == null) {
                return;
            }
            String msg = response.getMessage();
            ToastHelper.showToast(getContext(), msg);
            if (response.resultSuccess()) {
                //重新获取数据
                getUserData();
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every failure path below leaves mUserInfoSimple null or without a user id, so
        // getUserData later returns early and only the dialog acts.
        Bundle bundle = getArguments();
        if (null == bundle) {
            //弹框提示找不到此用户
            closeDialog();
            return;
        }

        String reqDataJson = bundle.getString(UserInfoSimple.TAG);
        if (TextUtils.isEmpty(reqDataJson)) {
            //弹框提示找不到此用户
            closeDialog();
            return;
        }

        mUserInfoSimple = new Gson().fromJson(reqDataJson, UserInfoSimple.class);
        if (null == mUserInfoSimple || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
            //弹框提示找不到此用户
            closeDialog();
            return;
        }
    }

    /**
     * Both pressing the button and cancelling with back finish the host activity; touches outside
     * are turned off so the dialog can't vanish without that.
     */
    private void closeDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse));
        dialogBuilder.setMessage("该用户不存在").setPositiveButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });

        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onCreateView() {
        // Fills the list from the relatives layout data and attaches the click handler that routes
        // cover and item taps.
        UserCenterJson json = new UserCenterJson();
        setData(json.getRelativesChildData());
        addSimpleClickSupport(mCellClickListener);
    }

    /**
     * These string types are the values compared against cell.stringType in the click handler.
     */
    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(UserCenterCoverView.TAG, UserCenterCoverView.class);
        builder.registerCell(UserCenterItemView.TAG, UserCenterItemView.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the cover and credit after returning from any
        // sub-screen.
        getUserData();
    }

    /**
     * Needs an attached context and a viewed user id; the result arrives in mUserInfoObserver.
     */
    private void getUserData() {
        if (getContext() == null) {
            return;
        }
        if (null == mUserInfoSimple) {
            return;
        }
        String userId = mUserInfoSimple.getUser_id();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        HttpMethods.getInstance().relativeUserInfo(mUserInfoObserver, userId);
    }

    /***********************照片裁切选取器***************************/
    private static final int REQUEST_CODE = 1001;
    private RxPermissions mRxPermissions;

    private List<LocalMedia> mImageFiles = new ArrayList<>();
    /**
     * Opens a single-choice gallery that also allows the camera, clearing the earlier pick so
     * nothing comes preselected.
     */
    private void requestPhotoCode(int code) {
        if (getContext() == null) {
            return;
        }
        mImageFiles.clear();
        // The crop ratio 750 to 500 is 3:2, so a crop 1500 pixels wide comes out 1000 pixels high.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(750, 500)
                .hideBottomControls(false)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .compressQuality(80)
                .minimumCompressSize(200)
                .previewEggs(true)
                .isGif(true)
                .openClickSound(true)
                .selectionMedia(mImageFiles)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The list is replaced by the result, or by an empty list when the result is null.
                        mImageFiles = result != null ? result : new ArrayList<>();
                        if (result != null && result.size() > 0) {
                            String imgFilePath = CommonUtils.getLocalMediaFilePath(result.get(0));
                            if (TextUtils.isEmpty(imgFilePath)) {
                                return;
                            }

                            File file = new File(imgFilePath);
                            LoadDialog.show(getContext());
                            // The cover is uploaded for the viewed user's id; the loading dialog
                            // shown above is dismissed in mUploadImgObserver.
                            String reqUserId = mUserInfoSimple.getUser_id();
                            HttpMethods.getInstance().uploadCoverImg(mUploadImgObserver, file, reqUserId);
                        } else {
                            ToastHelper.showToast(getContext(), "请选择封面图片");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /*
     * 上传图片回调
     * */
    private Observer<BaseResponse<String>> mUploadImgObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> response) {
            if (response == null) {
                return;
            }
            String msg = response.getMessage();
            ToastHelper.showToast(getContext(), msg);
            // On success the profile is fetched again so the cover cell shows the new image.
            if (response.resultSuccess()) {
                //重新获取数据
                getUserData();
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
            if (e != null) {
                ToastHelper.showToast(getContext(), e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    //动态权限申请
    private void rxPermissions() {
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 23) {
            // android 6.0以下直接进入选图界面
            requestPhotoCode(REQUEST_CODE);
            return;
        }
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(getActivity());
        }
        mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Boolean aBoolean) -> {
            // RxPermissions emits true only when all three permissions are granted; any denial
            // leaves the picker closed without a message.
            if (aBoolean) {
                // android 6.0以上需要申请摄像头及存储权限，全部授予后才进入
                requestPhotoCode(REQUEST_CODE);
            }
        });
    }
}
