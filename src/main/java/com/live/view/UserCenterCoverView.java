/*
 * Builds the user-center header cell for a Tangram list from one data-binding layout, which is
 * inflated once and reused on every bind. Each postBindView call routes clicks on four controls to
 * the cell and applies the cell style's padding and aspect ratio. If the cell carries a non-empty
 * JSON string under the key TAG, Gson parses it into a UserInfo, which then fills the text,
 * images, VIP marks, badge, button visibility and identity-head state of the layout. The two
 * format strings are read from resources once at construction and reused on every bind. cellInited
 * and postUnBindView are empty, so all display state comes from postBindView.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserInfo;
import com.live.databinding.UserCenterCoverBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class UserCenterCoverView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Besides naming the class, this is the key under which the cell param with the user JSON is
     * looked up.
     */
    public final static String TAG = UserCenterCoverView.class.getSimpleName();
    private UserCenterCoverBinding mBinding;
    /**
     * Read in init and later filled with the user's degree value through String.format.
     */
    private String mMsgDegreeFormat;
    private String mVipEndTimeFormat;

    public UserCenterCoverView(Context context) {
        super(context);
        init(null, 0, context);

    }

    public UserCenterCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserCenterCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // The layout is inflated with no parent and without attaching, then added by addView, so
        // its root becomes this FrameLayout's child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_center_cover, null, false);
        addView(mBinding.getRoot());
        mMsgDegreeFormat = getResources().getString(R.string.msg_degree_format);
        mVipEndTimeFormat = getResources().getString(R.string.vip_end_time_format);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // The BaseCell is the one click listener for all four views, so the cell handles every
        // click and must tell them apart itself.
        mBinding.backImg.setOnClickListener(baseCell);
        mBinding.settingImg.setOnClickListener(baseCell);
        mBinding.cameraImg.setOnClickListener(baseCell);
        mBinding.msgDegreeTv.setOnClickListener(baseCell);
        if (null != baseCell.style) {
            //此处 修正上下左右间距
            int[] padding = baseCell.style.padding;
            // style.padding is ordered top, right, bottom, left, while setPadding takes left, top,
            // right, bottom; for example {10, 20, 30, 40} gives left 40, top 10, right 20, bottom
            // 30.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
            //设置宽高比例
            float ratio = baseCell.style.aspectRatio;
            // A NaN ratio means the style sets none, and the cover then keeps whatever ratio it
            // already had.
            if (!Float.isNaN(ratio)) {
                mBinding.cover.setRatio(baseCell.style.aspectRatio, 2);
            }
        }
        if (baseCell.hasParam(TAG)) {
            String json = baseCell.optStringParam(TAG);
            if (!TextUtils.isEmpty(json)) {
                UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
                if (userInfo != null) {
                    mBinding.nickname.setText(userInfo.getNick());
                    mBinding.userId.setText(CommonUtils.hidePhoneNum(userInfo.getMobile()));
                    mBinding.vip.setVisibility(userInfo.userIsVip() ? View.VISIBLE : View.INVISIBLE);
                    // Cleared first so a reused view does not keep the previous user's end time
                    // when this user is not VIP or has no end time.
                    mBinding.vipEndTime.setText("");
                    if (userInfo.userIsVip()) {
                        String endVipTime = userInfo.getEnd_vip();
                        if (!TextUtils.isEmpty(endVipTime)) {
                            // Values longer than 10 characters are cut to characters 0 to 9, so a
                            // 19-character value shows only its first 10; shorter values are shown
                            // whole.
                            if (endVipTime.length() > 10) {
                                endVipTime = endVipTime.substring(0, 10);
                            }
                            mBinding.vipEndTime.setText(String.format(mVipEndTimeFormat, endVipTime));
                        }
                    }
                    mBinding.userBadge.updateIdentifyStatus(userInfo);
                    mBinding.userBadge.hideVipBadge();
                    mBinding.userBadge.hideLoveRelativeLineBadge();
                    if (getContext() != null) {
                        // The cover comes from bg_img and the avatar from head; the switch below
                        // may load the avatar again from check_head.
                        CommonUtils.setRectImageGlide(getContext(), mBinding.cover, userInfo.getBg_img());
                        CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getHead());
                    }
                    // In this branch the fixed label replaces the degree text, and the visibility
                    // of msgDegreeTv is not touched, so it keeps whatever an earlier bind set.
                    if (userInfo.userIsRelativeFriend()) {
                        mBinding.msgDegreeTv.setText(R.string.user_base_info);
                    } else {
                        mBinding.msgDegreeTv.setText(String.format(mMsgDegreeFormat, userInfo.getDegree()));
                        if (userInfo.userIsRelationShipChild()) {
                            mBinding.msgDegreeTv.setVisibility(GONE);
                        } else {
                            mBinding.msgDegreeTv.setVisibility(View.VISIBLE);
                        }
                    }
                    // For a relationship child the back button shows and settings is hidden;
                    // otherwise settings shows and back is GONE, while settings only goes
                    // INVISIBLE and keeps its space.
                    mBinding.settingImg.setVisibility(userInfo.userIsRelationShipChild() ? View.INVISIBLE : View.VISIBLE);
                    mBinding.backImg.setVisibility(userInfo.userIsRelationShipChild() ? View.VISIBLE : View.GONE);
                    // is_identity_head picks the avatar source and the status icon: 0 keeps head
                    // and hides the icon; 1, 2 and 3 load check_head and set the passed, review or
                    // rejected drawable; 1 ends hidden while 2 and 3 show it; any other value
                    // shows the icon with whatever drawable it last had.
                    switch (userInfo.getIs_identity_head()) {
                        case 0:
                            mBinding.authStatusImg.setVisibility(View.GONE);
                            //未提交
                            CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getHead());
                            break;
                        case 1:
                            mBinding.authStatusImg.setVisibility(View.VISIBLE);
                            //通过
                            CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getCheck_head());
                            mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_through);
                            mBinding.authStatusImg.setVisibility(View.GONE);
                            break;
                        case 2:
                            //审核中
                            CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getCheck_head());
                            mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_review);
                            mBinding.authStatusImg.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getCheck_head());
                            //不通过
                            mBinding.authStatusImg.setImageResource(R.drawable.l_ic_auth_rejected);
                            mBinding.authStatusImg.setVisibility(View.VISIBLE);
                            break;
                        default:
                            mBinding.authStatusImg.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }

    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }

}
