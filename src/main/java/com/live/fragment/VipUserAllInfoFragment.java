/*
 * Shows a read-only profile of another user. On view creation it asks the server, through
 * HttpMethods.checkOtherUserInfo with the logged-in user id and the viewed user id, for one
 * combined record, and on success pushes its four parts into data-bound rows. onCreate must run
 * before onCreateView because it fills in the ids, the title and the fallback text that the
 * request and the renderers use. Every empty field and every empty interest list is shown as the
 * R.string.secret text instead of being left blank. A FAIL code opens a dialog whose OK button and
 * cancel both finish the host activity. The request's subscription is kept in mDisposable and
 * disposed in onDestroyView.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.HabitsStringArrayResponse;
import com.live.bean.IdentifyListStatus;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoMore;
import com.live.bean.VipUserAllInfo;
import com.live.databinding.VipUserAllInfoLayoutBinding;
import com.live.http.ErrCode;
import com.live.http.HttpMethods;
import com.live.utils.SharePreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VipUserAllInfoFragment extends Fragment {
    public static final String TAG = VipUserAllInfoFragment.class.getSimpleName();
    /**
     * Argument keys read in onCreate; a missing key gives an empty string, not null.
     */
    public static final String TAG_ID = "id";
    public static final String TAG_TITLE = "title";
    /**
     * Id of the profile being shown, taken from TAG_ID and sent as the second id to
     * checkOtherUserInfo.
     */
    private String mViewUserId;
    /**
     * Logged-in user's id, read from shared preferences; it stays null if there was no context in
     * onCreate.
     */
    private String mUserId;
    /**
     * Text shown in place of any empty field or empty interest list.
     */
    private String mSecretStr;
    private String mTitle;
    private VipUserAllInfoLayoutBinding mBinding;
    /**
     * Set by mObserver.onSubscribe, and disposed when the view is destroyed so that a late
     * response no longer reaches the observer, which writes into mBinding.
     */
    private Disposable mDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, mViewUserId and mTitle stay null.
        if (bundle != null) {
            mViewUserId = bundle.getString(TAG_ID, "");
            mTitle = bundle.getString(TAG_TITLE, "");
        }
        if (getContext() != null) {
            mUserId = SharePreferencesUtil.getUserId(getContext());
            mSecretStr = getContext().getString(R.string.secret);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.vip_user_all_info_layout, container, false);
        mBinding.title.setText(mTitle);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // The request starts only after mBinding exists, because onNext writes straight into the
        // binding.
        getHttpUserInfoData();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared after disposal so that the request of a recreated view can store its own
        // Disposable here.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * One observer shared by every request from this fragment. onComplete and onError do nothing,
     * so on a network error the rows keep whatever the layout inflated.
     */
    private Observer<BaseResponse<VipUserAllInfo>> mObserver = new Observer<BaseResponse<VipUserAllInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {
            mDisposable = d;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(BaseResponse<VipUserAllInfo> vipUserAllInfoBaseResponse) {
            if (vipUserAllInfoBaseResponse != null) {
                // Each renderer ignores a null part, so a missing section keeps the layout
                // defaults while the other sections still fill in.
                if (vipUserAllInfoBaseResponse.resultSuccess()) {
                    VipUserAllInfo vipUserAllInfo = vipUserAllInfoBaseResponse.getData();
                    if (vipUserAllInfo != null) {
                        updateUserBaseInfo(vipUserAllInfo.getBase_info());
                        updateIdentifyStatus(vipUserAllInfo.getIdentify_info());
                        handleInterest(vipUserAllInfo.getInterest_info());
                        updateUserInfoMore(vipUserAllInfo.getDetail_info());
                    }
                } else {
                    // Among unsuccessful responses only ErrCode.FAIL is acted on, and any other
                    // code changes nothing on screen. The context check skips the dialog when the
                    // fragment is detached, since the dialog needs a context to theme.
                    if (ErrCode.FAIL.equals(vipUserAllInfoBaseResponse.getCode())) {
                        if (getContext() != null) {
                            closeDialog(vipUserAllInfoBaseResponse.getMessage());
                        }
                    }
                }
            }
        }
    };

    /**
     * Argument order is observer, current user id, viewed user id; the response arrives in
     * mObserver.onNext.
     */
    private void getHttpUserInfoData() {
        HttpMethods.getInstance().checkOtherUserInfo(mObserver, mUserId, mViewUserId);
    }

    /**
     * Builds the dialog on an AppTheme_Reverse-themed context. OK and cancel (for example the back
     * key) both dismiss it and finish the activity, and outside touches are disabled, so the
     * screen can only close after the message is seen.
     */
    private void closeDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse)).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 用户基本信息，相当于搜索条件
     *
     * @param userInfo
     */
    private void updateUserBaseInfo(UserInfo userInfo) {
        // Each of the six fields falls back to mSecretStr when it is null or empty, since
        // TextUtils.isEmpty covers both. For example an address of "" shows the secret text, while
        // "Shanghai" shows as is. The number row is then hidden for a relationship-child user,
        // whatever its value.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAddress())) {
                mBinding.searchAddress.setColumnValue(userInfo.getAddress());
            } else {
                mBinding.searchAddress.setColumnValue(mSecretStr);
            }
            if (!TextUtils.isEmpty(userInfo.getMarr())) {
                mBinding.searchMarry.setColumnValue(userInfo.getMarr());
            } else {
                mBinding.searchMarry.setColumnValue(mSecretStr);
            }
            if (!TextUtils.isEmpty(userInfo.getChild())) {
                mBinding.searchChild.setColumnValue(userInfo.getChild());
            } else {
                mBinding.searchChild.setColumnValue(mSecretStr);
            }
            if (!TextUtils.isEmpty(userInfo.getHouse())) {
                mBinding.searchHouse.setColumnValue(userInfo.getHouse());
            } else {
                mBinding.searchHouse.setColumnValue(mSecretStr);
            }
            if (!TextUtils.isEmpty(userInfo.getCar())) {
                mBinding.searchCar.setColumnValue(userInfo.getCar());
            } else {
                mBinding.searchCar.setColumnValue(mSecretStr);
            }
            if (!TextUtils.isEmpty(userInfo.getXhNum())) {
                mBinding.searchXhNo.setColumnValue(userInfo.getXhNum());
            } else {
                mBinding.searchXhNo.setColumnValue(mSecretStr);
            }
            //用户如果是关系宝宝，则不显示小红号
            mBinding.searchXhNo.setVisibility(userInfo.userIsRelationShipChild() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 用户认证信息
     *
     * @param identifyListStatusBaseResponse
     */
    private void updateIdentifyStatus(IdentifyListStatus identifyListStatusBaseResponse) {
        // The name falls back to the secret text like the other fields. The credit badge receives
        // the whole status object and has its rule description hidden, because this screen only
        // displays it.
        if (identifyListStatusBaseResponse != null) {
            mBinding.realName.setColumnValue(TextUtils.isEmpty(identifyListStatusBaseResponse.getName()) ? mSecretStr : identifyListStatusBaseResponse.getName());
            mBinding.creditBadge.updateIdentifyStatus(identifyListStatusBaseResponse);
            mBinding.creditBadge.showRuleDescView(false);
        }
    }

    /**
     * 处理用户兴趣
     *
     * @param habitsStringArrayResponseBaseResponse
     */
    private void handleInterest(HabitsStringArrayResponse habitsStringArrayResponseBaseResponse) {
        if (habitsStringArrayResponseBaseResponse != null) {
            // Each of the six categories is handled the same way. A null or empty list becomes a
            // new one-element list holding mSecretStr, then every label is set and every position
            // is selected. For example, sport ["running","swimming"] selects [0,1], and sport null
            // shows one label with the secret text and selects [0].
            List<String> live = habitsStringArrayResponseBaseResponse.getLife();
            List<String> sport = habitsStringArrayResponseBaseResponse.getSports();
            List<String> food = habitsStringArrayResponseBaseResponse.getDiet();
            List<String> pet = habitsStringArrayResponseBaseResponse.getPet();
            List<String> music = habitsStringArrayResponseBaseResponse.getMusic();
            List<String> leisure = habitsStringArrayResponseBaseResponse.getLeisure();
            if (live == null || live.size() == 0) {
                live = new ArrayList<>();
                live.add(mSecretStr);
            }
            // Labels are set before the selections, which refer to label positions.
            mBinding.habitsLive.setLabels(live);
            mBinding.habitsLive.setSelects(getSelectPositionByList(live));
            if (sport == null || sport.size() == 0) {
                sport = new ArrayList<>();
                sport.add(mSecretStr);
            }
            mBinding.habitsSport.setLabels(sport);
            mBinding.habitsSport.setSelects(getSelectPositionByList(sport));
            if (food == null || food.size() == 0) {
                food = new ArrayList<>();
                food.add(mSecretStr);
            }
            mBinding.habitsFood.setLabels(food);
            mBinding.habitsFood.setSelects(getSelectPositionByList(food));
            if (pet == null || pet.size() == 0) {
                pet = new ArrayList<>();
                pet.add(mSecretStr);
            }
            mBinding.habitsPet.setLabels(pet);
            mBinding.habitsPet.setSelects(getSelectPositionByList(pet));
            if (music == null || music.size() == 0) {
                music = new ArrayList<>();
                music.add(mSecretStr);
            }
            mBinding.habitsMusic.setLabels(music);
            mBinding.habitsMusic.setSelects(getSelectPositionByList(music));
            if (leisure == null || leisure.size() == 0) {
                leisure = new ArrayList<>();
                leisure.add(mSecretStr);
            }
            mBinding.habitsLeisure.setLabels(leisure);
            mBinding.habitsLeisure.setSelects(getSelectPositionByList(leisure));

        }
    }

    //获取选中的位置
    private List<Integer> getSelectPositionByList(List selects) {
        // Returns positions 0 to size-1, so every label is marked selected; only the size of the
        // raw list is used. For example, a size of 3 gives [0,1,2], and null or empty gives an
        // empty list. handleInterest never passes an empty list because it fills one in first.
        if (selects != null && selects.size() > 0) {
            List<Integer> positionStrList = new ArrayList<>();
            for (int i = 0; i < selects.size(); i++) {
                positionStrList.add(i);
            }
            return positionStrList;
        }
        return new ArrayList<>();
    }

    /**
     * 用户精华信息
     *
     * @param userInfoMoreBaseResponse
     */
    private void updateUserInfoMore(UserInfoMore userInfoMoreBaseResponse) {
        // Each of the 23 detail rows follows the same rule: the server value when it is non-empty,
        // otherwise mSecretStr. The view ids and getter names do not always match one-to-one
        // (getLine feeds familyRank, getStar feeds start), so pair them as written here when
        // changing one.
        if (userInfoMoreBaseResponse != null) {
            mBinding.household.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getPlace()) ? mSecretStr : userInfoMoreBaseResponse.getPlace());
            mBinding.houseLocation.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getResid()) ? mSecretStr : userInfoMoreBaseResponse.getResid());
            mBinding.national.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getNational()) ? mSecretStr : userInfoMoreBaseResponse.getNational());
            mBinding.chineseZodiac.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getAttri()) ? mSecretStr : userInfoMoreBaseResponse.getAttri());
            mBinding.bloodType.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getBlood()) ? mSecretStr : userInfoMoreBaseResponse.getBlood());
            mBinding.weight.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getWeight()) ? mSecretStr : userInfoMoreBaseResponse.getWeight());
            mBinding.faith.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getFaith()) ? mSecretStr : userInfoMoreBaseResponse.getFaith());
            mBinding.smoke.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getSmoke()) ? mSecretStr : userInfoMoreBaseResponse.getSmoke());
            mBinding.drink.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getDrink()) ? mSecretStr : userInfoMoreBaseResponse.getDrink());
            mBinding.habits.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getHabits()) ? mSecretStr : userInfoMoreBaseResponse.getHabits());
            mBinding.school.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getSchool()) ? mSecretStr : userInfoMoreBaseResponse.getSchool());
            mBinding.distanceLove.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getDistance()) ? mSecretStr : userInfoMoreBaseResponse.getDistance());
            mBinding.specialty.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getDirection()) ? mSecretStr : userInfoMoreBaseResponse.getDirection());
            mBinding.position.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getPosition()) ? mSecretStr : userInfoMoreBaseResponse.getPosition());
            mBinding.familyRank.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getLine()) ? mSecretStr : userInfoMoreBaseResponse.getLine());
            mBinding.parentsSituation.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getParents_situation()) ? mSecretStr : userInfoMoreBaseResponse.getParents_situation());
            mBinding.parentsEconomic.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getParents_economic()) ? mSecretStr : userInfoMoreBaseResponse.getParents_economic());
            mBinding.marryPlans.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getMarr_time()) ? mSecretStr : userInfoMoreBaseResponse.getMarr_time());
            mBinding.liveTogether.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getLive_together()) ? mSecretStr : userInfoMoreBaseResponse.getLive_together());
            mBinding.childPlans.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getHave_child()) ? mSecretStr : userInfoMoreBaseResponse.getHave_child());
            mBinding.start.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getStar()) ? mSecretStr : userInfoMoreBaseResponse.getStar());
            mBinding.company.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getCompany()) ? mSecretStr : userInfoMoreBaseResponse.getCompany());
            mBinding.industry.setColumnValue(TextUtils.isEmpty(userInfoMoreBaseResponse.getIndustry()) ? mSecretStr : userInfoMoreBaseResponse.getIndustry());
        }
    }
}
