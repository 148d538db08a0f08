/*
 * Collects a relative's profile on a form, validates it and submits it to the server. onCreate
 * reads a JSON-encoded UserInfoSimple from the arguments and closes the activity through a dialog
 * when no user id is present. onCreateView binds the views and wires throttled click streams. It
 * also seeds the option lists from ConditionUtils, starts a one-time background parse of
 * province.json through mHandler, and requests server option lists that refill six of the seeded
 * lists. Each picker, text dialog and the avatar upload write into the shared mSearchConditions;
 * the head value arrives only from a successful upload response. commit checks the required fields
 * in a fixed order, posts them, and on success broadcasts an event and shows a dialog that
 * finishes the activity.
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
import com.live.utils.ToastHelper;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class UserAddRelativeFragment extends Fragment {

    /**
     * Handed to requestCode from both permission paths; the chosen image comes back through the
     * OnResultCallbackListener given to the picker, not through an activity result.
     */
    private static final int REQUEST_CODE = 1001;

    private static final int MAX_IMAGE_SIZE = 1024 * 1024; // 最大上传图片
    private static final int MAX_SIZE_COMPRESS = 200; // 压缩阈值

    /**
     * Inflated in onCreateView and used for every view access, so any method that touches views
     * must run only after onCreateView.
     */
    private InputUserInfoBinding mBinding;

    /**
     * Each picker is built on the first tap and then reused. The six pickers whose lists the
     * server can refresh are reset to null in handleColumnSelectItems, so the next tap rebuilds
     * them with the new labels.
     */
    private TimePickerView mBirthdayPickerView;
    private OptionsPickerView mAddressPickerView;
    private OptionsPickerView mSexPickerView;
    private OptionsPickerView mHeightPickerView;
    private OptionsPickerView mEducationPickerView;
    private OptionsPickerView mSalaryPickerView;
    private OptionsPickerView mMarryPickerView;
    private OptionsPickerView mChildPickerView;
    private OptionsPickerView mHousePickerView;
    private OptionsPickerView mCarPickerView;
    private OptionsPickerView mRelationShipPickerView;

    /**
     * Holds every value the form collects: picker callbacks, the text-input callback and the
     * upload observer write into it, and preHandleInfo reads it. A fresh one is created in each
     * onCreateView, so values from an earlier view are dropped.
     */
    private SearchConditions mSearchConditions;

    /**
     * Kept so showToast can reuse a single Toast instead of stacking new ones.
     */
    private Toast mToast;
    /**
     * Collects the click subscriptions from initListener so onDestroyView can cancel them
     * together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Worker for the address parse. Once assigned it is never reset, so MSG_LOAD_DATA starts at
     * most one parse per instance, whether the earlier one is still running or has already
     * finished.
     */
    private Thread thread;
    /**
     * Codes for mHandler: DATA asks for the parse to start, while SUCCESS and FAILED are posted
     * back from the worker thread.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Per instance, so the flag turns true only after this instance's own parse, started from
     * onCreateView, has finished.
     */
    private boolean isLoaded = false;

    /**
     * Option lists behind the pickers. A picker's selected index options1 is read back from the
     * same list, so a list and its picker must hold the same items in the same order. This is why
     * a picker is discarded whenever its list is refilled.
     */
    private List<Integer> mHeightRange = new ArrayList<>();
    private List<SearchRange> mSexRange = new ArrayList<>();
    private List<SearchRange> mSalaryRange = new ArrayList<>();
    private List<SearchRange> mEducationRange = new ArrayList<>();
    private List<SearchRange> mHouseRange = new ArrayList<>();
    private List<SearchRange> mCarRange = new ArrayList<>();
    private List<SearchRange> mMarryRange = new ArrayList<>();
    private List<SearchRange> mChildRange = new ArrayList<>();
    private List<SearchRange> mRelationShipRange = new ArrayList<>();


    /**
     * Three tables with matching indexes: mProvinceItems.get(i) is a province, mCityItems.get(i)
     * holds its city names, and options3Items.get(i).get(c) holds the area names of city c. The
     * worker thread fills them in initAddressJsonData.
     */
    private List<AddressJsonBean> mProvinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> mCityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Created without an explicit Looper, so it binds to the Looper of the thread that constructs
     * the fragment. The worker thread posts results here, so isLoaded and the toast are changed on
     * that thread rather than on the worker.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Because of this guard, taps on the address row while the parse is still
                    // running only re-send the message and start nothing new.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the UI thread: it reads the asset file and appends to
                                // the address tables.
                                initAddressJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // chooseAddress builds its picker only after this flag is set, which happens
                    // only when the worker posts MSG_LOAD_SUCCESS.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    // Posted by parseData when it catches an exception. initAddressJsonData still
                    // goes on with the entries parsed before the exception and then posts
                    // MSG_LOAD_SUCCESS as well.
                    showToast("地址JSON解析失败");
                    break;
            }
        }
    };


    /**
     * Receives the submit response. The server message is toasted whatever the outcome, and only a
     * successful result posts the event and shows the closing dialog. onSubscribe keeps no
     * Disposable, so onDestroyView does not cancel this request.
     */
    private Observer<BaseResponse<UserInfo>> mInputBaseInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserInfo> baseResponse) {
            if (baseResponse != null) {
                showToast(baseResponse.getMessage());
                if (baseResponse.resultSuccess()) {
                    // The posted object is freshly constructed with nothing set on it here, so
                    // subscribers get only the signal that a relative was added.
                    EventBus.getDefault().post(new UserInfoSimple());
                    // Both the dialog's button and its cancel path finish the activity.
                    backPreDialog();

                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                // Request failures surface only as the exception message in a toast; the form
                // keeps its values, so the user can tap save again.
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Holds the last picker result. requestCode empties it before the gallery opens and the result
     * callback replaces it; mUploadImgObserver reads its first entry to show the chosen file after
     * a successful upload.
     */
    private List<LocalMedia> mImageFiles = new ArrayList<>(); // 图片原文件

    /**
     * Handles the avatar upload response. On success it stores the returned head in
     * mSearchConditions, which preHandleInfo requires, so commit cannot pass until an upload has
     * succeeded. It also switches the auth status icon to the review state and shows the local
     * image in the header.
     */
    private Observer<BaseResponse<UserInfoSimple>> mUploadImgObserver = new Observer<BaseResponse<UserInfoSimple>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserInfoSimple> baseResponse) {

            ToastHelper.showToast(getContext(), baseResponse.getMessage());

            // On a null or failed response head stays unset, so validation keeps asking for an
            // avatar. Closing the loading dialog is left to onComplete or onError.
            if (baseResponse == null || !baseResponse.resultSuccess()) {
                return;
            }

            UserInfoSimple userInfoSimple = baseResponse.getData();
            // mSearchConditions is null only before onCreateView has run initSearchConditions.
            if (userInfoSimple != null && mSearchConditions != null) {
                mSearchConditions.setHead(userInfoSimple.getHead());
            }

            showToast(baseResponse.getMessage());
            mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_review);

            // The header shows the file just picked, taken from mImageFiles, with the default
            // round head as placeholder; nothing from the response is loaded into the view.
            if (mImageFiles != null && mImageFiles.size() > 0) {
                String path = CommonUtils.getLocalMediaFilePath(mImageFiles.get(0));
                if (TextUtils.isEmpty(path)) {
                    return;
                }

                File file = new File(path);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.default_circle_head);
                Glide.with(getContext()).load(file).apply(options).into(mBinding.headerImg);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Dismisses the LoadDialog that the picker callback showed before starting the upload.
            LoadDialog.dismiss(getContext());
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            // Also dismisses the dialog on normal completion, so it closes on both success and
            // failure.
            LoadDialog.dismiss(getContext());
        }
    };


    private HashMap<String, File> mImageCompressMap = new HashMap<>();
    private HashMap<String, File> mImageCompleteMap = new HashMap<>();
    private UserInfoSimple mUserInfoSimple;
    public static final String TAG = UserAddRelativeFragment.class.getSimpleName();
    private RxPermissions mRxPermissions;


    /**
     * The keys must match the ones initListener passes to goToInputDialogFragment; any other key
     * is ignored. Both the visible text and mSearchConditions are updated, so the next dialog
     * opens prefilled with the current value.
     */
    private ChangeInputDialogFragment.OnInputCallback mOnInputCallback = new ChangeInputDialogFragment.OnInputCallback() {
        @Override
        public void onCallback(String key, String data) {
            if ("nick".equals(key)) {
                mBinding.nick.setText(data);
                mSearchConditions.setNick(data);
            } else if ("sign".equals(key)) {
                mBinding.sign.setText(data);
                mSearchConditions.setSign(data);
            } else if ("mobile".equals(key)) {
                mBinding.mobile.setText(data);
                mSearchConditions.setMobile(data);
            }
        }
    };

    /**
     * Shown by onCreate when the arguments carry no usable user id. Touches outside the dialog are
     * ignored, and both the button and a cancel (for example the back key) finish the hosting
     * activity.
     */
    private void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("该用户不存在")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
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
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        // Three cases reach closeDialog: no arguments, an empty JSON string, or a parsed object
        // that is null or has an empty user id. onCreate still returns normally in each case, so
        // onCreateView runs afterwards with mUserInfoSimple possibly null.
        if (arguments == null) {
            closeDialog();
        } else {
            String userInfoString = arguments.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(userInfoString)) {
                mUserInfoSimple = new Gson().fromJson(userInfoString, UserInfoSimple.class);
                if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                    closeDialog();
                }
            } else {
                closeDialog();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters. The binding must exist before initViewData and initListener touch views.
        // initSearchConditions creates the conditions object before any click can reach the
        // listeners that read it. getColumnSelectItems runs after the default lists are installed,
        // and its response then clears and refills them in place.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.input_user_info, container, false);
        initViewData();
        initListener();
        initSearchConditions();
        // Goes through the handler instead of starting the thread directly, so creation follows
        // the same null-guarded path that chooseAddress uses.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        getColumnSelectItems();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the click subscriptions but leaves the composite usable, so initListener
        // can add new ones when the view is created again.
        mCompositeDisposable.clear();
    }


    private void initViewData() {
        // Makes the toolbar, save button, relationship row and mobile row visible. The star
        // markers cover the same picker fields that preHandleInfo checks; it also requires head
        // and nick, which get no star here.
        mBinding.toolbar.setVisibility(View.VISIBLE);
        mBinding.title.setText("添加亲友");
        mBinding.commit.setText(R.string.save);
        mBinding.commit.setVisibility(View.VISIBLE);
        mBinding.searchRelationship.setVisibility(View.VISIBLE);
        mBinding.layoutMobile.setVisibility(View.VISIBLE);
        mBinding.searchSex.showRequiredTagStarIcon(true);
        mBinding.searchBirthday.showRequiredTagStarIcon(true);
        mBinding.searchHeight.showRequiredTagStarIcon(true);
        mBinding.searchEducation.showRequiredTagStarIcon(true);
        mBinding.searchSalary.showRequiredTagStarIcon(true);
        mBinding.searchAddress.showRequiredTagStarIcon(true);
        mBinding.searchRelationship.showRequiredTagStarIcon(true);
        mBinding.searchMarry.showRequiredTagStarIcon(true);
        mBinding.searchChild.showRequiredTagStarIcon(true);
        mBinding.searchHouse.showRequiredTagStarIcon(true);
        mBinding.searchCar.showRequiredTagStarIcon(true);
    }

    private void initSearchConditions() {
        // The user id from the arguments is copied in so the submitted conditions name the
        // relative. When onCreate found no valid id, this is skipped and the activity is already
        // being closed.
        mSearchConditions = new SearchConditions();

        if (mUserInfoSimple != null) {
            mSearchConditions.setUser_id(mUserInfoSimple.getUser_id());
        }

        // Every list is seeded locally. Sex and height are never refreshed from the server, so
        // these seeds are their only items. The other seven can be emptied and refilled by
        // handleColumnSelectItems.
        ConditionUtils conditionUtils = new ConditionUtils();
        mSexRange = conditionUtils.getSexRange();
        mHeightRange = conditionUtils.getHeightRange();
        mEducationRange = conditionUtils.getEducationRange();
        mSalaryRange = conditionUtils.getSalaryRange();
        mMarryRange = conditionUtils.getMarrRange();
        mChildRange = conditionUtils.getChildRange();
        mHouseRange = conditionUtils.getHouseRange();
        mCarRange = conditionUtils.getCarRange();
        mRelationShipRange = conditionUtils.getRelationShip();
    }

    /**
     * Every click stream uses throttleFirst: the first tap passes and later taps inside the window
     * are dropped. For example, two taps 0.5 s apart on a picker row open it once; the text rows
     * use a 200 ms window. All seventeen subscriptions go into mCompositeDisposable, while the
     * toolbar uses a plain listener.
     */
    private void initListener() {
        // 返回
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // 选择头像
        Disposable compressDisposable = RxView.clicks(mBinding.headerImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHead();
                    }
                });

        Disposable uploadDisposable = RxView.clicks(mBinding.uploadPhoto)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHead();
                    }
                });


        // 输入昵称
        Disposable nickDisposable = RxView.clicks(mBinding.layoutNick)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the input dialog with the current nick from mSearchConditions; the
                        // result returns through mOnInputCallback under the key "nick". The child
                        // fragment manager ties the dialog to this fragment.
                        ChangeInputDialogFragment dialogFragment = ChangeInputDialogFragment.goToInputDialogFragment(
                                "nick", "昵称", mSearchConditions.getNick());
                        dialogFragment.setOnInputCallback(mOnInputCallback);
                        dialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
                    }
                });


        // 输入个性签名
        Disposable singDisposable = RxView.clicks(mBinding.layoutSign)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same flow as the nick row, using the key "sign" and the current
                        // signature value.
                        ChangeInputDialogFragment dialogFragment = ChangeInputDialogFragment.goToInputDialogFragment(
                                "sign", "个性签名", mSearchConditions.getSign());
                        dialogFragment.setOnInputCallback(mOnInputCallback);
                        dialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
                    }
                });



        // 输入手机号码
        Disposable mobileDisposable = RxView.clicks(mBinding.layoutMobile)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same flow with the key "mobile". The mobile and signature rows are not
                        // checked by preHandleInfo, so both may stay empty.
                        ChangeInputDialogFragment dialogFragment = ChangeInputDialogFragment.goToInputDialogFragment(
                                "mobile", "手机号码", mSearchConditions.getMobile());
                        dialogFragment.setOnInputCallback(mOnInputCallback);
                        dialogFragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
                    }
                });








        // 出生日期
        Disposable birthdayDisposable = RxView.clicks(mBinding.searchBirthday)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseBirthday();
                    }
                });

        // 选择性别
        Disposable sexDisposable = RxView.clicks(mBinding.searchSex)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSex();
                    }
                });

        // 选择身高
        Disposable heightDisposable = RxView.clicks(mBinding.searchHeight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHeight();
                    }
                });

        // 选择学历
        Disposable educationDisposable = RxView.clicks(mBinding.searchEducation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseEducation();
                    }
                });

        // 选择月收入
        Disposable salaryDisposable = RxView.clicks(mBinding.searchSalary)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSalary();
                    }
                });

        // 选择地址
        Disposable addressDisposable = RxView.clicks(mBinding.searchAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseAddress();
                    }
                });

        // 选择婚姻状况
        Disposable marrDisposable = RxView.clicks(mBinding.searchMarry)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseMarry();
                    }
                });

        // 子女情况
        Disposable childDisposable = RxView.clicks(mBinding.searchChild)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseChild();
                    }
                });


        // 购房状况
        Disposable houseDisposable = RxView.clicks(mBinding.searchHouse)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHouse();
                    }
                });

        // 购车状况
        Disposable carDisposable = RxView.clicks(mBinding.searchCar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        chooseCar();
                    }
                });

        // 关系
        Disposable relationShipDisposable = RxView.clicks(mBinding.searchRelationship)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        chooseRelationShip();
                    }
                });

        // 提交
        Disposable commitDisposable = RxView.clicks(mBinding.commit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });


        // Registered only after every stream exists; the toolbar listener is not a subscription
        // and is not part of this set.
        mCompositeDisposable.add(birthdayDisposable);
        mCompositeDisposable.add(sexDisposable);
        mCompositeDisposable.add(heightDisposable);
        mCompositeDisposable.add(educationDisposable);
        mCompositeDisposable.add(salaryDisposable);
        mCompositeDisposable.add(addressDisposable);
        mCompositeDisposable.add(marrDisposable);
        mCompositeDisposable.add(childDisposable);
        mCompositeDisposable.add(houseDisposable);
        mCompositeDisposable.add(carDisposable);
        mCompositeDisposable.add(commitDisposable);
        mCompositeDisposable.add(nickDisposable);
        mCompositeDisposable.add(compressDisposable);
        mCompositeDisposable.add(uploadDisposable);
        mCompositeDisposable.add(singDisposable);
        mCompositeDisposable.add(mobileDisposable);
        mCompositeDisposable.add(relationShipDisposable);
    }

    /**
     * Runs on the worker thread. mProvinceItems is replaced wholesale, while the city and area
     * tables are only appended to, so a second run would duplicate them; the thread guard in
     * mHandler prevents that. For example, a province with two cities, the first having three
     * areas, adds a city list of size 2 and an area list whose first entry holds 3 names.
     */
    private void initAddressJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(getContext(), "province.json");//获取assets目录下的json文件数据

        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        mProvinceItems = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            ArrayList<String> cityArray = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaArray = new ArrayList<>();//该省的地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityArray.add(cityName);//添加城市

                ArrayList<String> area = new ArrayList<>();

                area.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                areaArray.add(area);
            }

            /**
             * 添加城市数据
             */
            mCityItems.add(cityArray);

            /**
             * 添加地区数据
             */
            options3Items.add(areaArray);
        }


        // Posted even after parseData reported a failure, so isLoaded then turns true over
        // whatever partial or empty tables were built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the array, then converts each element with Gson separately. On any exception it
     * returns the entries collected so far and posts MSG_LOAD_FAILED; for example, if element 5
     * throws, the list holds elements 0 to 4. An unparsable string yields an empty list.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {

            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * 选择上传头像
     */
    private void chooseHead() {
        // Every avatar request passes through the permission step before the gallery opens.
        rxPermissions();
    }


    /**
     * 权限处理
     */
    private void rxPermissions() {
        // Both RxPermissions and the picker need an activity, so nothing happens while the
        // fragment is detached.
        if (getActivity() == null) {
            return;
        }

        // Runtime permission prompts exist only from Android 6.0 (API 23); below that the manifest
        // grants the permissions at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // 小于 android6.0
            requestCode(REQUEST_CODE); // 小于安卓6.0，不做处理
            return;
        }
        if (mRxPermissions == null) {
            // Created once and reused on later taps.
            mRxPermissions = new RxPermissions(getActivity());
        }

        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        // RxPermissions emits a single true only when all three permissions are granted. Any
        // denial leaves the picker closed and shows no message.
        mRxPermissions.request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        requestCode(REQUEST_CODE);
                    }
                });
    }



    /**
     * 关系选择
     */
    private void chooseRelationShip() {
        // Shared pattern of the server-refreshed pickers: an empty list triggers a fetch and
        // returns without showing anything, so the user taps again after the response arrives.
        // Otherwise the cached picker is shown, or built from the list's labels. For example,
        // choosing options1 = 2 stores the third entry's key as a string and shows its value.
        if (mRelationShipRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mRelationShipPickerView != null) {
            mRelationShipPickerView.show();
        } else {
            mRelationShipPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    SearchRange searchRange = mRelationShipRange.get(options1);
                    mSearchConditions.setRelation(String.valueOf(searchRange.getKey()));
                    mBinding.searchRelationship.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("选择关系")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();

            List<String> options1Items = new ArrayList<>();

            for (SearchRange searchRange : mRelationShipRange) {
                options1Items.add(searchRange.getValue());
            }

            mRelationShipPickerView.setNPicker(options1Items, null, null);

            mRelationShipPickerView.show();
        }
    }

    /**
     * 购车状况选择
     */
    private void chooseCar() {
        // Same flow as chooseRelationShip, over mCarRange; the chosen key goes to setCar.
        if (mCarRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mCarPickerView != null) {
            mCarPickerView.show();
        } else {
            mCarPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    SearchRange searchRange = mCarRange.get(options1);
                    mSearchConditions.setCar(String.valueOf(searchRange.getKey()));
                    mBinding.searchCar.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("选择购车")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();

            List<String> options1Items = new ArrayList<>();

            for (SearchRange searchRange : mCarRange) {
                options1Items.add(searchRange.getValue());
            }

            mCarPickerView.setNPicker(options1Items, null, null);

            mCarPickerView.show();
        }
    }

    /**
     * 购房情况选择
     */
    private void chooseHouse() {
        // Same flow as chooseRelationShip, over mHouseRange; the chosen key goes to setHouse.
        if (mHouseRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mHousePickerView != null) {
            mHousePickerView.show();
        } else {
            mHousePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    SearchRange searchRange = mHouseRange.get(options1);
                    mSearchConditions.setHouse(String.valueOf(searchRange.getKey()));
                    mBinding.searchHouse.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("选择住房")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();

            List<String> options1Items = new ArrayList<>();

            for (SearchRange searchRange : mHouseRange) {
                options1Items.add(searchRange.getValue());
            }

            mHousePickerView.setNPicker(options1Items, null, null);

            mHousePickerView.show();
        }
    }

    /**
     * 子女情况选择
     */
    private void chooseChild() {
        // Same flow as chooseRelationShip, over mChildRange; the chosen key goes to setChild.
        if (mChildRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mChildPickerView != null) {
            mChildPickerView.show();
        } else {
            mChildPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    SearchRange searchRange = mChildRange.get(options1);
                    mSearchConditions.setChild(String.valueOf(searchRange.getKey()));
                    mBinding.searchChild.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("子女")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();

            List<String> options1Items = new ArrayList<>();

            for (SearchRange searchRange : mChildRange) {
                options1Items.add(searchRange.getValue());
            }

            mChildPickerView.setNPicker(options1Items, null, null);

            mChildPickerView.show();
        }
    }



    /**
     * 婚姻状况选择
     */
    private void chooseMarry() {
        // Same flow as chooseRelationShip, over mMarryRange; the chosen key goes to setMarr.
        if (mMarryRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mMarryPickerView != null) {
            mMarryPickerView.show();
        } else {
            mMarryPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    SearchRange searchRange = mMarryRange.get(options1);
                    mSearchConditions.setMarr(String.valueOf(searchRange.getKey()));
                    mBinding.searchMarry.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("婚姻状况")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();

            List<String> options1Items = new ArrayList<>();

            for (SearchRange searchRange : mMarryRange) {
                options1Items.add(searchRange.getValue());
            }

            mMarryPickerView.setNPicker(options1Items, null, null);

            mMarryPickerView.show();
        }
    }

    /**
     * 月收入选择
     */
    private void chooseSalary() {
        // Same flow as chooseRelationShip, over mSalaryRange; the chosen key goes to setSalary.
        if (mSalaryRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mSalaryPickerView != null) {
            mSalaryPickerView.show();
        } else {
            mSalaryPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    SearchRange searchRange = mSalaryRange.get(options1);
                    mSearchConditions.setSalary(String.valueOf(searchRange.getKey()));
                    mBinding.searchSalary.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("选择月收入")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();

            List<String> options1Items = new ArrayList<>();

            for (SearchRange searchRange : mSalaryRange) {
                options1Items.add(searchRange.getValue());
            }

            mSalaryPickerView.setNPicker(options1Items, null, null);

            mSalaryPickerView.show();
        }
    }

    /**
     * 教育程度
     */
    private void chooseEducation() {
        // Same flow as chooseRelationShip, over mEducationRange; the chosen key goes to
        // setEducation.
        if (mEducationRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mEducationPickerView != null) {
            mEducationPickerView.show();
        } else {
            mEducationPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    SearchRange searchRange = mEducationRange.get(options1);
                    mSearchConditions.setEducation(String.valueOf(searchRange.getKey()));
                    mBinding.searchEducation.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("选择教育程度")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();

            List<String> options1Items = new ArrayList<>();

            for (SearchRange searchRange : mEducationRange) {
                options1Items.add(searchRange.getValue());
            }

            mEducationPickerView.setNPicker(options1Items, null, null);

            mEducationPickerView.show();
        }
    }

    /**
     * 性别
     */
    private void chooseSex() {
        // Has no empty check or fetch, because mSexRange comes only from ConditionUtils and is
        // never refreshed; once built, the picker is reused for the life of the fragment.
        if (mSexPickerView != null) {
            mSexPickerView.show();
        } else {
            mSexPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    SearchRange searchRange = mSexRange.get(options1);
                    mSearchConditions.setSex(String.valueOf(searchRange.getKey()));
                    mBinding.searchSex.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("选择性别")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();

            List<String> options1Items = new ArrayList<>();

            for (SearchRange searchRange : mSexRange) {
                options1Items.add(searchRange.getValue());
            }

            mSexPickerView.setNPicker(options1Items, null, null);

            mSexPickerView.show();
        }
    }

    /**
     * 身高
     */
    private void chooseHeight() {
        // The Integer list goes straight to the picker. The selected number is stored as a plain
        // string, for example 170 becomes "170", and shown as "170cm".
        if (mHeightPickerView != null) {
            mHeightPickerView.show();
        } else {
            mHeightPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Integer height = mHeightRange.get(options1);
                    mSearchConditions.setHeight(String.valueOf(height));
                    mBinding.searchHeight.setColumnValue(height + "cm");
                }
            })
                    .setTitleText("选择身高")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();

            mHeightPickerView.setNPicker(mHeightRange, null, null);

            mHeightPickerView.show();
        }
    }

    /**
     * 选择地址
     */
    private void chooseAddress() {
        // Until the worker's success message arrives, a tap only re-sends MSG_LOAD_DATA, which
        // does nothing once the thread exists, and returns; the user has to tap again later.
        if (!isLoaded) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            return;
        }

        if (mAddressPickerView != null) {
            mAddressPickerView.show();
        } else {
            /**
             * 选项选择器
             */
            mAddressPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {//条件选择器初始
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only two levels are picked. The city name is preferred, and the province
                    // name is used when the chosen province has no cities. For example, options1 =
                    // 0 and options2 = 1 store the second city of the first province.
                    String province = "";
                    String city = "";

                    if (mProvinceItems.size() > 0) {
                        province = mProvinceItems.get(options1).getPickerViewText();
                    }

                    if (mCityItems.size() > 0 && mCityItems.get(options1).size() > 0) {
                        city = mCityItems.get(options1).get(options2);
                    }

                    if (TextUtils.isEmpty(city)) {
                        mSearchConditions.setAddress(province);
                        mBinding.searchAddress.setColumnValue(province);
                    } else {
                        mSearchConditions.setAddress(city);
                        mBinding.searchAddress.setColumnValue(city);
                    }
                }
            })
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            // The third level is given as null, so the picker shows only province and city wheels.
            mAddressPickerView.setPicker(mProvinceItems, mCityItems, null);
            mAddressPickerView.show();

        }
    }

    /**
     * 选择出生日期
     */
    private void chooseBirthday() {
        if (mBirthdayPickerView != null) {
            mBirthdayPickerView.show();
        } else {
            // The end of the range is today's date minus 17 years, so no later birthday can be
            // picked. The start is left null, which leaves it to the library's default.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -17);

            mBirthdayPickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {

                    // The same formatted string is displayed and stored as born, so the value
                    // shown matches what is submitted.
                    String timeStr = CommonUtils.DEFAULT_DATE_FORMAT.format(date);
                    mBinding.searchBirthday.setColumnValue(timeStr);
                    mSearchConditions.setBorn(timeStr);
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {

                }
            }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .isDialog(false)//是否显示为对话框样式
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setRangDate(null, cal)
                    .build();

            mBirthdayPickerView.show();
        }
    }

    /**
     * 提交
     */
    private void commit() {
        // The request is sent only when every required field is filled; the response is handled by
        // mInputBaseInfoObserver.
        if (preHandleInfo()) {
            HttpMethods.getInstance().addRelationShipChildBaseInfo(mInputBaseInfoObserver, mSearchConditions);
        }
    }

    /**
     * 提交之前的处理
     */
    private boolean preHandleInfo() {
        // Checks run in a fixed order and stop at the first empty field with its own toast, so the
        // user sees one missing item at a time. Head is filled only by a successful avatar upload.
        if (mSearchConditions == null) {
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getHead())) {
            showToast("请上传头像");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getNick())) {
            showToast("请填写昵称");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getSex())) {
            showToast("请选择性别");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getBorn())) {
            showToast("请选择出生日期");
            return false;
        }



        if (TextUtils.isEmpty(mSearchConditions.getHeight())) {
            showToast("请选择身高");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getEducation())) {
            showToast("请选择学历");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getSalary())) {
            showToast("请选择月薪");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getRelation())) {
            showToast("请选择关系");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getAddress())) {
            showToast("请选择地址");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getMarr())) {
            showToast("请选择婚姻状况");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getChild())) {
            showToast("请选择子女情况");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getHouse())) {
            showToast("请选择购房情况");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getCar())) {
            showToast("请选择购车情况");
            return false;
        }

        return true;
    }

    /**
     * Returns silently when detached. Otherwise it reuses one Toast, so a new message replaces the
     * text of the one showing instead of queuing behind it.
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
     * Shown after a successful submit. As in closeDialog, outside touches are ignored, and both
     * the button and a cancel finish the activity.
     */
    private void backPreDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("亲朋添加成功")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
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
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 选择相机或者相册
     */
    private void requestCode(final int requestCode) {
        // Both a context and the relative's user info are required, since the upload is addressed
        // by that user id; without them the gallery never opens.
        if (getContext() == null || mUserInfoSimple == null) {
            return;
        }

        // Emptied so that selectionMedia passes no previously chosen image into the picker.
        mImageFiles.clear();
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 单选
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(500, 500)// 裁剪比例
                .hideBottomControls(true)// 隐藏裁剪工具栏
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量
                .minimumCompressSize(MAX_SIZE_COMPRESS)// 小于200kb的图片不压缩
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .isGif(true)// 是否显示gif图片
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(mImageFiles)// 是否传入已选图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Stored before the checks below, so an empty result also leaves
                        // mImageFiles empty.
                        mImageFiles = result;
                        if (result == null || result.size() <= 0) {
                            return;
                        }

                        String path = CommonUtils.getLocalMediaFilePath(result.get(0));
                        if (TextUtils.isEmpty(path)) {
                            return;
                        }

                        File file = new File(path);
                        // Shown before the upload starts; mUploadImgObserver dismisses it in
                        // onError or onComplete.
                        LoadDialog.show(getContext());

                        if (mUserInfoSimple != null && !TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
                            // The cropped, possibly compressed file is uploaded under this
                            // relative's user id, and the response goes to mUploadImgObserver.
                            HttpMethods.getInstance().uploadRelationShipHeadImg(mUploadImgObserver, file, mUserInfoSimple.getUser_id());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 获取条件选择项
     */
    private void getColumnSelectItems() {
        // Asynchronous. It is called from onCreateView and again whenever a refreshable picker
        // finds its list empty; the result reaches handleColumnSelectItems through
        // mSelectItemsResponse.
        HttpMethods.getInstance().getUserBaseInfoSelectItems(mSelectItemsResponse);
    }

    private Observer<BaseResponse<List<ColumnSelectItems>>> mSelectItemsResponse = new Observer<BaseResponse<List<ColumnSelectItems>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<ColumnSelectItems>> listColumnSelectItemsBaseResponse) {
            // Failed or null responses are dropped without a message, and the lists keep their
            // current items.
            if (listColumnSelectItemsBaseResponse == null || !listColumnSelectItemsBaseResponse.resultSuccess()) {
                return;
            }

            List<ColumnSelectItems> datas = listColumnSelectItemsBaseResponse.getData();
            if (datas == null) {
                return;
            }

            handleColumnSelectItems(datas);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 处理条件选择项
     */
    private void handleColumnSelectItems(List<ColumnSelectItems> datas) {
        // Dispatches by id, and unknown ids are skipped. Each known list is emptied and refilled
        // in place, so the picker callbacks read the same list object. Its picker is set to null
        // so the next tap rebuilds it; a picker built with three labels would otherwise keep
        // showing three after the list grew to five. A server list with no items leaves the field
        // empty, so the next tap fetches again.
        if (datas == null || datas.size() <= 0) {
            return;
        }

        for (ColumnSelectItems columnSelectItems : datas) {
            if (columnSelectItems == null) {
                continue;
            }

            switch (columnSelectItems.getId()) {
                case 1: // 学历
                    mEducationRange.clear();
                    mEducationRange.addAll(columnSelectItems.getList());
                    mEducationPickerView = null;
                    break;
                case 2: // 月薪
                    mSalaryRange.clear();
                    mSalaryRange.addAll(columnSelectItems.getList());
                    mSalaryPickerView = null;
                    break;
                case 3: // 婚姻
                    mMarryRange.clear();
                    mMarryRange.addAll(columnSelectItems.getList());
                    mMarryPickerView = null;
                    break;
                case 4: // 子女
                    mChildRange.clear();
                    mChildRange.addAll(columnSelectItems.getList());
                    mChildPickerView = null;
                    break;
                case 5: // 住房
                    mHouseRange.clear();
                    mHouseRange.addAll(columnSelectItems.getList());
                    mHousePickerView = null;
                    break;
                case 6: // 购车
                    mCarRange.clear();
                    mCarRange.addAll(columnSelectItems.getList());
                    mCarPickerView = null;
                    break;
                case 7: // 关系
                    mRelationShipRange.clear();
                    mRelationShipRange.addAll(columnSelectItems.getList());
                    mRelationShipPickerView = null;
                    break;
            }
        }
    }
}
