/*
 * Shows one activity's details and lets the user like it, open its comments, and fill in and
 * submit a sign-up form. The activity id comes from the fragment arguments and the user id from
 * shared preferences. onCreateView starts the detail request and the select-options request, and
 * each answer arrives in one of the observer fields. A successful detail answer stores
 * mActivityDetail, and updateActivityDetail creates or refreshes mApplyInfo, which the text
 * watchers and pickers then fill and commit sends. Bus events, registered in onCreate, refresh the
 * page after payment, update the comment count and set the chosen industry.
 */
package com.live.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.ActivityApplyInfo;
import com.live.bean.ActivityDetail;
import com.live.bean.BaseResponse;
import com.live.bean.ColumnSelectItems;
import com.live.bean.FlagActivity;
import com.live.bean.Order;
import com.live.bean.PaySuccess;
import com.live.bean.SearchBean;
import com.live.bean.SearchRange;
import com.live.bean.UserInfoMore;
import com.live.databinding.FragmentActivityDetailBinding;
import com.live.http.ConditionUtils;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects TAG_ACTIVITY_ID in its arguments. Without it, the first detail load shows the not-found
 * dialog instead of sending a request.
 */
public class ActivityDetailFragment extends Fragment {

    /**
     * Read from resources in onCreate. updateActivityDetail passes the activity's money into it
     * with String.format and renders the result as HTML.
     */
    private String moneyFormat;

    public static final String TAG = ActivityDetailFragment.class.getSimpleName();

    /**
     * Argument key under which callers pass the activity id. It is read once, in onCreate.
     */
    public static final String TAG_ACTIVITY_ID = "activityId";

    private String mUserId;
    private String mActivityId;
    private FragmentActivityDetailBinding mBinding;
    /**
     * Last successfully loaded detail. It stays null until the first detail answer, and the like
     * and comments taps do nothing while it is null.
     */
    private ActivityDetail mActivityDetail;


    /**
     * Sign-up form being built. The first detail update creates it and later updates keep it.
     * Inputs and pickers fill it field by field, and clearApplyInfo sets it back to null after
     * payment.
     */
    private ActivityApplyInfo mApplyInfo;

    /**
     * Each picker is built on the first tap of its field and reused after that. Its option labels
     * are set only once, at build time.
     */
    private OptionsPickerView mHeightPickerView;
    private OptionsPickerView mSexPickerView;
    private OptionsPickerView mSalaryPickerView;
    private OptionsPickerView mEducationPickerView;


    /**
     * These lists start from ConditionUtils in initSearchConditions. handleColumnSelectItems can
     * replace education and salary in place. Picker callbacks index into them with the selected
     * row.
     */
    private List<SearchRange> mPositionRange = new ArrayList<>();
    private List<SearchRange> mEducationRange = new ArrayList<>();
    private List<Integer> mHeightRange = new ArrayList<>();
    private List<SearchRange> mSexRange = new ArrayList<>();
    private List<SearchRange> mSalaryRange = new ArrayList<>();


