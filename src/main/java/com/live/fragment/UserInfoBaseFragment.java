/*
 * A profile-editing screen for one user that saves each field to the server as soon as it is
 * picked or typed. onCreate reads the target user from the arguments, and onCreateView wires
 * throttled click streams, starts a background parse of the bundled address data and requests the
 * server's option lists and the user's profile. When the profile arrives, mBaseInfoObserver stores
 * it in mUserInfo and initViewData copies it into mSearchConditions and the rows. Each edit
 * updates mSearchConditions, adds the field to updateParams and sends a one-field SearchConditions
 * through updateUserDetailInfo. The commit button resends everything gathered in updateParams, and
 * the avatar path runs permissions, the gallery and then the upload.
 */
package com.live.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.AddressJsonBean;
import com.live.bean.BaseResponse;
import com.live.bean.ColumnSelectItems;
import com.live.bean.SearchConditions;
import com.live.bean.SearchRange;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.databinding.InputUserInfoBinding;
import com.live.http.ConditionUtils;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.GetJsonDataUtil;
import com.live.utils.GlideEngine;
import com.live.utils.SharePreferencesUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class UserInfoBaseFragment extends Fragment {

    public static final String TAG = UserInfoBaseFragment.class.getSimpleName();

    /**
     * Message codes for mHandler. LOAD_DATA starts the address parse thread, LOAD_SUCCESS marks
     * the address lists ready, and LOAD_FAILED reports a parse error with a toast.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Inflated in onCreateView; every row, text and image on screen is reached through this
     * binding, so nothing that touches a view may run before onCreateView.
     */
    private InputUserInfoBinding mBinding;
    /**
     * Holds the click subscriptions made in initListener. onDestroyView clears it, which disposes
     * them but keeps the container usable, so a rebuilt view can add fresh subscriptions to the
     * same instance.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Parsed from the arguments in onCreate. Its user_id is stamped onto every update request, and
     * its relation flags decide which rows and toolbar the layout shows.
     */
    private UserInfoSimple mUserInfoSimple;
    /**
     * The full profile from the server, null until mBaseInfoObserver gets a successful reply with
     * data. Avatar choice and xh_num editing both wait on it being non-null.
     */
    private UserInfo mUserInfo;
    /**
     * mSearchConditions mirrors the values now on screen and is recreated on every onCreateView.
     * updateParams is created once per fragment instance and keeps every field edited so far, so
     * the commit button can resend them together.
     */
    private SearchConditions mSearchConditions, updateParams = new SearchConditions();
    /**
     * Each picker is built on its first successful tap and reused afterwards. Its option strings
     * are copied at build time, while the select callbacks index the matching range list by
     * position, so the two must stay in the same order.
     */
    private OptionsPickerView mHeightPickerView, mSexPickerView, mSalaryPickerView
            , mEducationPickerView, mAddressPickerView
            , mHousePickerView,mMarryPickerView
            ,mChildPickerView,mCarPickerView
            , mRelationShipPickerView;
    /**
     * Date picker for the birth date, built lazily like the option pickers.
     */
    private TimePickerView mBirthdayPickerView;

    /**
     * Heights from ConditionUtils as plain integers; chooseHeight appends "cm" only for display.
     */
    private List<Integer> mHeightRange = new ArrayList<>();
    /**
     * Sex options from ConditionUtils, so this list is filled locally, not by the server.
     */
    private List<SearchRange> mSexRange = new ArrayList<>();
    /**
     * These seven lists stay empty until handleColumnSelectItems fills them from the server reply.
     * An empty list makes the matching choose method request the options again instead of opening
     * a picker.
     */
    private List<SearchRange> mSalaryRange = new ArrayList<>();
    private List<SearchRange> mEducationRange = new ArrayList<>();
    private List<SearchRange> mHouseRange  = new ArrayList<>();
    private List<SearchRange> mCarRange = new ArrayList<>();
    private List<SearchRange> mMarryRange = new ArrayList<>();
    private List<SearchRange> mChildRange = new ArrayList<>();
    private List<SearchRange> mRelationShipRange = new ArrayList<>();

    //地址
    private List<AddressJsonBean> mProvinceItems = new ArrayList<>();
    /**
     * Filled on the parse thread: entry i holds the city names of province i in mProvinceItems, so
     * the address picker's first and second positions line up with these indices.
     */
    private ArrayList<ArrayList<String>> mCityItems = new ArrayList<>();
    /**
     * Entry i, j holds the area names of city j in province i. The address picker is given only
     * the province and city levels.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * The address parse thread. It is never cleared once set, so the parse runs at most once per
     * fragment instance, even when it fails.
     */
    private Thread thread;

    /**
     * Set only by MSG_LOAD_SUCCESS on the handler thread. chooseAddress builds no picker until it
     * is true. Each instance of this fragment keeps its own value.
     */
    private boolean isLoaded = false;

    private SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd-HHmmssSSS");
    /**
     * Handler built with the no-argument constructor, so it runs on the looper of the thread that
     * created the fragment. The parse thread posts LOAD_SUCCESS and LOAD_FAILED here, so isLoaded
     * and the toast are handled on that looper and not on the worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Both onCreateView and a tap on the address row before loading finishes send
                    // LOAD_DATA; this check keeps those repeats from starting a second parse that
                    // would append duplicate entries to mCityItems and options3Items.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                initAddressJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Reached even after a failed parse, because initAddressJsonData sends
                // LOAD_SUCCESS after parseData returns, so isLoaded can be true while the lists
                // are partial or empty.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // Sent from parseData on the worker thread when the JSON cannot be read.
                case MSG_LOAD_FAILED:
                    showToast("地址JSON解析失败");
                    break;
            }
        }
    };
    private static final int REQUEST_CODE = 1001;
    /**
     * Created once, on the first avatar tap that reaches API 23 or later, from the host activity.
     */
    private RxPermissions mRxPermissions;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target user arrives as a JSON string under UserInfoSimple.TAG. A missing bundle, an
        // empty string or an empty user_id all lead to the not-found dialog below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String str = bundle.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(str)) {
                mUserInfoSimple = new Gson().fromJson(str, UserInfoSimple.class);
            }
        }
        boolean ifUserExist = true;
        if (mUserInfoSimple == null) {
            ifUserExist = false;
        }
        if (mUserInfoSimple != null) {
            String user_id = mUserInfoSimple.getUser_id();
            if (TextUtils.isEmpty(user_id)) {
                ifUserExist = false;
            }
        }

        // The fragment still goes on to build its view; the dialog only finishes the activity when
        // the user presses its button or backs out of it.
        if (!ifUserExist) {
            closeDialog();
        }
    }

    /**
     * Shows a not-found message with the reversed app theme. The button and the cancel listener
     * both dismiss the dialog and finish the host activity if it is still attached. Outside
     * touches are ignored, so those are the only ways to close it.
     */
    private void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("该用户不存在")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity()!=null){
                            getActivity().finish();
                        }
                    }
                });
        // Handles the back key, so leaving the dialog that way also closes the screen instead of
        // leaving an empty editor.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (getActivity()!=null){
                    getActivity().finish();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.input_user_info, container, false);
        mBinding.commit.setVisibility(View.VISIBLE);
        // The profile request is sent before initSearchConditions runs below. On a first build
        // mUserInfo is still null, so the later initViewData call does nothing and the rows are
        // filled when the reply reaches mBaseInfoObserver.
        if (mUserInfoSimple != null) {
            getUserBaseInfo();
            // A relative-friend user gets a visible toolbar with its title. A relationship-child
            // user instead gets the relation and mobile rows, and the toolbar is hidden in every
            // other case.
            if (mUserInfoSimple.userIsRelativeFriend()) {
                mBinding.toolbar.setVisibility(View.VISIBLE);
                mBinding.title.setText(R.string.user_base_info);
            }else if (mUserInfoSimple.userIsRelationShipChild()){
                mBinding.searchRelationship.setVisibility(View.VISIBLE);
                mBinding.layoutMobile.setVisibility(View.VISIBLE);

                mBinding.toolbar.setVisibility(View.GONE);
            } else {
                mBinding.toolbar.setVisibility(View.GONE);
            }
        } else {
            mBinding.toolbar.setVisibility(View.GONE);
        }
        mBinding.commit.setText(R.string.commit_save);

        // The sex hint loses its text and drawable, the age hint is hidden, and the sex and
        // birthday rows show no arrow.
        mBinding.hintSexInputTv.setText(" ");
        mBinding.hintSexInputTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mBinding.hintAgeInputTv.setText("");
        mBinding.hintAgeInputTv.setVisibility(View.GONE);

        mBinding.searchBirthday.showArrowIcon(false);
        mBinding.searchSex.showArrowIcon(false);

        // Order matters here: listeners need mBinding, and mSearchConditions must exist before any
        // click or reply writes to it. LOAD_DATA is posted rather than run inline, so the thread
        // starts when the looper next gets to the message.
        initListener();
        initSearchConditions();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // Only has an effect when mUserInfo survives from an earlier view of this same fragment
        // instance; it then refills the new mSearchConditions and the new rows.
        initViewData();
        // The education, salary, marriage, child, house, car and relation pickers take their
        // options from this response. A tap before the response arrives asks for it again and opens
        // no picker.
        getColumnSelectItems();
        // The xh_num row is shown here; initViewData may hide the value view inside it for a
        // relationship child.
        mBinding.layoutUserId.setVisibility(View.VISIBLE);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Runs before the superclass call so no click subscription outlives the views it observes.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    private void initViewData() {
        // Skipped while the profile has not arrived. Coded fields are copied into
        // mSearchConditions from the raw getters, while the rows below show the *_text display
        // values.
        if (mUserInfo != null) {
            mSearchConditions.setUser_id(mUserInfo.getId());
            mSearchConditions.setNick(mUserInfo.getNick());
            mSearchConditions.setSign(mUserInfo.getSign());
            mSearchConditions.setSex(mUserInfo.getSex_text());
            mSearchConditions.setHeight(mUserInfo.getHeight());
            mSearchConditions.setBorn(mUserInfo.getBorn());
            mSearchConditions.setAddress(mUserInfo.getAddress());
            mSearchConditions.setSalary(mUserInfo.getSalary());
            mSearchConditions.setEducation(mUserInfo.getEducation());
            mSearchConditions.setMarr(mUserInfo.getMarr());
            mSearchConditions.setChild(mUserInfo.getChild());
            mSearchConditions.setHouse(mUserInfo.getHouse());
            mSearchConditions.setCar(mUserInfo.getCar());
            mSearchConditions.setMobile(mUserInfo.getMobile());
            mSearchConditions.setRelation(mUserInfo.getRelation());
            mSearchConditions.setXh_num(mUserInfo.getXhNum());



            // The xh_num value is hidden for a relationship child and shown otherwise.
            mBinding.userId.setVisibility(mUserInfo.userIsRelationShipChild()?View.GONE:View.VISIBLE);

            // is_identity_head selects the avatar and badge. Value 0 shows the plain head with no
            // badge. Values 1, 2 and 3 show check_head with the through, review or rejected badge;
            // for example 2 gives the review badge.
            int isHead = mUserInfo.getIs_identity_head();
            switch (isHead) {
                case  0:
                    //未提交身份证
                    mBinding.authStatusImg.setVisibility(View.GONE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getHead());
                    break;
                case 1:
                    //已通过
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_through);
                    break;
                case 2:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    //待审核
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_review);
                    break;
                case 3:
                    //未通过
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_rejected);
                    break;
                // Any other value shows the badge view but leaves its image unchanged.
                default:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    break;
            }
            // Each row is set only when its value is non-empty, so a blank field keeps whatever
            // text the layout or an earlier fill put there.
            if (!TextUtils.isEmpty(mUserInfo.getNick())) {
                mBinding.nick.setText(mUserInfo.getNick());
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
            if (!TextUtils.isEmpty(mUserInfo.getXhNum())) {
                mBinding.userId.setText(mUserInfo.getXhNum());
            }

            mBinding.userId.setVisibility(mUserInfo.userIsRelationShipChild()?View.GONE:View.VISIBLE);

            // Unlike the rows above, the relation text is set even when it is empty or null.
            mBinding.searchRelationship.setColumnValue(mUserInfo.getRelation_text());
        }
    }

    /**
     * Creates a fresh mSearchConditions for this view, which replaces any edits held in the
     * previous one; updateParams is not touched. Only sex and height come from ConditionUtils
     * here.
     */
    private void initSearchConditions() {
        mSearchConditions = new SearchConditions();
        ConditionUtils conditionUtils = new ConditionUtils();
        mSexRange = conditionUtils.getSexRange();
        mHeightRange = conditionUtils.getHeightRange();
    }

    /**
     * Every row uses throttleFirst: the first click passes and later clicks inside the window are
     * dropped. With a one-second window, taps at 0 ms, 300 ms and 1100 ms open the picker twice,
     * at 0 and 1100. The toolbar's back arrow is a plain listener with no throttle.
     */
    private void initListener() {
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // The header image and the upload button both start the same avatar flow.
        Disposable headerD = RxView.clicks(mBinding.headerImg).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseHead();
            }
        });
        Disposable uploadPhotoD = RxView.clicks(mBinding.uploadPhoto).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseHead();
            }
        });
        // Text rows open ChangeInputDialogFragment with a type key, a title and the current value.
        // They all share mOnInputCallback, which dispatches on that type key.
        Disposable nickD = RxView.clicks(mBinding.layoutNick).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ChangeInputDialogFragment dialogFragment = ChangeInputDialogFragment.goToInputDialogFragment("nick", "昵称", mSearchConditions.getNick());
                dialogFragment.setOnInputCallback(mOnInputCallback);
                dialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
            }
        });

        Disposable signD = RxView.clicks(mBinding.layoutSign).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ChangeInputDialogFragment dialogFragment = ChangeInputDialogFragment.goToInputDialogFragment("sign", "个性签名", mSearchConditions.getSign());
                dialogFragment.setOnInputCallback(mOnInputCallback);
                dialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
            }
        });

        // The xh_num row and its value view do the same thing. A tap does nothing until the
        // profile has loaded and canModifyXhNum allows a change.
        Disposable userIdLayoutD = RxView.clicks(mBinding.layoutUserId).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mUserInfo != null && mUserInfo.canModifyXhNum()) {
                    ChangeInputDialogFragment dialogFragment = ChangeInputDialogFragment.goToInputDialogFragment(MODIFY_XH_NO, "设置喜合号", mSearchConditions.getXh_num());
                    dialogFragment.setOnInputCallback(mOnInputCallback);
                    dialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
                }
            }
        });
        Disposable userIdD = RxView.clicks(mBinding.userId).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mUserInfo != null && mUserInfo.canModifyXhNum()) {
                    ChangeInputDialogFragment dialogFragment = ChangeInputDialogFragment.goToInputDialogFragment(MODIFY_XH_NO, "设置喜合号", mSearchConditions.getXh_num());
                    dialogFragment.setOnInputCallback(mOnInputCallback);
                    dialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
                }
            }
        });

        // Opens the mobile input, whose result is shown and sent at once by mOnInputCallback.
        Disposable inputMobileSingDD = RxView.clicks(mBinding.layoutMobile).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ChangeInputDialogFragment dialogFragment = ChangeInputDialogFragment.goToInputDialogFragment("mobile", "手机号码", mSearchConditions.getMobile());
                dialogFragment.setOnInputCallback(mOnInputCallback);
                dialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
            }
        });

        Disposable hightD = RxView.clicks(mBinding.searchHeight).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseHeight();
            }
        });
        Disposable educationD = RxView.clicks(mBinding.searchEducation).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseEducation();
            }
        });
        Disposable salaryD = RxView.clicks(mBinding.searchSalary).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseSalary();
            }
        });

        // chooseAddress opens no picker until the background parse has set isLoaded.
        Disposable addressD = RxView.clicks(mBinding.searchAddress).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseAddress();
            }
        });

        Disposable marryD = RxView.clicks(mBinding.searchMarry).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseMarry();
            }
        });

        Disposable childD = RxView.clicks(mBinding.searchChild).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseChild();
            }
        });
        Disposable houseD = RxView.clicks(mBinding.searchHouse).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseHouse();
            }
        });
        Disposable carD = RxView.clicks(mBinding.searchCar).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseCar();
            }
        });
        Disposable relationShipD = RxView.clicks(mBinding.searchRelationship).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chooseRelationShip();
            }
        });

        // Sends updateParams, meaning every field edited since this fragment was created, in one
        // request.
        Disposable commitD = RxView.clicks(mBinding.commit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                commit();
            }
        });

        // Each stream must be added here, or onDestroyView will not dispose it.
        mCompositeDisposable.add(hightD);
        mCompositeDisposable.add(educationD);
        mCompositeDisposable.add(salaryD);
        mCompositeDisposable.add(addressD);
        mCompositeDisposable.add(marryD);
        mCompositeDisposable.add(childD);
        mCompositeDisposable.add(houseD);
        mCompositeDisposable.add(carD);
        mCompositeDisposable.add(commitD);
        mCompositeDisposable.add(nickD);
        mCompositeDisposable.add(headerD);
        mCompositeDisposable.add(uploadPhotoD);
        mCompositeDisposable.add(signD);
        mCompositeDisposable.add(relationShipD);
        mCompositeDisposable.add(inputMobileSingDD);
        mCompositeDisposable.add(userIdLayoutD);
        mCompositeDisposable.add(userIdD);
    }

    //省数据
    private void initAddressJsonData() {//子线程中解析省市区数据

        // Runs on the parse thread. It reads province.json from assets through GetJsonDataUtil and
        // parses it with parseData.
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(getContext(), "province.json");//获取assets目录下的json文件数据

        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        mProvinceItems = jsonBean;

        // Builds the second and third picker levels in province order, so index i here matches
        // index i in mProvinceItems.
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            // For each city j, its name goes into the city list and a copy of its area names goes
            // into the area lists at the same position j.
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                String CityName = jsonBean.get(i).getCityList().get(j).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                Province_AreaList.add(City_AreaList);
            }
            // Appended, not replaced, which is why the thread check in mHandler keeps this from
            // running twice.
            mCityItems.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Sent even when parseData failed and already posted LOAD_FAILED.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses the top-level JSON array and converts each element with Gson. Any exception, such as
     * malformed text or a non-object element, posts LOAD_FAILED and returns the entries parsed
     * before it. An empty array returns an empty list and no error.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            AddressJsonBean entity;
            for (int i = 0; i < data.length(); i++) {
                entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * 选择头像
     */
    private void chooseHead() {
        // Before the profile arrives, a tap only asks for it again; the next tap after the reply
        // goes on to the permission step.
        if (mUserInfo != null) {
            rxPermissions();
        } else {
            getUserBaseInfo();
        }
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    private void rxPermissions() {
        if (getActivity() == null) {
            return;
        }
        // Below API 23 permissions are granted at install, so the gallery opens at once.
        if (Build.VERSION.SDK_INT < 23) {
            requestCode(REQUEST_CODE);
        } else {
            if (mRxPermissions == null) {
                mRxPermissions = new RxPermissions(getActivity());
            }
            // Camera and storage access are asked for together; RxPermissions emits true only when
            // all of them are granted.
            String[] permission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            // A denial emits false and the tap ends quietly with no message.
            mRxPermissions.request(permission).subscribe(granted -> {
                if (granted) {
                    requestCode(REQUEST_CODE);
                }
            });
        }
    }


    /**
     * This is the pattern shared by the seven server-backed pickers. An empty range list triggers
     * a fresh options request and returns; otherwise the cached picker is shown or a new one is
     * built.
     */
    private void chooseMarry() {
        if (mMarryRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mMarryPickerView != null) {
            mMarryPickerView.show();
        } else {
            // The selected position options1 indexes mMarryRange. The entry's key, as a string,
            // goes to mSearchConditions and updateParams and is sent alone in a new
            // SearchConditions. For example, if position 2 holds key 3, marr becomes "3" and the
            // row shows that entry's value.
            mMarryPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange selectData = mMarryRange.get(options1);

                    mSearchConditions.setMarr(String.valueOf(selectData.getKey()));
                    mBinding.searchMarry.setColumnValue(selectData.getValue());
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setMarr(String.valueOf(selectData.getKey()));
                    updateParams.setMarr(String.valueOf(selectData.getKey()));
                    updateUserDetailInfo(updateItem);
                }
            })
                    .setTitleText("婚姻状况")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            // Display strings are built in list order, so the picker position maps straight back
            // to the range entry.
            List<String> marryRange = new ArrayList<>();
            for (SearchRange item : mMarryRange) {
                marryRange.add(item.getValue());
            }
            mMarryPickerView.setNPicker(marryRange, null, null);

            mMarryPickerView.show();
        }
    }

    /**
     * Same flow as chooseMarry, applied to the relation field and mRelationShipRange.
     */
    private void chooseRelationShip() {
        if (mRelationShipRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mRelationShipPickerView != null) {
            mRelationShipPickerView.show();
        } else {
            mRelationShipPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange selectData = mRelationShipRange.get(options1);

                    mSearchConditions.setRelation(String.valueOf(selectData.getKey()));
                    mBinding.searchRelationship.setColumnValue(selectData.getValue());
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setRelation(String.valueOf(selectData.getKey()));
                    updateParams.setRelation(String.valueOf(selectData.getKey()));
                    updateUserDetailInfo(updateItem);

                }
            })
                    .setTitleText("选择关系")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> relationShipRange = new ArrayList<>();
            for (SearchRange item : mRelationShipRange) {
                relationShipRange.add(item.getValue());
            }
            mRelationShipPickerView.setNPicker(relationShipRange, null, null);

            mRelationShipPickerView.show();
        }
    }


    /**
     * Same flow as chooseMarry, applied to the car field and mCarRange.
     */
    private void chooseCar() {
        if (mCarRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mCarPickerView != null) {
            mCarPickerView.show();
        } else {
            mCarPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange selectData = mCarRange.get(options1);

                    mSearchConditions.setCar(String.valueOf(selectData.getKey()));
                    mBinding.searchCar.setColumnValue(selectData.getValue());
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setCar(String.valueOf(selectData.getKey()));
                    updateParams.setCar(String.valueOf(selectData.getKey()));
                    updateUserDetailInfo(updateItem);
                }
            })
                    .setTitleText("选择购车")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> carRange = new ArrayList<>();
            for (SearchRange item : mCarRange) {
                carRange.add(item.getValue());
            }
            mCarPickerView.setNPicker(carRange, null, null);

            mCarPickerView.show();
        }
    }


    /**
     * Same flow as chooseMarry, applied to the house field and mHouseRange.
     */
    private void chooseHouse() {
        if (mHouseRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mHousePickerView != null) {
            mHousePickerView.show();
        } else {
            mHousePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange selectData = mHouseRange.get(options1);

                    mSearchConditions.setHouse(String.valueOf(selectData.getKey()));
                    mBinding.searchHouse.setColumnValue(selectData.getValue());
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setHouse(String.valueOf(selectData.getKey()));
                    updateParams.setHouse(String.valueOf(selectData.getKey()));
                    updateUserDetailInfo(updateItem);

                }
            })
                    .setTitleText("选择住房")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> houseRange = new ArrayList<>();
            for (SearchRange item : mHouseRange) {
                houseRange.add(item.getValue());
            }
            mHousePickerView.setNPicker(houseRange, null, null);

            mHousePickerView.show();
        }
    }


    /**
     * Same flow as chooseMarry, applied to the child field and mChildRange.
     */
    private void chooseChild() {
        if (mChildRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mChildPickerView != null) {
            mChildPickerView.show();
        } else {
            mChildPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange selectData = mChildRange.get(options1);

                    mSearchConditions.setChild(String.valueOf(selectData.getKey()));
                    mBinding.searchChild.setColumnValue(selectData.getValue());
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setChild(String.valueOf(selectData.getKey()));
                    updateParams.setChild(String.valueOf(selectData.getKey()));
                    updateUserDetailInfo(updateItem);

                }
            })
                    .setTitleText("子女")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> childRange = new ArrayList<>();
            for (SearchRange item : mChildRange) {
                childRange.add(item.getValue());
            }
            mChildPickerView.setNPicker(childRange, null, null);

            mChildPickerView.show();
        }
    }


    /**
     * Same flow as chooseMarry, applied to the salary field and mSalaryRange.
     */
    private void chooseSalary() {
        if (mSalaryRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mSalaryPickerView != null) {
            mSalaryPickerView.show();
        } else {
            mSalaryPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange selectData = mSalaryRange.get(options1);

                    mSearchConditions.setSalary(String.valueOf(selectData.getKey()));
                    mBinding.searchSalary.setColumnValue(selectData.getValue());
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setSalary(String.valueOf(selectData.getKey()));
                    updateParams.setSalary(String.valueOf(selectData.getKey()));
                    updateUserDetailInfo(updateItem);
                }
            })
                    .setTitleText("选择月收入")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> salaryRange = new ArrayList<>();
            for (SearchRange item : mSalaryRange) {
                salaryRange.add(item.getValue());
            }
            mSalaryPickerView.setNPicker(salaryRange, null, null);

            mSalaryPickerView.show();
        }
    }


    /**
     * Same flow as chooseMarry, applied to the education field and mEducationRange.
     */
    private void chooseEducation() {
        if (mEducationRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mEducationPickerView != null) {
            mEducationPickerView.show();
        } else {
            mEducationPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange selectData = mEducationRange.get(options1);

                    mSearchConditions.setEducation(String.valueOf(selectData.getKey()));
                    mBinding.searchEducation.setColumnValue(selectData.getValue());
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setEducation(String.valueOf(selectData.getKey()));
                    updateParams.setEducation(String.valueOf(selectData.getKey()));
                    updateUserDetailInfo(updateItem);
                }
            })
                    .setTitleText("选择教育程度")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> educationRange = new ArrayList<>();
            for (SearchRange item : mEducationRange) {
                educationRange.add(item.getValue());
            }
            mEducationPickerView.setNPicker(educationRange, null, null);

            mEducationPickerView.show();
        }
    }


    /**
     * Uses the local sex list from ConditionUtils, so unlike the server-backed pickers it has no
     * empty-list fetch step.
     */
    private void chooseSex() {
        if (mSexPickerView != null) {
            mSexPickerView.show();
        } else {
            mSexPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange selectData = mSexRange.get(options1);
                    mSearchConditions.setSex(String.valueOf(selectData.getKey()));
                    mBinding.searchSex.setColumnValue(selectData.getValue());
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setSex(String.valueOf(selectData.getKey()));
                    updateParams.setSex(String.valueOf(selectData.getKey()));
                    updateUserDetailInfo(updateItem);
                }
            })
                    .setTitleText("选择性别")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> sexRange = new ArrayList<>();
            for (SearchRange item : mSexRange) {
                sexRange.add(item.getValue());
            }
            mSexPickerView.setNPicker(sexRange, null, null);

            mSexPickerView.show();
        }
    }

    /**
     * 显示选择的身高
     */
    private void chooseHeight() {
        // No fetch step, because mHeightRange is filled locally in initSearchConditions.
        if (mHeightPickerView != null) {
            mHeightPickerView.show();
        } else {
            mHeightPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    Integer selectData = mHeightRange.get(options1);
                    // The number is stored and sent bare, and only the row adds the unit; picking
                    // 170 saves "170" and shows "170cm".
                    mSearchConditions.setHeight(String.valueOf(selectData));
                    mBinding.searchHeight.setColumnValue(selectData + "cm");
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setHeight(String.valueOf(selectData));
                    updateParams.setHeight(String.valueOf(selectData));
                    updateUserDetailInfo(updateItem);
                }
            })
                    .setTitleText("选择身高")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();

            mHeightPickerView.setNPicker(mHeightRange, null, null);
            // Starts the wheel in the middle of the list using integer division, so 5 entries open
            // at index 2 and 101 entries at index 50; with an empty list no position is set.
            if (mHeightRange.size() > 0) {
                int size = mHeightRange.size();
                mHeightPickerView.setSelectOptions(size / 2);
            }

            mHeightPickerView.show();
        }
    }

    /**
     * 显示选择地址
     */
    private void chooseAddress() {
        // Before the parse completes, a tap posts LOAD_DATA and returns; mHandler starts no second
        // thread, so the user simply taps again later.
        if (!isLoaded) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            return;
        }
        if (mAddressPickerView != null) {
            mAddressPickerView.show();
        } else {
            mAddressPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String province = "";
                    String city = "";
                    // The size checks keep an empty parse result from throwing; with no cities for
                    // the chosen province, city stays empty.
                    if (mProvinceItems.size() > 0) {
                        province = mProvinceItems.get(options1).getPickerViewText();
                    }
                    if (mCityItems.size() > 0 && mCityItems.get(options1).size() > 0) {
                        city = mCityItems.get(options1).get(options2);
                    }
                    // The city name is saved when there is one; otherwise the province's picker
                    // text is used. A province with no cities therefore saves the province name as
                    // the address.
                    if (TextUtils.isEmpty(city)) {
                        mSearchConditions.setAddress(province);
                        mBinding.searchAddress.setColumnValue(province);
                    } else {
                        mSearchConditions.setAddress(city);
                        mBinding.searchAddress.setColumnValue(city);
                    }
                    // The address is sent alone and also added to updateParams, the same way as
                    // the other pickers.
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setAddress(mSearchConditions.getAddress());
                    updateParams.setAddress(mSearchConditions.getAddress());
                    updateUserDetailInfo(updateItem);
                }
            })
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();
            // Only provinces and cities are given; the third level is null, so no area is chosen.
            mAddressPickerView.setPicker(mProvinceItems, mCityItems, null);
            mAddressPickerView.show();
        }
    }

    /**
     * 选择日期
     */
    private void chooseBirthday() {
        // Builds a date picker on first use and reuses it after that.
        if (mBirthdayPickerView != null) {
            mBirthdayPickerView.show();
        } else {
            // setType shows only year, month and day. The chosen date is formatted with
            // CommonUtils.DEFAULT_DATE_FORMAT and saved as born in mSearchConditions and
            // updateParams, then sent alone.
            mBirthdayPickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String birthday = CommonUtils.DEFAULT_DATE_FORMAT.format(date);
                    mBinding.searchBirthday.setColumnValue(birthday);
                    mSearchConditions.setBorn(birthday);
                    SearchConditions updateItem = new SearchConditions();
                    updateItem.setBorn(birthday);
                    updateParams.setBorn(birthday);
                    updateUserDetailInfo(updateItem);

                }
            })
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {//选中时间变化回调
                        @Override
                        public void onTimeSelectChanged(Date date) {

                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(false)//是否以对话框的形式显示控件
                    .addOnCancelClickListener(new View.OnClickListener() {//取消的点击事件
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .build();
            mBirthdayPickerView.show();
        }

    }


    /**
     * 点击提交
     */

    private void commit() {
        //调用修改资料的接口
        updateUserDetailInfo(updateParams);
    }


    /**
     * 更新用户详情
     */
    private void updateUserDetailInfo(final SearchConditions updateItem) {
        // Each guard returns with no message: no attached context, no target user, an empty
        // user_id or a null item. Every request shares mInputBaseInfoObserver, which reads
        // modifyType to decide any follow-up.
        if (getContext() == null) {
            return;
        }
        if (mUserInfoSimple == null) {
            return;
        }
        final String user_id = mUserInfoSimple.getUser_id();
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        if (updateItem == null) {
            return;
        }
        // Writes user_id into the object passed in, so when commit passes updateParams the id
        // stays set on it for later calls.
        updateItem.setUser_id(user_id);
        //提交操作
        HttpMethods.getInstance().inputBaseInfo(mInputBaseInfoObserver, updateItem);
    }

    /**
     * 处理信息
     */
    private void preHandleInfo() {
        // Checks the required fields in a fixed order and toasts only the first one that is empty;
        // with both nick and sex blank, only the nick prompt appears. It returns no result.
        if (mSearchConditions == null) {
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getNick())) {
            showToast("请填写昵称");
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getSex())) {
            showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getBorn())) {
            showToast("请选择出生日期");
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getHeight())) {
            showToast("请选择身高");
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getEducation())) {
            showToast("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getSalary())) {
            showToast("请选择月薪");
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getAddress())) {
            showToast("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getMarr())) {
            showToast("请选择婚姻状况");
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getChild())) {
            showToast("请选择子女情况");
            return;
        }

        if (TextUtils.isEmpty(mSearchConditions.getHouse())) {
            showToast("请选择购房情况");
            return;
        }
        if (TextUtils.isEmpty(mSearchConditions.getCar())) {
            showToast("请选择购车情况");
            return;
        }
    }

    /**
     * One observer serves every profile update. It keeps no Disposable, so these requests are not
     * tied to mCompositeDisposable.
     */
    private Observer<BaseResponse<UserInfo>> mInputBaseInfoObserver = new Observer<BaseResponse<UserInfo>>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<UserInfo> baseResponse) {
            // A null response skips both the follow-up and the reset of modifyType.
            if (baseResponse != null) {
                if (baseResponse.resultSuccess()) {
                    // modifyType and modifyMsg are written by mOnInputCallback, and modifyType is
                    // cleared once a response is handled. xh_num
                    // reaches the views and mUserInfo only here, after the server accepts it.
                    if (MODIFY_XH_NO.equals(modifyType)) {
                        updateUserXhNo();
                    } else if ("nick".equals(modifyType) && mUserInfoSimple.userIsRelativeFriend()) {
                        // When a relative-friend user renames, the new name is also pushed into
                        // the RongIM current-user cache and the locally saved UserInfo. all_info
                        // is set to 1 there.
                        io.rong.imlib.model.UserInfo currentUser = RongContext.getInstance().getCurrentUserInfo();
                        if (currentUser != null) {
                            currentUser.setName(modifyMsg);
                            RongIM.getInstance().refreshUserInfoCache(currentUser);
                        }
                        UserInfo localUserInfo = SharePreferencesUtil.getLocalUserInfo(getContext());
                        if (localUserInfo != null) {
                            localUserInfo.setNick(modifyMsg);
                            localUserInfo.setAll_info(1);
                            SharePreferencesUtil.saveLocalUserInfo(getContext(), localUserInfo);
                        }
                    }

                }
                modifyType = null;
                // The server message is shown whether or not the update succeeded. Network errors
                // go to onError, which shows a failure message.
                showToast(baseResponse.getMessage());
            }
        }

        @Override
        public void onError(Throwable t) {
            // Clearing the type here keeps a later response from acting on an edit whose request
            // failed.
            modifyType = null;
            showToast("保存失败");
        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * 显示Toast
     *
     * @param msg 显示内容
     */
    private Toast mToast;

    /**
     * Reuses one Toast so a new message replaces the text already on screen instead of queuing
     * behind it. It does nothing when the fragment has no context.
     */
    private void showToast(String msg) {
        if (getContext() == null) {
            return;
        }
        if (mToast != null) {
            mToast.setText(msg);
            mToast.show();
        } else {
            mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    /**
     * Cleared before the gallery opens and then replaced by its result; the upload observer reads
     * entry 0 to show the new image locally.
     */
    private List<LocalMedia> mImageFiles = new ArrayList<>();
    /**
     * Handles the avatar upload. The LoadDialog shown before the upload is dismissed in onComplete
     * or onError, not in onNext.
     */
    private Observer<BaseResponse<String>> mUploadImgObserver = new Observer<BaseResponse<String>>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<String> stringBaseResponse) {
            if (stringBaseResponse != null) {
                // On success the badge switches to review and the local file is drawn in the
                // header at once with Glide, without fetching the profile again.
                if (stringBaseResponse.resultSuccess()) {
                    showToast(stringBaseResponse.getMessage());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_review);
                    //上传头像成功
                    if (mImageFiles != null && mImageFiles.size() > 0) {
                        // Returns early if no path can be read or the fragment has lost its
                        // context, leaving the previous header image in place.
                        String urlPath = CommonUtils.getLocalMediaFilePath(mImageFiles.get(0));
                        if (TextUtils.isEmpty(urlPath)) {
                            return;
                        }
                        File headImg = new File(urlPath);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.default_circle_head);
                        if (getContext() == null) {
                            return;
                        }
                        Glide.with(getContext()).load(headImg).apply(options).into(mBinding.headerImg);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The error goes to Bugly under the user id "uploadImage", and its message is shown as
            // a toast.
            LoadDialog.dismiss(getContext());
            if (e != null) {
                CrashReport.setUserId("uploadImage");
                CrashReport.postCatchedException(e);
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * 获取用户基本信息
     */
    private void getUserBaseInfo() {
        // Sends the target user's id together with the signed-in user's id from
        // SharePreferencesUtil. Nothing is sent while the fragment is detached or the target id is
        // empty.
        if (getContext() == null) {
            return;
        }
        if (mUserInfoSimple == null) {
            return;
        }
        String userId = mUserInfoSimple.getUser_id();
        String hostUserId = SharePreferencesUtil.getUserId(getContext());
        if (!TextUtils.isEmpty(userId)) {
            HttpMethods.getInstance().userBaseInfo(mBaseInfoObserver, userId, hostUserId);
        }
    }

    /**
     * Stores the profile and refills the rows on success. Errors and unsuccessful replies are
     * ignored, so the rows keep their layout defaults and chooseHead keeps re-requesting.
     */
    private Observer<BaseResponse<UserInfo>> mBaseInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
            if (userInfoBaseResponse != null) {
                // A success reply with null data is skipped too, leaving mUserInfo unchanged.
                if (userInfoBaseResponse.resultSuccess()) {
                    UserInfo info = userInfoBaseResponse.getData();
                    if (info != null) {
                        mUserInfo = info;
                        initViewData();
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

    /**
     * 1024 * 1024 = 1,048,576 bytes.
     */
    private static final int MAX_IMAGE_SIZE = 1024 * 1024;
    private static final int MAX_SIZE_COMPRESS = 500;

    /**
     * Opens the image gallery for one picture, with a camera entry, a 1:1 crop and compression at
     * quality 80. It needs an attached activity and a loaded profile.
     */
    private void requestCode(int requestCode) {
        if (getActivity() == null) {
            return;
        }
        if (mUserInfo == null) {
            return;
        }

        // Cleared first so the gallery opens with nothing preselected.
        mImageFiles.clear();
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .compressQuality(80)
                .minimumCompressSize(200)//小于200kb 时不压缩
                .previewEggs(true)
                .isGif(true)
                .openClickSound(true)
                .selectionMedia(mImageFiles)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The result replaces mImageFiles. The first file's path is uploaded only
                        // when the profile has an id, and the LoadDialog covers the screen until
                        // mUploadImgObserver finishes.
                        mImageFiles = result;
                        if (result != null && result.size() > 0) {
                            String urlPath = CommonUtils.getLocalMediaFilePath(result.get(0));
                            if (TextUtils.isEmpty(urlPath)) {
                                return;
                            }
                            File headImg = new File(urlPath);
                            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getId())) {
                                LoadDialog.show(getContext());
                                HttpMethods.getInstance().uploadHeadImg(mUploadImgObserver, headImg, mUserInfo.getId());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Type key used for xh_num both when the input dialog opens and when the update response is
     * checked.
     */
    public static final String MODIFY_XH_NO = "xh_num";
    //用字符串保存当前修改的是什么信息
    private String modifyType;
    /**
     * Text of the last input-dialog edit; the response handler reads it for the nick follow-up and
     * for updateUserXhNo.
     */
    private String modifyMsg;
    /**
     * Stores the type and text before sending, so the shared response observer can act on them
     * later. Nick, sign and mobile appear on screen at once, while xh_num goes only into the
     * request and updateParams.
     */
    private ChangeInputDialogFragment.OnInputCallback mOnInputCallback = new ChangeInputDialogFragment.OnInputCallback() {
        @Override
        public void onCallback(String type, String msg) {

            // Set even for an unmatched type, which then sends nothing and leaves modifyType
            // waiting for the next response.
            modifyType = type;
            modifyMsg = msg;
            if ("nick".equals(type)) {
                mBinding.nick.setText(msg);
                mSearchConditions.setNick(msg);
                updateParams.setNick(msg);
                SearchConditions searchConditions = new SearchConditions();
                //更新最新昵称
                searchConditions.setNick(msg);
                updateUserDetailInfo(searchConditions);
            } else if ("sign".equals(type)) {
                mBinding.sign.setText(msg);
                mSearchConditions.setSign(msg);
                updateParams.setSign(msg);
                SearchConditions searchConditions = new SearchConditions();
                //更新
                searchConditions.setSign(msg);
                updateUserDetailInfo(searchConditions);
            } else if ("mobile".equals(type)) {
                mBinding.mobile.setText(msg);
                mSearchConditions.setMobile(msg);
                updateParams.setMobile(msg);
                SearchConditions searchConditions = new SearchConditions();
                //更新
                searchConditions.setMobile(msg);
                updateUserDetailInfo(searchConditions);
            } else if (MODIFY_XH_NO.equals(type)) {
                // The row and mSearchConditions are left alone here; updateUserXhNo changes them
                // only after the server accepts the new number.
                SearchConditions searchConditions = new SearchConditions();
                searchConditions.setXh_num(msg);
                //更新
                updateParams.setXh_num(msg);
                updateUserDetailInfo(searchConditions);
            }

        }
    };

    /**
     * 修改喜合号成功
     */
    private void updateUserXhNo() {
        // mUserInfo is non-null here, because the xh_num dialog opens only after the profile has
        // loaded.
        mBinding.userId.setText(modifyMsg);
        mSearchConditions.setXh_num(modifyMsg);
        // is_xh is bumped when positive and set to 99 otherwise; 2 becomes 3, and 0 becomes 99.
        int modifyNums = mUserInfo.getIs_xh();
        if (modifyNums > 0) {
            modifyNums = modifyNums + 1;
        } else {
            modifyNums = 99;
        }
        mUserInfo.setIs_xh(modifyNums);
        mUserInfo.setXhNum(modifyMsg);
    }


    /**
     * Fills the range lists on success. Errors are ignored, so the lists stay empty and the next
     * picker tap asks again.
     */
    private Observer<BaseResponse<List<ColumnSelectItems>>> mSelectItemsResponse = new Observer<BaseResponse<List<ColumnSelectItems>>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<List<ColumnSelectItems>> listBaseResponse) {
            if (listBaseResponse != null) {
                if (listBaseResponse.resultSuccess()) {
                    List<ColumnSelectItems> items = listBaseResponse.getData();
                    if (items != null) {
                        handleColumnSelectItems(items);
                    }
                }
            }
        }

        // With no error handling, a failed request leaves the pickers closed with no message until
        // a retry succeeds.
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 获取列选择Items
     */
    private void getColumnSelectItems() {
        // Each call sends a new request, so several taps before a reply send several requests; the
        // later replies just refill the same lists.
        HttpMethods.getInstance().getUserBaseInfoSelectItems(mSelectItemsResponse);
    }

    /**
     * 处理信息
     */
    private void handleColumnSelectItems(List<ColumnSelectItems> items) {
        // Maps server column ids to range lists. Each matched list is cleared before refilling, so
        // a repeated reply does not duplicate entries. Null items and unknown ids are skipped.
        if (items != null && items.size() > 0) {
            for (ColumnSelectItems item : items) {
                if (item != null) {
                    // For example, an item with id 3 refills mMarryRange, and one with id 7
                    // refills mRelationShipRange.
                    switch (item.getId()) {
                        case 1: //学历
                            mEducationRange.clear();
                            mEducationRange.addAll(item.getList());
                            break;
                        case 2: //月收入
                            mSalaryRange.clear();
                            mSalaryRange.addAll(item.getList());
                            break;
                        case 3: //婚姻状况
                            mMarryRange.clear();
                            mMarryRange.addAll(item.getList());
                            break;
                        case 4: //子女
                            mChildRange.clear();
                            mChildRange.addAll(item.getList());
                            break;
                        case 5: //住房
                            mHouseRange.clear();
                            mHouseRange.addAll(item.getList());
                            break;
                        case 6: //购车
                            mCarRange.clear();
                            mCarRange.addAll(item.getList());
                            break;
                        case 7: //关系
                            mRelationShipRange.clear();
                            mRelationShipRange.addAll(item.getList());
                            break;
                    }

                }
            }
        }
    }
}
