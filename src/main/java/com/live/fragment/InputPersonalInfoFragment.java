/*
 * Collects a user's required profile data into a SearchConditions record and submits it, blocking
 * submission until every required field is set and a head image exists. onCreate parses a UserInfo
 * from the arguments. Each onCreateView wires throttled click streams, loads local option ranges,
 * starts a one-time background parse of the address asset and prefills the views and record from
 * that UserInfo. Each picker's select listener maps the chosen index back into its range list,
 * writing the key into the record and the label onto the row; a server reply can later replace six
 * of those ranges. commit runs preHandleInfo and then sends the record; a complete reply opens the
 * main activity.
 */
package com.live.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.server.broadcast.BroadcastManager;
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
import com.live.activity.MainBetaActivity;
import com.live.bean.AddressJsonBean;
import com.live.bean.BaseResponse;
import com.live.bean.ColumnSelectItems;
import com.live.bean.SearchConditions;
import com.live.bean.SearchRange;
import com.live.bean.UserInfo;
import com.live.databinding.InputUserInfoBinding;
import com.live.http.ConditionUtils;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.GetJsonDataUtil;
import com.live.utils.GlideEngine;
import com.live.utils.SharePreferencesUtil;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class InputPersonalInfoFragment extends Fragment {
    /**
     * Doubles as the argument key under which onCreate looks for the UserInfo JSON string.
     */
    public static final String TAG = InputPersonalInfoFragment.class.getSimpleName();
    /**
     * The three message codes handled by mHandler: start the address parse, parse finished, and
     * parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int MAX_SIZE_COMPRESS = 500;
    /**
     * Inflated anew in every onCreateView; the click consumers, select listeners and observers all
     * write through whichever binding is current.
     */
    private InputUserInfoBinding mBinding;
    /**
     * Holds every click subscription of the current view. onDestroyView calls clear rather than
     * dispose, and in RxJava a cleared composite still accepts new subscriptions, which the next
     * onCreateView of this retained instance adds.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Each picker is built on its row's first click and reused after that. onDestroyView sets them
     * all to null, so the next view builds new ones.
     */
    private OptionsPickerView mSexPickerView;
    private OptionsPickerView mHeightPickerView;
    private OptionsPickerView mEducationPickerView;
    private OptionsPickerView mSalaryPickerView;
    private OptionsPickerView mAddressPickerView;
    private OptionsPickerView mMarryPickerView;
    private OptionsPickerView mChildPickerView;
    private OptionsPickerView mHousePickerView;
    private OptionsPickerView mCarPickerView;
    private TimePickerView mBirthdayPickerView;
    /**
     * Heights are shown as picker items in this order, and the selected index is looked up in this
     * same list by heightSelectListener.
     */
    private List<Integer> mHeightRange = new ArrayList<>();
    /**
     * For every SearchRange list, the picker row at position i shows the value of element i, and
     * selecting it writes that element's key into mSearchConditions.
     */
    private List<SearchRange> mSexRange = new ArrayList<>();
    private List<SearchRange> mSalaryRange = new ArrayList<>();
    private List<SearchRange> mEducationRange = new ArrayList<>();
    private List<SearchRange> mHouseRange = new ArrayList<>();
    private List<SearchRange> mCarRange = new ArrayList<>();
    private List<SearchRange> mMarryRange = new ArrayList<>();
    private List<SearchRange> mChildRange = new ArrayList<>();
    /**
     * Filled by initAddressJsonData on the parse thread and read on the main thread only after
     * MSG_LOAD_SUCCESS has set isLoaded.
     */
    private List<AddressJsonBean> mProvinceItems = new ArrayList<>();
    /**
     * mCityItems.get(i) holds the city names of province i, in the same order as that province's
     * city list.
     */
    private ArrayList<ArrayList<String>> mCityItems = new ArrayList<>();
    /**
     * options3Items.get(i).get(c) holds the areas of city c in province i. The address picker is
     * given null as its third column, so these lists are built but never shown.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Created on the first head-image tap on API 23 and above, then reused.
     */
    private RxPermissions mRxPermissions;
    private static final int REQUEST_CODE = 1001;
    private SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd-HHmmssSSS");
    /**
     * Null when the argument is absent or empty. In that case preHandleInfo refuses to submit and
     * requestCode returns without opening the gallery.
     */
    private UserInfo mUserInfo;
    /**
     * Gates submission in preHandleInfo. initViewData sets it from the identity-head status, and a
     * successful upload in mUploadImgObserver sets it to true.
     */
    private boolean isHeadUpload = false;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * messages posted by the parse thread are handled back on that thread rather than on the
     * worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field is never cleared, so at most one parse runs per instance.
                    // Later MSG_LOAD_DATA messages from onCreateView or chooseAddress do nothing,
                    // which keeps the address lists from being appended twice.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initAddressJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                // isLoaded belongs to this instance, so only its own finished parse marks the
                // address lists as ready.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                // parseData posts this and still returns the entries it read before the error.
                // initAddressJsonData then posts MSG_LOAD_SUCCESS, so this toast is followed by
                // isLoaded becoming true over those partial lists.
                case MSG_LOAD_FAILED:
                    showToast("地址JSON解析失败");
                    break;
            }
        }
    };

    /**
     * Must run after initSearchConditions, because it writes into mSearchConditions, and after the
     * binding is inflated. Copying the server values into the record lets unchanged fields pass
     * preHandleInfo without the user reopening each picker.
     */
    private void initViewData() {
        if (mUserInfo != null) {
            // Any non-zero status, whether 1, 2, 3 or another value, counts as an uploaded head
            // image for the commit check.
            if (mUserInfo.getIs_identity_head() == 0){
                isHeadUpload = false;
            } else {
                isHeadUpload = true;
            }
            mSearchConditions.setUser_id(mUserInfo.getId());
            mSearchConditions.setNick(mUserInfo.getNick());
            mSearchConditions.setSign(mUserInfo.getSign());
            mSearchConditions.setSex(mUserInfo.getSex());

            // Height "0" and birth date "0000-00-00" are treated as unset, the same sentinels
            // preHandleInfo rejects, so the record keeps its unset value for them.
            if (!TextUtils.isEmpty(mUserInfo.getHeight()) && !"0".equals(mUserInfo.getHeight())){
                mSearchConditions.setHeight(mUserInfo.getHeight());
            }
            if (!TextUtils.isEmpty(mUserInfo.getBorn()) && !"0000-00-00".equals(mUserInfo.getBorn())){
                mSearchConditions.setBorn(mUserInfo.getBorn());
            }
            if (!TextUtils.isEmpty(mUserInfo.getAddress())){
                mBinding.searchAddress.setColumnValue(mUserInfo.getAddress());
                mSearchConditions.setAddress(mUserInfo.getAddress());
            }
            // These codes are copied whatever their value. A "0" or empty code passes through here
            // and is caught by preHandleInfo, which shows the matching prompt.
            mSearchConditions.setSalary(mUserInfo.getSalary());
            mSearchConditions.setEducation(mUserInfo.getEducation());
            mSearchConditions.setMarr(mUserInfo.getMarr());
            mSearchConditions.setChild(mUserInfo.getChild());
            mSearchConditions.setHouse(mUserInfo.getHouse());
            mSearchConditions.setCar(mUserInfo.getCar());


            // The status decides which image URL is shown and which badge is shown. Status 0 shows
            // getHead with the badge hidden. Statuses 1, 2 and 3 show getCheck_head with their own
            // badge drawable. Any other status makes the badge visible without setting its image.
            int authStatus = mUserInfo.getIs_identity_head();
            switch (authStatus) {
                case 0:
                    mBinding.authStatusImg.setVisibility(View.GONE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getHead());
                    break;
                case 3:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_rejected);
                    break;
                case 2:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_review);
                    break;
                case 1:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, mUserInfo.getCheck_head());
                    mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_through);
                    break;
                default:
                    mBinding.authStatusImg.setVisibility(View.VISIBLE);
                    break;
            }
            if (!TextUtils.isEmpty(mUserInfo.getNick())) mBinding.nick.setText(mUserInfo.getNick());
            if (!TextUtils.isEmpty(mUserInfo.getSign())) mBinding.sign.setText(mUserInfo.getSign());
            if (!TextUtils.isEmpty(mUserInfo.getSign())) mBinding.sign.setText(mUserInfo.getSign());
            // Row labels come from the *_text fields, while the record set above holds the
            // matching codes, for example a sex code in mSearchConditions and its text on
            // searchSex.
            if (!TextUtils.isEmpty(mUserInfo.getSex_text()))
                mBinding.searchSex.setColumnValue(mUserInfo.getSex_text());
            if (!TextUtils.isEmpty(mUserInfo.getBorn()) && !"0000-00-00".equals(mUserInfo.getBorn()))
                mBinding.searchBirthday.setColumnValue(mUserInfo.getBorn());
            if (!TextUtils.isEmpty(mUserInfo.getHeight()) && !"0".equals(mUserInfo.getHeight()))
                mBinding.searchHeight.setColumnValue(mUserInfo.getHeight());
            if (!TextUtils.isEmpty(mUserInfo.getEducation_text()))
                mBinding.searchEducation.setColumnValue(mUserInfo.getEducation_text());
            if (!TextUtils.isEmpty(mUserInfo.getSalary_text()))
                mBinding.searchSalary.setColumnValue(mUserInfo.getSalary_text());
            if (!TextUtils.isEmpty(mUserInfo.getAddress()))
                mBinding.searchAddress.setColumnValue(mUserInfo.getAddress());
            if (!TextUtils.isEmpty(mUserInfo.getMarr_text()))
                mBinding.searchMarry.setColumnValue(mUserInfo.getMarr_text());
            if (!TextUtils.isEmpty(mUserInfo.getChild_text()))
                mBinding.searchChild.setColumnValue(mUserInfo.getChild_text());
            if (!TextUtils.isEmpty(mUserInfo.getHouse_text()))
                mBinding.searchHouse.setColumnValue(mUserInfo.getHouse_text());
            if (!TextUtils.isEmpty(mUserInfo.getCar_text()))
                mBinding.searchCar.setColumnValue(mUserInfo.getCar_text());
            // These six rows are always marked required. The next four are marked only when
            // userIsRelativeFriend is false, which matches the branch preHandleInfo uses to decide
            // whether to check them.
            mBinding.searchSex.showRequiredTagStarIcon(true);
            mBinding.searchBirthday.showRequiredTagStarIcon(true);
            mBinding.searchHeight.showRequiredTagStarIcon(true);
            mBinding.searchEducation.showRequiredTagStarIcon(true);
            mBinding.searchSalary.showRequiredTagStarIcon(true);
            mBinding.searchAddress.showRequiredTagStarIcon(true);
            if (!mUserInfo.userIsRelativeFriend()){
                mBinding.searchMarry.showRequiredTagStarIcon(true);
                mBinding.searchChild.showRequiredTagStarIcon(true);
                mBinding.searchHouse.showRequiredTagStarIcon(true);
                mBinding.searchCar.showRequiredTagStarIcon(true);
            }
        }
    }

    /**
     * The worker that runs initAddressJsonData. It is started once by mHandler and then kept so
     * that later load requests are ignored.
     */
    private Thread thread;
    /**
     * Set only by MSG_LOAD_SUCCESS on the handler thread. chooseAddress reads it before touching
     * the address lists.
     */
    private boolean isLoaded = false;
    /**
     * The record sent by commit. initViewData, every select listener, the birthday callback and
     * mOnInputCallback write into it. initSearchConditions replaces it with an empty one on each
     * onCreateView.
     */
    private SearchConditions mSearchConditions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so mUserInfo, the parse thread,
        // isLoaded and the address lists carry over while the view is recreated.
        setRetainInstance(true);
        // Without arguments, or with an empty string under TAG, mUserInfo stays null.
        Bundle argument = getArguments();
        if (argument != null) {
            String userInfo = argument.getString(TAG);
            if (!TextUtils.isEmpty(userInfo)) {
                Gson gson = new Gson();
                Log.e("必需项", userInfo);
                mUserInfo = gson.fromJson(userInfo, UserInfo.class);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order below matters. Listeners must exist before use, mSearchConditions must exist
        // before initViewData fills it, and the server ranges are requested last so they overwrite
        // the local defaults.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.input_user_info, container, false);
        mBinding.commit.setVisibility(View.VISIBLE);
        initListener();
        initSearchConditions();
        // Starts the address parse the first time only, so address data is usually ready by the
        // time the row is tapped.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        initViewData();
        // Asynchronous; mSelectItemsResponse later swaps six of the ranges in place and rebuilds
        // any picker already built.
        getColumnSelectItems();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the click streams bound to the old binding so that a late click cannot open a
        // picker tied to a destroyed view.
        mCompositeDisposable.clear();
        // Pickers built for the old view are dropped, so the next view rebuilds them with its own
        // context and the current ranges.
        mSexPickerView = null;
        mHeightPickerView = null;
        mEducationPickerView = null;
        mSalaryPickerView = null;
        mAddressPickerView = null;
        mMarryPickerView = null;
        mChildPickerView = null;
        mHousePickerView = null;
        mCarPickerView = null;
        mBirthdayPickerView = null;
    }

    private void initSearchConditions() {
        mSearchConditions = new SearchConditions();
        ConditionUtils conditionUtils = new ConditionUtils();
        // Local defaults from ConditionUtils. Sex and height keep these, while
        // handleColumnSelectItems may replace education, salary, marriage, children, house and
        // car.
        mSexRange = conditionUtils.getSexRange();
        mHeightRange = conditionUtils.getHeightRange();
        mEducationRange = conditionUtils.getEducationRange();
        mSalaryRange = conditionUtils.getSalaryRange();
        mMarryRange = conditionUtils.getMarrRange();
        mChildRange = conditionUtils.getChildRange();
        mHouseRange = conditionUtils.getHouseRange();
        mCarRange = conditionUtils.getCarRange();
    }

    /**
     * Every row uses throttleFirst, which passes the first click in each window and drops the
     * rest. A quick double tap within one second, or within 200 ms for nick and sign, opens a
     * single picker or sends a single commit.
     */
    private void initListener() {
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation button only sends an "EXIT" broadcast through BroadcastManager;
                // nothing here pops or finishes anything.
                if (getActivity() == null) return;
                BroadcastManager.getInstance(getActivity()).sendBroadcast("EXIT");
            }
        });

        // observeOn the main thread keeps picker creation and show calls on the UI thread.
        Disposable clickBirthday = RxView.clicks(mBinding.searchBirthday)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseBirthday();
                    }
                });
        Disposable clickSex = RxView.clicks(mBinding.searchSex)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSex();
                    }
                });
        Disposable clickHeight = RxView.clicks(mBinding.searchHeight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHeight();
                    }
                });
        Disposable clickEducation = RxView.clicks(mBinding.searchEducation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseEducation();
                    }
                });
        Disposable clickSalary = RxView.clicks(mBinding.searchSalary)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSalary();
                    }
                });
        Disposable clickAddress = RxView.clicks(mBinding.searchAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseAddress();
                    }
                });
        Disposable clickMarr = RxView.clicks(mBinding.searchMarry)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseMarry();
                    }
                });
        Disposable clickChild = RxView.clicks(mBinding.searchChild)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseChild();
                    }
                });
        Disposable clickHouse = RxView.clicks(mBinding.searchHouse)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHouse();
                    }
                });
        Disposable clickCar = RxView.clicks(mBinding.searchCar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseCar();
                    }
                });
        Disposable clickCommit = RxView.clicks(mBinding.commit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });

        // Adding the subscriptions here ties their lifetime to the view, because onDestroyView
        // clears the composite.
        mCompositeDisposable.add(clickBirthday);
        mCompositeDisposable.add(clickSex);
        mCompositeDisposable.add(clickHeight);
        mCompositeDisposable.add(clickEducation);
        mCompositeDisposable.add(clickSalary);
        mCompositeDisposable.add(clickAddress);
        mCompositeDisposable.add(clickMarr);
        mCompositeDisposable.add(clickChild);
        mCompositeDisposable.add(clickHouse);
        mCompositeDisposable.add(clickCar);
        mCompositeDisposable.add(clickCommit);

        Disposable headImgClick = RxView.clicks(mBinding.headerImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHead();
                    }
                });
        Disposable nickClick = RxView.clicks(mBinding.layoutNick)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog opens with the current record value. Its result returns
                        // through mOnInputCallback keyed by "nick", and a "sign" key is used for
                        // the signature below.
                        ChangeInputDialogFragment fragment = ChangeInputDialogFragment.goToInputDialogFragment("nick", "昵称", mSearchConditions.getNick());
                        fragment.setOnInputCallback(mOnInputCallback);
                        fragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
                    }
                });
        Disposable signClick = RxView.clicks(mBinding.layoutSign)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ChangeInputDialogFragment fragment = ChangeInputDialogFragment.goToInputDialogFragment("sign", "个性签名", mSearchConditions.getSign());
                        fragment.setOnInputCallback(mOnInputCallback);
                        fragment.show(getChildFragmentManager(), "ChangeInputDialogFragment");
                    }
                });
        // The head image, nick and sign subscriptions join the same composite and are cleared with
        // the rest.
        mCompositeDisposable.add(nickClick);
        mCompositeDisposable.add(headImgClick);
        mCompositeDisposable.add(signClick);
    }

    /**
     * Runs on the parse thread. Reads the province asset, parses it and builds the parallel city
     * and area lists. For example, a province at index 2 with cities A and B gives
     * mCityItems.get(2) = [A, B] and options3Items.get(2) = [areas of A, areas of B].
     */
    private void initAddressJsonData() {//解析数据
        // The asset's text is handed to parseData, which catches any parse error itself and
        // reports it through mHandler.
        String JsonData = new GetJsonDataUtil().getJson(getContext(), "province.json");//获取assets目录下的json文件数据

        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        mProvinceItems = jsonBean;

        // parseData never returns null, so an unreadable asset simply gives zero provinces and
        // empty lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Cities and areas are appended in JSON order, which keeps index c aligned across
            // cityList, province_AreaList and the picker column.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the area names into a new list instead of holding the bean's own list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            mCityItems.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Posted after all lists are built, so the main thread sets isLoaded only when the lists
        // are complete or hold the partial result of a failed parse.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Returns a non-null list. Each array element is converted separately with Gson, so a failure
     * on element k keeps elements 0 to k-1 and skips the rest.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            // A null or malformed string throws here, which gives an empty result and a
            // MSG_LOAD_FAILED toast.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and toString on
                // it then throws, which ends the loop through the catch.
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reports the failure but falls through to return the partial list, and the caller
            // still posts success.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private void chooseHead() {
        rxPermissions();
    }

    /**
     * Below API 23 permissions are granted at install, so the gallery opens directly. Otherwise
     * camera and both storage permissions are requested together.
     */
    private void rxPermissions() {
        if (getActivity() == null) return;

        if (Build.VERSION.SDK_INT < 23) {
            requestCode(REQUEST_CODE);
        } else {
            if (mRxPermissions == null) {
                mRxPermissions = new RxPermissions(getActivity());
            }
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // RxPermissions emits a single true only when all requested permissions are granted.
            // Denial produces no action and no message.
            mRxPermissions.request(permissions)
                    .subscribe(permission -> {
                        if (permission) {
                            requestCode(REQUEST_CODE);
                        }
                    });
        }
    }

    /**
     * The picker's first two columns are indices into mProvinceItems and mCityItems. The third
     * column is null, so options3 is ignored. The record keeps only one name: the city when the
     * chosen province has cities, otherwise the province.
     */
    private OnOptionsSelectListener addressSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            String opt1tx = mProvinceItems.size() > 0 ? mProvinceItems.get(options1).getPickerViewText() : "";
            // Guards against empty lists. For example, a province with no cities gives an empty
            // opt2tx, and the province name is stored instead.
            String opt2tx = mCityItems.size() > 0
                    && mCityItems.get(options1).size() > 0
                    ? mCityItems.get(options1).get(options2) : "";
            // Selecting province 0 and city 3 stores mCityItems.get(0).get(3) as both the row
            // label and the record's address.
            if (TextUtils.isEmpty(opt2tx)){
                mSearchConditions.setAddress(opt1tx);
                mBinding.searchAddress.setColumnValue(opt1tx);
            } else {
                mSearchConditions.setAddress(opt2tx);
                mBinding.searchAddress.setColumnValue(opt2tx);
            }
        }
    };


    /**
     * The change listeners are attached to the builders but do nothing while the user scrolls;
     * only the select listeners write values.
     */
    private OnOptionsSelectChangeListener marryChangeListener = new OnOptionsSelectChangeListener() {
        @Override
        public void onOptionsSelectChanged(int options1, int options2, int options3) {

        }
    };

    /**
     * options1 indexes mMarryRange, so the picker items must be that list's values in order. The
     * key is stored as a string code and the value becomes the row label.
     */
    private OnOptionsSelectListener marrySelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            SearchRange range = mMarryRange.get(options1);
            // For example, an element with key 2 is stored as "2", and preHandleInfo accepts it
            // because it is neither empty nor "0".
            mSearchConditions.setMarr(String.valueOf(range.getKey()));
            mBinding.searchMarry.setColumnValue(range.getValue());
        }
    };
    private OnOptionsSelectChangeListener carChangeListener = new OnOptionsSelectChangeListener() {
        @Override
        public void onOptionsSelectChanged(int options1, int options2, int options3) {

        }
    };
    /**
     * The same index-to-key mapping over mCarRange, with the key stored as the car code.
     */
    private OnOptionsSelectListener carSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            SearchRange range = mCarRange.get(options1);
            mSearchConditions.setCar(String.valueOf(range.getKey()));
            mBinding.searchCar.setColumnValue(range.getValue());
        }
    };
    private OnOptionsSelectChangeListener houseChangeListener = new OnOptionsSelectChangeListener() {
        @Override
        public void onOptionsSelectChanged(int options1, int options2, int options3) {

        }
    };
    /**
     * The same index-to-key mapping over mHouseRange.
     */
    private OnOptionsSelectListener houseSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            SearchRange range = mHouseRange.get(options1);
            mSearchConditions.setHouse(String.valueOf(range.getKey()));
            mBinding.searchHouse.setColumnValue(range.getValue());
        }
    };
    private OnOptionsSelectChangeListener childChangeListener = new OnOptionsSelectChangeListener() {
        @Override
        public void onOptionsSelectChanged(int options1, int options2, int options3) {

        }
    };
    /**
     * The same index-to-key mapping over mChildRange.
     */
    private OnOptionsSelectListener childSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            SearchRange range = mChildRange.get(options1);
            mSearchConditions.setChild(String.valueOf(range.getKey()));
            mBinding.searchChild.setColumnValue(range.getValue());
        }
    };

    private OnOptionsSelectChangeListener salaryChangeListener = new OnOptionsSelectChangeListener() {
        @Override
        public void onOptionsSelectChanged(int options1, int options2, int options3) {

        }
    };
    /**
     * The same index-to-key mapping over mSalaryRange.
     */
    private OnOptionsSelectListener salarySelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            SearchRange range = mSalaryRange.get(options1);
            mSearchConditions.setSalary(String.valueOf(range.getKey()));
            mBinding.searchSalary.setColumnValue(range.getValue());
        }
    };

    private OnOptionsSelectChangeListener educationChangeListener = new OnOptionsSelectChangeListener() {
        @Override
        public void onOptionsSelectChanged(int options1, int options2, int options3) {

        }
    };

    /**
     * The same index-to-key mapping over mEducationRange.
     */
    private OnOptionsSelectListener educationSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            SearchRange range = mEducationRange.get(options1);
            mSearchConditions.setEducation(String.valueOf(range.getKey()));
            mBinding.searchEducation.setColumnValue(range.getValue());
        }
    };

    private OnOptionsSelectChangeListener sexChangeListener = new OnOptionsSelectChangeListener() {
        @Override
        public void onOptionsSelectChanged(int options1, int options2, int options3) {

        }
    };

    /**
     * The same index-to-key mapping over mSexRange. Sex stays on local ConditionUtils data because
     * handleColumnSelectItems never replaces it.
     */
    private OnOptionsSelectListener sexSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            SearchRange range = mSexRange.get(options1);
            mSearchConditions.setSex(String.valueOf(range.getKey()));
            mBinding.searchSex.setColumnValue(range.getValue());
        }
    };

    /**
     * The option labels are copied from the range when the picker is first built, and again by
     * handleColumnSelectItems when it replaces the range, so the labels shown match what the
     * index maps to in marrySelectListener. The same applies to the other single-column pickers.
     */
    private void chooseMarry() {
        if (mMarryPickerView != null) {
            mMarryPickerView.show();
        } else {
            // The builder takes the select listener, and the labels are added afterwards with
            // setNPicker.
            mMarryPickerView = new OptionsPickerBuilder(getContext(), marrySelectListener)
                    .setTitleText("婚姻状况")
                    .setOptionsSelectChangeListener(marryChangeListener)
                    .build();
            // The labels are the range values in list order, which keeps picker index i aligned
            // with mMarryRange.get(i).
            List<String> options1Items = new ArrayList<>();
            for (SearchRange range : mMarryRange) {
                options1Items.add(range.getValue());
            }
            // setNPicker with null second and third columns gives one independent column.
            mMarryPickerView.setNPicker(options1Items, null, null);
            mMarryPickerView.show();
        }
    }
    private void chooseCar() {
        if (mCarPickerView != null) {
            mCarPickerView.show();
        } else {
            // The car, house, child, salary, education and sex pickers below follow the same lazy
            // build-once pattern, each over its own range list.
            mCarPickerView = new OptionsPickerBuilder(getContext(), carSelectListener)
                    .setTitleText("选择购车")
                    .setOptionsSelectChangeListener(carChangeListener)
                    .build();
            List<String> options1Items = new ArrayList<>();
            for (SearchRange range : mCarRange) {
                options1Items.add(range.getValue());
            }
            mCarPickerView.setNPicker(options1Items, null, null);
            mCarPickerView.show();
        }
    }
    private void chooseHouse() {
        if (mHousePickerView != null) {
            mHousePickerView.show();
        } else {
            mHousePickerView = new OptionsPickerBuilder(getContext(), houseSelectListener)
                    .setTitleText("选择住房")
                    .setOptionsSelectChangeListener(houseChangeListener)
                    .build();
            List<String> options1Items = new ArrayList<>();
            for (SearchRange range : mHouseRange) {
                options1Items.add(range.getValue());
            }
            mHousePickerView.setNPicker(options1Items, null, null);
            mHousePickerView.show();
        }
    }
    private void chooseChild() {
        if (mChildPickerView != null) {
            mChildPickerView.show();
        } else {
            mChildPickerView = new OptionsPickerBuilder(getContext(), childSelectListener)
                    .setTitleText("子女")
                    .setOptionsSelectChangeListener(childChangeListener)
                    .build();
            List<String> options1Items = new ArrayList<>();
            for (SearchRange range : mChildRange) {
                options1Items.add(range.getValue());
            }
            mChildPickerView.setNPicker(options1Items, null, null);
            mChildPickerView.show();
        }
    }
    private void chooseSalary() {
        if (mSalaryPickerView != null) {
            mSalaryPickerView.show();
        } else {
            mSalaryPickerView = new OptionsPickerBuilder(getContext(), salarySelectListener)
                    .setTitleText("选择月收入")
                    .setOptionsSelectChangeListener(salaryChangeListener)
                    .build();
            List<String> options1Items = new ArrayList<>();
            for (SearchRange range : mSalaryRange) {
                options1Items.add(range.getValue());
            }
            mSalaryPickerView.setNPicker(options1Items, null, null);
            mSalaryPickerView.show();
        }
    }
    private void chooseEducation() {
        if (mEducationPickerView != null) {
            mEducationPickerView.show();
        } else {
            mEducationPickerView = new OptionsPickerBuilder(getContext(), educationSelectListener)
                    .setTitleText("选择教育程度")
                    .setOptionsSelectChangeListener(educationChangeListener)
                    .build();
            List<String> options1Items = new ArrayList<>();
            for (SearchRange range : mEducationRange) {
                options1Items.add(range.getValue());
            }
            mEducationPickerView.setNPicker(options1Items, null, null);
            mEducationPickerView.show();
        }
    }

    private void chooseSex() {
        if (mSexPickerView != null) {
            mSexPickerView.show();
        } else {
            mSexPickerView = new OptionsPickerBuilder(getContext(), sexSelectListener)
                    .setTitleText("选择性别")
                    .setOptionsSelectChangeListener(sexChangeListener)
                    .build();
            List<String> options1Items = new ArrayList<>();
            for (SearchRange range : mSexRange) {
                options1Items.add(range.getValue());
            }
            mSexPickerView.setNPicker(options1Items, null, null);
            mSexPickerView.show();
        }
    }

    private OnOptionsSelectChangeListener heightChangeListener = new OnOptionsSelectChangeListener() {
        @Override
        public void onOptionsSelectChanged(int options1, int options2, int options3) {

        }
    };

    private OnOptionsSelectListener heightSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            Integer height = mHeightRange.get(options1);
            mSearchConditions.setHeight(String.valueOf(height));
            mBinding.searchHeight.setColumnValue(height + "cm");
        }
    };

    /**
     * Built on first use and reused. The middle preselection is applied only when the picker is
     * built.
     */
    private void chooseHeight() {
        if (mHeightPickerView != null) {
            mHeightPickerView.show();
        } else {
            mHeightPickerView = new OptionsPickerBuilder(getContext(), heightSelectListener)
                    .setTitleText("选择身高")
                    .setOptionsSelectChangeListener(heightChangeListener)
                    .build();
            // Integers are shown directly as items, so the label is the plain number and
            // heightSelectListener appends "cm".
            mHeightPickerView.setNPicker(mHeightRange, null, null);
            if (mHeightRange.size() > 0) {
                // size / 2 is integer division. For 81 heights, index 40 is preselected, and that
                // value shows first.
                int height = (int) Math.floor(mHeightRange.size() / 2);
                mHeightPickerView.setSelectOptions(height);
            }
            mHeightPickerView.show();
        }
    }

    /**
     * Until isLoaded is set, a tap only asks for the parse and returns, so the user has to tap
     * again once loading is done.
     */
    private void chooseAddress() {
        if (!isLoaded) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            return;
        }
        // The picker is built once per view and then reused, so the preselected province and city
        // come from preferences only when it is built.
        if (mAddressPickerView != null) {
            mAddressPickerView.show();
        } else {
            // The saved province and city names are matched by exact string equality. A match on
            // the province at index 4 and its second city opens the picker at (4, 1).
            String localProvince = SharePreferencesUtil.getLocalProvince(getContext());
            String localCity = SharePreferencesUtil.getLocalCity(getContext());

            int provinceIndex = 0;
            int cityIndex = 0;
            // If there is no saved province, or no province matches, both indices stay 0. The city
            // is searched only inside the matched province, and an unmatched city leaves the city
            // index at 0.
            if (!TextUtils.isEmpty(localProvince)) {
                int size = mProvinceItems.size();
                for (int i = 0; i < size; i++) {
                    AddressJsonBean addressJsonBean = mProvinceItems.get(i);
                    String name = addressJsonBean.getName();
                    if (localProvince.equals(name)) {
                        provinceIndex = i;
                        List<AddressJsonBean.CityBean> cityList = addressJsonBean.getCityList();
                        if (!TextUtils.isEmpty(localCity)) {
                            int citySize = cityList.size();
                            for (int j = 0; j < citySize; j++) {
                                AddressJsonBean.CityBean cityBean = cityList.get(j);
                                String name1 = cityBean.getName();
                                if (localCity.equals(name1)) {
                                    cityIndex = j;
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            // Two selection indices are enough because the third column is null in setPicker
            // below.
            mAddressPickerView = new OptionsPickerBuilder(getContext(), addressSelectListener)
                    .setSelectOptions(provinceIndex, cityIndex)
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项的字体颜色
                    .setContentTextSize(20)
                    .build();

            // Passes only provinces and cities, which is why addressSelectListener reads no area.
            mAddressPickerView.setPicker(mProvinceItems, mCityItems, null);
            mAddressPickerView.show();
        }
    }

    /**
     * The latest selectable day is set, when first built, to the current date minus 17 years. The
     * start of the range is left as null, and the library default applies. The columns show year,
     * month and day only.
     */
    private void chooseBirthday() {
        if (mBirthdayPickerView != null) {
            mBirthdayPickerView.show();
        } else {
            Calendar selectedDate = Calendar.getInstance();

            selectedDate.add(Calendar.YEAR, -17);//最晚可选日期为17年前
            // The chosen date is formatted with CommonUtils.DEFAULT_DATE_FORMAT. The same string
            // goes to the row label and to the record, and preHandleInfo then checks it against
            // "0000-00-00".
            mBirthdayPickerView = new TimePickerBuilder(getContext(),
                    new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            String birthday = CommonUtils.DEFAULT_DATE_FORMAT.format(date);
                            mBinding.searchBirthday.setColumnValue(birthday);
                            mSearchConditions.setBorn(birthday);
                        }
                    })

                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {

                        }
                    })
                    .setRangDate(null, selectedDate)//时间范围：calendar类型
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(false)
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .build();
            mBirthdayPickerView.show();
        }
    }

    /**
     * Sends only when every check in preHandleInfo passes. The outcome arrives in
     * mInputBaseInfoObserver.
     */
    private void commit() {
        if (preHandleInfo()) {
            HttpMethods.getInstance().inputBaseInfo(mInputBaseInfoObserver, mSearchConditions);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one prompt shows per tap.
     * Codes equal to "0" count as unset, the same as empty.
     */
    private boolean preHandleInfo() {
        // Null before the first onCreateView, in which case commit does nothing.
        if (mSearchConditions == null) return false;

        if (mUserInfo == null) {
            ToastHelper.showToast(getContext(), "查找不到该用户信息,请重新登陆");
            return false;
        }

        // The head image gate comes before any field check, so a user without a head image sees
        // that prompt even when other fields are empty.
        if (!isHeadUpload) {
            ToastHelper.showToast(getContext(), "请上传用户头像");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getNick())) {
            showToast("请填写昵称");
            return false;
        }

        // For example, a sex code of "0" coming from the server profile fails here until the user
        // picks a value.
        if (TextUtils.isEmpty(mSearchConditions.getSex()) || "0".equals(mSearchConditions.getSex())) {
            showToast("请选择性别");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getBorn()) || "0000-00-00".equals(mSearchConditions.getBorn())) {
            showToast("请选择出生日期");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getHeight()) || "0".equals(mSearchConditions.getHeight())) {
            showToast("请选择身高");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getEducation()) || "0".equals(mSearchConditions.getEducation())) {
            showToast("请选择学历");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getSalary()) || "0".equals(mSearchConditions.getSalary())) {
            showToast("请选择月薪");
            return false;
        }

        if (TextUtils.isEmpty(mSearchConditions.getAddress())) {
            showToast("请选择地址");
            return false;
        }

        // Marriage, children, house and car are checked only for users who are not relative
        // friends, matching the required stars set in initViewData.
        if (!mUserInfo.userIsRelativeFriend()) {
            if (TextUtils.isEmpty(mSearchConditions.getMarr()) || "0".equals(mSearchConditions.getMarr())) {
                showToast("请选择婚姻状况");
                return false;
            }

            if (TextUtils.isEmpty(mSearchConditions.getChild()) || "0".equals(mSearchConditions.getChild())) {
                showToast("请选择子女情况");
                return false;
            }

            if (TextUtils.isEmpty(mSearchConditions.getHouse()) || "0".equals(mSearchConditions.getHouse())) {
                showToast("请选择购房情况");
                return false;
            }

            if (TextUtils.isEmpty(mSearchConditions.getCar()) || "0".equals(mSearchConditions.getCar())) {
                showToast("请选择购车情况");
                return false;
            }
        }

        // Reaching here means every required field for this user type is non-empty and not "0".
        return true;
    }

    private Toast mToast;

    /**
     * Reuses one Toast, changing its text, so rapid messages replace the one on screen instead of
     * queueing. Returns without showing anything when the fragment has no context.
     */
    private void showToast(String msg) {
        if (getContext() == null) return;

        if (mToast != null) {
            mToast.setText(msg);
            mToast.show();
        } else {
            mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    /**
     * Receives the response to inputBaseInfo from commit.
     */
    private Observer<BaseResponse<UserInfo>> mInputBaseInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
            // On success, the returned UserInfo decides whether the user may move on or must fill
            // more fields. On failure, the server's message is shown.
            if (userInfoBaseResponse != null) {
                if (userInfoBaseResponse.resultSuccess()) {
                    UserInfo data = userInfoBaseResponse.getData();
                    // Only a profile the server reports as complete moves the user on; otherwise
                    // the user stays on this screen with a prompt.
                    if (data.haveAllInfoInputted()) {
                        goToMainActivity();
                    } else {
                        ToastHelper.showToast(getContext(), "请继续完善资料");
                    }

                } else {
                    ToastHelper.showToast(getContext(), userInfoBaseResponse.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Opens the main activity and then finishes the host activity, so Back does not return to this
     * form.
     */
    private void goToMainActivity() {
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), MainBetaActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance of the main activity that is already at the
        // top of the task instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }



    /**
     * Opens the gallery for one image, with a 1:1 crop and compression. The chosen file is
     * uploaded for the user's id, and mUploadImgObserver handles the reply. The requestCode
     * argument is not read in this method.
     */
    private void requestCode(int requestCode) {
        if (getActivity() == null) return;
        if (mUserInfo == null) return;

        // Cleared first so that the selectionMedia call below starts with nothing preselected.
        mImageFiles.clear();
        // With single selection and minimum and maximum both 1, result holds at most one item, so
        // only the element at index 0 is used.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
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
                        // Kept so the upload observer can show the same local file once the server
                        // accepts it.
                        mImageFiles = result;
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            String filePath = CommonUtils.getLocalMediaFilePath(localMedia);
                            // If no usable path comes back, nothing is uploaded and no dialog is
                            // shown.
                            if (TextUtils.isEmpty(filePath)) return;
                            File headFile = new File(filePath);
                            LoadDialog.show(getContext());
                            // Uploads only when the user id is known. The loading dialog is
                            // dismissed in the observer's onError or onComplete.
                            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getId())) {
                                LoadDialog.show(getContext());
                                HttpMethods.getInstance().uploadHeadImg(mUploadImgObserver, headFile, mUserInfo.getId());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private List<LocalMedia> mImageFiles = new ArrayList<>();

    /**
     * On success it marks the head image as uploaded, so preHandleInfo stops blocking, and shows
     * the local file in the header.
     */
    private Observer<BaseResponse<String>> mUploadImgObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> stringBaseResponse) {
            // The message is shown on both branches, and only the success branch changes
            // isHeadUpload and the header image.
            if (stringBaseResponse != null && stringBaseResponse.resultSuccess()) {
                showToast(stringBaseResponse.getMessage());
                // Set before the image is drawn, so even if the local path is missing the commit
                // gate is already open.
                isHeadUpload = true;
                if (mImageFiles != null && mImageFiles.size() > 0) {
                    LocalMedia localMedia = mImageFiles.get(0);
                    String filePath = CommonUtils.getLocalMediaFilePath(localMedia);
                    if (TextUtils.isEmpty(filePath)) return;
                    File headFile = new File(filePath);
                    // The placeholder shows while Glide loads the local file into the header view.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.default_circle_head);
                    Glide.with(getContext()).load(headFile).apply(options).into(mBinding.headerImg);
                }
            } else {
                showToast(stringBaseResponse.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Dismissed on error here and on normal completion in onComplete, so the dialog shown
            // in requestCode always closes on either outcome.
            LoadDialog.dismiss(getContext());
            if (e != null) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            // Closes the loading dialog once the upload stream completes normally.
            LoadDialog.dismiss(getContext());
        }
    };


    /**
     * The key tells which dialog answered. "nick" and "sign" update both the text view and the
     * record, and any other key is ignored.
     */
    private ChangeInputDialogFragment.OnInputCallback mOnInputCallback = new ChangeInputDialogFragment.OnInputCallback() {
        @Override
        public void onCallback(String key, String result) {
            // For example, a result "abc" for key "nick" becomes the nick text and the record's
            // nick, which preHandleInfo then accepts as non-empty.
            if ("nick".equals(key)) {
                mBinding.nick.setText(result);
                mSearchConditions.setNick(result);
            } else if ("sign".equals(key)) {
                mBinding.sign.setText(result);
                mSearchConditions.setSign(result);
            }
        }
    };

    /**
     * A failed request is ignored in mSelectItemsResponse, so the local ConditionUtils ranges
     * remain in use.
     */
    private void getColumnSelectItems() {
        HttpMethods.getInstance().getUserBaseInfoSelectItems(mSelectItemsResponse);
    }

    /**
     * Rebuilds the labels of a picker that has already been built so that they stay aligned with
     * its replaced range list.
     */
    private void refreshPicker(OptionsPickerView picker, List<SearchRange> ranges) {
        // A picker not yet built reads the current range when it is first built, so skipping it
        // here loses nothing.
        if (picker == null) return;
        List<String> options1Items = new ArrayList<>();
        for (SearchRange range : ranges) {
            options1Items.add(range.getValue());
        }
        picker.setNPicker(options1Items, null, null);
    }

    /**
     * Only a successful response with non-null data reaches handleColumnSelectItems. Errors and
     * failures leave the existing ranges as they are.
     */
    private Observer<BaseResponse<List<ColumnSelectItems>>> mSelectItemsResponse = new Observer<BaseResponse<List<ColumnSelectItems>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<ColumnSelectItems>> listBaseResponse) {
            // A response whose resultSuccess is false is dropped without any message.
            if (listBaseResponse != null && listBaseResponse.resultSuccess()) {
                List<ColumnSelectItems> data = listBaseResponse.getData();
                if (data != null) {
                    handleColumnSelectItems(data);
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
     * The item id selects the range to replace: 1 education, 2 salary, 3 marriage, 4 children, 5
     * house, 6 car. Other ids are skipped. For example, id 2 with five entries leaves mSalaryRange
     * with five entries and the salary picker with five labels.
     */
    private void handleColumnSelectItems(List<ColumnSelectItems> items) {
        // A null or empty reply changes nothing.
        if (items == null || items.size() <= 0) return;

        for (ColumnSelectItems item : items) {
            if (item == null) continue;
            // Null items are skipped before this switch, and each id replaces only its own list.
            switch (item.getId()){
                case 1:
                    // The list is changed in place instead of reassigned, so the field keeps the
                    // same list object that the select listeners read at selection time.
                    mEducationRange.clear();
                    mEducationRange.addAll(item.getList());
                    refreshPicker(mEducationPickerView, mEducationRange);
                    break;
                case 2:
                    mSalaryRange.clear();
                    mSalaryRange.addAll(item.getList());
                    refreshPicker(mSalaryPickerView, mSalaryRange);
                    break;
                case 3:
                    mMarryRange.clear();
                    mMarryRange.addAll(item.getList());
                    refreshPicker(mMarryPickerView, mMarryRange);
                    break;
                case 4:
                    mChildRange.clear();
                    mChildRange.addAll(item.getList());
                    refreshPicker(mChildPickerView, mChildRange);
                    break;
                case 5:
                    mHouseRange.clear();
                    mHouseRange.addAll(item.getList());
                    refreshPicker(mHousePickerView, mHouseRange);
                    break;
                case 6:
                    mCarRange.clear();
                    mCarRange.addAll(item.getList());
                    refreshPicker(mCarPickerView, mCarRange);
                    break;

            }

        }
    }
}