    /**
     * Handles the answer to commit. On success with an order, the order goes to the order
     * confirmation screen. On success without an order, the detail is reloaded instead.
     */
    private Observer<BaseResponse<Order>> mApplyObserver = new Observer<BaseResponse<Order>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Order> baseResponse) {
            // A fragment already left gets no answer, as in onError.
            if (baseResponse != null && getActivity() != null) {
                ToastHelper.showToast(getContext(), baseResponse.getMessage());
                if (baseResponse.resultSuccess()) {
                    Order order = baseResponse.getData();
                    if (order != null) {
                        Gson gson = new Gson();
                        // The order is handed on as a Gson JSON string, not as an object.
                        String str = gson.toJson(order);
                        //创建参与活动订单
                        SwitchFragmentActivity.goToOrderComfirmationFragment(getContext(), str);
                    } else {
                        // Success with no order: the message is shown a second time and the detail
                        // is reloaded, so the page shows the server's current state.
                        ToastHelper.showToast(getContext(), baseResponse.getMessage());
                        getActivityDetail();
                    }
                } else {
                    // Only these two failure codes get a dialog whose confirm button closes the
                    // host activity. Any other failure code leaves only the toast shown above.
                    if ("500".equals(baseResponse.getCode()) || "600".equals(baseResponse.getCode())) {
                        new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Reverse))
                                .setMessage(baseResponse.getMessage())
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getActivity().finish();
                                    }
                                }).create()
                                .show();
                    }
                }
            }
        }

        // Errors and completion both dismiss the loading dialog that commit opened. A failed
        // request shows nothing more.
        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * Handles the detail load. Success stores the detail and renders it. A failed result or a
     * network error shows a dialog whose confirm button finishes the host activity.
     */
    private Observer<BaseResponse<ActivityDetail>> mObserver = new Observer<BaseResponse<ActivityDetail>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ActivityDetail> baseResponse) {
            // A fragment already left gets no answer, as in onError.
            if (baseResponse != null && getActivity() != null) {
                if (baseResponse.resultSuccess()) {
                    ActivityDetail detail = baseResponse.getData();
                    // Stored before rendering, so the like and comments handlers and mGoodObserver
                    // can use it. A null payload is stored as null, and updateActivityDetail
                    // ignores it.
                    mActivityDetail = detail;
                    updateActivityDetail(detail);
                } else {
                    // showDiag
                    new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppTheme_Reverse))
                            .setMessage(baseResponse.getMessage())
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getActivity().finish();
                                }
                            }).create()
                            .show();
                }
            }

        }

        // Network errors use the plain activity context here, not the reversed theme used by the
        // other dialogs.
        @Override
        public void onError(Throwable e) {
            if (getActivity() != null) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("网络异常,请稍后重试")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        }).create().show();
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Handles the answer to a like toggle. The server's like count and like flag are copied into
     * the stored detail, and the whole detail is re-rendered, not just the like view.
     */
    private Observer<BaseResponse<FlagActivity>> mGoodObserver = new Observer<BaseResponse<FlagActivity>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<FlagActivity> baseResponse) {
            // A fragment already left gets no answer, as in onError.
            if (baseResponse != null && getActivity() != null) {
                ToastHelper.showToast(getContext(), baseResponse.getMessage());
                if (baseResponse.resultSuccess()) {
                    FlagActivity flagActivity = baseResponse.getData();
                    if (flagActivity != null) {
                        // Skipped when no detail has loaded yet, since there is no stored detail
                        // to patch.
                        if (mActivityDetail != null) {
                            mActivityDetail.setGood_num(flagActivity.getGood_num());
                            mActivityDetail.setIs_good(flagActivity.getIs_good());
                            updateActivityDetail(mActivityDetail);
                        }
                    }
                }
            }
        }

        // Failed like requests are ignored, so the view keeps its previous count and icon.
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave mActivityId null, and getActivityDetail turns that into the
        // not-found dialog.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mActivityId = bundle.getString(TAG_ACTIVITY_ID);
        }

        // Read once. Every later request uses this cached id.
        mUserId = SharePreferencesUtil.getUserId(getContext());

        // Loaded here, where a context is available. updateActivityDetail formats it on each
        // render.
        moneyFormat = getString(R.string.activity_money_html_format);


        // Fills the default option lists first. Education and salary stay empty until the
        // select-items request fills them.
        initSearchConditions();
        // Pairs with the unregister in onDestroy. The subscriber methods below all run on the main
        // thread.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before listeners are attached and before any answer tries to
        // render into it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_detail, container, false);

        initListener();

        // Both requests are started here, one after the other. Their answers arrive in mObserver
        // and mSelectItemsResponse, in whatever order the network gives.
        getActivityDetail();
        //获取select items
        getColumnSelectItems();
        return mBinding.getRoot();
    }

    /**
     * Handles the select-options answer. Only a successful, non-null list is applied. Errors are
     * dropped, so empty education and salary lists keep asking again on tap.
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

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs when a payment success event is posted. It confirms the sign-up, clears the form and
     * reloads the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataPayResult(PaySuccess ps) {
        if (ps != null) {
            //支付成功,需要刷新当前數據
            ToastHelper.showToast(getContext(), "报名成功");
            // Clearing must come first: the reload's updateActivityDetail then builds a new
            // ActivityApplyInfo instead of reusing the one just submitted.
            clearApplyInfo();
            getActivityDetail();
        }
    }

    /**
     * Copies only the posted detail's comment count into the view. mActivityDetail itself is left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentsList(ActivityDetail activityDetail) {
        if (activityDetail != null) {
            mBinding.commentsNum.setText(String.valueOf(activityDetail.getComment_num()));
        }
    }


    /**
     * Applies an item picked on a search screen; the type field says which chooser sent it. Only
     * the industry chooser changes the form, by showing the name in the position field and storing
     * the id as the position. School and profession types are received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        if (searchBean != null) {
            UserInfoMore userInfoMore = new UserInfoMore();

            String type = searchBean.getType();
            if (ChooseSchoolFragment.TAG.equals(type)) {
                //学校

            } else if (ChooseProfessionFragment.TAG.equals(type)) {
                //职业


            } else if (ChooseIndustryFragment.TAG.equals(type)) {
                //行业
                mBinding.positionTv.setText(searchBean.getName());
                if (mApplyInfo != null) {
                    mApplyInfo.setPosition(searchBean.getId());
                }
            }

        }
    }

    /**
     * Resets every form input. setText fires the name and phone watchers, so those two fields in
     * mApplyInfo become empty strings just before the object is dropped.
     */
    private void clearApplyInfo() {
        mBinding.nameInput.setText("");
        mBinding.phoneInput.setText("");
        mBinding.educationTv.setText("");
        mBinding.positionTv.setText("");
        mBinding.sexTv.setText("");
        mBinding.heightTv.setText("");
        mBinding.salaryTv.setText("");
        // The next detail load starts a new apply info.
        mApplyInfo = null;
    }

    /**
     * Fills all five option lists from ConditionUtils, replacing the empty lists set in the field
     * initializers.
     */
    private void initSearchConditions() {
        ConditionUtils conditions = new ConditionUtils();
        mEducationRange = conditions.getEducationRange();

        mPositionRange = conditions.getPositionRange();

        mSexRange = conditions.getSexRange();

        mHeightRange = conditions.getHeightRange();

        mSalaryRange = conditions.getSalaryRange();
    }

    /**
     * Wires the toolbar back button, the two text inputs and the tap targets for pickers, like,
     * comments and commit.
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

        mBinding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Copies the text into the form on every edit. Before the first detail answer,
            // mApplyInfo is null, so text typed then is recorded only at the next edit.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (mApplyInfo != null) {
                        mApplyInfo.setName(s.toString());
                    }
                }
            }
        });

        mBinding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (mApplyInfo != null) {
                        mApplyInfo.setMobile(s.toString());
                    }
                }
            }
        });

        // throttleFirst lets one click through and then drops further clicks for one second, so a
        // double tap opens one picker or sends one request.
        RxView.clicks(mBinding.educationTv).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseEducation();
                    }
                });

        RxView.clicks(mBinding.positionTv).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        choosePosition();
                    }
                });

        RxView.clicks(mBinding.sexTv).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSex();
                    }
                });

        RxView.clicks(mBinding.heightTv).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseHeight();
                    }
                });

        RxView.clicks(mBinding.salaryTv).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chooseSalary();
                    }
                });


        // Tapping the like count toggles the like state on the server. mGoodObserver applies the
        // result.
        RxView.clicks(mBinding.likeNum).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        changeFocus();
                    }
                });

        RxView.clicks(mBinding.commentsNum).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //活动评论界面
                        if (mActivityDetail != null) {
                            // The full stored detail is handed to the comments screen. Comment
                            // count changes come back through refreshCommentsList.
                            SwitchFragmentActivity.goToActivityCommentsFragment(getContext(), mActivityDetail);
                        }
                    }
                });

        // Submits whatever mApplyInfo holds at the moment of the tap.
        RxView.clicks(mBinding.commit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });

    }

    /**
     * Does nothing until a detail answer has created mApplyInfo. Otherwise it shows the loading
     * dialog, which mApplyObserver dismisses on completion or error.
     */
    private void commit() {
        //commit报名信息
        if (mApplyInfo != null) {
            LoadDialog.show(getContext());
            HttpMethods.getInstance().activityApplyInfoCommit(mApplyObserver, mApplyInfo);
        }
    }

    /**
     * Sends the current user and activity id. The server decides the new state, and mGoodObserver
     * copies back the count and flag it returns.
     */
    private void changeFocus() {
        if (mActivityDetail != null) {
            HttpMethods.getInstance().changeActivityFocusStatus(mGoodObserver,
                    mUserId, mActivityDetail.getId());
        }
    }

    /**
     * Returns false when there is no form, or when the name or the mobile number is empty, with a
     * toast naming the missing field; otherwise it returns true. No other field is checked.
     */
    private boolean preHandleInfo() {
        if (mApplyInfo == null) {
            return false;
        }

        if (mApplyInfo != null) {
            if (TextUtils.isEmpty(mApplyInfo.getName())) {
                ToastHelper.showToast(getContext(), "请输入姓名");
                return false;
            }

            if (TextUtils.isEmpty(mApplyInfo.getMobile())) {
                ToastHelper.showToast(getContext(), "请输入手机号码");
                return false;
            }
        }



        return true;
    }




    /**
     * Opens the industry chooser. Its choice comes back through handleInputWord as a SearchBean
     * whose type is the industry tag.
     */
    private void choosePosition() {
        SwitchFragmentActivity.goToChooseIndustryFragment(getContext(), -99);
    }

    private void chooseEducation() {
        // Each picker is built on its first use and reused after that. Before the server options
        // arrive, a tap asks for them again and opens no picker.
        if (mEducationRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mEducationPickerView != null) {
            mEducationPickerView.show();
        } else {
            mEducationPickerView = new
                    OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange educationRange = mEducationRange.get(options1);

                    // options1 is the chosen row and indexes the same list the labels were built
                    // from. For example, picking the third row shows
                    // mEducationRange.get(2).getValue() and stores String.valueOf of its key.
                    mBinding.educationTv.setText(educationRange.getValue());

                    if (mApplyInfo != null) {
                        mApplyInfo.setEducation(String.valueOf(educationRange.getKey()));
                    }

                }
            })
                    .setTitleText("选择教育程度")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {

                        }
                    })
                    .build();

            // Labels come from the list as it is now. Since setNPicker runs only on first build,
            // later changes to mEducationRange do not reach this picker.
            List<String> educationS = new ArrayList<>();
            for (SearchRange searchRange : mEducationRange) {
                educationS.add(searchRange.getValue());
            }

            mEducationPickerView.setNPicker(educationS, null, null);
            mEducationPickerView.show();
        }
    }

    /**
     * Sex options come only from ConditionUtils, and no emptiness check is made before the picker
     * is built.
     */
    private void chooseSex() {
        if (mSexPickerView != null) {
            mSexPickerView.show();
        } else {
            mSexPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The chosen row indexes mSexRange. The label is shown in the view and the
                    // key, as a string, goes into the form.
                    SearchRange sex = mSexRange.get(options1);
                    mBinding.sexTv.setText(sex.getValue());
                    if (mApplyInfo != null) {
                        mApplyInfo.setSex(String.valueOf(sex.getKey()));
                    }

                }
            }).setTitleText("选择性别")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {

                        }
                    }).build();
            List<String> sexS = new ArrayList<>();
            for (SearchRange range : mSexRange) {
                sexS.add(range.getValue());
            }

            mSexPickerView.setNPicker(sexS, null, null);
            mSexPickerView.show();
        }
    }


    private void chooseHeight() {
        if (mHeightPickerView != null) {
            mHeightPickerView.show();
        } else {
            mHeightPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    Integer height = mHeightRange.get(options1);

                    // The height list holds plain integers, and the label adds a unit. For
                    // example, 170 shows as "170cm" and is stored as the string "170".
                    mBinding.heightTv.setText(height + "cm");

                    if (mApplyInfo != null) {
                        mApplyInfo.setHeight(String.valueOf(height));
                    }


                }
            })
                    .setTitleText("选择身高")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {

                        }
                    })
                    .build();

            // Unlike the other pickers, the integer list is passed in directly, with no label list
            // built first.
            mHeightPickerView.setNPicker(mHeightRange, null, null);
            mHeightPickerView.show();
        }
    }

    private void chooseSalary() {
        // Same rule as education: with no salary options yet, a tap asks for them again and
        // returns without opening a picker.
        if (mSalaryRange.isEmpty()) {
            getColumnSelectItems();
            return;
        }
        if (mSalaryPickerView != null) {
            mSalaryPickerView.show();
        } else {
            mSalaryPickerView = new
                    OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    SearchRange salaryRange = mSalaryRange.get(options1);

                    // The form gets the option's key as a string, while the view shows its value,
                    // the same split as education.
                    if (mApplyInfo != null) {
                        mApplyInfo.setSalary(String.valueOf(salaryRange.getKey()));
                    }

                    mBinding.salaryTv.setText(salaryRange.getValue());
                }
            })
                    .setTitleText("选择月薪收入")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {

                        }
                    })
                    .build();

            List<String> salaryS = new ArrayList<>();
            for (SearchRange searchRange : mSalaryRange) {
                salaryS.add(searchRange.getValue());
            }

            mSalaryPickerView.setNPicker(salaryS, null, null);
            mSalaryPickerView.show();
        }
    }

    /**
     * With an id, the answer goes to mObserver. With a null or empty id, the not-found dialog is
     * shown and no request is sent.
     */
    private void getActivityDetail() {

        if (!TextUtils.isEmpty(mActivityId)) {
            HttpMethods.getInstance().activityDetail(mObserver, mUserId, mActivityId);
        } else {
            closeDialog();
        }
    }

    /**
     * Shows the not-found dialog using the platform AlertDialog. Confirming and cancelling both
     * finish the host activity, and outside taps cannot cancel it.
     */
    private void closeDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("活动详情不存在")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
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

        android.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Renders a detail and binds the form to it. An existing mApplyInfo is reused, so values
     * already entered survive a reload, and its user id and activity id are set on each call. A
     * null detail changes nothing.
     */
    private void updateActivityDetail(ActivityDetail activityDetail) {
        if (activityDetail != null) {

            if (mApplyInfo == null) {
                mApplyInfo = new ActivityApplyInfo();
            }
            mApplyInfo.setUser_id(mUserId);

            mApplyInfo.setId(activityDetail.getId());

            mBinding.titleTv.setText(activityDetail.getTitle());

            mBinding.cover.setRatio(activityDetail.getWHProportion(), 2);
            CommonUtils.setRectImageGlide(getContext(), mBinding.cover, activityDetail.getImg());

            // The rule is loaded as HTML text with no base URL. The Spanned copy is only written
            // to the log.
            if (!TextUtils.isEmpty(activityDetail.getRule())) {
                Spanned html = Html.fromHtml(activityDetail.getRule());
                Log.e(TAG, html.toString());
                mBinding.contentTv.loadDataWithBaseURL(null, activityDetail.getRule(), "text/html", "utf-8", null);
            }

            //设置html
            String money = String.format(moneyFormat, activityDetail.getMoney());
            mBinding.moneyTv.setText(Html.fromHtml(money));

            // The like icon follows the detail's like flag and is always placed at the left of the
            // count.
            if (activityDetail.activityIsGoodStatus()) {
                Drawable drawable = getResources().getDrawable(R.drawable.t_ic_like_check);
                mBinding.likeNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.t_ic_like);
                mBinding.likeNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            mBinding.likeNum.setText(String.valueOf(activityDetail.getGood_num()));
            mBinding.commentsNum.setText(String.valueOf(activityDetail.getComment_num()));


            // The form shows only when sign-up is allowed and the activity is running. Otherwise
            // the whole apply layout is hidden.
            if (activityDetail.canSignUpActivity()) {
                if (activityDetail.activityIsRunning()) {
                    //渲染前端界面
                    mBinding.applyLayout.setVisibility(View.VISIBLE);

                    // INVISIBLE rather than GONE keeps the price's space in the layout when there
                    // is no charge.
                    if (activityDetail.needCharge()) {
                        mBinding.moneyTv.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.moneyTv.setVisibility(View.INVISIBLE);
                    }

                    // must_fill is a comma-separated list of field codes, and each known code
                    // makes one label and its input visible. For example, "1,2,7" shows name,
                    // phone and salary. Unknown codes are ignored, and fields are only ever made
                    // visible here, never hidden on a later update.
                    final String requestFields = activityDetail.getMust_fill();
                    if (!TextUtils.isEmpty(requestFields)) {
                        String[] strs = requestFields.split(",");
                        for (String str : strs) {
                            if ("1".equals(str)) {
                                mBinding.hintName.setVisibility(View.VISIBLE);
                                mBinding.nameInput.setVisibility(View.VISIBLE);
                            } else if ("2".equals(str)) {
                                mBinding.hintPhone.setVisibility(View.VISIBLE);
                                mBinding.phoneInput.setVisibility(View.VISIBLE);
                            } else if ("3".equals(str)) {
                                mBinding.hintEducation.setVisibility(View.VISIBLE);
                                mBinding.educationTv.setVisibility(View.VISIBLE);

                            } else if ("4".equals(str)) {
                                mBinding.hintPosition.setVisibility(View.VISIBLE);
                                mBinding.positionTv.setVisibility(View.VISIBLE);
                            } else if ("5".equals(str)) {
                                mBinding.hintSex.setVisibility(View.VISIBLE);
                                mBinding.sexTv.setVisibility(View.VISIBLE);
                            } else if ("6".equals(str)) {
                                mBinding.hintHeight.setVisibility(View.VISIBLE);
                                mBinding.heightTv.setVisibility(View.VISIBLE);
                            } else if ("7".equals(str)) {
                                mBinding.hintSalary.setVisibility(View.VISIBLE);
                                mBinding.salaryTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                } else {
                    mBinding.applyLayout.setVisibility(View.GONE);
                }

            } else {
                mBinding.applyLayout.setVisibility(View.GONE);
            }

            // Lists the people already signed up, one per indented line as name(mobile) under a
            // heading. For example, two entries give the heading plus two lines. With a missing or
            // empty list, the previous text stays.
            List<ActivityApplyInfo> signUser = activityDetail.getSign_user();

            if (signUser != null && signUser.size() > 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("您已报名的人员名单:\n");
                ActivityApplyInfo info = null;
                for (int i = 0, j = signUser.size(); i < j; i++) {
                    info = signUser.get(i);
                    builder.append("\t\t\t" + info.getName() + "(" + info.getMobile() + ")" + "\n");
                }

                mBinding.roleContentTv.setText(builder.toString());
            }


        }
    }

    /**
     * The answer goes to mSelectItemsResponse. This runs at view creation and again on taps while
     * the education or salary list is empty.
     */
    private void getColumnSelectItems() {
        //获取所有提交信息选项内容
        HttpMethods.getInstance().getActivitySelectItems(mSelectItemsResponse);
    }

    /**
     * Replaces option lists in place by item id: id 1 fills education, id 2 fills salary, and
     * other ids and null items are skipped. Clearing before adding keeps repeated answers from
     * duplicating options.
     */
    private void handleColumnSelectItems(List<ColumnSelectItems> items) {
        ColumnSelectItems selectItem = null;

        if (items != null && items.size() > 0) {
            for (int i = 0, j = items.size(); i < j; i++) {
                selectItem = items.get(i);
                if (selectItem != null) {
                    int key = selectItem.getId();
                    switch (key) {
                        case 1:
                            mEducationRange.clear();
                            mEducationRange.addAll(selectItem.getList());
                            break;
                        case 2:
                            mSalaryRange.clear();
                            mSalaryRange.addAll(selectItem.getList());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
