/*
 * Lets the user pick one photo and send it as a match request to the person in a MineLover passed
 * in. The fragment arguments carry JSON under TAG for the MineLover and under TAG_USER_INFO for
 * the UserInfo; onCreate parses both. onCreateView builds the screen and wires throttled clicks.
 * The camera icon goes through a permission check to the picture selector, which fills mImageFiles
 * and previews the first image. Commit uploads that image over HttpMethods, and mUploadImgObserver
 * turns the reply into an EventBus post and a dialog.
 */
package com.live.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.MineLover;
import com.live.bean.UserInfo;
import com.live.databinding.MineLoverRequestMatchBinding;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.GlideEngine;
import com.live.utils.ToastHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MineLoverCertificateFragment extends Fragment {

    /**
     * Besides naming the class, this is the argument key under which the MineLover JSON arrives.
     */
    public static final String TAG = MineLoverCertificateFragment.class.getSimpleName();

    /**
     * Argument key for the requesting user's UserInfo JSON.
     */
    public static final String TAG_USER_INFO = "user_info";

    private static final int MAX_IMAGE_SIZE = 1048576;

    /**
     * Stays null when the argument is missing or empty; commit then sends nothing. On success this
     * same object is posted on EventBus.
     */
    private MineLover mMineLover;

    private UserInfo mPersonalInfo;

    /**
     * Holds the requester id, taken from UserInfo id or else user_id; commit sends nothing while
     * it is empty.
     */
    private String mUserId;

    /**
     * Replaced on every onCreateView; the picker callback writes the preview through it.
     */
    private MineLoverRequestMatchBinding mBinding;

    private TextView mTitle;

    private RxPermissions mRxPermissions;

    /**
     * Holds the two click subscriptions. clear() is used rather than dispose() so the container
     * can take new subscriptions when the retained fragment builds its view again.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment; only the delayed success dialog uses it.
     */
    private Handler mHandler = new Handler();

    private SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd-HHmmssSSS");

    private final static int REQUEST_CODE = 1001;

    /**
     * Picker selection list. It is cleared before each picker launch and replaced by the picker's
     * result; only element 0 is previewed and uploaded.
     */
    private List<LocalMedia> mImageFiles = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the parsed lover, user id and chosen
        // image are kept while only the view is rebuilt.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String strLover = arguments.getString(TAG);
            String strMember = arguments.getString(TAG_USER_INFO);
            if (!TextUtils.isEmpty(strLover)) {
                mMineLover = new Gson().fromJson(strLover, MineLover.class);
            }

            if (!TextUtils.isEmpty(strMember)) {
                mPersonalInfo = new Gson().fromJson(strMember, UserInfo.class);
                // Prefers id and falls back to user_id; for example, id "" with user_id "42" gives
                // mUserId "42".
                if (TextUtils.isEmpty(mPersonalInfo.getId())) {
                    mUserId = mPersonalInfo.getUser_id();
                } else {
                    mUserId = mPersonalInfo.getId();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before the toolbar, view data and listeners below are set up, and
        // they run in this order on each view creation.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mine_lover_request_match, container, false);
        initToolbarLayout(mBinding.getRoot());
        initViewData();
        initListener();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops the click subscriptions with the view; the next onCreateView adds fresh ones to
        // the same container.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    private void initListener() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap cannot send two requests or open two pickers.
        Disposable commitDisposable = RxView.clicks(mBinding.commit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });

        Disposable chooseDisposable = RxView.clicks(mBinding.cameraImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseImage();
                    }
                });

        mCompositeDisposable.add(commitDisposable);
        mCompositeDisposable.add(chooseDisposable);
    }

    private void chooseImage() {
        rxPermissions();
    }

    @SuppressLint("CheckResult")
    private void rxPermissions() {
        // RxPermissions is built from the host activity, so nothing happens while the fragment is
        // detached.
        if (this.getActivity() == null) {
            return;
        }
        // Below API 23 these permissions are granted at install time, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT < 23) {
            requestPhotoCode(REQUEST_CODE);
        } else {
            if (mRxPermissions == null) {
                mRxPermissions = new RxPermissions(this.getActivity());
            }
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // The emitted value is true only when all three permissions are granted; on any
            // refusal the picker is not opened and no message is shown.
            mRxPermissions.request(permissions).subscribe(aBoolean -> {
                if (aBoolean) {
                    requestPhotoCode(REQUEST_CODE);
                }
            });
        }
    }

    private void commit() {
        // An empty selection shows a toast asking for a photo. An empty file path, a null lover or
        // an empty user id ends the call silently with no request.
        if (mImageFiles != null && mImageFiles.size() > 0) {
            String localMediaFilePath = CommonUtils.getLocalMediaFilePath(mImageFiles.get(0));
            if (!TextUtils.isEmpty(localMediaFilePath)) {
                File f = new File(localMediaFilePath);

                // The loading dialog is shown only when a request is sent. It is dismissed only by
                // mUploadImgObserver.
                if (mMineLover != null && !TextUtils.isEmpty(mUserId)) {
                    LoadDialog.show(getContext());
                    // Sends the requester id, the lover's user_id, the constants 2 and -1
                    // unchanged, and the image file; the reply goes to mUploadImgObserver.
                    HttpMethods.getInstance().mineLoverMatchRequestOrHandle(
                            mUploadImgObserver,
                            mUserId,
                            mMineLover.getUser_id(),
                            2,
                            -1,
                            f);
                }
            }
        } else {
            ToastHelper.showToast(getContext(), "请选择上传亲密照");
        }
    }


    /**
     * One observer instance is shared by every commit. It dismisses the loading dialog on each
     * terminal path, so the dialog shown in commit never stays up.
     */
    private Observer<BaseResponse> mUploadImgObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            LoadDialog.dismiss(getContext());
            if (response != null) {
                if (response.resultSuccess()) {
                    // The 500 ms delay comes before both the EventBus post and the dialog.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // 请求成功
                            EventBus.getDefault().post(mMineLover);
                            if (getActivity() == null) {
                                return;
                            }

                            AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Reverse))
                                    .setMessage(response.getMessage())
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            if (getActivity() != null) {
                                                // Confirming the success dialog closes the whole
                                                // host activity, ending the flow.
                                                getActivity().finish();
                                            }
                                        }
                                    })
                                    .create();
                            dialog.show();


                        }
                    }, 500);

                } else {
                    // On a failed result the dialog only closes itself, leaving the user on the
                    // screen with the chosen image to try again.
                    AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Reverse))
                            .setMessage(response.getMessage())
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
            if(e != null){
                // A transport or parse failure shows the throwable's message as a toast; no dialog
                // is used here.
                ToastHelper.showToast(getContext(), e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };


    private void initViewData() {
        mBinding.authLayout.setVisibility(View.VISIBLE);
        mBinding.bgCertificateImg.setRatio(2.30f, 2);
        // mMineLover may be null here if the argument was absent; it is passed to the view as is.
        mBinding.mineLover.setMineLiver(mMineLover);
    }

    private void initToolbarLayout(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        mTitle = view.findViewById(R.id.title);
        mTitle.setText(R.string.title_upload_marriage_certificate);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation icon leaves the screen by finishing the host activity, not by popping
                // the fragment.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void requestPhotoCode(int requestCode) {

        // Clearing first means selectionMedia below starts with nothing preselected. If the user
        // then cancels, the list stays empty and commit shows the toast.
        mImageFiles.clear();

        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(1)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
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
                        // The result replaces the list reference. Its first item is shown in
                        // bgCertificateImg and is the same item commit later uploads.
                        mImageFiles = result;
                        if (mImageFiles != null && mImageFiles.size() > 0) {
                            String localMediaFilePath = CommonUtils.getLocalMediaFilePath(mImageFiles.get(0));
                            if (!TextUtils.isEmpty(localMediaFilePath)) {
                                File f = new File(localMediaFilePath);
                                Glide.with(getContext()).load(f).into(mBinding.bgCertificateImg);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
