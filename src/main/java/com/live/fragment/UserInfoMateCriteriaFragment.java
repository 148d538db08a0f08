/*
 * Edits a user's match criteria (age and height ranges, education, income, marriage, children,
 * housing, car, star sign, blood type, nationality and address) through option pickers, saving
 * each choice to the server as soon as it is made. Creating the view loads local option lists from
 * ConditionUtils with a no-limit row at index 0, starts parsing province.json on a worker thread
 * through mHandler, fetches the saved criteria to fill the form, and fetches server option lists
 * that replace several local ones. Each picker is built on first tap and then cached; a selection
 * updates the shown value, records the field in mSearchConditions, and sends a one-field
 * SearchConditions for the user from the arguments. The save button sends the whole of
 * mSearchConditions in one request, and onDestroy clears the subscriptions and pending handler
 * work.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.AddressJsonBean;
import com.live.bean.BaseResponse;
import com.live.bean.ColumnSelectItems;
import com.live.bean.MateCriteria;
import com.live.bean.National;
import com.live.bean.SearchConditions;
import com.live.bean.SearchRange;
import com.live.bean.UserInfoSimple;
import com.live.databinding.InputUserInfoMateCriteriaBinding;
import com.live.http.ConditionUtils;
import com.live.http.HttpMethods;
import com.live.utils.GetJsonDataUtil;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class UserInfoMateCriteriaFragment extends Fragment {
    public final static String TAG = UserInfoMateCriteriaFragment.class.getSimpleName();

    private InputUserInfoMateCriteriaBinding mBinding;
    /**
     * Holds every click subscription from initListener plus the fetch subscriptions registered in
     * the two loading observers' onSubscribe; onDestroy clears it so none of them reaches the
     * binding afterwards.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Parsed from the fragment arguments in onCreate; its user id is the one used to load criteria
     * and to send each per-field update, and a null or empty id makes those calls do nothing.
     */
    private UserInfoSimple mUserInfoSimple;
    /**
     * Criteria returned by the server, null until mBaseInfoObserver receives a successful
     * response; initViewData renders only from this object.
     */
    private MateCriteria mUserInfo;

    /**
     * Age and height values shown in both picker columns; initSearchConditions puts -1 at index 0,
     * and the pickers label -1 with defaultText and treat it as no limit.
     */
    private List<Integer> mAgeRange = new ArrayList<>();
    private List<Integer> mHeightRange = new ArrayList<>();
    /**
     * Key/value option lists indexed by picker position; until handleColumnSelectItems replaces
     * them, index 0 is the shared row with key -1 and label defaultText.
     */
    private List<SearchRange> mSalaryRange = new ArrayList<>();
    private List<SearchRange> mEducationRange = new ArrayList<>();
    private List<SearchRange> mHouseRange = new ArrayList<>();
    private List<SearchRange> mCarRange = new ArrayList<>();
    private List<SearchRange> mMarryRange = new ArrayList<>();
    private List<SearchRange> mChildRange = new ArrayList<>();
    private List<SearchRange> mStarRange = new ArrayList<>();
    /**
     * Nationality options, empty until the delayed runnable in initSearchConditions fills it and
     * prepends a row with id -1.
     */
    private List<National> mNationalRange = new ArrayList<>();
    private List<SearchRange> mBloodRange = new ArrayList<>();
    /**
     * Accumulates every field chosen on this screen so commit can send them together; each picker
     * callback writes its own field here as well as into the one-field request.
     */
    private SearchConditions mSearchConditions;
    /**
     * Pickers are created lazily and cached; setting one back to null makes the next tap rebuild
     * it from the current list, which is how new option lists become visible.
     */
    private OptionsPickerView mAgePickerView;
    private OptionsPickerView mHeightPickerView;
    private OptionsPickerView mEducationPickerView;
    private OptionsPickerView mSalaryPickerView;
    private OptionsPickerView mChildPickerView;
    private OptionsPickerView mHousePickerView;
    private OptionsPickerView mCarPickerView;
    private OptionsPickerView mMarryPickerView;
    private OptionsPickerView mStartPickerView;
    private OptionsPickerView mNationalPickerView;
    private OptionsPickerView mBloodTypePickerView;
    private String mCurLocalHeadPath;
    private static final int MAX_IMAGE_SIZE = 0x100000;
    private static final int REQUEST_CODE = 0x3E9;
    private OptionsPickerView mAddressPickerView;
    /**
     * Worker thread that parses the address JSON; once set it is never cleared, so each fragment
     * instance starts at most one parse.
     */
    private Thread thread;
    /**
     * What codes for mHandler: start the address parse, mark it finished, or report a parse
     * failure.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * This belongs to one instance, so each fragment waits for its own parse. The
     * shown code only ever sets it to true.
     */
    private boolean isLoaded = false;

    /**
     * Parallel address lists: mCityItems.get(p) holds the city names of mProvinceItems.get(p), and
     * options3Items.get(p).get(c) holds the areas of that city, so one index set addresses all
     * three.
     */
    private List<AddressJsonBean> mProvinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> mCityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Label for the no-limit row in every picker; the address callback also compares the chosen
     * text against it to detect that row.
     */
    private String defaultText = "不限";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The user is passed as JSON under UserInfoSimple.TAG; missing or empty arguments leave
        // mUserInfoSimple null.
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String data = arguments.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(data)) {
                mUserInfoSimple = new Gson().fromJson(data, UserInfoSimple.class);
            }
        }
        // Without a user id the dialog is shown, and its button finishes the host activity; the
        // fragment still builds its view, but loading and per-field updates are skipped by their
        // own id checks.
        if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
            new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                    .setMessage("该用户不存在")
                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }).create().show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing rather than disposing the composite leaves it usable if new subscriptions are
        // added later.
        mCompositeDisposable.clear();
        // Passing null removes all pending messages and runnables, including the delayed
        // nationality load, so none run after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order below matters: listeners need mBinding, the pickers read the lists that
        // initSearchConditions fills, and the two fetches answer asynchronously into the already
        // built views.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.input_user_info_mate_criteria, container, false);
        mBinding.commit.setText(R.string.commit_save);
        mBinding.commit.setVisibility(View.VISIBLE);
        initListener();
        initSearchConditions();
        // Starts the address parse off the main thread now, so the address picker is usually ready
        // by the time it is tapped.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // On a first creation mUserInfo is still null and nothing is filled; when the view is
        // recreated this restores the last loaded criteria before the new fetch answers.
        initViewData();
        getUserBaseInfo();
        getColumnSelectItems();
        return mBinding.getRoot();
    }

    private void initViewData() {
        // Each field is written only when the server sent text for it, so fields without text keep
        // whatever the layout or an earlier pick showed.
        if (mUserInfo != null) {
            if (!TextUtils.isEmpty(mUserInfo.getAge_text())) {
                String ageText = mUserInfo.getAge_text();
                // Adds the unit only when missing, so a stored "25-30" is shown as "25-30岁" while
                // "25-30岁" stays unchanged.
                if (!ageText.contains("岁")) {
                    ageText = ageText + "岁";
                }
                mBinding.searchAge.setColumnValue(ageText);
            }
            if (!TextUtils.isEmpty(mUserInfo.getHeight_text())) {
                String text = mUserInfo.getHeight_text();
                if (!text.contains("cm")) {
                    text = text + "cm";
                }
                mBinding.searchHeight.setColumnValue(text);
            } else {
                // Falls back to the raw height when no height text is sent, appending "cm" only to
                // a non-empty value without it; an empty value is still written to the view.
                String height = mUserInfo.getHeight();
                if (!TextUtils.isEmpty(height) && !height.contains("cm")) {
                    height = height + "cm";
                }
                mBinding.searchHeight.setColumnValue(height);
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
            if (!TextUtils.isEmpty(mUserInfo.getNational_text())) {
                mBinding.national.setColumnValue(mUserInfo.getNational_text());
            }
            if (!TextUtils.isEmpty(mUserInfo.getStar_text())) {
                mBinding.star.setColumnValue(mUserInfo.getStar_text());
            }
            if (!TextUtils.isEmpty(mUserInfo.getBlood_text())) {
                mBinding.bloodType.setColumnValue(mUserInfo.getBlood_text());
            }
        }
    }

    private void initSearchConditions() {
        // A fresh SearchConditions starts empty each time the view is created, so choices made
        // before a view recreation are not carried into commit.
        mSearchConditions = new SearchConditions();
        ConditionUtils conditionUtils = new ConditionUtils();
        // These assignments replace the field lists with the ones ConditionUtils returns, so all
        // later prepends and picker lookups act on those lists.
        mAgeRange = conditionUtils.getAgeRange();
        mHeightRange = conditionUtils.getHeightRange();
        mEducationRange = conditionUtils.getEducationRange();
        mSalaryRange = conditionUtils.getSalaryRange();
        mMarryRange = conditionUtils.getMarrRange();
        mChildRange = conditionUtils.getChildRange();
        mHouseRange = conditionUtils.getHouseRange();
        mCarRange = conditionUtils.getCarRange();
        mStarRange = conditionUtils.getStarRange();
        mBloodRange = conditionUtils.getBloodRange();
        // The national list is read one second later on the handler's thread. Until then
        // mNationalRange is the empty list from the field initializer. chooseNational copies
        // labels only when its picker is built, so the picker is dropped once the list is read and
        // is built again at the next opening.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNationalRange = conditionUtils.getNationalRange();
                // Prepends the no-limit nationality row so index 0 means "-1" when sent, matching
                // the other pickers.
                National national = new National();
                national.setId(-1);
                national.setNation(defaultText);
                mNationalRange.add(0, national);
                mNationalPickerView = null;
            }
        }, 1000);
        // One SearchRange object is inserted at index 0 of all eight lists, so each list's first
        // row is the same instance with key -1.
        SearchRange searchRange = new SearchRange();
        // Age and height lists hold plain integers, so their no-limit entry is the value -1 itself
        // rather than a SearchRange.
        Integer value = -1;
        searchRange.setKey(-1);
        searchRange.setValue(defaultText);
        mEducationRange.add(0, searchRange);
        mSalaryRange.add(0, searchRange);
        mMarryRange.add(0, searchRange);
        mChildRange.add(0, searchRange);
        mHouseRange.add(0, searchRange);
        mCarRange.add(0, searchRange);
        mStarRange.add(0, searchRange);
        mBloodRange.add(0, searchRange);
        mAgeRange.add(0, value);
        mHeightRange.add(0, value);
    }

    private void initListener() {
        // Each control uses throttleFirst, which passes the first tap and drops further taps for
        // one second, so a double tap cannot open a picker twice or send two saves.
        Disposable disposable = RxView.clicks(mBinding.searchAge)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseAge();
                    }
                });
        Disposable disposable1 = RxView.clicks(mBinding.searchHeight)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHeight();
                    }
                });
        Disposable disposable2 = RxView.clicks(mBinding.searchEducation)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseEducation();
                    }
                });
        Disposable disposable3 = RxView.clicks(mBinding.searchSalary)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSalary();
                    }
                });
        Disposable disposable4 = RxView.clicks(mBinding.searchAddress)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseAddress();
                    }
                });
        Disposable disposable5 = RxView.clicks(mBinding.searchMarry)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseMarry();
                    }
                });
        Disposable disposable6 = RxView.clicks(mBinding.searchChild)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseChild();
                    }
                });
        Disposable disposable7 = RxView.clicks(mBinding.searchHouse)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHouse();
                    }
                });
        Disposable disposable8 = RxView.clicks(mBinding.searchCar)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseCar();
                    }
                });
        Disposable disposable9 = RxView.clicks(mBinding.star)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseStar();
                    }
                });
        Disposable disposable10 = RxView.clicks(mBinding.bloodType)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseBloodType();
                    }
                });
        Disposable disposable11 = RxView.clicks(mBinding.national)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseNational();
                    }
                });
        Disposable disposable12 = RxView.clicks(mBinding.commit)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });
        // All thirteen subscriptions are kept here so onDestroy can stop them; their order in the
        // composite has no effect.
        mCompositeDisposable.add(disposable);
        mCompositeDisposable.add(disposable1);
        mCompositeDisposable.add(disposable2);
        mCompositeDisposable.add(disposable3);
        mCompositeDisposable.add(disposable4);
        mCompositeDisposable.add(disposable5);
        mCompositeDisposable.add(disposable6);
        mCompositeDisposable.add(disposable7);
        mCompositeDisposable.add(disposable8);
        mCompositeDisposable.add(disposable12);
        mCompositeDisposable.add(disposable9);
        mCompositeDisposable.add(disposable10);
        mCompositeDisposable.add(disposable11);
    }


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment; the worker thread reports back through it and the delayed nationality load
     * also runs on it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check means later MSG_LOAD_DATA messages, such as the one sent by
                    // chooseAddress, start nothing once a parse thread exists.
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
                case MSG_LOAD_SUCCESS:
                    // Only this flag lets chooseAddress build the address picker; it is set after
                    // the worker has filled and prefixed all three address lists.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    // Sent from parseData when the JSON cannot be read; the worker still goes on
                    // and posts MSG_LOAD_SUCCESS afterwards.
                    ToastHelper.showToast(getContext(), "地址JSON解析失败");
                    break;
            }
        }
    };

    /**
     * Shared by commit and every per-field update; each response's message is shown as a toast,
     * and any error shows the same save-failed toast.
     */
    private Observer<BaseResponse> mInputBaseInfoObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            //修改完成
            if (null != response) {
                ToastHelper.showToast(getContext(), response.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastHelper.showToast(getContext(), "保存失败");
        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * Receives the saved criteria; only a non-null successful response with data replaces
     * mUserInfo and refreshes the form, and errors leave the form as it is.
     */
    private Observer<BaseResponse<MateCriteria>> mBaseInfoObserver = new Observer<BaseResponse<MateCriteria>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<MateCriteria> baseInfoBaseResponse) {
            if (baseInfoBaseResponse != null && baseInfoBaseResponse.resultSuccess()) {
                MateCriteria data = baseInfoBaseResponse.getData();
                if (data != null) {
                    mUserInfo = data;
                    initViewData();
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
     * Receives the server's option lists; only a successful, non-null list is passed on to
     * handleColumnSelectItems, and errors keep the local lists.
     */
    private Observer<BaseResponse<List<ColumnSelectItems>>> mSelectItemsResponse = new Observer<BaseResponse<List<ColumnSelectItems>>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(BaseResponse<List<ColumnSelectItems>> listBaseResponse) {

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
     * Runs on the worker thread started by mHandler and writes the three address lists that
     * chooseAddress later reads once isLoaded is true.
     */
    private void initAddressJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getContext(), "province.json");//获取json文件数据

        // An empty or partial list comes back when parsing fails, and the loops below then build
        // correspondingly shorter lists.
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        mProvinceItems = jsonBean;

        /**
         * 添加城市及地区数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // For each city, its name goes into the province's city list and its areas into a
            // matching list at the same index c, keeping levels two and three aligned.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll((jsonBean.get(i).getCityList().get(c).getArea()));
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            mCityItems.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // The no-limit rows are prepended only after the loop, so they sit at index 0 of all three
        // lists and every parsed province moves up by one, for example the first province in the
        // file ends up at index 1 with its cities at mCityItems.get(1).
        AddressJsonBean addressJsonBean = new AddressJsonBean();
        addressJsonBean.setName(defaultText);
        mProvinceItems.add(0, addressJsonBean);
        ArrayList<String> defaultCitys = new ArrayList<>();
        defaultCitys.add(defaultText);
        mCityItems.add(0, defaultCitys);
        ArrayList<ArrayList<String>> areas = new ArrayList<>();
        ArrayList<String> defaultAreas = new ArrayList<>();
        defaultAreas.add(defaultText);
        areas.add(defaultAreas);
        options3Items.add(0, areas);
        // Posting back through mHandler sets isLoaded on the handler's thread instead of this
        // worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Converts the JSON array text into one AddressJsonBean per element with Gson, appending in
     * file order.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, so toString
                // throws and the whole parse falls into the catch block.
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            // Entries parsed before the exception remain in the returned list; an unreadable
            // string returns an empty list.
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    private void chooseNational() {
        // Reuses the cached picker; its labels are the ones copied when it was built, so a list
        // change shows only after the field is set back to null.
        if (mNationalPickerView != null) {
            mNationalPickerView.show();
        } else {
            //条件选择器
            mNationalPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The chosen position indexes the current list at selection time, so row 0 is
                    // the id -1 entry once the delayed load has run.
                    National searchRange = mNationalRange.get(options1);
                    mBinding.national.setColumnValue(searchRange.getNation());
                    // The field goes both into mSearchConditions for a later commit and into a new
                    // one-field object saved at once, so the server gets the choice even if the
                    // user never presses save.
                    mSearchConditions.setNational(String.valueOf(searchRange.getId()));
                    SearchConditions searchConditions = new SearchConditions();
                    searchConditions.setNational(String.valueOf(searchRange.getId()));
                    updateUserDetailInfo(searchConditions);
                }
            }).setTitleText("民族")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            // Copies the nationality names into a single column; later changes to mNationalRange
            // are not seen by this picker instance.
            List<String> items1 = new ArrayList<>();
            for (National searchRange : mNationalRange) {
                items1.add(searchRange.getNation());
            }
            mNationalPickerView.setNPicker(items1, null, null);
            mNationalPickerView.show();
        }
    }

    private void chooseBloodType() {
        if (mBloodTypePickerView != null) {
            mBloodTypePickerView.show();
        } else {
            //条件选择器
            mBloodTypePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Before the server lists arrive, row 0 is the shared no-limit row and sends
                    // blood "-1"; after handleColumnSelectItems, row 0 is whatever the server
                    // listed first.
                    SearchRange searchRange = mBloodRange.get(options1);
                    mBinding.bloodType.setColumnValue(searchRange.getValue());
                    mSearchConditions.setBlood(String.valueOf(searchRange.getKey()));
                    SearchConditions searchConditions = new SearchConditions();
                    searchConditions.setBlood(String.valueOf(searchRange.getKey()));
                    updateUserDetailInfo(searchConditions);
                }
            }).setTitleText("血型")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            // Labels come from SearchRange values, while the selection callback sends the key of
            // the same position.
            List<String> items1 = new ArrayList<>();
            for (SearchRange searchRange : mBloodRange) {
                items1.add(searchRange.getValue());
            }
            mBloodTypePickerView.setNPicker(items1, null, null);
            mBloodTypePickerView.show();
        }
    }

    private void chooseStar() {
        if (mStartPickerView != null) {
            mStartPickerView.show();
        } else {
            //条件选择器
            mStartPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Picking row 0 of the local list sends star "-1" and shows defaultText, since
                    // that row's key is -1 and its value is defaultText.
                    SearchRange searchRange = mStarRange.get(options1);
                    mSearchConditions.setStar(String.valueOf(searchRange.getKey()));
                    mBinding.star.setColumnValue(searchRange.getValue());
                    SearchConditions searchConditions = new SearchConditions();
                    searchConditions.setStar(String.valueOf(searchRange.getKey()));
                    updateUserDetailInfo(searchConditions);
                }
            }).setTitleText("选择星座")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            List<String> items1 = new ArrayList<>();
            for (SearchRange searchRange : mStarRange) {
                items1.add(searchRange.getValue());
            }
            mStartPickerView.setNPicker(items1, null, null);
            mStartPickerView.show();
        }
    }

    private void chooseMarry() {
        if (mMarryPickerView != null) {
            mMarryPickerView.show();
        } else {
            //条件选择器
            mMarryPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Each selection sends only the marriage field plus the user id, so other
                    // criteria stored on the server are not touched by this request.
                    SearchRange searchRange = mMarryRange.get(options1);
                    mSearchConditions.setMarr(String.valueOf(searchRange.getKey()));
                    mBinding.searchMarry.setColumnValue(searchRange.getValue());
                    SearchConditions searchConditions = new SearchConditions();
                    searchConditions.setMarr(String.valueOf(searchRange.getKey()));
                    updateUserDetailInfo(searchConditions);
                }
            }).setTitleText("婚姻状况")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            List<String> items1 = new ArrayList<>();
            for (SearchRange searchRange : mMarryRange) {
                items1.add(searchRange.getValue());
            }
            mMarryPickerView.setNPicker(items1, null, null);
            mMarryPickerView.show();
        }
    }

    private void chooseCar() {
        if (mCarPickerView != null) {
            mCarPickerView.show();
        } else {
            //条件选择器
            mCarPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The car key is sent as a string, so key -1 becomes "-1" in both
                    // mSearchConditions and the immediate update.
                    SearchRange searchRange = mCarRange.get(options1);
                    mSearchConditions.setCar(String.valueOf(searchRange.getKey()));
                    mBinding.searchCar.setColumnValue(searchRange.getValue());
                    SearchConditions searchConditions = new SearchConditions();
                    searchConditions.setCar(String.valueOf(searchRange.getKey()));
                    updateUserDetailInfo(searchConditions);
                }
            }).setTitleText("选择购车")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            List<String> items1 = new ArrayList<>();
            for (SearchRange searchRange : mCarRange) {
                items1.add(searchRange.getValue());
            }
            mCarPickerView.setNPicker(items1, null, null);
            mCarPickerView.show();
        }
    }

    private void chooseHouse() {
        if (mHousePickerView != null) {
            mHousePickerView.show();
        } else {
            //条件选择器
            mHousePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Same flow as the other single-column pickers: look up by position, record
                    // the key, show the value, save at once.
                    SearchRange searchRange = mHouseRange.get(options1);
                    mSearchConditions.setHouse(String.valueOf(searchRange.getKey()));
                    mBinding.searchHouse.setColumnValue(searchRange.getValue());
                    SearchConditions searchConditions = new SearchConditions();
                    searchConditions.setHouse(String.valueOf(searchRange.getKey()));
                    updateUserDetailInfo(searchConditions);
                }
            }).setTitleText("选择住房")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            List<String> items1 = new ArrayList<>();
            for (SearchRange searchRange : mHouseRange) {
                items1.add(searchRange.getValue());
            }
            mHousePickerView.setNPicker(items1, null, null);
            mHousePickerView.show();
        }
    }

    private void chooseChild() {
        if (mChildPickerView != null) {
            mChildPickerView.show();
        } else {
            //条件选择器
            mChildPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // After a server refresh this list is rebuilt in place, and the dropped picker
                    // is recreated with the new labels on the next tap.
                    SearchRange searchRange = mChildRange.get(options1);
                    mSearchConditions.setChild(String.valueOf(searchRange.getKey()));
                    mBinding.searchChild.setColumnValue(searchRange.getValue());
                    SearchConditions searchConditions = new SearchConditions();
                    searchConditions.setChild(String.valueOf(searchRange.getKey()));
                    updateUserDetailInfo(searchConditions);
                }
            }).setTitleText("子女")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            List<String> items1 = new ArrayList<>();
            for (SearchRange searchRange : mChildRange) {
                items1.add(searchRange.getValue());
            }
            mChildPickerView.setNPicker(items1, null, null);
            mChildPickerView.show();
        }
    }

    private void chooseSalary() {
        if (mSalaryPickerView != null) {
            mSalaryPickerView.show();
        } else {
            //条件选择器
            mSalaryPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The salary picker is built once per list version; handleColumnSelectItems
                    // nulls it when case 2 arrives so the next tap shows the server labels.
                    SearchRange searchRange = mSalaryRange.get(options1);
                    mSearchConditions.setSalary(String.valueOf(searchRange.getKey()));
                    mBinding.searchSalary.setColumnValue(searchRange.getValue());
                    SearchConditions searchConditions = new SearchConditions();
                    searchConditions.setSalary(String.valueOf(searchRange.getKey()));
                    updateUserDetailInfo(searchConditions);
                }
            }).setTitleText("选择月收入")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            List<String> items1 = new ArrayList<>();
            for (SearchRange searchRange : mSalaryRange) {
                items1.add(searchRange.getValue());
            }
            mSalaryPickerView.setNPicker(items1, null, null);
            mSalaryPickerView.show();
        }
    }

    private void chooseEducation() {
        if (mEducationPickerView != null) {
            mEducationPickerView.show();
        } else {
            //条件选择器
            mEducationPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Before any server refresh, position 0 maps to key -1; positions after it
                    // follow ConditionUtils' order.
                    SearchRange searchRange = mEducationRange.get(options1);
                    mSearchConditions.setEducation(String.valueOf(searchRange.getKey()));
                    mBinding.searchEducation.setColumnValue(searchRange.getValue());
                    SearchConditions searchConditions = new SearchConditions();
                    searchConditions.setEducation(String.valueOf(searchRange.getKey()));
                    updateUserDetailInfo(searchConditions);
                }
            }).setTitleText("选择教育程度")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            List<String> items1 = new ArrayList<>();
            for (SearchRange searchRange : mEducationRange) {
                items1.add(searchRange.getValue());
            }
            mEducationPickerView.setNPicker(items1, null, null);
            mEducationPickerView.show();
        }
    }

    private void chooseAge() {
        if (mAgePickerView != null) {
            mAgePickerView.show();
        } else {
            //条件选择器
            mAgePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Both indexes read mAgeRange, so position 0 in either column is the -1
                    // no-limit entry.
                    Integer startAge = mAgeRange.get(options1);
                    Integer endAge = mAgeRange.get(options2);
                    String age;
                    // The pair is put in ascending order whichever column holds the larger value;
                    // picking 30 then 25 gives "25-30", shown as "25-30岁".
                    if (startAge > endAge) {
                        age = endAge + "-" + startAge;
                    } else {
                        age = startAge + "-" + endAge;
                    }
                    SearchConditions conditions = new SearchConditions();
                    // A no-limit pick in either column makes the whole range "-1"; the range
                    // string built above is then not used.
                    if (startAge == -1 || endAge == -1) {
                        mSearchConditions.setAge("-1");
                        mBinding.searchAge.setColumnValue(defaultText);
                        conditions.setAge("-1");
                    } else {
                        mSearchConditions.setAge(age);
                        mBinding.searchAge.setColumnValue(age + "岁");
                        conditions.setAge(age);
                    }
                    updateUserDetailInfo(conditions);
                }
            }).setTitleText("选择年龄段")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    }).build();
            List<String> items1 = new ArrayList<>();
            List<String> items2 = new ArrayList<>();
            // Two separate label lists are built from the same values so each column gets its own
            // list; -1 is shown as defaultText.
            for (Integer integer : mAgeRange) {
                if (integer == -1) {
                    items1.add(defaultText);
                } else {
                    items1.add(String.valueOf(integer));
                }
            }
            for (Integer integer : mAgeRange) {
                if (integer == -1) {
                    items2.add(defaultText);
                } else {
                    items2.add(String.valueOf(integer));
                }
            }
            mAgePickerView.setNPicker(items1, items2, null);
            mAgePickerView.show();
        }
    }

    private void chooseHeight() {
        if (mHeightPickerView != null) {
            mHeightPickerView.show();
        } else {
            //条件选择器
            mHeightPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Integer startHeight = mHeightRange.get(options1);
                    Integer endHeight = mHeightRange.get(options2);
                    String height;
                    // Orders the two heights so the smaller comes first; choosing 175 and 160
                    // yields "160-175", shown as "160-175cm".
                    if (startHeight > endHeight) {
                        height = endHeight + "-" + startHeight;
                    } else {
                        height = startHeight + "-" + endHeight;
                    }
                    SearchConditions conditions = new SearchConditions();
                    // Either column on no limit stores and sends "-1" and shows defaultText
                    // instead of a range.
                    if (startHeight == -1 || endHeight == -1) {
                        mSearchConditions.setHeight("-1");
                        mBinding.searchHeight.setColumnValue(defaultText);
                        conditions.setHeight("-1");
                    } else {
                        mSearchConditions.setHeight(height);
                        mBinding.searchHeight.setColumnValue(height + "cm");
                        conditions.setHeight(height);
                    }
                    updateUserDetailInfo(conditions);
                }
            }).setTitleText("选择身高范围")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    }).build();
            List<String> items1 = new ArrayList<>();
            List<String> items2 = new ArrayList<>();
            // The -1 sentinel is displayed as defaultText in both columns; every other height is
            // shown as its number.
            for (Integer integer : mHeightRange) {
                if (integer == -1) {
                    items1.add(defaultText);
                } else {
                    items1.add(String.valueOf(integer));
                }
            }
            for (Integer integer : mHeightRange) {
                if (integer == -1) {
                    items2.add(defaultText);
                } else {
                    items2.add(String.valueOf(integer));
                }
            }
            mHeightPickerView.setNPicker(items1, items2, null);
            mHeightPickerView.show();
        }
    }

    /**
     * 选择地址
     */
    private void chooseAddress() {
        // Until the worker has posted MSG_LOAD_SUCCESS the tap only sends MSG_LOAD_DATA and
        // returns, so the user has to tap again after loading finishes.
        if (!isLoaded) {
            // 尝试重新加载数据
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            return;
        }
        if (mAddressPickerView != null) {
            mAddressPickerView.show();
        } else {
            // The picker is built once from the three address lists as they are at this moment;
            // unlike the other pickers, nothing here sets it back to null.
            mAddressPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是各级别的选中位置
                    String tx = "";
                    String tx2 = "";
                    // The size checks avoid indexing an empty list, which leaves tx or tx2 empty
                    // when the JSON produced nothing.
                    if (mProvinceItems.size() > 0) {
                        tx = mProvinceItems.get(options1).getPickerViewText();
                    }

                    if (mCityItems.size() > 0 && mCityItems.get(options1).size() > 0) {
                        tx2 = mCityItems.get(options1).get(options2);
                    }

                    SearchConditions conditions = new SearchConditions();
                    // Choosing the "不限" row in either column sets address "-1" for commit and
                    // for this request.
                    if (defaultText.equals(tx) || defaultText.equals(tx2)) {
                        mSearchConditions.setAddress("-1");
                        conditions.setAddress("-1");
                        mBinding.searchAddress.setColumnValue(defaultText);
                    } else {
                        // A city name is preferred; the province name is stored only when the
                        // chosen province has no city at the chosen position, for example a
                        // province whose city list is empty.
                        if (TextUtils.isEmpty(tx2)) {
                            mSearchConditions.setAddress(tx);
                            mBinding.searchAddress.setColumnValue(tx);
                        } else {
                            mSearchConditions.setAddress(tx2);
                            mBinding.searchAddress.setColumnValue(tx2);
                        }
                        // The immediate update copies the address just stored, so the commit and
                        // the per-field save carry the same value.
                        conditions.setAddress(mSearchConditions.getAddress());
                    }
                    updateUserDetailInfo(conditions);
                }
            })

                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            // Only the province and city levels are given to the picker, so options3Items is built
            // but not shown and options3 is not read in the callback.
            mAddressPickerView.setPicker(mProvinceItems, mCityItems, null);//二级选择器
            mAddressPickerView.show();
        }
    }


    private void commit() {
        // The id sent with the full commit comes from shared preferences, not from
        // mUserInfoSimple, and mSearchConditions does not get setUser_id here.
        String userId = SharePreferencesUtil.getUserId(getContext());
        // Sends every field chosen on this screen, including ones already saved one by one; fields
        // never chosen stay unset in the request.
        HttpMethods.getInstance().inputCriteriaInfo(mInputBaseInfoObserver, mSearchConditions, userId);
    }

    private void updateUserDetailInfo(SearchConditions conditions) {
        // Sends nothing when the fragment is detached, when no user came in the arguments, or when
        // the user id is empty.
        if (getContext() != null && mUserInfoSimple != null) {
            String userId = mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId) && conditions != null) {
                // The per-field object carries the user id both inside the conditions and as a
                // separate argument.
                conditions.setUser_id(userId);
                HttpMethods.getInstance().inputCriteriaInfo(mInputBaseInfoObserver, conditions, userId);
            }
        }
    }

    private void getUserBaseInfo() {
        // The same detached and missing-user checks as updateUserDetailInfo; without them no
        // criteria load and the form stays empty.
        if (getContext() != null && mUserInfoSimple != null) {
            String userId = mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId)) {
                HttpMethods.getInstance().userMateCriteria(mBaseInfoObserver, userId);
            }
        }
    }

    private void getColumnSelectItems() {
        // Requested without a user id and without the detached check, because the option lists do
        // not depend on the user.
        HttpMethods.getInstance().getUserMateInfoSelectItems(mSelectItemsResponse);
    }

    /**
     * Replaces list contents in place, so the pickers keep indexing the same list objects. The
     * server list replaces the "不限" row that initSearchConditions added, so afterwards index 0 is
     * whatever the server sent first. A picker built earlier is dropped, so the next opening copies
     * the new labels, while the selection callbacks read these lists by position at the moment of
     * selection.
     */
    private void handleColumnSelectItems(List<ColumnSelectItems> data) {
        if (data != null && data.size() > 0) {
            for (ColumnSelectItems item : data) {
                if (item != null) {
                    // Each server id is mapped to one local list and its picker; any id not in
                    // these cases is ignored and keeps its local list.
                    switch (item.getId()) {
                        case 1:
                            //教育
                            mEducationRange.clear();
                            mEducationRange.addAll(item.getList());
                            mEducationPickerView = null;
                            break;
                        case 2:
                            //收入
                            mSalaryRange.clear();
                            mSalaryRange.addAll(item.getList());
                            mSalaryPickerView = null;
                            break;
                        case 3:
                            //婚姻
                            mMarryRange.clear();
                            mMarryRange.addAll(item.getList());
                            mMarryPickerView = null;
                            break;
                        case 4:
                            //子女
                            mChildRange.clear();
                            mChildRange.addAll(item.getList());
                            mChildPickerView = null;
                            break;
                        case 5:
                            //住房
                            mHouseRange.clear();
                            mHouseRange.addAll(item.getList());
                            mHousePickerView = null;
                            break;
                        case 6:
                            //汽车
                            mCarRange.clear();
                            mCarRange.addAll(item.getList());
                            mCarPickerView = null;
                            break;
                        case 12:
                            //星座
                            mStarRange.clear();
                            mStarRange.addAll(item.getList());
                            mStartPickerView = null;
                            break;
                        case 13:
                            //血型
                            mBloodRange.clear();
                            mBloodRange.addAll(item.getList());
                            mBloodTypePickerView = null;
                            break;
                    }
                }
            }
        }
    }
}
