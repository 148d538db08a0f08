/*
 * A Tangram cell view for a user profile card. cellInited decodes the JSON string under the
 * class-name key into a UserInfoRelative. If that succeeds, it runs three fill steps in turn: the
 * basic columns (address, marriage, children, house, car, user number), then the real name and
 * credit badge, then six interest label groups. Any missing text or empty interest list is shown
 * as the R.string.secret placeholder. Clicks on the view go to the cell, and postBindView applies
 * the style padding.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserInfoRelative;
import com.live.databinding.UserInfoBaseViewBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

public class UserBaseInfoView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = UserBaseInfoView.class.getSimpleName();
    private UserInfoBaseViewBinding mBinding;

    /**
     * Placeholder text from R.string.secret, read once at construction and used for every empty
     * value on the card.
     */
    private String mSecretStr;

    public UserBaseInfoView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyleAttr, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_info_base_view, null, false);
        addView(mBinding.getRoot());
        mSecretStr = getContext().getString(R.string.secret);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
        // Without the TAG key nothing is refreshed, so a reused view keeps the previous user's
        // data.
        if (cell.hasParam(TAG)) {
            String value = cell.optStringParam(TAG);
            // Gson gives null for an empty string, which skips all three fill steps. Malformed
            // JSON makes fromJson throw, and nothing here catches it.
            UserInfoRelative userInfoRelative = new Gson().fromJson(value, UserInfoRelative.class);
            if (userInfoRelative != null) {
                updateUserBaseInfo(userInfoRelative);
                updateIdentifyStatus(userInfoRelative);
                handleInterest(userInfoRelative);
            }

        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            // Padding indices follow the order top, right, bottom, left. For example, {8, 4, 8,
            // 16} gives left 16 and top 8.
            int paddingLeft = cell.style.padding[3];
            int paddingTop = cell.style.padding[0];
            int paddingRight = cell.style.padding[1];
            int paddingBottom = cell.style.padding[2];
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    /**
     * 更新用户基础资料信息
     *
     * @param user 用户信息
     */
    private void updateUserBaseInfo(UserInfoRelative user) {
        if (user == null) {
            return;
        }

        // 所在地址
        if (!TextUtils.isEmpty(user.getAddress())) {
            // Each column takes the server text when it is non-empty and the placeholder
            // otherwise. TextUtils.isEmpty treats null and an empty string the same way.
            mBinding.searchAddress.setColumnValue(user.getAddress());
        } else {
            mBinding.searchAddress.setColumnValue(mSecretStr);
        }

        // 婚姻状态
        if (!TextUtils.isEmpty(user.getMarr_text())) {
            mBinding.searchMarry.setColumnValue(user.getMarr_text());
        } else {
            mBinding.searchMarry.setColumnValue(mSecretStr);
        }

        // 子女状态
        if (!TextUtils.isEmpty(user.getChild_text())) {
            mBinding.searchChild.setColumnValue(user.getChild_text());
        } else {
            mBinding.searchChild.setColumnValue(mSecretStr);
        }

        // 房产状态
        if (!TextUtils.isEmpty(user.getHouse_text())) {
            mBinding.searchHouse.setColumnValue(user.getHouse_text());
        } else {
            mBinding.searchHouse.setColumnValue(mSecretStr);
        }

        // 车辆状态
        if (!TextUtils.isEmpty(user.getCar_text())) {
            mBinding.searchCar.setColumnValue(user.getCar_text());
        } else {
            mBinding.searchCar.setColumnValue(mSecretStr);
        }

        // 用户号
        if (!TextUtils.isEmpty(user.getXhNum())) {
            mBinding.searchXhNo.setColumnValue(user.getXhNum());
        } else {
            mBinding.searchXhNo.setColumnValue(mSecretStr);
        }

        // When userIsRelationShipChild is true, the user number row is hidden rather than blanked.
        // Its value is still set above either way.
        mBinding.searchXhNo.setVisibility(user.userIsRelationShipChild() ? GONE : VISIBLE);
    }

    /**
     * 更新用户身份认证状态
     *
     * @param user 用户信息
     */
    private void updateIdentifyStatus(UserInfoRelative user) {
        if (user == null) {
            return;
        }

        // An empty or null name also shows the placeholder.
        mBinding.realName.setColumnValue(TextUtils.isEmpty(user.getName()) ? mSecretStr : user.getName());
        mBinding.creditBadge.updateIdentifyStatus(user);
        // The badge is refreshed from the same user object, and then showRuleDescView(false) is
        // applied to it.
        mBinding.creditBadge.showRuleDescView(false);
    }

    /**
     * All six label groups are filled the same way: read the list, replace it with the placeholder
     * when it is empty, set it as labels, then select every position.
     */
    private void handleInterest(UserInfoRelative user) {
        if (user == null) {
            return;
        }

        List<String> life = user.getLife();
        List<String> sports = user.getSports();
        List<String> diet = user.getDiet();
        List<String> pet = user.getPet();
        List<String> music = user.getMusic();
        List<String> leisure = user.getLeisure();

        // 生活习惯
        if (life == null || life.size() == 0) {
            // A null or empty list becomes a new one-item list holding the placeholder, so every
            // group shows at least one label. For example, a null life list displays just the
            // placeholder, and it is selected.
            life = new ArrayList<>();
            life.add(mSecretStr);
        }
        mBinding.habitsLive.setLabels(life);
        // Every label in the group is marked selected, including the placeholder when it stands
        // in.
        mBinding.habitsLive.setSelects(getSelectPositionByList(life));

        // 运动爱好
        if (sports == null || sports.size() == 0) {
            sports = new ArrayList<>();
            sports.add(mSecretStr);
        }
        mBinding.habitsSport.setLabels(sports);
        mBinding.habitsSport.setSelects(getSelectPositionByList(sports));

        // 饮食习惯
        if (diet == null || diet.size() == 0) {
            diet = new ArrayList<>();
            diet.add(mSecretStr);
        }
        mBinding.habitsFood.setLabels(diet);
        mBinding.habitsFood.setSelects(getSelectPositionByList(diet));

        // 宠物习惯
        if (pet == null || pet.size() == 0) {
            pet = new ArrayList<>();
            pet.add(mSecretStr);
        }
        mBinding.habitsPet.setLabels(pet);
        mBinding.habitsPet.setSelects(getSelectPositionByList(pet));

        // 音乐习惯
        if (music == null || music.size() == 0) {
            music = new ArrayList<>();
            music.add(mSecretStr);
        }
        mBinding.habitsMusic.setLabels(music);
        mBinding.habitsMusic.setSelects(getSelectPositionByList(music));

        // 闲暇习惯
        if (leisure == null || leisure.size() == 0) {
            leisure = new ArrayList<>();
            leisure.add(mSecretStr);
        }
        mBinding.habitsLeisure.setLabels(leisure);
        mBinding.habitsLeisure.setSelects(getSelectPositionByList(leisure));
    }

    /**
     * 根据爱好列表获取爱好选中顺序列表
     */
    private List<Integer> getSelectPositionByList(List<String> xhList) {
        // Returns the positions 0 to n-1 for a list of n labels, so ["a", "b", "c"] gives [0, 1,
        // 2]. Null or empty input gives an empty list, but handleInterest never passes one because
        // it substitutes the placeholder first.
        if (xhList != null && xhList.size() > 0) {
            List<Integer> pList = new ArrayList<>();
            for (int i = 0; i < xhList.size(); i++) {
                pList.add(Integer.valueOf(i));
            }
            return pList;
        }

        return new ArrayList<>();
    }
}
