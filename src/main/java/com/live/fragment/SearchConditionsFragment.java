/*
 * Collects search filters for a person search into one SearchConditions object and hands it to the
 * personal-search screen when the commit button is tapped. Each filter row either opens a wheel
 * picker or opens a chooser screen whose pick comes back as a SearchBean EventBus event, and
 * either path writes a key into mSearchConditions and a label onto the row. Option lists come from
 * three places: ConditionUtils for age, height and the national list, a background parse of the
 * assets file province.json for the address pickers, and a server call whose lists
 * handleColumnSelectItems copies into the other range fields. mHandler sequences the address parse
 * and its completion flag. A VIP flag, seeded from local user info and refreshed from the server
 * on resume, gates several rows.
 */
package com.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.AddressJsonBean;
import com.live.bean.BaseResponse;
import com.live.bean.ColumnSelectItems;
import com.live.bean.National;
import com.live.bean.SearchBean;
import com.live.bean.SearchConditions;
import com.live.bean.SearchRange;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoMore;
import com.live.databinding.SearchCriteriaListBinding;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Holds two kinds of state. View-bound state (mBinding, the cached pickers, the initListener
 * subscriptions) is rebuilt in each onCreateView and dropped in onDestroyView. Instance state
 * (range lists, address tables, the parsing thread, the VIP flag) lasts as long as the retained
 * instance.
 */
public class SearchConditionsFragment extends Fragment {
    private SearchCriteriaListBinding mBinding;
    /**
     * Holds only the click subscriptions that initListener creates; onDestroyView clears it so
     * they end with the view.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Age and height lists hold plain integers. initSearchConditions puts -1 at index 0 of each as
     * the no-limit entry, which the pickers show as defaultText.
     */
    private List<Integer> mAgeRange = new ArrayList<>();
    private List<Integer> mHeightRange = new ArrayList<>();
    /**
     * Each SearchRange pairs a key, sent as the condition value, with a display value shown in the
     * picker and on the row. handleColumnSelectItems refills these lists in place, and a picker
     * opens only while its list is non-empty.
     */
    private List<SearchRange> mSalaryRange = new ArrayList<>();
    private List<SearchRange> mEducationRange = new ArrayList<>();
    private List<SearchRange> mHouseRange = new ArrayList<>();
    private List<SearchRange> mCarRange = new ArrayList<>();
    private List<SearchRange> mStarRange = new ArrayList<>();
    private List<SearchRange> mCreditRange = new ArrayList<>();
    /**
     * Assigned by the delayed task that initSearchConditions posts. chooseNational is the only
     * method that reads it.
     */
    private List<National> mNationalRange = new ArrayList<>();
    private List<SearchRange> mChineseZodiacRange = new ArrayList<>();
    private List<SearchRange> mBloodRange = new ArrayList<>();
    private List<SearchRange> mMarryRange = new ArrayList<>();
    private List<SearchRange> mMarryTimeRange = new ArrayList<>();
    private List<SearchRange> mFaithRange = new ArrayList<>();
    private List<SearchRange> mSmokeRange = new ArrayList<>();
    private List<SearchRange> mDrinkRange = new ArrayList<>();
    private List<SearchRange> mHabitsRange = new ArrayList<>();
    private List<SearchRange> mDistanceRange = new ArrayList<>();
    private List<SearchRange> mChildRange = new ArrayList<>();
    private List<SearchRange> mChildConditionRange = new ArrayList<>();
    private List<SearchRange> mLiveTogetherRange = new ArrayList<>();

    /**
     * Replaced with a new object on every initSearchConditions call and filled by the picker
     * callbacks and handleInputWord. commit passes this same object on.
     */
    private SearchConditions mSearchConditions;
    /**
     * Each picker is built on the first tap of its row and reused after that. onDestroyView nulls
     * all of them, so the next view builds new ones.
     */
    private OptionsPickerView mNationalPickerView, mAgePickerView, mHeightPickerView,
            mSalaryPickerView, mEducationPickerView, mHousePickerView, mCarPickerView, mCreditPickerView,
            mCityOptionsPickerView, mPlaceOptionsPickerView, mStartPickerView, mChineseZodiacPickerView,
            mBloodTypePickerView, mMarryPickerView, mMarryTimePickerView, mFaithPickerView, mSmokePickerView,
            mDrinkPickerView, mLiveHabitsPickerView, mDistancePickerView, mLiveTogetherPickerView,
            mChildPlanPickerView, mChildConditionPickerView;
    /**
     * Three-column picker for the houseLocation row; unlike the other two address pickers it also
     * shows district names.
     */
    private OptionsPickerView mHuKouPickerView;
    /**
     * Message codes for mHandler: start the address parse, mark it finished, report a parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * The three address tables share indexes: entry i of mProvinceItems, mCityItems and
     * options3Items describes the same province, and city j of mCityItems.get(i) matches
     * options3Items.get(i).get(j). addNoLimitItem inserts a row at index 0 of all three together,
     * which keeps them aligned.
     */
    private List<AddressJsonBean> mProvinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> mCityItems = new ArrayList<>();
    /**
     * Set once by the MSG_LOAD_DATA case and never cleared, so province.json is parsed at most
     * once per retained instance.
     */
    private Thread thread;
    /**
     * Each instance of this fragment keeps its own value.
     */
    private boolean isLoaded = false;

