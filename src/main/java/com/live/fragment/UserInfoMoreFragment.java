/*
 * Edits an extended profile for the user whose id arrives as JSON in the arguments, and saves each
 * change as soon as it is picked. Values come from a profile request. Options come from local
 * lists, most of which a second request can refill, and from a province, city and district tree
 * parsed from province.json on a worker thread. Each row opens either a lazily built picker or a
 * chooser screen whose result comes back through EventBus. Each selection updates mUserInfo and
 * mUpdateUserInfo and sends a one-field UserInfoMore, and the commit button resends all the
 * collected fields.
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
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.AddressJsonBean;
import com.live.bean.BaseResponse;
import com.live.bean.ColumnSelectItems;
import com.live.bean.National;
import com.live.bean.SearchBean;
import com.live.bean.SearchRange;
import com.live.bean.UserInfoMore;
import com.live.bean.UserInfoSimple;
import com.live.databinding.InputUserInfoMoreBinding;
import com.live.http.ConditionUtils;
import com.live.http.HttpMethods;
import com.live.utils.GetJsonDataUtil;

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

public class UserInfoMoreFragment extends Fragment {
    public static final String TAG = UserInfoMoreFragment.class.getSimpleName();
    /**
     * Message codes for mHandler: MSG_LOAD_DATA starts the address parse, MSG_LOAD_SUCCESS marks
     * it finished, and MSG_LOAD_FAILED shows a toast when the JSON cannot be parsed.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Belongs to this fragment instance, so it only reports the address parse of this instance.
     * It is set to true only when MSG_LOAD_SUCCESS is handled.
     */
    private boolean isLoaded = false;

    /**
     * Binding for input_user_info_more, set again in each onCreateView. The column rows, the
     * commit button and handleInputWord all reach their views through it.
     */
    private InputUserInfoMoreBinding mBinding;
    /**
     * Holds the click subscriptions made by initListener. onDestroyView clears it so they stop
     * with the view, and the same instance takes the new subscriptions when the retained fragment
     * builds its view again.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Parsed from the UserInfoSimple.TAG argument in onCreate. Its user id is required by
     * getUserInfo and updateUserDetailInfo, which do nothing while this is null or the id is
     * empty.
     */
    private UserInfoSimple mUserInfoSimple;
    /**
     * Weights as plain integers that are shown with a kg suffix. After initSearchConditions, index
     * 0 holds -1, which the weight picker labels defaultText.
     */
    private List<Integer> mWeightRange = new ArrayList<>();
    /**
     * Filled one second after initSearchConditions runs, by a delayed task on mHandler, with an
     * entry of id -1 named defaultText put first.
     */
    private List<National> mNationalRange = new ArrayList<>();
    /**
     * Each initSearchConditions call replaces these option lists with new ones and puts an unset
     * entry at index 0. handleColumnSelectItems later refills them in place, so a picker that
     * reads a list by position sees its current contents.
     */
    private List<SearchRange> mChineseZodiacRange = new ArrayList<>();
    private List<SearchRange> mStarRange = new ArrayList<>();
    private List<SearchRange> mBloodRange = new ArrayList<>();
    private List<SearchRange> mFaithRange = new ArrayList<>();
    private List<SearchRange> mSmokeRange = new ArrayList<>();
    private List<SearchRange> mDrinkRange = new ArrayList<>();
    private List<SearchRange> mHabitsRange = new ArrayList<>();
    private List<SearchRange> mDistanceRange = new ArrayList<>();
    private List<SearchRange> mPositionRange = new ArrayList<>();
    private List<SearchRange> mCompanyRange = new ArrayList<>();
    private List<SearchRange> mRankInHomeRange = new ArrayList<>();
    private List<SearchRange> mParentsSituationRange = new ArrayList<>();
    private List<SearchRange> mMarryRange = new ArrayList<>();
    private List<SearchRange> mParentsEconomicRange = new ArrayList<>();
    private List<SearchRange> mChildRange = new ArrayList<>();
    private List<SearchRange> mLiveTogetherRange = new ArrayList<>();

    /**
     * Picker views are built on the first click of their row and reused after that. onDestroyView
     * sets all of them to null, so the next view builds fresh ones.
     */
    private OptionsPickerView mDistancePickerView;
    private OptionsPickerView mHuKouPickerView;
    private OptionsPickerView mPositionPickerView;
    private OptionsPickerView mCompanyPickerView;
    private OptionsPickerView mNationalPickerView;
    private OptionsPickerView mChineseZodiacPickerView;
    private OptionsPickerView mStarPickerView;
    private OptionsPickerView mBloodTypePickerView;
    private OptionsPickerView mWeightPickerView;
    private OptionsPickerView mFaithPickerView;
    private OptionsPickerView mSmokePickerView;
    private OptionsPickerView mDrinkPickerView;
    private OptionsPickerView mLiveHabitsPickerView;
    private OptionsPickerView mFamilyLinePickerView;
    private OptionsPickerView mParentsSituationPickerView;
    private OptionsPickerView mMarryPickerView;
    private OptionsPickerView mParentsEconomicPickerView;
    private OptionsPickerView mLiveTogetherPickerView;
    private OptionsPickerView mChildPlanPickerView;
    /**
     * Two-level province and city picker for the household row. It shares mProvinceItems and
     * mCityItems with the three-level mHuKouPickerView.
     */
    private OptionsPickerView mAddressPickerView;
    private TimePickerView mBirthdayPickerView;

    /**
     * One Toast reused by showToast, so a new message replaces the text of one still on screen
     * instead of queueing another.
     */
    private Toast mToast;
    /**
     * Worker thread that parses the address JSON. It is set once and never cleared, so
     * MSG_LOAD_DATA starts the parse at most once for this fragment instance, even after the view
     * is rebuilt.
     */
    private Thread thread;
    /**
     * First level of the address tree, written by initAddressJsonData on the worker thread. The
     * parsed list replaces the initial empty one and then gets the defaultText province at index
     * 0.
     */
    private List<AddressJsonBean> mProvinceItems = new ArrayList<>();
    /**
     * Second level: for each province index, the names of its cities, kept index-aligned with
     * mProvinceItems. Index 0 is a one-item list holding defaultText.
     */
    private ArrayList<ArrayList<String>> mCityItems = new ArrayList<>();
    /**
     * Third level: for each province and each of its cities, the district names, aligned with
     * mCityItems. Index 0 holds a single list containing defaultText, so the unset province still
     * has one city and one district.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Label shown for any unset field and the name of every index 0 option. The matching key sent
     * to the server is -1.
     */
    private String defaultText = "未填写";
    /**
     * Bound to the looper of the thread that constructs the fragment. Messages sent from the
     * worker thread are handled there, which keeps isLoaded writes and toasts off the worker
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check stops a second parse when MSG_LOAD_DATA arrives again, for
                    // example from onCreateView after a rotation, or from a click on an address
                    // row before the parse has finished.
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
                    // Sent by initAddressJsonData after its lists are complete, so the address
                    // pickers open only once all three levels are in place. It is also sent after
                    // a failed parse, with whatever entries were parsed plus the unset entry.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    // Sent from parseData when the JSON cannot be read. The toast text says the
                    // address JSON parse failed.
                    showToast("地址JSON解析失败");
                    break;
            }
        }
    };
    /**
     * Current profile as shown on screen. mBaseInfoObserver replaces it with the server response,
     * and each picker updates it locally so it matches the value just saved.
     */
    private UserInfoMore mUserInfo = new UserInfoMore();

    /**
     * Each selection calls one setter here, so the commit button can send all fields changed on
     * this screen together.
     */
    private UserInfoMore mUpdateUserInfo = new UserInfoMore();// 用于保存需要更新的数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, so onCreate and the EventBus
        // registration are not repeated on rotation.
        setRetainInstance(true);
        // Registered once per instance because the retained fragment does not repeat onCreate, and
        // onDestroy removes the registration. So handleInputWord receives chooser results for the
        // whole life of the fragment, including times when no view exists.
        EventBus.getDefault().register(this);
        // The user arrives as a UserInfoSimple serialised to JSON under UserInfoSimple.TAG. A
        // missing or empty string leaves mUserInfoSimple null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String userInfoSimple = bundle.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(userInfoSimple)) {
                mUserInfoSimple = new Gson().fromJson(userInfoSimple, UserInfoSimple.class);
            }
        }
        // Without a user id nothing can be loaded or saved. A dialog reports that the user does
        // not exist, and its button finishes the host activity; onCreateView still runs and builds
        // the form.
        if (mUserInfoSimple == null || TextUtils.isEmpty(mUserInfoSimple.getUser_id())) {
            AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                    .setMessage("该用户不存在")
                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The fragment may already be detached when the button is pressed, and
                            // then there is no activity to finish.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * Receives the result of a chooser screen on the main thread. The SearchBean type is the TAG
     * of the chooser that produced it, and each branch shows the name, records the id in
     * mUpdateUserInfo and saves that one field at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        if (searchBean != null) {
            // A fresh UserInfoMore carries only the chosen field, so the update request sends just
            // that value plus the user id that updateUserDetailInfo adds.
            UserInfoMore userInfo = new UserInfoMore();
            if (ChooseSchoolFragment.TAG.equals(searchBean.getType())) {
                // An id of -1 marks the unset choice. The row shows defaultText instead of the
                // returned name, but the id -1 is still stored and sent.
                if ("-1".equals(searchBean.getId())) {
                    mBinding.school.setColumnValue(defaultText);
                } else {
                    mBinding.school.setColumnValue(searchBean.getName());
                }
                userInfo.setSchool(searchBean.getId());
                mUpdateUserInfo.setSchool(searchBean.getId());
                updateUserDetailInfo(userInfo);
            } else if (ChooseProfessionFragment.TAG.equals(searchBean.getType())) {
                if ("-1".equals(searchBean.getId())) {
                    mBinding.specialty.setColumnValue(defaultText);
                } else {
                    mBinding.specialty.setColumnValue(searchBean.getName());
                }
                userInfo.setDirection(searchBean.getId());
                mUpdateUserInfo.setDirection(searchBean.getId());
                updateUserDetailInfo(userInfo);
            } else if (ChooseAndSearchProfessionFragment.TAG.equals(searchBean.getType())) {
                // This branch and the national branch below show the returned name without
                // checking for the -1 id.
                mBinding.specialty.setColumnValue(searchBean.getName());
                userInfo.setDirection(searchBean.getId());
                mUpdateUserInfo.setDirection(searchBean.getId());
                updateUserDetailInfo(userInfo);
            } else if (ChooseIndustryFragment.TAG.equals(searchBean.getType())) {
                if ("-1".equals(searchBean.getId())) {
                    mBinding.industry.setColumnValue(defaultText);
                } else {
                    mBinding.industry.setColumnValue(searchBean.getName());
                }
                userInfo.setIndustry(searchBean.getId());
                mUpdateUserInfo.setIndustry(searchBean.getId());
                updateUserDetailInfo(userInfo);
            } else if (ChooseNationalFragment.TAG.equals(searchBean.getType())) {
                mBinding.national.setColumnValue(searchBean.getName());
                userInfo.setNational(searchBean.getId());
                mUpdateUserInfo.setNational(searchBean.getId());
                updateUserDetailInfo(userInfo);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Because the instance is retained, this runs
        // when the fragment is finally destroyed, not on rotation.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike dispose, clear disposes the click subscriptions but leaves the composite usable.
        // The next onCreateView relies on this when initListener adds new ones.
        mCompositeDisposable.clear();
        // Each picker was built with the old view's context. Dropping them makes the next click
        // build a new one, which also reads the current option lists.
        mDistancePickerView = null;
        mHuKouPickerView = null;
        mPositionPickerView = null;
        mCompanyPickerView = null;
        mNationalPickerView = null;
        mChineseZodiacPickerView = null;
        mStarPickerView = null;
        mBloodTypePickerView = null;
        mWeightPickerView = null;
        mFaithPickerView = null;
        mSmokePickerView = null;
        mDrinkPickerView = null;
        mLiveHabitsPickerView = null;
        mFamilyLinePickerView = null;
        mParentsSituationPickerView = null;
        mMarryPickerView = null;
        mParentsEconomicPickerView = null;
        mLiveTogetherPickerView = null;
        mChildPlanPickerView = null;
        mAddressPickerView = null;
        mBirthdayPickerView = null;
    }

    /**
     * Rebuilds the shown labels of an already built picker from a range list, so position n on
     * screen is entry n of the list the select listener reads. A null picker is skipped, because
     * it copies the labels when it is first built.
     */
    private void refreshPickerLabels(OptionsPickerView pickerView, List<SearchRange> range) {
        if (pickerView != null) {
            List<String> labels = new ArrayList<>();
            for (SearchRange searchRange : range) {
                labels.add(searchRange.getValue());
            }
            // The same single-list setNPicker call that the choose methods make when they build
            // the picker.
            pickerView.setNPicker(labels, null, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on first creation and again whenever the retained fragment gets a new view. The
        // binding must exist before initListener and initViewData touch its rows.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.input_user_info_more, container, false);
        // Starts the profile request. Its response replaces mUserInfo and calls initViewData
        // again.
        getUserInfo();
        initListener();
        // Builds new option lists each time the view is created. The pickers that held the old
        // lists were dropped in onDestroyView.
        initSearchConditions();
        // Starts the address parse on the first view only. On later views the thread already
        // exists and the message does nothing.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Shows the current mUserInfo at once. On first creation this is an empty UserInfoMore;
        // when a retained fragment rebuilds its view, it is the last loaded and edited profile.
        initViewData();
        // Requested after initSearchConditions, so the server lists are written into the lists
        // just created rather than into ones a later call would replace.
        getColumnSelectItems();
        return mBinding.getRoot();
    }

    /**
     * 初始化页面数据
     */
    private void initViewData() {
        // Copies the display texts of mUserInfo into the rows. Household and house location show
        // the stored place and resid strings directly, while the other rows use the _text fields
        // from the server.
        if (mUserInfo != null) {
            mBinding.household.setColumnValue(mUserInfo.getPlace());
            mBinding.houseLocation.setColumnValue(mUserInfo.getResid());
            mBinding.national.setColumnValue(mUserInfo.getNational_text());
            mBinding.chineseZodiac.setColumnValue(mUserInfo.getAttri_text());
            mBinding.star.setColumnValue(mUserInfo.getStar_text());
            mBinding.bloodType.setColumnValue(mUserInfo.getBlood_text());
            // Weight may arrive with or without its unit: 60 becomes 60kg, 60kg is shown as is,
            // and null or empty is passed to the row unchanged.
            String weight = mUserInfo.getWeight();
            if (!TextUtils.isEmpty(weight)) {
                if (weight.contains("kg")) {
                    mBinding.weight.setColumnValue(weight);
                } else {
                    mBinding.weight.setColumnValue(weight + "kg");
                }
            } else {
                mBinding.weight.setColumnValue(weight);
            }
            mBinding.faith.setColumnValue(mUserInfo.getFaith_text());
            mBinding.smoke.setColumnValue(mUserInfo.getSmoke_text());
            mBinding.drink.setColumnValue(mUserInfo.getDrink_text());
            mBinding.habits.setColumnValue(mUserInfo.getHabits_text());
            // School, specialty and industry are shown here but changed on chooser screens whose
            // results arrive in handleInputWord.
            mBinding.school.setColumnValue(mUserInfo.getSchool_text());
            mBinding.distanceLove.setColumnValue(mUserInfo.getDistance_text());
            mBinding.specialty.setColumnValue(mUserInfo.getDirection_text());
            mBinding.company.setColumnValue(mUserInfo.getCompany_text());
            mBinding.position.setColumnValue(mUserInfo.getPosition_text());
            mBinding.industry.setColumnValue(mUserInfo.getIndustry_text());
            mBinding.familyRank.setColumnValue(mUserInfo.getLine_text());
            mBinding.parentsSituation.setColumnValue(mUserInfo.getParents_situation_text());
            mBinding.parentsEconomic.setColumnValue(mUserInfo.getParents_economic_text());
            mBinding.marryPlans.setColumnValue(mUserInfo.getMarr_time_text());
            mBinding.liveTogether.setColumnValue(mUserInfo.getLive_together_text());
            mBinding.childPlans.setColumnValue(mUserInfo.getHave_child_text());
        }
    }

    /**
     * 初始化查询条件
     */
    private void initSearchConditions() {
        // Each getter result is stored directly in a field, and then the unset entry is inserted
        // into that list, so the returned lists must accept add at index 0.
        final ConditionUtils mConditionUtils = new ConditionUtils();
        mChineseZodiacRange = mConditionUtils.getChineseZodiacRange();
        mStarRange = mConditionUtils.getStarRange();
        // The national list is loaded a second later on mHandler, so it is not ready during the
        // first second after the view is created.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNationalRange = mConditionUtils.getNationalRange();
                National national = new National();
                national.setId(-1);
                national.setNation(defaultText);
                // Id -1 and name defaultText mirror the unset entry of the other lists.
                mNationalRange.add(0, national);
            }
        }, 1000);
        mBloodRange = mConditionUtils.getBloodRange();
        mWeightRange = mConditionUtils.getWeightRange();
        mFaithRange = mConditionUtils.getFaithRange();
        mSmokeRange = mConditionUtils.getSmokeRange();
        mDrinkRange = mConditionUtils.getDrinkRange();
        mHabitsRange = mConditionUtils.getHabitsRange();
        mDistanceRange = mConditionUtils.getDistanceRange();
        mPositionRange = mConditionUtils.getPositionRange();
        mCompanyRange = mConditionUtils.getCompanyRange();
        mRankInHomeRange = mConditionUtils.getRankInHomeRange();
        mParentsSituationRange = mConditionUtils.getParentsSituationRange();
        mMarryRange = mConditionUtils.getMarrTimeRange();
        mParentsEconomicRange = mConditionUtils.getParentsEconomicRange();
        mLiveTogetherRange = mConditionUtils.getLiveTogetherRange();
        mChildRange = mConditionUtils.getHaveChildRange();
        // One shared SearchRange with key -1 and label defaultText is put at index 0 of every
        // list. Choosing it stores and sends the key -1 and shows defaultText.
        SearchRange range = new SearchRange(-1, defaultText);
        mStarRange.add(0, range);
        mChineseZodiacRange.add(0, range);
        mBloodRange.add(0, range);
        // The weight list holds Integers, so its unset entry is the number -1 rather than a
        // SearchRange.
        mWeightRange.add(0, -1);
        mFaithRange.add(0, range);
        mSmokeRange.add(0, range);
        mDrinkRange.add(0, range);
        mHabitsRange.add(0, range);
        mDistanceRange.add(0, range);
        mPositionRange.add(0, range);
        mCompanyRange.add(0, range);
        mRankInHomeRange.add(0, range);
        mMarryRange.add(0, range);
        mParentsEconomicRange.add(0, range);
        mParentsSituationRange.add(0, range);
        mLiveTogetherRange.add(0, range);
        mChildRange.add(0, range);
    }

    /**
     * 初始化View点击事件
     */
    private void initListener() {
        // Wires each row to its picker or chooser screen. throttleFirst passes the first click of
        // each one-second window and drops the rest, so a quick double tap opens one picker or one
        // screen. observeOn keeps the handlers on the main thread.
        Disposable placeD = RxView.clicks(mBinding.household).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        choosePlace();
                    }
                });

        Disposable huKouD = RxView.clicks(mBinding.houseLocation).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHuKou();
                    }
                });

        Disposable nationalD = RxView.clicks(mBinding.national).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Nation, school, profession and industry are chosen on separate screens.
                        // Their results come back through EventBus to handleInputWord instead of
                        // through a picker.
                        SwitchFragmentActivity.goToChooseNationalFragment(getContext(), 1);
                    }
                });

        Disposable chineseZodiacD = RxView.clicks(mBinding.chineseZodiac).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseChineseZodiac();
                    }
                });

        Disposable starD = RxView.clicks(mBinding.star).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseStar();
                    }
                });

        Disposable bloodTypeD = RxView.clicks(mBinding.bloodType).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseBloodType();
                    }
                });

        Disposable weightD = RxView.clicks(mBinding.weight).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseWeight();
                    }
                });

        Disposable faithD = RxView.clicks(mBinding.faith).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseFaith();
                    }
                });

        Disposable smokeD = RxView.clicks(mBinding.smoke).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSmoke();
                    }
                });

        Disposable drinkD = RxView.clicks(mBinding.drink).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseDrink();
                    }
                });

        Disposable liveHabitsD = RxView.clicks(mBinding.habits).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseLiveHabits();
                    }
                });

        Disposable distanceLoveD = RxView.clicks(mBinding.distanceLove).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseDistanceLove();
                    }
                });

        Disposable schoolD = RxView.clicks(mBinding.school).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SwitchFragmentActivity.goToChooseSchoolFragment(getContext(), 1);
                    }
                });

        Disposable professionD = RxView.clicks(mBinding.specialty).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SwitchFragmentActivity.goToChooseProfessionFragment(getContext(), 1);
                    }
                });

        Disposable positonD = RxView.clicks(mBinding.position).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        choosePositon();
                    }
                });

        Disposable companyD = RxView.clicks(mBinding.company).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseCompany();
                    }
                });

        Disposable industryD = RxView.clicks(mBinding.industry).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SwitchFragmentActivity.goToChooseIndustryFragment(getContext(), 1);
                    }
                });

        Disposable familyLineD = RxView.clicks(mBinding.familyRank).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseFamilyLine();
                    }
                });

        Disposable parentSituationD = RxView.clicks(mBinding.parentsSituation).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseParentSituation();
                    }
                });

        Disposable marryD = RxView.clicks(mBinding.marryPlans).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseMarry();
                    }
                });

        Disposable parentsEconomicD = RxView.clicks(mBinding.parentsEconomic).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseParentsEconomic();
                    }
                });

        Disposable liveTogerhterD = RxView.clicks(mBinding.liveTogether).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseLiveTogether();
                    }
                });

        Disposable childD = RxView.clicks(mBinding.childPlans).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHaveChild();
                    }
                });

        // Resends every field collected in mUpdateUserInfo in one request. Each of them was
        // already saved on its own when it was chosen.
        Disposable commitD = RxView.clicks(mBinding.commit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 提交数据
                        updateUserDetailInfo(mUpdateUserInfo);
                    }
                });

        // Each subscription is added so onDestroyView can clear them. The order here has no
        // effect.
        mCompositeDisposable.add(placeD);
        mCompositeDisposable.add(huKouD);
        mCompositeDisposable.add(nationalD);
        mCompositeDisposable.add(chineseZodiacD);
        mCompositeDisposable.add(bloodTypeD);
        mCompositeDisposable.add(weightD);
        mCompositeDisposable.add(faithD);
        mCompositeDisposable.add(smokeD);
        mCompositeDisposable.add(drinkD);
        mCompositeDisposable.add(liveHabitsD);
        mCompositeDisposable.add(distanceLoveD);
        mCompositeDisposable.add(schoolD);
        mCompositeDisposable.add(professionD);
        mCompositeDisposable.add(positonD);
        mCompositeDisposable.add(familyLineD);
        mCompositeDisposable.add(parentSituationD);
        mCompositeDisposable.add(marryD);
        mCompositeDisposable.add(parentsEconomicD);
        mCompositeDisposable.add(liveTogerhterD);
        mCompositeDisposable.add(childD);
        mCompositeDisposable.add(starD);
        mCompositeDisposable.add(companyD);
        mCompositeDisposable.add(industryD);
        mCompositeDisposable.add(commitD);
    }

    /**
     * 初始化JSON数据
     */
    private void initAddressJsonData() {
        // No context means the fragment is detached. The method then returns without sending
        // MSG_LOAD_SUCCESS, so isLoaded stays false.
        if (getContext() == null) {
            return;
        }
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // The whole province.json file is read into one string through GetJsonDataUtil.
        String JsonData = getJsonDataUtil.getJson(getContext(), "province.json");//获取json文件数据
        // On a parse error, the list holds the provinces read before the error, possibly none, and
        // the failure toast has already been queued.
        ArrayList<AddressJsonBean> provinceData = parseData(JsonData);//用Gson 转成实体
        //添加省数据
        mProvinceItems = provinceData;
        // Builds the city and district levels in the same order as the provinces, so index i of
        // each level belongs to province i.
        for (int i = 0; i < provinceData.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int j = 0; j < provinceData.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String CityName = provinceData.get(i).getCityList().get(j).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // The area names of each city are copied into a new list, one list per city, and
                // these lists form the third level.
                City_AreaList.addAll(provinceData.get(i).getCityList().get(j).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            mCityItems.add(CityList);
            options3Items.add(Province_AreaList);
        }

        //添加未选择
        AddressJsonBean mProvince = new AddressJsonBean();
        // The unset entry goes in at index 0 of all three levels after the loop, which keeps them
        // aligned: province 0 is defaultText, its only city is defaultText, and that city's only
        // district is defaultText.
        mProvince.setName(defaultText);
        mProvinceItems.add(0, mProvince);
        ArrayList<String> mCityList = new ArrayList<>();
        mCityList.add(defaultText);
        mCityItems.add(0, mCityList);
        ArrayList<ArrayList<String>> mProList = new ArrayList<>();
        ArrayList<String> mAreaList = new ArrayList<>();
        mAreaList.add(defaultText);
        mProList.add(mAreaList);
        options3Items.add(0, mProList);
        // Sent last, after all three lists are filled, so isLoaded is set on the handler thread
        // only once the pickers can use the lists.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 解析数据
     *
     * @param result 数据
     * @return list
     */
    public ArrayList<AddressJsonBean> parseData(String result) {
        // Reads result as a JSON array and turns each element into an AddressJsonBean with Gson.
        // Any failure ends the loop, keeps the entries parsed so far and sends MSG_LOAD_FAILED.
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into text and parsed by Gson. For an element that is
                // not an object, optJSONObject returns null, and the exception from toString lands
                // in the catch below.
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is reported through mHandler, so the toast is shown on the handler
            // thread, not the worker thread.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Household place picker. Until the address parse has finished, a click only resends
     * MSG_LOAD_DATA, which starts the parse if needed, and is otherwise dropped; the user must tap
     * again to see the picker.
     */
    private void choosePlace() {
        if (!isLoaded) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            return;
        }
        // Built once and reused. The selection callback reads the province and city lists by the
        // positions the picker returns.
        if (mAddressPickerView != null) {
            mAddressPickerView.show();
        } else {
            mAddressPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx;
                    // The empty-list checks cover a parse that produced nothing. After
                    // initAddressJsonData has run, the lists hold at least the unset entry.
                    if (mProvinceItems.size() > 0) {
                        tx = mProvinceItems.get(options1).getPickerViewText();
                    } else {
                        tx = "";
                    }
                    String city = "";
                    // A province with no cities leaves city empty, and the place is then the
                    // province label alone.
                    if (mCityItems.size() > 0 && mCityItems.get(options1).size() > 0) {
                        city = mCityItems.get(options1).get(option2);
                    }
                    UserInfoMore userInfoMore = new UserInfoMore();
                    // Picking province 0 always gives the city defaultText, because
                    // mCityItems.get(0) holds only that. Either match stores -1 and shows
                    // defaultText.
                    if (defaultText.equals(tx) || defaultText.equals(city)) {
                        userInfoMore.setPlace("-1");
                        mUserInfo.setPlace("-1");
                        mBinding.household.setColumnValue(defaultText);
                    } else {
                        // One name is stored, not a joined path: with a city chosen the place is
                        // the city name, otherwise it is the province label.
                        if (TextUtils.isEmpty(city)) {
                            userInfoMore.setPlace(tx);
                            mUserInfo.setPlace(tx);
                            mBinding.household.setColumnValue(tx);
                        } else {
                            userInfoMore.setPlace(city);
                            mUserInfo.setPlace(city);
                            mBinding.household.setColumnValue(city);
                        }
                    }
                    mUpdateUserInfo.setPlace(userInfoMore.getPlace());
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("户籍")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            // The third list is null, so this picker shows only provinces and cities.
            mAddressPickerView.setPicker(mProvinceItems, mCityItems, null);//二级选择器
            mAddressPickerView.show();
        }
    }

    /**
     * Registered residence picker over all three address levels. Like choosePlace, it only resends
     * MSG_LOAD_DATA until the parse is finished.
     */
    private void chooseHuKou() {
        if (!isLoaded) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            return;
        }
        if (mHuKouPickerView != null) {
            mHuKouPickerView.show();
        } else {
            mHuKouPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx;
                    if (mProvinceItems.size() > 0) {
                        tx = mProvinceItems.get(options1).getPickerViewText();
                    } else {
                        tx = "";
                    }
                    String city = "";
                    if (mCityItems.size() > 0 && mCityItems.get(options1).size() > 0) {
                        city = mCityItems.get(options1).get(option2);
                    }
                    String district = "";
                    // The district is read only when the chosen city has districts. Otherwise
                    // district stays empty, and the stored value is province and city alone.
                    if (mCityItems.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
                        district = options3Items.get(options1).get(option2).get(options3);
                    }
                    // The three names are joined with no separator, so a province named A, city B
                    // and district C give ABC.
                    String huKou = tx + city + district;
                    UserInfoMore userInfoMore = new UserInfoMore();
                    // Choosing province 0 makes city and district defaultText too, so the unset
                    // case stores -1 instead of a joined name.
                    if (defaultText.equals(tx) || defaultText.equals(city) || defaultText.equals(district)) {
                        mBinding.houseLocation.setColumnValue(defaultText);
                        mUserInfo.setResid("-1");
                        userInfoMore.setResid("-1");
                    } else {
                        mBinding.houseLocation.setColumnValue(huKou);
                        mUserInfo.setResid(huKou);
                        userInfoMore.setResid(huKou);
                    }
                    mUpdateUserInfo.setResid(userInfoMore.getResid());
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("户口")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            // Same lists as the household picker, plus options3Items for the third column.
            mHuKouPickerView.setPicker(mProvinceItems, mCityItems, options3Items);
            mHuKouPickerView.show();
        }
    }

    private void chooseNational() {
        if (mNationalPickerView != null) {
            mNationalPickerView.show();
        } else {
            mNationalPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    National range = mNationalRange.get(options1);
                    mUserInfo.setNational(String.valueOf(range.getId()));
                    mBinding.national.setColumnValue(range.getNation());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setNational(String.valueOf(range.getId()));
                    mUpdateUserInfo.setNational(String.valueOf(range.getId()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("民族")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();
            List<String> nationalName = new ArrayList<>();
            for (National national : mNationalRange) {
                nationalName.add(national.getNation());
            }
            mNationalPickerView.setNPicker(nationalName, null, null);
            mNationalPickerView.show();
        }
    }

    /**
     * Every single-level picker below follows the same pattern. It is built on first use, with
     * labels copied from its range list at that moment. On selection it reads the same list by
     * position. It then stores the key in mUserInfo and mUpdateUserInfo and sends a one-field
     * update. When the server lists replace a list, a picker already built gets its labels
     * rebuilt from it.
     */
    private void chooseChineseZodiac() {
        if (mChineseZodiacPickerView != null) {
            mChineseZodiacPickerView.show();
        } else {
            mChineseZodiacPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mChineseZodiacRange.get(options1);
                    // options1 indexes mChineseZodiacRange directly, so position 0 is the unset
                    // entry and sends key -1. The key is stored as text in the attri field.
                    mUserInfo.setAttri(String.valueOf(range.getKey()));
                    mBinding.chineseZodiac.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setAttri(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setAttri(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("生肖")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();
            // The labels are copied now. If handleColumnSelectItems refills the list later under
            // id 11, refreshPickerLabels copies them again.
            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mChineseZodiacRange) {
                nationalName.add(National.getValue());
            }
            mChineseZodiacPickerView.setNPicker(nationalName, null, null);
            mChineseZodiacPickerView.show();
        }
    }

    /**
     * Star sign picker over mStarRange, whose contents the server item with id 12 can replace. The
     * chosen key is stored as text in the star field.
     */
    private void chooseStar() {
        if (mStarPickerView != null) {
            mStarPickerView.show();
        } else {
            mStarPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mStarRange.get(options1);
                    mUserInfo.setStar(String.valueOf(range.getKey()));
                    mBinding.star.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setStar(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setStar(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("星座")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mStarRange) {
                nationalName.add(National.getValue());
            }
            mStarPickerView.setNPicker(nationalName, null, null);
            mStarPickerView.show();
        }
    }

    /**
     * Blood type picker over mBloodRange, which the server item with id 13 can refill. The chosen
     * key goes to the blood field.
     */
    private void chooseBloodType() {
        if (mBloodTypePickerView != null) {
            mBloodTypePickerView.show();
        } else {
            mBloodTypePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mBloodRange.get(options1);
                    mUserInfo.setBlood(String.valueOf(range.getKey()));
                    mBinding.bloodType.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setBlood(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setBlood(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("血型")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mBloodRange) {
                nationalName.add(National.getValue());
            }
            mBloodTypePickerView.setNPicker(nationalName, null, null);
            mBloodTypePickerView.show();
        }
    }

    /**
     * Weight picker. handleColumnSelectItems does not touch mWeightRange, so its labels come from
     * the local list alone.
     */
    private void chooseWeight() {
        if (mWeightPickerView != null) {
            mWeightPickerView.show();
        } else {
            mWeightPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    Integer range = mWeightRange.get(options1);
                    // -1 is the unset entry at index 0: the row shows defaultText and -1 goes to
                    // the server. Any other value, say 60, shows 60kg and sends 60.
                    if (range == -1) {
                        mBinding.weight.setColumnValue(defaultText);
                        mUserInfo.setWeight(String.valueOf(range));
                    } else {
                        mBinding.weight.setColumnValue(range + "kg");
                        mUserInfo.setWeight(String.valueOf(range));
                    }
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setWeight(String.valueOf(range));
                    mUpdateUserInfo.setWeight(String.valueOf(range));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("选择体重")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (Integer integer : mWeightRange) {
                // Labels follow the same rule as the selection, so label n matches entry n of
                // mWeightRange.
                if (integer == -1) {
                    nationalName.add(defaultText);
                } else {
                    nationalName.add(integer + "kg");
                }
            }
            mWeightPickerView.setNPicker(nationalName, null, null);
            mWeightPickerView.show();
        }
    }

    /**
     * Faith picker over mFaithRange, which the server item with id 8 can refill. The chosen key
     * goes to the faith field.
     */
    private void chooseFaith() {
        if (mFaithPickerView != null) {
            mFaithPickerView.show();
        } else {
            mFaithPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mFaithRange.get(options1);
                    mUserInfo.setFaith(String.valueOf(range.getKey()));
                    mBinding.faith.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setFaith(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setFaith(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("宗教信仰")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();
            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mFaithRange) {
                nationalName.add(National.getValue());
            }
            mFaithPickerView.setNPicker(nationalName, null, null);
            mFaithPickerView.show();
        }
    }

    /**
     * Smoking picker over mSmokeRange, which the server item with id 9 can refill. The chosen key
     * goes to the smoke field.
     */
    private void chooseSmoke() {
        if (mSmokePickerView != null) {
            mSmokePickerView.show();
        } else {
            mSmokePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mSmokeRange.get(options1);
                    mUserInfo.setSmoke(String.valueOf(range.getKey()));
                    mBinding.smoke.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setSmoke(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setSmoke(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("吸烟")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();
            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mSmokeRange) {
                nationalName.add(National.getValue());
            }
            mSmokePickerView.setNPicker(nationalName, null, null);
            mSmokePickerView.show();
        }
    }

    /**
     * Drinking picker over mDrinkRange, which the server item with id 10 can refill. The chosen
     * key goes to the drink field.
     */
    private void chooseDrink() {
        if (mDrinkPickerView != null) {
            mDrinkPickerView.show();
        } else {
            mDrinkPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mDrinkRange.get(options1);
                    mUserInfo.setDrink(String.valueOf(range.getKey()));
                    mBinding.drink.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setDrink(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setDrink(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("喝酒")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();
            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mDrinkRange) {
                nationalName.add(National.getValue());
            }
            mDrinkPickerView.setNPicker(nationalName, null, null);
            mDrinkPickerView.show();
        }
    }

    /**
     * Living habits picker over mHabitsRange, which the server item with id 14 can refill. The
     * chosen key goes to the habits field.
     */
    private void chooseLiveHabits() {
        if (mLiveHabitsPickerView != null) {
            mLiveHabitsPickerView.show();
        } else {
            mLiveHabitsPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mHabitsRange.get(options1);
                    mUserInfo.setHabits(String.valueOf(range.getKey()));
                    mBinding.habits.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setHabits(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setHabits(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("生活习惯")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();


            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mHabitsRange) {
                nationalName.add(National.getValue());
            }
            mLiveHabitsPickerView.setNPicker(nationalName, null, null);
            mLiveHabitsPickerView.show();
        }
    }

    /**
     * Distance picker over mDistanceRange, which the server item with id 15 can refill. The chosen
     * key goes to the distance field and the label to the distanceLove row.
     */
    private void chooseDistanceLove() {
        if (mDistancePickerView != null) {
            mDistancePickerView.show();
        } else {
            mDistancePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mDistanceRange.get(options1);
                    mUserInfo.setDistance(String.valueOf(range.getKey()));
                    mBinding.distanceLove.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setDistance(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setDistance(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("异地恋")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mDistanceRange) {
                nationalName.add(National.getValue());
            }
            mDistancePickerView.setNPicker(nationalName, null, null);
            mDistancePickerView.show();
        }
    }

    /**
     * Position picker over mPositionRange, which the server item with id 17 can refill. The chosen
     * key goes to the position field.
     */
    private void choosePositon() {
        if (mPositionPickerView != null) {
            mPositionPickerView.show();
        } else {
            mPositionPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mPositionRange.get(options1);
                    mUserInfo.setPosition(String.valueOf(range.getKey()));
                    mBinding.position.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setPosition(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setPosition(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("职业职务")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mPositionRange) {
                nationalName.add(National.getValue());
            }
            mPositionPickerView.setNPicker(nationalName, null, null);
            mPositionPickerView.show();
        }
    }

    /**
     * Company type picker over mCompanyRange, which the server item with id 16 can refill. The
     * chosen key goes to the company field.
     */
    private void chooseCompany() {
        if (mCompanyPickerView != null) {
            mCompanyPickerView.show();
        } else {
            mCompanyPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mCompanyRange.get(options1);
                    mUserInfo.setCompany(String.valueOf(range.getKey()));
                    mBinding.company.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setCompany(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setCompany(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("公司性质")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();


            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mCompanyRange) {
                nationalName.add(National.getValue());
            }
            mCompanyPickerView.setNPicker(nationalName, null, null);
            mCompanyPickerView.show();
        }
    }

    /**
     * Family rank picker. It reads mRankInHomeRange, which the server item with id 18 can refill,
     * writes the key to the line field and shows the label in the familyRank row.
     */
    private void chooseFamilyLine() {
        if (mFamilyLinePickerView != null) {
            mFamilyLinePickerView.show();
        } else {
            mFamilyLinePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mRankInHomeRange.get(options1);
                    mUserInfo.setLine(String.valueOf(range.getKey()));
                    mBinding.familyRank.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setLine(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setLine(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("家中排行")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mRankInHomeRange) {
                nationalName.add(National.getValue());
            }
            mFamilyLinePickerView.setNPicker(nationalName, null, null);
            mFamilyLinePickerView.show();
        }
    }

    /**
     * Parents' situation picker over mParentsSituationRange, which the server item with id 19 can
     * refill. The chosen key goes to the parents_situation field.
     */
    private void chooseParentSituation() {
        if (mParentsSituationPickerView != null) {
            mParentsSituationPickerView.show();
        } else {
            mParentsSituationPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mParentsSituationRange.get(options1);
                    mUserInfo.setParents_situation(String.valueOf(range.getKey()));
                    mBinding.parentsSituation.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setParents_situation(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setParents_situation(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("父母情况")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mParentsSituationRange) {
                nationalName.add(National.getValue());
            }
            mParentsSituationPickerView.setNPicker(nationalName, null, null);
            mParentsSituationPickerView.show();
        }
    }

    /**
     * Marriage plan picker over mMarryRange, which the server item with id 20 can refill. The
     * chosen key goes to the marr_time field and the label to the marryPlans row.
     */
    private void chooseMarry() {
        if (mMarryPickerView != null) {
            mMarryPickerView.show();
        } else {
            mMarryPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mMarryRange.get(options1);
                    mUserInfo.setMarr_time(String.valueOf(range.getKey()));
                    mBinding.marryPlans.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setMarr_time(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setMarr_time(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("结婚计划")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();


            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mMarryRange) {
                nationalName.add(National.getValue());
            }
            mMarryPickerView.setNPicker(nationalName, null, null);
            mMarryPickerView.show();
        }
    }

    /**
     * Parents' economic situation picker over mParentsEconomicRange, which the server item with id
     * 21 can refill. The chosen key goes to the parents_economic field.
     */
    private void chooseParentsEconomic() {
        if (mParentsEconomicPickerView != null) {
            mParentsEconomicPickerView.show();
        } else {
            mParentsEconomicPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mParentsEconomicRange.get(options1);
                    mUserInfo.setParents_economic(String.valueOf(range.getKey()));
                    mBinding.parentsEconomic.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setParents_economic(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setParents_economic(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("父母经济状况")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mParentsEconomicRange) {
                nationalName.add(National.getValue());
            }
            mParentsEconomicPickerView.setNPicker(nationalName, null, null);
            mParentsEconomicPickerView.show();
        }
    }

    /**
     * Picker for living with parents after marriage over mLiveTogetherRange, which the server item
     * with id 22 can refill. The chosen key goes to the live_together field.
     */
    private void chooseLiveTogether() {
        if (mLiveTogetherPickerView != null) {
            mLiveTogetherPickerView.show();
        } else {
            mLiveTogetherPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mLiveTogetherRange.get(options1);
                    mUserInfo.setLive_together(String.valueOf(range.getKey()));
                    mBinding.liveTogether.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setLive_together(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setLive_together(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("婚后与父母住")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mLiveTogetherRange) {
                nationalName.add(National.getValue());
            }
            mLiveTogetherPickerView.setNPicker(nationalName, null, null);
            mLiveTogetherPickerView.show();
        }
    }

    /**
     * Child plan picker over mChildRange, which the server item with id 23 can refill. The chosen
     * key goes to the have_child field and the label to the childPlans row.
     */
    private void chooseHaveChild() {
        if (mChildPlanPickerView != null) {
            mChildPlanPickerView.show();
        } else {
            mChildPlanPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange range = mChildRange.get(options1);
                    mUserInfo.setHave_child(String.valueOf(range.getKey()));
                    mBinding.childPlans.setColumnValue(range.getValue());
                    UserInfoMore userInfoMore = new UserInfoMore();
                    userInfoMore.setHave_child(String.valueOf(range.getKey()));
                    mUpdateUserInfo.setHave_child(String.valueOf(range.getKey()));
                    updateUserDetailInfo(userInfoMore);
                }
            }).setTitleText("是否想要孩子")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            List<String> nationalName = new ArrayList<>();
            for (SearchRange National : mChildRange) {
                nationalName.add(National.getValue());
            }
            mChildPlanPickerView.setNPicker(nationalName, null, null);
            mChildPlanPickerView.show();
        }
    }

    /**
     * Does nothing when the fragment is detached. The first call creates the Toast, and later
     * calls change its text and show it again.
     */
    private void showToast(String message) {
        if (getContext() != null) {
            if (mToast != null) {
                mToast.setText(message);
                mToast.show();
            } else {
                mToast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
                mToast.show();
            }
        }
    }

    /**
     * Handles the profile response. Only a successful response with data replaces mUserInfo and
     * refreshes the rows; errors and unsuccessful responses leave the form as it is.
     */
    private Observer<BaseResponse<UserInfoMore>> mBaseInfoObserver = new Observer<BaseResponse<UserInfoMore>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserInfoMore> userBaseInfoBaseResponse) {
            if (userBaseInfoBaseResponse != null && userBaseInfoBaseResponse.resultSuccess()) {
                UserInfoMore userInfoSimple = userBaseInfoBaseResponse.getData();
                if (userInfoSimple != null) {
                    // The whole object is replaced, so local edits held in mUserInfo give way to
                    // the server copy. mUpdateUserInfo is not touched.
                    mUserInfo = userInfoSimple;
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
     * Shared by every save request, both single-field updates and the commit button.
     */
    private Observer<BaseResponse> mChangeObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
                // The server message is shown whatever the result code, so both success and
                // rejection reach the user.
                showToast(baseResponse.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A request that ends in an error shows a toast saying the save failed.
            showToast("保存失败");
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 根据用户 ID 获取用户基本信息
     */
    private void getUserInfo() {
        // Needs an attached fragment and a non-empty user id. Otherwise no request is made, and
        // the rows keep whatever mUserInfo holds.
        if (getContext() != null && mUserInfoSimple != null) {
            String userId = mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId)) {
                HttpMethods.getInstance().userBaseDetailInfo(mBaseInfoObserver, userId);
            }
        }
    }

    /**
     * 修改用户基本信息（综合修改）
     */
    private void updateUserDetailInfo(UserInfoMore userInfoMore) {
        // Sends one update for the given fields. It does nothing, with no message, when the
        // fragment is detached, when no user id is known or when userInfoMore is null.
        if (getContext() != null && mUserInfoSimple != null) {
            String userId = mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId) && userInfoMore != null) {
                // The user id is written into the passed object itself, so mUpdateUserInfo carries
                // it from the first commit on.
                userInfoMore.setUser_id(userId);
                HttpMethods.getInstance().updataUserDetailInfo(mChangeObserver, userInfoMore);
            }
        }
    }

    /**
     * Hands successful, non-null option lists to handleColumnSelectItems. Errors are ignored, and
     * the local lists from initSearchConditions stay in use.
     */
    private Observer<BaseResponse<List<ColumnSelectItems>>> mSelectItemsResponse = new Observer<BaseResponse<List<ColumnSelectItems>>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<List<ColumnSelectItems>> listBaseResponse) {
            if (listBaseResponse != null && listBaseResponse.resultSuccess()) {
                List<ColumnSelectItems> listBaseResponseData = listBaseResponse.getData();
                if (listBaseResponseData != null) {
                    handleColumnSelectItems(listBaseResponseData);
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

    // 获取所有下拉选择
    private void getColumnSelectItems() {
        // One request returns all the server-side option lists, each tagged with an id.
        HttpMethods.getInstance().getUserMoreInfoSelectItems(mSelectItemsResponse);
    }

    /**
     * Matches each returned item to a local list by id, 8 to 23, as noted on each case; nation and
     * weight are not touched. Each list is cleared and refilled, so the index 0 unset entry from
     * initSearchConditions is gone unless the server list includes one.
     */
    private void handleColumnSelectItems(List<ColumnSelectItems> items) {
        if (items != null && items.size() > 0) {
            for (ColumnSelectItems item : items) {
                if (item != null) {
                    // A null item is skipped, and an id with no case leaves the switch without
                    // effect.
                    switch (item.getId()) {
                        case 8:// 宗教
                            // Clearing and refilling the same list object, instead of assigning a
                            // new one, keeps the select listener of an already built picker
                            // reading the new entries.
                            mFaithRange.clear();
                            // Pickers already built get their labels rebuilt from the new list,
                            // so shown labels and selected entries stay in the same order.
                            mFaithRange.addAll(item.getList());
                            refreshPickerLabels(mFaithPickerView, mFaithRange);
                            break;
                        case 9:// 吸烟
                            mSmokeRange.clear();
                            mSmokeRange.addAll(item.getList());
                            refreshPickerLabels(mSmokePickerView, mSmokeRange);
                            break;
                        case 10:// 喝酒
                            mDrinkRange.clear();
                            mDrinkRange.addAll(item.getList());
                            refreshPickerLabels(mDrinkPickerView, mDrinkRange);
                            break;
                        case 11:// 生肖
                            mChineseZodiacRange.clear();
                            mChineseZodiacRange.addAll(item.getList());
                            refreshPickerLabels(mChineseZodiacPickerView, mChineseZodiacRange);
                            break;
                        case 12:// 星座
                            mStarRange.clear();
                            mStarRange.addAll(item.getList());
                            refreshPickerLabels(mStarPickerView, mStarRange);
                            break;
                        case 13:// 血型
                            mBloodRange.clear();
                            mBloodRange.addAll(item.getList());
                            refreshPickerLabels(mBloodTypePickerView, mBloodRange);
                            break;
                        case 14:// 生活规律
                            mHabitsRange.clear();
                            mHabitsRange.addAll(item.getList());
                            refreshPickerLabels(mLiveHabitsPickerView, mHabitsRange);
                            break;
                        case 15:// 异地恋
                            mDistanceRange.clear();
                            mDistanceRange.addAll(item.getList());
                            refreshPickerLabels(mDistancePickerView, mDistanceRange);
                            break;
                        case 16:// 公司性质
                            mCompanyRange.clear();
                            mCompanyRange.addAll(item.getList());
                            refreshPickerLabels(mCompanyPickerView, mCompanyRange);
                            break;
                        case 17:// 职业职务
                            mPositionRange.clear();
                            mPositionRange.addAll(item.getList());
                            refreshPickerLabels(mPositionPickerView, mPositionRange);
                            break;
                        case 18:// 家中排行
                            mRankInHomeRange.clear();
                            mRankInHomeRange.addAll(item.getList());
                            refreshPickerLabels(mFamilyLinePickerView, mRankInHomeRange);
                            break;
                        case 19:// 父母现状
                            mParentsSituationRange.clear();
                            mParentsSituationRange.addAll(item.getList());
                            refreshPickerLabels(mParentsSituationPickerView, mParentsSituationRange);
                            break;
                        case 20:// 结婚计划
                            mMarryRange.clear();
                            mMarryRange.addAll(item.getList());
                            refreshPickerLabels(mMarryPickerView, mMarryRange);
                            break;
                        case 21:// 父母经济情况
                            mParentsEconomicRange.clear();
                            mParentsEconomicRange.addAll(item.getList());
                            refreshPickerLabels(mParentsEconomicPickerView, mParentsEconomicRange);
                            break;
                        case 22:// 婚后与父母住
                            mLiveTogetherRange.clear();
                            mLiveTogetherRange.addAll(item.getList());
                            refreshPickerLabels(mLiveTogetherPickerView, mLiveTogetherRange);
                            break;
                        case 23:// 是否想要孩子
                            mChildRange.clear();
                            mChildRange.addAll(item.getList());
                            // Refilled lists keep the server's order, so the first entry in the
                            // picker is whatever the server lists first.
                            refreshPickerLabels(mChildPlanPickerView, mChildRange);
                            break;
                    }
                }
            }
        }
    }

}
