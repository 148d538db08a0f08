/*
 * Lets the user submit certification images for one certification type and shows the state of an
 * earlier submission. onCreate reads the type and a JSON status object from the arguments.
 * onCreateView binds the layout, shows either the two ID-card slots or the single image slot,
 * loads any server image, and wires throttled click streams. Tapping an image slot asks for
 * permissions, opens a one-image picker and stores the chosen path in a field that depends on the
 * request code. Commit checks those paths and uploads the files through one shared observer, which
 * shows a result dialog and finishes the activity on success.
 */
package com.live.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.IdentifyEnum;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyStatusEnum;
import com.live.databinding.AuthLayoutBinding;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

/**
 * 证件认证
 */
public class AuthCertificateFragment extends Fragment{
    /**
     * Also used as the argument key under which the certification type is stored.
     */
    public static final String TAG = AuthCertificateFragment.class.getSimpleName();
    /**
     * Argument key for the JSON text that is parsed into IdentifyListStatus.
     */
    public static final String TAG_IDENTIFY_LIST = "identify_list";
    private AuthLayoutBinding mBinding;
    private Toast mToast;
    /**
     * Stays null when there are no arguments; then the generic image slot is shown, the picker
     * never opens and commit returns at once.
     */
    private IdentifyEnum mIdentityEnum;
    private IdentifyListStatus mIdentifyListStatus;
    private TextView mTitle;
    /**
     * Set only when the status JSON is present, otherwise it stays null and is passed to the
     * upload as null.
     */
    private String mUserId;
    private RxPermissions mRxPermissions;
    /**
     * Request codes travel into the picker callback, where they choose which path field and which
     * view receive the chosen image.
     */
    private static final int REQUEST_CODE = 1001;
    private static final int REQUEST_CODE_CARD_FRONT = 1002;//身份证正面
    private static final int REQUEST_CODE_CARD_REVERSE = 1003;//身份证反面
    /**
     * Holds the single chosen image for every type except ID_CARD.
     */
    private String mCurLocalHeadPath;
    private String mIDCardFrontPath;//身份证正面本地图片路径
    private String mIDCardReversePath;//身份证反面本地图片路径
    /**
     * Holds the click subscriptions of the current view; clear() disposes them but keeps the
     * container usable for the next view.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds upload subscriptions for the fragment's whole life; once disposed in onDestroy,
     * anything added later is disposed immediately.
     */
    private final CompositeDisposable mUploadDisposables = new CompositeDisposable();
    private static final int MAX_SIZE_COMPRESS = 500;
    private static final int MAX_IMAGE_SIZE = 1024 * 1024; // 最大1M
    private SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd-HHmmssSSS");//时间
    /**
     * Passed to the picker as its preselection; it is emptied before each opening and replaced by
     * each result list.
     */
    private List<LocalMedia> mImageFiles = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the chosen paths and the running upload across configuration
        // changes, while the view and its click streams are rebuilt.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (bundle != null){
            mIdentityEnum = (IdentifyEnum) bundle.getSerializable(TAG);//认证类型
            String identify_list = bundle.getString(TAG_IDENTIFY_LIST);
            if (!TextUtils.isEmpty(identify_list)){
                // mUserId comes from this parsed object, so it depends on the status JSON being
                // supplied.
                mIdentifyListStatus = new Gson().fromJson(identify_list, IdentifyListStatus.class);
                Log.e(TAG, identify_list);
                mUserId = mIdentifyListStatus.getUser_id();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.auth_layout, container, false);
        View rootView = mBinding.getRoot();
        // The toolbar must be set up first, because initViewData writes the type description into
        // mTitle.
        initToolbarLayout(rootView);
        initViewData();
        initListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Only the view-bound click streams end here, so a new view after a configuration change
        // can add fresh ones.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // An upload is cancelled only when the fragment itself goes away, not when just its view
        // is rebuilt.
        mUploadDisposables.dispose();
        super.onDestroy();
    }

    private void initListener() {
        // throttleFirst lets one tap per second through: taps at 0 ms and 400 ms cause one commit,
        // which prevents a double upload.
        Disposable chooseImageBtn = RxView.clicks(mBinding.commit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });
        // The single image slot uses the generic request code.
        Disposable cameraImg = RxView.clicks(mBinding.cameraImg).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseImage();
                    }
                });
        // Each ID-card slot passes its own request code, so the picker result lands in the
        // matching path field.
        Disposable sfzzmImg = RxView.clicks(mBinding.idCardFront).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        rxPermissions(REQUEST_CODE_CARD_FRONT);
                    }
                });
        Disposable sfzfmImg = RxView.clicks(mBinding.idCardReverse).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        rxPermissions(REQUEST_CODE_CARD_REVERSE);
                    }
                });
        mCompositeDisposable.add(chooseImageBtn);
        mCompositeDisposable.add(cameraImg);
        mCompositeDisposable.add(sfzzmImg);
        mCompositeDisposable.add(sfzfmImg);
    }

    /**
     * Below API 23 permissions are granted at install, so the picker opens directly. Otherwise one
     * RxPermissions instance is created lazily and requests camera and storage access. The picker
     * opens only when the emitted result is true, and a denial does nothing visible.
     */
    private void rxPermissions(int type) {
        if (getActivity() == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requestCode(type);
        } else {
            if (mRxPermissions == null) {
                mRxPermissions = new RxPermissions(getActivity());
            }
            String[] permissions = new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            mRxPermissions.request(permissions).subscribe(granted -> {
                if (granted) {
                    requestCode(type);
                }
            });
        }
    }

    private void chooseImage() {
        rxPermissions(REQUEST_CODE);
    }

    /**
     * With no type it returns silently. ID_CARD needs both sides, front checked first, so a
     * missing front is reported even if the back is also missing. Every other type needs only the
     * single image.
     */
    private void commit(){
        if (mIdentityEnum == null) return;
        if (mIdentityEnum == IdentifyEnum.ID_CARD){
            if (TextUtils.isEmpty(mIDCardFrontPath)){
                showToast("请上传身份证正面");
                return;
            }
            if (TextUtils.isEmpty(mIDCardReversePath)){
                showToast("请上传身份证反面");
                return;
            }
            // The front goes first and the reverse second, and the upload receives them in that
            // order.
            List<File> imageFiles = new ArrayList<>();
            imageFiles.add(new File(mIDCardFrontPath));
            imageFiles.add(new File(mIDCardReversePath));
            uploadImages(imageFiles);
        }else {
            List<File> imageFiles = new ArrayList<>();
            if (!TextUtils.isEmpty(mCurLocalHeadPath)){
               imageFiles.add(new File(mCurLocalHeadPath));
               uploadImages(imageFiles);
            }else {
                showToast("请选择上传的图片");
            }
        }

    }

    /**
     * The type decides which section is visible; a null type falls back to the single-image
     * section, as non-ID types do.
     */
    private void initViewData() {
        if (mIdentityEnum != null){
            mTitle.setText(mIdentityEnum.getDesc());
            mBinding.authDesc.setText(mIdentityEnum.getDesc());
            if (mIdentityEnum == IdentifyEnum.ID_CARD){
                mBinding.idCardLayout.setVisibility(View.VISIBLE);
                mBinding.authLayout.setVisibility(View.GONE);
            }else {
                mBinding.idCardLayout.setVisibility(View.GONE);
                mBinding.authLayout.setVisibility(View.VISIBLE);
            }
        }else {
            mBinding.idCardLayout.setVisibility(View.GONE);
            mBinding.authLayout.setVisibility(View.VISIBLE);
        }
        mBinding.bgCertificateImg.setRatio(1.7F,2);
        mBinding.bgCertificateImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mBinding.idCardFront.setRatio(1.7F,2);
        mBinding.idCardReverse.setRatio(1.7F,2);
        mBinding.idCardFront.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mBinding.idCardReverse.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With no status or no type the views keep their layout defaults and placeholders.
        if (mIdentifyListStatus == null || mIdentityEnum == null) return;
        // For each type, isAuthIngOrOk also switches the controls as a side effect. The stored
        // server image is loaded only when that type's status is pending or approved.
        switch (mIdentityEnum) {
            case EDUCATION: {
                int is_identity_education = mIdentifyListStatus.getIs_identity_education();
                if (isAuthIngOrOk(is_identity_education)) {
                    setRectImageGlide(mBinding.bgCertificateImg, mIdentifyListStatus.getEducation_img());
                }
                break;
            }
            case PAY_ROLL: {
                int is_identity_payroll = mIdentifyListStatus.getIs_identity_payroll();
                if (isAuthIngOrOk(is_identity_payroll)) {
                    setRectImageGlide(mBinding.bgCertificateImg, mIdentifyListStatus.getPayroll_img());
                }
                break;
            }
            case ID_CARD: {
                int is_identity_id_card = mIdentifyListStatus.getIs_identity_id_card();
                if (isAuthIngOrOk(is_identity_id_card)) {
                    String identity_img = mIdentifyListStatus.getIdentity_img();
                    if (!TextUtils.isEmpty(identity_img)) {
                        // A comma-joined value holds both sides: "a.jpg,b.jpg" puts a.jpg on the
                        // front slot and b.jpg on the reverse slot. A value without a comma fills
                        // only the front slot.
                        if (identity_img.contains(",")) {
                            String[] split = identity_img.split(",");
                            setRectImageGlide(mBinding.idCardFront, split[0], R.mipmap.bg_id_card_front);
                            setRectImageGlide(mBinding.idCardReverse, split[1], R.mipmap.bg_id_card_reverse);
                        } else {
                            setRectImageGlide(mBinding.idCardFront, identity_img, R.mipmap.bg_id_card_front);
                        }
                    }
                }
                break;
            }
            case CAR: {
                int identity_car = mIdentifyListStatus.getIs_identity_car();
                if (isAuthIngOrOk(identity_car)) {
                    setRectImageGlide(mBinding.bgCertificateImg, mIdentifyListStatus.getCar_img());
                }
                break;
            }
            case HOUSE: {
                int is_identity_house = mIdentifyListStatus.getIs_identity_house();
                if (isAuthIngOrOk(is_identity_house)) {
                    setRectImageGlide(mBinding.bgCertificateImg, mIdentifyListStatus.getHouse_img());
                }
                break;
            }
            case BABY: {
                int is_identity_baby = mIdentifyListStatus.getIs_identity_baby();
                if (isAuthIngOrOk(is_identity_baby)) {
                    setRectImageGlide(mBinding.bgCertificateImg, mIdentifyListStatus.getBaby_img());
                }
                break;
            }
            case WORK: {
                int is_identity_work = mIdentifyListStatus.getIs_identity_work();
                if (isAuthIngOrOk(is_identity_work)) {
                    setRectImageGlide(mBinding.bgCertificateImg, mIdentifyListStatus.getWork_img());
                }
                break;
            }
        }
    }

    /**
     * An empty url shows the upload placeholder directly; otherwise the same drawable serves as
     * the placeholder while Glide loads the joined url.
     */
    private void setRectImageGlide(ImageView imageView, String url) {
        if(getContext() == null || imageView == null) return;
        if (!TextUtils.isEmpty(url)){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.bg_certificate_upload);
            Glide.with(getContext())
                    .load(CommonUtils.joinHeadUrl(url))
                    .apply(options)
                    .into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.bg_certificate_upload);
        }
    }

    /**
     * Same as the two-argument version, but the caller picks the placeholder, so each ID-card side
     * keeps its own default picture.
     */
    private void setRectImageGlide(ImageView imageView, String url, int resId) {
        if(getContext() == null || imageView == null) return;
        if (!TextUtils.isEmpty(url)){
            RequestOptions options = new RequestOptions();
            options.placeholder(resId);
            Glide.with(getContext())
                    .load(CommonUtils.joinHeadUrl(url))
                    .apply(options)
                    .into(imageView);
        }else {
            imageView.setImageResource(resId);
        }
    }

    /**
     * 根据返回的认证状态，显示控制提交按钮选择头像按钮等是否显示
     */
    private boolean isAuthIngOrOk(int status) {
        // A status that getStatus cannot map leaves every control as the layout set it and returns
        // false. Pending or approved hides commit and the camera slot, disables both ID-card slots
        // and returns true. Any other known status shows and enables them again and returns false.
        IdentifyStatusEnum identifyStatusEnum = IdentifyStatusEnum.getStatus(status);
        if (identifyStatusEnum != null){
            if (IdentifyStatusEnum.AUTH_ING == identifyStatusEnum || IdentifyStatusEnum.AUTH_OK == identifyStatusEnum){
                mBinding.commit.setVisibility(View.GONE);
                mBinding.cameraImg.setVisibility(View.GONE);
                mBinding.cameraImg.setEnabled(false);
                mBinding.idCardFront.setEnabled(false);
                mBinding.idCardReverse.setEnabled(false);
                return true;
            }else {
                mBinding.commit.setVisibility(View.VISIBLE);
                mBinding.cameraImg.setVisibility(View.VISIBLE);
                mBinding.cameraImg.setEnabled(true);
                mBinding.idCardFront.setEnabled(true);
                mBinding.idCardReverse.setEnabled(true);
            }
        }
        return false;
    }

    /**
     * The navigation icon finishes the host activity instead of popping a back stack.
     */
    private void initToolbarLayout(View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        mTitle = rootView.findViewById(R.id.title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null){
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * A single Toast is reused, so a new message replaces the text shown instead of queueing
     * behind it.
     */
    private void showToast(String toast) {
        if (getContext() != null){
            if (mToast != null){
                mToast.setText(toast);
                mToast.show();
            }else {
                mToast = Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT);
                mToast.show();
            }
        }
    }

    /**
     * 请求权限成功后选择图片
     */
    private void requestCode(int requestCode) {
        // Both an activity and a type are required; without them the tap does nothing.
        if(getActivity() == null || mIdentityEnum == null) return;
        // Emptied so the picker starts with no preselected image each time.
        mImageFiles.clear();

         // The picker allows exactly one image in single mode, cropped to a 750:600 aspect ratio,
         // with the camera offered and compression applied according to the library options.
         PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(750, 600)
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
                .forResult(requestCode, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // The result list becomes the preselection reference, although it is
                        // cleared again before the next opening.
                        mImageFiles = list;
                        if (list != null && list.size() > 0){
                            // Only the first item counts; an empty path leaves the earlier
                            // selection and preview untouched.
                            String localPath = CommonUtils.getLocalMediaFilePath(list.get(0));
                            if (TextUtils.isEmpty(localPath)) return;
                            // requestCode is the enclosing method's parameter, captured by the
                            // callback; each case stores the path and previews the local file in
                            // the matching view.
                            switch (requestCode) {
                                case REQUEST_CODE: {
                                    mCurLocalHeadPath = localPath;
                                    Glide.with(getContext())
                                            .load(new File(mCurLocalHeadPath))
                                            .into(mBinding.bgCertificateImg);
                                    break;
                                }
                                case REQUEST_CODE_CARD_FRONT:
                                    mIDCardFrontPath = localPath;
                                    Glide.with(getContext())
                                            .load(new File(mIDCardFrontPath))
                                            .into(mBinding.idCardFront);
                                    break;
                                case REQUEST_CODE_CARD_REVERSE:
                                    mIDCardReversePath = localPath;
                                    Glide.with(getContext())
                                            .load(new File(mIDCardReversePath))
                                            .into(mBinding.idCardReverse);
                                    break;
                            }
                        }
                    }

                    // Cancelling keeps whatever was selected before.
                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 上传认证图片
     */
    private void uploadImages(List<File> imageFiles) {
        // An empty or null list returns before the loading dialog appears.
        if (imageFiles == null || imageFiles.size() <= 0) return;
        // The dialog is dismissed by the observer in onError or onComplete.
        LoadDialog.show(getContext());
        // The type is sent with the files and the user id; every upload reports to the same
        // observer field.
        HttpMethods.getInstance().uploadAuthInfo(mUploadImgObserver, imageFiles, mUserId, mIdentityEnum);
    }

    /**
     * One observer field is shared by every upload; the Disposable it receives is kept until destroy.
     */
    private Observer<BaseResponse> mUploadImgObserver = new Observer<BaseResponse>() {
        // Each upload subscribes this observer again, so each new Disposable joins the
        // fragment-lifetime container.
        @Override
        public void onSubscribe(Disposable d) {
            mUploadDisposables.add(d);
        }

        @Override
        public void onNext(BaseResponse s) {
            // A success shows the server message, and pressing OK finishes the activity. A failure
            // shows the message with a plain OK, so the chosen paths stay set and the user can
            // submit again.
            if (s != null) {
                if (s.resultSuccess()) {
                    new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                            .setMessage(s.getMessage())
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (getActivity() != null){
                                        getActivity().finish();
                                    }
                                }
                            })
                            .create()
                            .show();
                }else {
                    new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                            .setMessage(s.getMessage())
                            .setPositiveButton("确定", null)
                            .create()
                            .show();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error dismisses the loading dialog and shows the exception message as a toast, if
            // the exception is present.
            LoadDialog.dismiss(getContext());
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            // A normal completion only dismisses the loading dialog; onNext has already shown the
            // result.
            LoadDialog.dismiss(getContext());
        }
    };

}