    /**
     * Label for every no-limit choice. The address callback also compares picked text with it to
     * detect the placeholder row.
     */
    private String defaultText = "不限";
    /**
     * Third address level: for each province, for each city, the list of district names from the
     * JSON.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Runs once per retained instance. The VIP flag is seeded from locally stored user info, so
     * gating works before the server check started in onResume answers.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields and parsing thread across configuration changes.
        // The pickers are dropped in onDestroyView. onCreateView still runs again, and
        // initSearchConditions there starts a new SearchConditions.
        setRetainInstance(true);
        //注册eventBus
        EventBus.getDefault().register(this);
        if (getContext() != null){
            mLocalUserInfo = SharePreferencesUtil.getLocalUserInfo(getContext());
            mIsVip = mLocalUserInfo.userIsVip();
            Log.e("是否未VIP", String.valueOf(mIsVip));
        }
    }

    /**
     * Order matters here. The binding must exist before listeners attach to its views, and
     * initSearchConditions must create mSearchConditions before any picker callback can write to
     * it. MSG_LOAD_DATA starts the address parse only on the first view, because the thread field
     * survives. The server lists are requested here and again in onResume.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment manager.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.search_criteria_list, container, false);
        initListener();
        addNewListener();
        initSearchConditions();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Shows or hides the VIP hint using the flag read in onCreate, before any server answer
        // has arrived.
        updateVipLayout();
        getColumnSelectItems();
        return mBinding.getRoot();
    }

    /**
     * Each return to the foreground re-checks VIP status with the server and re-fetches the option
     * lists, for example after the user comes back from the VIP package screen opened by the hint.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserIsVip();
        getColumnSelectItems();
    }

    /**
     * A retained instance is not destroyed on configuration changes, so EventBus registration
     * follows onCreate and onDestroy rather than the view lifecycle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑eventbus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tears down view-bound state. It disposes the initListener click subscriptions and drops
     * every cached picker, because each picker was built with the previous context, and the next
     * view builds new pickers.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCompositeDisposable.clear();
        mNationalPickerView = mAgePickerView = mHeightPickerView = mSalaryPickerView = mEducationPickerView =
                mHousePickerView = mCarPickerView = mCreditPickerView = mCityOptionsPickerView = mPlaceOptionsPickerView =
                mStartPickerView = mChineseZodiacPickerView = mBloodTypePickerView = mMarryPickerView = mMarryTimePickerView =
                mFaithPickerView = mSmokePickerView = mDrinkPickerView = mLiveHabitsPickerView = mDistancePickerView =
                mLiveTogetherPickerView = mChildPlanPickerView = mChildConditionPickerView = mHuKouPickerView = null;
    }
    /**
     * Receives the result from the school, profession or national chooser screens, delivered on
     * the main thread. The event's type is compared with each chooser's TAG to decide which row
     * label and which condition field get the name and the id. A null event or any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        if (searchBean != null) {
            if (ChooseSchoolFragment.TAG.equals(searchBean.getType())) {
                mBinding.school.setColumnValue(searchBean.getName());
                mSearchConditions.setSchool(searchBean.getId());
            } else if (ChooseProfessionFragment.TAG.equals(searchBean.getType())) {
                mBinding.specialty.setColumnValue(searchBean.getName());
                mSearchConditions.setDirection(searchBean.getId());
            }else if (ChooseNationalFragment.TAG.equals(searchBean.getType())) {
                mBinding.national.setColumnValue(searchBean.getName());
                mSearchConditions.setNational(searchBean.getId());
            }
        }
    }




    /**
     * Resets mSearchConditions and reloads the locally defined ranges. onCreateView calls this, so
     * each new view starts with fresh conditions to match its freshly inflated rows.
     */
    private void initSearchConditions() {
        mSearchConditions = new SearchConditions();
        ConditionUtils conditionUtils = new ConditionUtils();
        // The national list is assigned one second later on mHandler's looper. Until then
        // mNationalRange keeps its earlier contents, which on first creation is the empty initial
        // list.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNationalRange = conditionUtils.getNationalRange();
            }
        }, 1000);
        mAgeRange = conditionUtils.getAgeRange();
        mHeightRange = conditionUtils.getHeightRange();
        //添加不限选项
        mAgeRange.add(0, -1);
        mHeightRange.add(0, -1);
        // These server-backed lists start with what ConditionUtils returns.
        // handleColumnSelectItems later clears and refills the same list objects when the server
        // answers.
        mSalaryRange = conditionUtils.getSalaryRange();
        mEducationRange = conditionUtils.getEducationRange();
        mHouseRange = conditionUtils.getHouseRange();
        mCarRange = conditionUtils.getCarRange();
        mStarRange = conditionUtils.getStarRange();
        mCreditRange = conditionUtils.getCreditRange();
        mMarryRange = conditionUtils.getMarrRange();
        mMarryTimeRange = conditionUtils.getMarrTimeRange();
        mChineseZodiacRange = conditionUtils.getChineseZodiacRange();
        mBloodRange = conditionUtils.getBloodRange();
        mFaithRange = conditionUtils.getFaithRange();
        mSmokeRange = conditionUtils.getSmokeRange();
        mDrinkRange = conditionUtils.getDrinkRange();
        mHabitsRange = conditionUtils.getHabitsRange();
        mDistanceRange = conditionUtils.getDistanceRange();
        mLiveTogetherRange = conditionUtils.getLiveTogetherRange();
        mChildRange = conditionUtils.getHaveChildRange();
        mChildConditionRange = conditionUtils.getChildRange();
    }

    /**
     * Wires the core rows. Each click stream lets through only the first click in any one second,
     * so a quick double tap opens one picker. Clicks are delivered on the main thread, where the
     * pickers are built. The credit level, house and car rows open only after checkUserIsVip
     * passes.
     */
    private void initListener() {
        Disposable subscribe = RxView.clicks(mBinding.searchAge)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseAge();
                    }
                });
        Disposable subscribe1 = RxView.clicks(mBinding.searchAddress)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseAddress();
                    }
                });
        Disposable subscribe2 = RxView.clicks(mBinding.searchHeight)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHeight();
                    }
                });
        Disposable subscribe3 = RxView.clicks(mBinding.searchEducation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseEducation();
                    }
                });
        Disposable subscribe4 = RxView.clicks(mBinding.searchSalary)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSalary();
                    }
                });
        Disposable subscribe5 = RxView.clicks(mBinding.searchMatch)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseMatch();
                    }
                });

        // The hint opens the VIP package screen only for non-VIP users. For VIP users
        // updateVipLayout hides the hint anyway.
        RxView.clicks(mBinding.hintVipLayout)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!mIsVip && getContext() != null) {
                            SwitchFragmentActivity.goToVipPackageFragment(getContext());

                        }
                    }
                });
        Disposable subscribe7 = RxView.clicks(mBinding.searchLev)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (checkUserIsVip()) {
                            chooseLev();
                        }
                    }
                });
        Disposable subscribe8 = RxView.clicks(mBinding.searchHouse)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (checkUserIsVip()) {
                            chooseHouse();
                        }

                    }
                });
        Disposable subscribe9 = RxView.clicks(mBinding.searchCar)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (checkUserIsVip()) {
                            chooseCar();
                        }
                    }
                });
        Disposable subscribe10 = RxView.clicks(mBinding.searchStar)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseStar();
                    }
                });
        // The commit button forwards the current mSearchConditions. Rows the user never touched
        // keep whatever value SearchConditions starts with.
        Disposable subscribe11 = RxView.clicks(mBinding.commit)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });
        // These are the subscriptions that onDestroyView disposes through mCompositeDisposable.
        mCompositeDisposable.add(subscribe);
        mCompositeDisposable.add(subscribe1);
        mCompositeDisposable.add(subscribe2);
        mCompositeDisposable.add(subscribe3);
        mCompositeDisposable.add(subscribe4);
        mCompositeDisposable.add(subscribe5);
        mCompositeDisposable.add(subscribe7);
        mCompositeDisposable.add(subscribe8);
        mCompositeDisposable.add(subscribe9);
        mCompositeDisposable.add(subscribe10);
        mCompositeDisposable.add(subscribe11);
    }

    //添加新增条件的点击回调
    private void addNewListener() {
        //户籍
        RxView.clicks(mBinding.household)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // The household row opens the two-level place picker, while the houseLocation
                    // row below opens the three-level picker. Neither row is VIP-gated.
                    @Override
                    public void accept(Object o) throws Exception {
                        choosePlace();
                    }
                });
        //所在地
        RxView.clicks(mBinding.houseLocation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHuKou();
                    }
                });
        //民族
        RxView.clicks(mBinding.national)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // National is chosen on a separate screen; its result comes back through
                        // handleInputWord, not through a picker in this class.
                        SwitchFragmentActivity.goToChooseNationalFragment(getContext());
                    }
                });
        //生肖
        RxView.clicks(mBinding.chineseZodiac)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseChineseZodiac();
                    }
                });
        //血型
        RxView.clicks(mBinding.bloodType)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseBloodType();
                    }
                });
        //婚姻
        RxView.clicks(mBinding.searchMarry)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseMarry();
                    }
                });
        //信仰
        RxView.clicks(mBinding.faith)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseFaith();
                    }
                });
        //吸烟
        RxView.clicks(mBinding.smoke)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSmoke();
                    }
                });
        //喝酒
        RxView.clicks(mBinding.drink)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseDrink();
                    }
                });
        //生活习惯
        RxView.clicks(mBinding.habits)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseLiveHabits();
                    }
                });
        //异地恋
        RxView.clicks(mBinding.distanceLove)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // From this row on, every row in this method except the school and
                        // specialty screens' own checks below runs through checkUserIsVip:
                        // distance, school, specialty, marriage plans, living with parents, child
                        // plans and child conditions. None of the rows above this one are gated.
                        if (checkUserIsVip()) {
                            chooseDistanceLove();
                        }

                    }
                });
        //学校
        RxView.clicks(mBinding.school)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (checkUserIsVip()) {
                            // School and specialty are picked on separate screens, and the choice
                            // comes back as a SearchBean event to handleInputWord.
                            SwitchFragmentActivity.goToChooseSchoolFragment(getContext(), -99);
                        }

                    }
                });
        //专业
        RxView.clicks(mBinding.specialty)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (checkUserIsVip()) {
                            SwitchFragmentActivity.goToChooseProfessionFragment(getContext(), -99);
                        }

                    }
                });
        //结婚计划
        RxView.clicks(mBinding.marryPlans)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (checkUserIsVip()) {
                            chooseMarryTime();
                        }
                    }
                });
        //父母同住
        RxView.clicks(mBinding.liveTogether)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (checkUserIsVip()) {
                            chooseLiveTogether();
                        }
                    }
                });
        //生孩计划
        RxView.clicks(mBinding.childPlans)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (checkUserIsVip()) {
                            chooseHaveChild();
                        }
                    }
                });
        //对子女的要求
        RxView.clicks(mBinding.searchChild)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (checkUserIsVip()) {
                            chooseChildCondition();
                        }
                    }
                });
    }


    /**
     * Runs on the parsing thread. Builds the three address tables from province.json in one pass
     * per province, adds the no-limit row, then posts completion to mHandler. isLoaded is set only
     * when that message is handled, so the tables are complete before any picker reads them.
     */
    private void initAddressJsonData() {//解析数据
        GetJsonDataUtil globalApplication = new GetJsonDataUtil();
        String JsonData = globalApplication.getJson(getContext(), "province.json");//获取assets目录下的json文件数据
        // On malformed JSON, parseData posts MSG_LOAD_FAILED and returns the entries parsed before
        // the error (none if the array itself failed). The steps below still run, so loading still
        // ends with at least the no-limit row.
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        mProvinceItems = jsonBean;

        // Example: a province with city A (districts x and y) and city B (district z) gives
        // cityList [A, B] and province_AreaList [[x, y], [z]]. Both are appended at the same index
        // as the province.
        for (int i = 0; i < jsonBean.size(); i++) {
            //遍历省份
            ArrayList<String> cityList = new ArrayList<>();
            //该省份的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                //遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCityList().get(c).getName());

                ArrayList<String> areaList = new ArrayList<>();
                areaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(areaList);//添加该城市所有地区数据
            }

            /**
             * 添加城市数据
             */
            mCityItems.add(cityList);
            // Appended in step with mCityItems, so both stay index-aligned with mProvinceItems.
            options3Items.add(province_AreaList);
        }
        // Must run after the loop. Inserting at index 0 shifts every real province from i to i+1
        // in all three tables at once.
        addNoLimitItem();
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 筛选项添加不限选项
     */
    private void addNoLimitItem() {
        // The placeholder province has only a name. Its city column holds one defaultText entry
        // and its district column holds one list with one defaultText entry, so every level shows
        // the no-limit label and the callbacks' lookups at index 0 find an entry.
        AddressJsonBean bean = new AddressJsonBean();
        bean.setName(defaultText);
        // mProvinceItems is the same list that parseData returned, so jsonBean also gains this
        // row.
        mProvinceItems.add(0, bean);

        ArrayList<String> strings = new ArrayList<>();
        strings.add(defaultText);
        mCityItems.add(0, strings);

        ArrayList<ArrayList<String>> strings1 = new ArrayList<>();
        ArrayList<String> strings2 = new ArrayList<>();
        strings2.add(defaultText);
        strings1.add(strings2);
        options3Items.add(0, strings1);

    }

    /**
     * Parses the text as a JSON array and maps each element to AddressJsonBean with Gson. It never
     * returns null: any exception is printed and reported through MSG_LOAD_FAILED, and the entries
     * parsed before it are returned.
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
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. All three messages are
     * handled there, so thread and isLoaded are written on that one thread, and only the parse
     * itself runs in the background.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        // The field keeps this thread object after the thread finishes. Later
                        // MSG_LOAD_DATA messages, such as those from an address tap during
                        // loading, therefore do nothing.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initAddressJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // This message is the parse thread's last step, so the tables are fully
                    // written when this flag flips.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // The context check avoids showing a toast while the fragment is detached.
                    // MSG_LOAD_SUCCESS still follows this message, so loading is marked complete
                    // anyway.
                    if (getContext() != null) {
                        ToastHelper.showToast(getContext(), "地址JSON解析失败");
                    }
                    break;
            }
        }
    };

    /**
     * Every single-level picker follows this pattern. While its range is still empty, a tap asks
     * for the server lists again and opens nothing. Otherwise it is built on first use, from the
     * server's labels, and cached.
     */
    private void chooseStar() {
        if (mStarRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mStartPickerView != null) {
            mStartPickerView.show();
        } else {
            mStartPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mStarRange.get(options1);
                    // Keys are stored in their string form, and the row shows the display value.
                    // Example: picking the third label reads mStarRange.get(2), so the label list
                    // built below must follow the range's order.
                    mSearchConditions.setStar(String.valueOf(searchRange.getKey()));
                    mBinding.searchStar.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("选择星座")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            // Labels are copied once when the picker is built. The callback above reads the live
            // mStarRange by position when a choice is made.
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mStarRange) {
                list.add(searchRange.getValue());
            }
            // One column only: the second and third option lists are null.
            mStartPickerView.setNPicker(list,null,null);
            mStartPickerView.show();
        }
    }

    /**
     * Uses mCarRange, filled from server list id 6. The searchCar row reaches this method only
     * after the VIP check, and the key goes to setCar.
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
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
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
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mCarRange) {
                list.add(searchRange.getValue());
            }
            mCarPickerView.setNPicker(list,null,null);
            mCarPickerView.show();
        }
    }

    /**
     * Uses mHouseRange, filled from server list id 5. It is VIP-gated at the searchHouse row and
     * writes through setHouse.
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
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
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
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mHouseRange) {
                list.add(searchRange.getValue());
            }
            mHousePickerView.setNPicker(list,null,null);
            mHousePickerView.show();
        }
    }

    /**
     * Uses mCreditRange, which handleColumnSelectItems fills from server list id 212. It is
     * VIP-gated at the searchLev row and writes the key through setLev.
     */
    private void chooseLev() {
        if (mCreditRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mCreditPickerView != null) {
            mCreditPickerView.show();
        } else {
            mCreditPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mCreditRange.get(options1);
                    mSearchConditions.setLev(String.valueOf(searchRange.getKey()));
                    mBinding.searchLev.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("选择信用等级")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mCreditRange) {
                list.add(searchRange.getValue());
            }
            mCreditPickerView.setNPicker(list,null,null);
            mCreditPickerView.show();
        }
    }

    /**
     * Uses mSalaryRange, first from ConditionUtils and then from server list id 2. Not VIP-gated;
     * writes setSalary.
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
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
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
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mSalaryRange) {
                list.add(searchRange.getValue());
            }
            mSalaryPickerView.setNPicker(list,null,null);
            mSalaryPickerView.show();
        }
    }

    /**
     * Uses mEducationRange, first from ConditionUtils and then from server list id 1. Not
     * VIP-gated; writes setEducation.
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
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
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
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mEducationRange) {
                list.add(searchRange.getValue());
            }
            mEducationPickerView.setNPicker(list,null,null);
            mEducationPickerView.show();
        }
    }

    /**
     * Two-column range picker where both columns use one shared list, so either column may hold
     * the lower bound. There is no emptiness check because initSearchConditions always gives
     * mHeightRange the -1 entry before any tap.
     */
    private void chooseHeight() {
        if (mHeightPickerView != null) {
            mHeightPickerView.show();
        } else {
            mHeightPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    Integer startHeight = mHeightRange.get(options1);
                    Integer endHeight = mHeightRange.get(option2);
                    String height = "";
                    // The bounds are ordered before formatting. Example: columns on 180 and 165
                    // give startHeight 180 and endHeight 165, so height becomes "165-180" and the
                    // row shows 165-180cm.
                    if (startHeight > endHeight) {
                        height = endHeight + "-" + startHeight;
                    } else {
                        height = startHeight + "-" + endHeight;
                    }
                    if (startHeight == -1 || endHeight == -1) {//判断是否有不限条件
                        // Either column on -1 overrides the computed text. Example: -1 and 170
                        // first produce "-1-170", but this branch stores "-1" and shows
                        // defaultText instead.
                        mSearchConditions.setHeight("-1");
                        mBinding.searchHeight.setColumnValue(defaultText);
                    } else {
                        mSearchConditions.setHeight(height);
                        mBinding.searchHeight.setColumnValue(height + "cm");
                    }

                }
            })
                    .setTitleText("选择身高")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();
            // The same label list feeds both columns, with the -1 sentinel shown as defaultText.
            List<String> list = new ArrayList<>();
            for (Integer height : mHeightRange) {
                if (height == -1) {
                    list.add(defaultText);
                } else {
                    list.add(String.valueOf(height));
                }
            }
            mHeightPickerView.setNPicker(list, list,null);
            mHeightPickerView.show();
        }
    }

    /**
     * Two-level province and city picker for the searchAddress row. If the parse has not finished,
     * it only re-sends MSG_LOAD_DATA, which does nothing once the thread exists, and the user must
     * tap again after loading.
     */
    private void chooseAddress() {
        if (!isLoaded) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            return;
        }

        if (mCityOptionsPickerView != null) {
            mCityOptionsPickerView.show();
        } else {
            // The initial wheel position comes from the locally stored province and city. An
            // unmatched or empty province leaves both indexes at 0, the no-limit row; a matched
            // province with an unmatched city leaves that province's first city.
            String localProvince = SharePreferencesUtil.getLocalProvince(getContext());
            String localCity = SharePreferencesUtil.getLocalCity(getContext());
            int option1 = 0;
            int option2 = 0;
            if (!TextUtils.isEmpty(localProvince)) {
                for (int i = 0, len = mProvinceItems.size(); i < len; i++) {
                    AddressJsonBean addressJsonBean = mProvinceItems.get(i);
                    if (localProvince.equals(addressJsonBean.getName())) {
                        option1 = i;
                        List<AddressJsonBean.CityBean> cityBeans = addressJsonBean.getCityList();
                        if (!TextUtils.isEmpty(localCity)) {
                            // j indexes getCityList, which has the same order as
                            // mCityItems.get(i), so the preset lands on the matching city in the
                            // picker's second column.
                            for (int j = 0, jLen = cityBeans.size(); j < jLen; j++) {
                                String cityName = cityBeans.get(j).getName();
                                if (localCity.equals(cityName)) {
                                    option2 = j;
                                    break;
                                }
                            }
                        }
                        break;
                    }

                }

            }

            mCityOptionsPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String provincePickerViewText = mProvinceItems.size() > 0 ?
                            mProvinceItems.get(options1).getPickerViewText() : "";

                    // Aligned tables guarantee an entry at options1. The size check covers a
                    // province with no cities, which gives empty city text.
                    String cityPickerViewText = mCityItems.size() > 0
                            && mCityItems.get(options1).size() > 0 ?
                            mCityItems.get(options1).get(option2) : "";
                    // Example: picking index 0 reads defaultText from the placeholder city list,
                    // so the address condition becomes the empty string and the row shows
                    // defaultText.
                    if (defaultText.equals(provincePickerViewText) || defaultText.equals(cityPickerViewText)) {
                        mSearchConditions.setAddress("");
                        mBinding.searchAddress.setColumnValue(defaultText);
                    } else {
                        // Otherwise the more specific name wins: the city when one is present,
                        // else the province.
                        if (TextUtils.isEmpty(cityPickerViewText)) {
                            mSearchConditions.setAddress(provincePickerViewText);//搜索条件添加省份字段
                            mBinding.searchAddress.setColumnValue(provincePickerViewText);
                        } else {
                            mSearchConditions.setAddress(cityPickerViewText);//搜索条件添加城市字段
                            mBinding.searchAddress.setColumnValue(cityPickerViewText);
                        }
                    }

                }
            })
                    .setSelectOptions(option1, option2)
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            // Only two columns are supplied here, so options3 in the callback is never read.
            mCityOptionsPickerView.setPicker(mProvinceItems, mCityItems, null);
            mCityOptionsPickerView.show();
        }
    }

    /**
     * Age counterpart of chooseHeight. It follows the same ordering and -1 rules, writes the
     * condition through setAge and adds an age suffix to the row label.
     */
    private void chooseAge() {
        if (mAgePickerView != null){
            mAgePickerView.show();
        }else {
            mAgePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Integer startAge = mAgeRange.get(options1);
                    Integer endAge = mAgeRange.get(options2);
                    String age = "";
                    // Example: 30 in the first column and 25 in the second give age "25-30".
                    if (startAge > endAge) {
                        age = endAge + "-" + startAge;
                    } else {
                        age = startAge + "-" + endAge;
                    }
                    if (startAge == -1 || endAge == -1) {
                        mSearchConditions.setAge("-1");
                        mBinding.searchAge.setColumnValue(defaultText);
                    } else {
                        mSearchConditions.setAge(age);
                        mBinding.searchAge.setColumnValue(age + "岁");
                    }

                }
            })
                    .setTitleText("选择年龄段")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (Integer age : mAgeRange) {
                if (age == -1) {
                    list.add(defaultText);
                } else {
                    list.add(String.valueOf(age));
                }
            }
            mAgePickerView.setNPicker(list, list,null);
            mAgePickerView.show();
        }
    }

    private void chooseMatch() {
    }

    private void commit() {
        // Passes the accumulated conditions object to the personal-search screen through the
        // hosting activity.
        SwitchFragmentActivity.goToSearchPersonalFragment(getActivity(), mSearchConditions);
    }

    /**
     * Gate for VIP-only rows. Returns the cached flag and, when it is false, shows a toast so the
     * tap gives feedback. The flag reflects local user info until mVipObserver receives a server
     * answer.
     */
    private boolean checkUserIsVip() {
        if (mIsVip) {
            return true;
        } else {
            ToastHelper.showToast(getContext(), "只有Vip会员才能使用该搜索条件");
            return false;
        }
    }

    /**
     * Same load check, preset lookup and two-level table reads as chooseAddress, but for the
     * household row. It has no no-limit branch, so picking the placeholder row stores defaultText
     * itself as the place.
     */
    private void choosePlace() {
        if (!isLoaded) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            return;
        }

        if (mPlaceOptionsPickerView != null) {
            mPlaceOptionsPickerView.show();
        } else {
            String localProvince = SharePreferencesUtil.getLocalProvince(getContext());
            String localCity = SharePreferencesUtil.getLocalCity(getContext());
            int option1 = 0;
            int option2 = 0;
            if (!TextUtils.isEmpty(localProvince)) {
                for (int i = 0, len = mProvinceItems.size(); i < len; i++) {
                    AddressJsonBean addressJsonBean = mProvinceItems.get(i);
                    if (localProvince.equals(addressJsonBean.getName())) {
                        option1 = i;
                        List<AddressJsonBean.CityBean> cityBeans = addressJsonBean.getCityList();
                        if (!TextUtils.isEmpty(localCity)) {
                            for (int j = 0, jLen = cityBeans.size(); j < jLen; j++) {
                                String cityName = cityBeans.get(j).getName();
                                if (localCity.equals(cityName)) {
                                    option2 = j;
                                    break;
                                }
                            }
                        }
                        break;
                    }

                }

            }

            mPlaceOptionsPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String provincePickerViewText = mProvinceItems.size() > 0 ?
                            mProvinceItems.get(options1).getPickerViewText() : "";

                    String cityPickerViewText = mCityItems.size() > 0
                            && mCityItems.get(options1).size() > 0 ?
                            mCityItems.get(options1).get(option2) : "";

                    UserInfoMore userInfoMore = new UserInfoMore();
                    if (TextUtils.isEmpty(cityPickerViewText)) {
                        // The place and the label use the city when one was picked, otherwise
                        // the province.
                        mSearchConditions.setPlace(provincePickerViewText);//搜索条件添加省份字段
                        mBinding.household.setColumnValue(provincePickerViewText);
                    } else {
                        mSearchConditions.setPlace(cityPickerViewText);
                        mBinding.household.setColumnValue(cityPickerViewText);
                    }

                }
            })
                    .setSelectOptions(option1, option2)
                    .setTitleText("户籍")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            mPlaceOptionsPickerView.setPicker(mProvinceItems, mCityItems, null);
            mPlaceOptionsPickerView.show();
        }
    }

    /**
     * Three-level picker for the houseLocation row, using options3Items for the districts. The row
     * shows province, city and district joined without separators, while only the district name
     * goes into the condition through setResid.
     */
    private void chooseHuKou() {
        if (!isLoaded) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            return;
        }

        if (mHuKouPickerView != null) {
            mHuKouPickerView.show();
        } else {
            String localProvince = SharePreferencesUtil.getLocalProvince(getContext());
            String localCity = SharePreferencesUtil.getLocalCity(getContext());
            int option1 = 0;
            int option2 = 0;
            if (!TextUtils.isEmpty(localProvince)) {
                for (int i = 0, len = mProvinceItems.size(); i < len; i++) {
                    AddressJsonBean addressJsonBean = mProvinceItems.get(i);
                    if (localProvince.equals(addressJsonBean.getName())) {
                        option1 = i;
                        List<AddressJsonBean.CityBean> cityBeans = addressJsonBean.getCityList();
                        if (!TextUtils.isEmpty(localCity)) {
                            for (int j = 0, jLen = cityBeans.size(); j < jLen; j++) {
                                String cityName = cityBeans.get(j).getName();
                                if (localCity.equals(cityName)) {
                                    option2 = j;
                                    break;
                                }
                            }
                        }
                        break;
                    }

                }

            }

            mHuKouPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String provincePickerViewText = mProvinceItems.size() > 0 ?
                            mProvinceItems.get(options1).getPickerViewText() : "";

                    String cityPickerViewText = mCityItems.size() > 0
                            && mCityItems.get(options1).size() > 0 ?
                            mCityItems.get(options1).get(option2) : "";

                    // Each level falls back to empty text when its list is empty. Example: on the
                    // placeholder row the city and district lookups both give defaultText, so
                    // resid becomes defaultText.
                    String areaItem = mCityItems.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(option2).size() > 0 ?
                            options3Items.get(options1).get(option2).get(options3) : "";
                    String houseLocation = provincePickerViewText + cityPickerViewText + areaItem;
                    mBinding.houseLocation.setColumnValue(houseLocation);
                    mSearchConditions.setResid(areaItem);

                }
            })
                    .setSelectOptions(option1, option2)
                    .setTitleText("户口")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            // All three tables are passed here, so districts appear as a third column.
            mHuKouPickerView.setPicker(mProvinceItems, mCityItems, options3Items);
            mHuKouPickerView.show();
        }
    }

    /**
     * One-column picker over mNationalRange, the list filled by the delayed task in
     * initSearchConditions. It stores the nation id through setNational and shows the nation name.
     * The national row in addNewListener opens the chooser screen instead.
     */
    private void chooseNational() {
        if (mNationalPickerView != null) {
            mNationalPickerView.show();
        } else {
            mNationalPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    National searchRange = mNationalRange.get(options1);
                    mSearchConditions.setNational(String.valueOf(searchRange.getId()));
                    mBinding.national.setColumnValue(searchRange.getNation());
                }
            })
                    .setTitleText("民族")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (National searchRange : mNationalRange) {
                list.add(searchRange.getNation());
            }
            mNationalPickerView.setNPicker(list, null, null);
            mNationalPickerView.show();
        }
    }

    /**
     * Uses server list id 11; the key is written through setAttri. Not VIP-gated.
     */
    private void chooseChineseZodiac() {
        if (mChineseZodiacRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mChineseZodiacPickerView != null) {
            mChineseZodiacPickerView.show();
        } else {
            mChineseZodiacPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mChineseZodiacRange.get(options1);
                    mSearchConditions.setAttri(String.valueOf(searchRange.getKey()));
                    mBinding.chineseZodiac.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("生肖")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mChineseZodiacRange) {
                list.add(searchRange.getValue());
            }
            mChineseZodiacPickerView.setNPicker(list, null, null);
            mChineseZodiacPickerView.show();
        }
    }

    /**
     * Uses server list id 13, written through setBlood. Not VIP-gated.
     */
    private void chooseBloodType() {
        if (mBloodRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mBloodTypePickerView != null) {
            mBloodTypePickerView.show();
        } else {
            mBloodTypePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mBloodRange.get(options1);
                    mSearchConditions.setBlood(String.valueOf(searchRange.getKey()));
                    mBinding.bloodType.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("血型")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mBloodRange) {
                list.add(searchRange.getValue());
            }
            mBloodTypePickerView.setNPicker(list, null, null);
            mBloodTypePickerView.show();
        }
    }

    /**
     * Marital status from server list id 3, written through setMarr. Not VIP-gated.
     */
    private void chooseMarry() {
        if (mMarryRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mMarryPickerView != null) {
            mMarryPickerView.show();
        } else {
            mMarryPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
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
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mMarryRange) {
                list.add(searchRange.getValue());
            }
            mMarryPickerView.setNPicker(list, null, null);
            mMarryPickerView.show();
        }
    }

    /**
     * Uses server list id 20, written through setMarr_time. Reached only after the VIP check on
     * the marryPlans row.
     */
    private void chooseMarryTime() {
        if (mMarryTimeRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mMarryTimePickerView != null) {
            mMarryTimePickerView.show();
        } else {
            mMarryTimePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mMarryTimeRange.get(options1);
                    mSearchConditions.setMarr_time(String.valueOf(searchRange.getKey()));
                    mBinding.marryPlans.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("结婚计划")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mMarryTimeRange) {
                list.add(searchRange.getValue());
            }
            mMarryTimePickerView.setNPicker(list, null, null);
            mMarryTimePickerView.show();
        }
    }

    /**
     * Uses server list id 8, written through setFaith. Not VIP-gated.
     */
    private void chooseFaith() {
        if (mFaithRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mFaithPickerView != null) {
            mFaithPickerView.show();
        } else {
            mFaithPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mFaithRange.get(options1);
                    mSearchConditions.setFaith(String.valueOf(searchRange.getKey()));
                    mBinding.faith.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("宗教信仰")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mFaithRange) {
                list.add(searchRange.getValue());
            }
            mFaithPickerView.setNPicker(list, null, null);
            mFaithPickerView.show();
        }
    }

    /**
     * Uses server list id 9, written through setSmoke. Not VIP-gated.
     */
    private void chooseSmoke() {
        if (mSmokeRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mSmokePickerView != null) {
            mSmokePickerView.show();
        } else {
            mSmokePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mSmokeRange.get(options1);
                    mSearchConditions.setSmoke(String.valueOf(searchRange.getKey()));
                    mBinding.smoke.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("吸烟")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mSmokeRange) {
                list.add(searchRange.getValue());
            }
            mSmokePickerView.setNPicker(list, null, null);
            mSmokePickerView.show();
        }
    }

    /**
     * Uses server list id 10, written through setDrink. Not VIP-gated.
     */
    private void chooseDrink() {
        if (mDrinkRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mDrinkPickerView != null) {
            mDrinkPickerView.show();
        } else {
            mDrinkPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mDrinkRange.get(options1);
                    mSearchConditions.setDrink(String.valueOf(searchRange.getKey()));
                    mBinding.drink.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("喝酒")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mDrinkRange) {
                list.add(searchRange.getValue());
            }
            mDrinkPickerView.setNPicker(list, null, null);
            mDrinkPickerView.show();
        }
    }

    /**
     * Uses server list id 14; the picked key goes to setHabits. Not VIP-gated.
     */
    private void chooseLiveHabits() {
        if (mHabitsRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mLiveHabitsPickerView != null) {
            mLiveHabitsPickerView.show();
        } else {
            mLiveHabitsPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mHabitsRange.get(options1);
                    mSearchConditions.setHabits(String.valueOf(searchRange.getKey()));
                    mBinding.habits.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("生活习惯")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mHabitsRange) {
                list.add(searchRange.getValue());
            }
            mLiveHabitsPickerView.setNPicker(list, null, null);
            mLiveHabitsPickerView.show();
        }
    }

    /**
     * Uses server list id 15, written through setDistance. VIP-gated at the distanceLove row.
     */
    private void chooseDistanceLove() {
        if (mDistanceRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mDistancePickerView != null) {
            mDistancePickerView.show();
        } else {
            mDistancePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mDistanceRange.get(options1);
                    mSearchConditions.setDistance(String.valueOf(searchRange.getKey()));
                    mBinding.distanceLove.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("异地恋")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();

            for (SearchRange searchRange : mDistanceRange) {
                list.add(searchRange.getValue());
            }

            mDistancePickerView.setNPicker(list, null, null);
            mDistancePickerView.show();
        }
    }

    /**
     * Uses server list id 22, written through setLive_together. VIP-gated at the liveTogether row.
     */
    private void chooseLiveTogether() {
        if (mLiveTogetherRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mLiveTogetherPickerView != null) {
            mLiveTogetherPickerView.show();
        } else {
            mLiveTogetherPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mLiveTogetherRange.get(options1);
                    mSearchConditions.setLive_together(String.valueOf(searchRange.getKey()));
                    mBinding.liveTogether.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("婚后与父母住")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mLiveTogetherRange) {
                list.add(searchRange.getValue());
            }
            mLiveTogetherPickerView.setNPicker(list, null, null);
            mLiveTogetherPickerView.show();
        }
    }

    /**
     * Uses mChildRange, which holds server list id 23 (child plans), not mChildConditionRange.
     * Writes setHave_child and is VIP-gated at the childPlans row.
     */
    private void chooseHaveChild() {
        if (mChildRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mChildPlanPickerView != null) {
            mChildPlanPickerView.show();
        } else {
            mChildPlanPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mChildRange.get(options1);
                    mSearchConditions.setHave_child(String.valueOf(searchRange.getKey()));
                    mBinding.childPlans.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("是否想要孩子")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mChildRange) {
                list.add(searchRange.getValue());
            }
            mChildPlanPickerView.setNPicker(list, null, null);
            mChildPlanPickerView.show();
        }
    }


    /**
     * Uses mChildConditionRange from server list id 4. Writes setChild, labels the searchChild row
     * and is VIP-gated.
     */
    private void chooseChildCondition() {
        if (mChildConditionRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mChildConditionPickerView != null) {
            mChildConditionPickerView.show();
        } else {
            mChildConditionPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange searchRange = mChildConditionRange.get(options1);
                    mSearchConditions.setChild(String.valueOf(searchRange.getKey()));
                    mBinding.searchChild.setColumnValue(searchRange.getValue());
                }
            })
                    .setTitleText("子女")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();
            List<String> list = new ArrayList<>();
            for (SearchRange searchRange : mChildConditionRange) {
                list.add(searchRange.getValue());
            }
            mChildConditionPickerView.setNPicker(list, null, null);
            mChildConditionPickerView.show();
        }
    }
    /**
     * Read by checkUserIsVip, updateVipLayout and the VIP hint click. Written in onCreate from
     * local user info and in mVipObserver from the server.
     */
    private boolean mIsVip = false;
    //当前用户的本地信息
    private UserInfo mLocalUserInfo;

    /**
     * Does nothing while no binding exists, so the network callback can call it at any point. The
     * hint is visible only for non-VIP users.
     */
    public void updateVipLayout() {
        if (mBinding != null && mBinding.hintVipLayout != null) {
            mBinding.hintVipLayout.setVisibility(mIsVip ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Asks the server about the stored user id's VIP status; the answer arrives in mVipObserver.
     * Skipped while the fragment has no context.
     */
    public void getUserIsVip() {
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            HttpMethods.getInstance().isVip(mVipObserver, userId);
        }
    }
    /**
     * One observer instance serves every request, and only a successful response with non-null
     * data changes state. A value of 1 means VIP and any other value means not. The result updates
     * the hint and is saved back into local user info, so later reads of that info see it. Errors
     * leave the previous flag unchanged.
     */
    private Observer<BaseResponse<Integer>> mVipObserver = new Observer<BaseResponse<Integer>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Integer> response) {
            if (response != null && response.resultSuccess()) {
                Integer integer = response.getData();
                if (integer != null) {
                    mIsVip = integer == 1 ? true : false;
                    updateVipLayout();
                    if (mLocalUserInfo != null) {
                        mLocalUserInfo.setIs_vip(mIsVip ? 1 : 0);
                        if (getContext() != null) {
                            SharePreferencesUtil.saveLocalUserInfo(getContext(), mLocalUserInfo);

                        }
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
     * Requests every server-defined option list in one call; results land in mSelectItemsResponse.
     * Called on view creation, on resume, and whenever a tap finds its range empty.
     */
    private void getColumnSelectItems(){
        HttpMethods.getInstance().getSearchConditionsSelectItems(mSelectItemsResponse);
    }
    /**
     * Passes non-null data from a successful response to handleColumnSelectItems. Failures and
     * errors leave the current lists as they are, so a row whose list is still empty asks again on
     * each tap.
     */
    private Observer<BaseResponse<List<ColumnSelectItems>>> mSelectItemsResponse = new Observer<BaseResponse<List<ColumnSelectItems>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<ColumnSelectItems>> response) {
            if (response != null && response.resultSuccess()){
                List<ColumnSelectItems> data = response.getData();
                if (data != null){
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
     * Routes each server list to its range by item id, skipping null items and ids with no case.
     * Each case clears then refills the list in place, so a repeated id later in the data replaces
     * the earlier contents instead of appending. An item with an empty list empties its range, and
     * taps on that row then request the lists again instead of opening the cached picker.
     */
    private void handleColumnSelectItems(List<ColumnSelectItems> data){
        // An empty or null list leaves every range as it was.
        if (data == null || data.size() <=0){
            return;
        }
        for (ColumnSelectItems item : data) {
            if (item == null){
                continue;
            }
            switch (item.getId()){
                case 1://教育程度
                    mEducationRange.clear();
                    mEducationRange.addAll(item.getList());
                    break;
                case 2://月收入
                    mSalaryRange.clear();
                    mSalaryRange.addAll(item.getList());
                    break;
                case 3://是否结婚
                    mMarryRange.clear();
                    mMarryRange.addAll(item.getList());
                    break;
                case 4://对子女要求
                    mChildConditionRange.clear();
                    mChildConditionRange.addAll(item.getList());
                    break;
                case 5://住房
                    mHouseRange.clear();
                    mHouseRange.addAll(item.getList());
                    break;
                case 6://购车
                    mCarRange.clear();
                    mCarRange.addAll(item.getList());
                    break;
                case 20://打算什么时候结婚
                    mMarryTimeRange.clear();
                    mMarryTimeRange.addAll(item.getList());
                    break;
                case 212://信用等级
                    mCreditRange.clear();
                    mCreditRange.addAll(item.getList());
                    break;
                case 22://婚后是否与父母同住
                    mLiveTogetherRange.clear();
                    mLiveTogetherRange.addAll(item.getList());
                    break;
                case 23://是否计划要孩子
                    mChildRange.clear();
                    mChildRange.addAll(item.getList());
                    break;
                case 8://宗教信仰
                    mFaithRange.clear();
                    mFaithRange.addAll(item.getList());
                    break;
                case 9://吸烟习惯
                    mSmokeRange.clear();
                    mSmokeRange.addAll(item.getList());
                    break;
                case 10://喝酒
                    mDrinkRange.clear();
                    mDrinkRange.addAll(item.getList());
                    break;
                case 11://生肖
                    mChineseZodiacRange.clear();
                    mChineseZodiacRange.addAll(item.getList());
                    break;
                case 12://星座
                    mStarRange.clear();
                    mStarRange.addAll(item.getList());
                    break;
                case 13://血型
                    mBloodRange.clear();
                    mBloodRange.addAll(item.getList());
                    break;
                case 14://生活习惯
                    mHabitsRange.clear();
                    mHabitsRange.addAll(item.getList());
                    break;
                case 15://异地恋
                    mDistanceRange.clear();
                    mDistanceRange.addAll(item.getList());
                    break;
            }
        }
    }
}
