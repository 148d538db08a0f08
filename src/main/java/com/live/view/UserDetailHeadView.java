/*
 * Renders the header of a user detail page as a Tangram cell view. It shows the cover, avatar,
 * counts, tabs, attention state and info lines. init inflates the layout, saves the fee row's
 * height and loads the format strings; cellInited then parses the UserInfo JSON stored under the
 * TAG parameter and fills the views in one of three modes. Taps on several child views go straight
 * to the cell. Tab selections and more-menu choices are posted on the cell's BusSupport as maps
 * whose "type" is TABS_SWITCH or TOP_RIGHT_POPWINDOW. postBindView applies the cell style's
 * padding.
 */
package com.live.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.TabEntity;
import com.live.bean.UserDetailTopRightItemsEnum;
import com.live.bean.UserInfo;
import com.live.databinding.UserDetailHeadLayoutBinding;
import com.live.utils.CommonUtils;
import com.live.utils.DisplayUtils;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Describe 详情界面的头部
 */
public class UserDetailHeadView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Serves as the cell parameter key for the user JSON, and as the first two arguments of every
     * event this view posts.
     */
    public static final String TAG = UserDetailHeadView.class.getSimpleName();
    /**
     * Value of the "type" entry in events posted when a more-menu item is chosen.
     */
    public static final String TOP_RIGHT_POPWINDOW = "top_right_popwindwow";
    /**
     * 响应tabs切换
     */
    public static final String TABS_SWITCH = "tabs_switch";
    /**
     * Fetched from the cell's service manager in cellInited. It stays null until then, which is
     * why both menu handlers check it before posting.
     */
    private BusSupport busSupport;
    private UserDetailHeadLayoutBinding mBinding;
    /**
     * Used when the user is not userIsRelationShipChild; positions 0 to 2 line up with the ids
     * sent in onTabSelect.
     */
    private String[] mTabTitle = new String[]{"资料", "照片", "动态"};
    /**
     * Used when userIsRelationShipChild is true, in the same position order as the ids
     * "base_info", "more_info" and "mate_criteria".
     */
    private String[] mTabTitle2 = new String[]{"基本", "详情", "择偶"};
    /**
     * Rebuilt on every cellInited and cleared first, so titles from an earlier bind do not pile
     * up.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Cell parameter key holding the cover's aspect ratio as a double.
     */
    public static final String COVER_RATIO = "coverRatio";

    /**
     * Format filled with compatibility, distance and time info, in that order. This one serves the
     * non-relationship-child mode, and mOtherOneStrFormat the relationship-child mode.
     */
    private String mOtherStrFormat;
    private String mOtherOneStrFormat;
    /**
     * User from the latest bind; mClickListener serializes this field, so its events carry
     * whatever user was bound last.
     */
    private UserInfo userInfo;
    /**
     * Layout height of the fee row as inflated. Rebinding restores it after the relative-friend
     * mode has shrunk the row to 1 px.
     */
    private int mMoneyRecommendHeight;


    public UserDetailHeadView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Inflated with no parent and then added as this FrameLayout's only child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_detail_head_layout, null, false);
        addView(mBinding.getRoot());
        // Read right after inflation, before any bind has changed the params, so it holds the
        // layout's own height.
        mMoneyRecommendHeight = mBinding.moneyRecommend.getLayoutParams().height;

        mOtherStrFormat = context.getResources().getString(R.string.tools_other);
        mOtherOneStrFormat = context.getResources().getString(R.string.tools_other_one);
        // This field is declared further down, which Java allows; it feeds Html.fromHtml in
        // cellInited.
        mIdentifyCreditDegreeFormat = context.getResources().getString(R.string.identify_and_credit_degree_format);
    }

    /**
     * Built and anchored to the report button by initListPopwindow.
     */
    private ListPopupWindow mListPopupWindow;

    @Override
    public void cellInited(final BaseCell cell) {
        if (cell.hasParam(COVER_RATIO)) {
            double ratio = cell.optDoubleParam(COVER_RATIO);
            // A NaN ratio is skipped, which leaves the cover's current ratio in place.
            if (!Double.isNaN(ratio)) {
                mBinding.cover.setRatio((float) ratio, 2);
            }
        }
        busSupport = cell.serviceManager.getService(BusSupport.class);
        // The cell itself is the click listener, so these taps reach the cell's own click handling
        // rather than code in this view.
        mBinding.attentionTv.setOnClickListener(cell);
        mBinding.backImgBtn.setOnClickListener(cell);
        mBinding.moneyRecommend.setOnClickListener(cell);
        mBinding.supportNum.setOnClickListener(cell);
        mBinding.identifyCreditTv.setOnClickListener(cell);
        mBinding.headerImg.setOnClickListener(cell);
        if (cell.hasParam(TAG)) {
            // Gson returns null for an empty JSON string, which ends the bind at the next check.
            userInfo = new Gson().fromJson(cell.optStringParam(TAG), UserInfo.class);
            if (null == userInfo) {
                return;
            }
            // Copied into final locals so the click consumer uses the friend and blacklist state
            // from this bind.
            final boolean isFriend = userInfo.isMineFriend();
            final boolean isInBlackList = userInfo.isInBlackList();
            // throttleFirst passes the first tap and drops taps for the next 750 ms. Taps at 0,
            // 300 and 800 ms therefore open the window at 0 and 800 only.
            RxView.clicks(mBinding.reportImgBtn).throttleFirst(750, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The choices in this window are dispatched through mClickListener.
                            MoreWindow moreWindow = new MoreWindow(getContext(), isFriend, isInBlackList);
                            moreWindow.setOnClickListener(mClickListener);
                            moreWindow.showPopupWindow(mBinding.reportImgBtn);
                        }
                    });

            //配置 tab的数据
            mTabEntities.clear();
            // Resets visibility, the fee row's height, the hint texts and the text size to
            // defaults. The branches below change these, and a recycled view would otherwise keep
            // the previous user's mode.
            mBinding.attentionTv.setVisibility(View.VISIBLE);
            mBinding.reportImgBtn.setVisibility(View.VISIBLE);
            mBinding.moneyRecommend.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams moneyParams = (ConstraintLayout.LayoutParams) mBinding.moneyRecommend.getLayoutParams();
            moneyParams.height = mMoneyRecommendHeight;
            mBinding.moneyRecommend.setLayoutParams(moneyParams);
            mBinding.hintGoodNum.setText(R.string.focus);
            mBinding.hintSupportNum.setText(R.string.hint_recommend_num);
            mBinding.goodNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            //因为 相亲对象和异性展示的不同 所以tab的title也要变化一下 判断的逻辑
            if (userInfo.userIsRelationShipChild()) {
                mBinding.hintSupportNum.setText(R.string.hint_recommend_num);
                mBinding.supportNum.setText(String.valueOf(userInfo.getSupport_num()));
                mBinding.hintGoodNum.setText(R.string.relation);
                // The relation text uses 15 sp instead of the 18 sp reset above, because it
                // replaces a number.
                mBinding.goodNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                mBinding.goodNum.setText(userInfo.getRelation());
                mBinding.attentionTv.setVisibility(View.INVISIBLE);//去掉关注
                mBinding.reportImgBtn.setVisibility(View.INVISIBLE);
            } else if (userInfo.userIsRelativeFriend()) {
                mBinding.moneyRecommend.setVisibility(View.INVISIBLE);//去掉服务费
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.moneyRecommend.getLayoutParams();
                // INVISIBLE alone still reserves layout space, so the height is also cut to 1 px
                // to collapse the row.
                layoutParams.height = 1;
                mBinding.moneyRecommend.setLayoutParams(layoutParams);

                mBinding.goodNum.setText(String.valueOf(userInfo.getAttention_num()));
                String family = String.valueOf(userInfo.getFamily_num());
                mBinding.hintSupportNum.setText(R.string.hint_family_num);
                SpannableString spannableString = new SpannableString(family);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                // The underline spans the whole count, for example characters 0 to 2 of "12".
                spannableString.setSpan(underlineSpan, 0, family.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.supportNum.setText(spannableString);

            } else {//异性 好友关系

                mBinding.goodNum.setText(String.valueOf(userInfo.getAttention_num()));
                mBinding.supportNum.setText(String.valueOf(userInfo.getSupport_num()));
            }
            // The mode check from above is repeated here to choose the title set.
            for (String title : userInfo.userIsRelationShipChild() ? mTabTitle2 : mTabTitle) {
                // The same launcher icon is used for both the selected and the unselected state.
                mTabEntities.add(new TabEntity(title, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
            }
            mBinding.userBadge.updateIdentifyStatus(userInfo);
            mBinding.commonTabLayout.setTabData(mTabEntities);
            // Replaced on every bind. The callback reads the userInfo field when a tab is tapped,
            // so it follows the latest bind.
            mBinding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    //tableLayout 的切换
                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    arrayMap.put("type", TABS_SWITCH);

                    // A position outside 0 to 2 leaves "id" and "title" out of the map, while
                    // "type" and "data" are still sent.
                    if (userInfo.userIsRelationShipChild()) {//相亲对象  详情的页面
                        if (position == 0) {
                            arrayMap.put("id", "base_info");
                            arrayMap.put("title", "基本");
                        } else if (position == 1) {
                            arrayMap.put("id", "more_info");
                            arrayMap.put("title", "详情");
                        } else if (position == 2) {
                            arrayMap.put("id", "mate_criteria");
                            arrayMap.put("title", "择偶");
                        }
                    } else {//异性的
                        if (position == 0) {
                            arrayMap.put("id", "info");
                            arrayMap.put("title", "资料");
                        } else if (position == 1) {
                            arrayMap.put("id", "photo");
                            arrayMap.put("title", "图片");
                        } else if (position == 2) {
                            arrayMap.put("id", "dynamic");
                            arrayMap.put("title", "动态");
                        }
                    }
                    // Sends the raw JSON from the cell parameter, not a re-serialized userInfo.
                    arrayMap.put("data", cell.optStringParam(TAG));

                    busSupport.post(BusSupport.obtainEvent(TAG, TAG, arrayMap, null));
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            //图片
            if (getContext() != null) {
                // With a cover URL, the image is loaded over a black background and
                // center-cropped. Without one, the default drawable is stretched with FIT_XY.
                if (!TextUtils.isEmpty(userInfo.getBg_img())) {
                    mBinding.cover.setBackgroundColor(0xff000000);
                    CommonUtils.setRectImageGlide(getContext(), mBinding.cover, userInfo.getBg_img());
                    mBinding.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    mBinding.cover.setScaleType(ImageView.ScaleType.FIT_XY);
                    mBinding.cover.setImageResource(R.drawable.l_bg_default_rect);
                }
                CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, userInfo.getHead());
            }
            // Attention state sets both the label and the left drawable; the other compound
            // drawable slots are cleared with 0.
            if (userInfo.userIsAttention()) {
                mBinding.attentionTv.setText(R.string.focused);
                mBinding.attentionTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ic_me_love_small, 0, 0, 0);
            } else {
                mBinding.attentionTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.l_ic_me_love_small_grey, 0, 0, 0);
                mBinding.attentionTv.setText(R.string.un_focus);
            }
            mBinding.nickname.setText(userInfo.getNick());
            // GONE instead of INVISIBLE, so the icon takes no space for non-VIP users.
            mBinding.vipIcon.setVisibility(userInfo.userIsVip() ? View.VISIBLE : View.GONE);
            mBinding.relevantInfo.setText(userInfo.joinTogetherIntro());

            userInfo.getLast_login_time();
            String timeInfo = userInfo.getTime_info();
            String compatibility = userInfo.getCompatibility();
            // A null or empty compatibility value is shown as "0%".
            if(TextUtils.isEmpty(compatibility)){
                compatibility = "0%";
            }
            // 其他信息显示
            if (userInfo.userIsRelationShipChild()) {
                String s = String.format(mOtherOneStrFormat,
                        compatibility,
                        String.valueOf(userInfo.getDistance()),
                        timeInfo);
                mBinding.otherInfo.setText(s);
            }else {
                String s = String.format(mOtherStrFormat,
                        compatibility,
                        String.valueOf(userInfo.getDistance()),
                        timeInfo);
                mBinding.otherInfo.setText(s);
            }

            // Html.fromHtml lets markup in the format string style the identify degree and credit
            // values.
            mBinding.identifyCreditTv.setText(Html.fromHtml(String.format(mIdentifyCreditDegreeFormat,
                    userInfo.getIdentify_degree(), userInfo.getCredit())));
        }
    }

    /**
     * 认证图标和点数的格式化 可以改变颜色
     */
    private String mIdentifyCreditDegreeFormat;

    @Override
    public void postBindView(BaseCell cell) {
        if (null != cell.style) {
            int[] pIntArray = cell.style.padding;
            this.setPadding(pIntArray[3], pIntArray[0], pIntArray[1], pIntArray[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }


    /**
     * Maps the tapped item's id to a menu enum, falling back to ADD_FRIEND for any other id. It
     * then posts an event with type, the user JSON, the enum's index as "id" and its description.
     * Nothing is posted before the first bind has set busSupport.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null == v) return;
            UserDetailTopRightItemsEnum mDetailEnum;
            switch (v.getId()) {
                case R.id.friend_complain:
                    mDetailEnum = UserDetailTopRightItemsEnum.COMPLAIN;
                    break;
                case R.id.friend_add:
                    mDetailEnum = UserDetailTopRightItemsEnum.ADD_FRIEND;
                    break;
                case R.id.friend_black_list:
                    mDetailEnum = UserDetailTopRightItemsEnum.BLACK_LIST;
                    break;
                case R.id.friend_share:
                    mDetailEnum = UserDetailTopRightItemsEnum.SHARE;
                    break;
                default:
                    mDetailEnum = UserDetailTopRightItemsEnum.ADD_FRIEND;
                    break;
            }
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("type", TOP_RIGHT_POPWINDOW);
            params.put("data", new Gson().toJson(userInfo));
            params.put("id", String.valueOf(mDetailEnum.getIndex()));
            params.put("desc", mDetailEnum.getDesc());
            if (busSupport != null) {
                busSupport.post(BusSupport.obtainEvent(TAG, TAG, params, null));
            }
        }
    };

    /**
     * Builds the list popup for the given user. A friend gets the blacklist toggle and complain,
     * and anyone else gets add-friend and complain. setDesc writes to the shared BLACK_LIST
     * constant, so its description changes for every reader of that enum, and item clicks rely on
     * that text.
     */
    private void initListPopwindow(final UserInfo data) {
        if (null == data) return;
        boolean userIsFriend = data.isMineFriend();
        boolean isBlacked = data.isInBlackList();
        final List<String> mPopSelectItems = new ArrayList<>();
        if (userIsFriend) {
            UserDetailTopRightItemsEnum.BLACK_LIST.setDesc(isBlacked ? "移出黑名单" : "加入黑名单");
            mPopSelectItems.add(UserDetailTopRightItemsEnum.BLACK_LIST.getDesc());
            mPopSelectItems.add(UserDetailTopRightItemsEnum.COMPLAIN.getDesc());

        } else {
            mPopSelectItems.add(UserDetailTopRightItemsEnum.ADD_FRIEND.getDesc());
            mPopSelectItems.add(UserDetailTopRightItemsEnum.COMPLAIN.getDesc());
        }
        // The item list is built before this check, but no popup is created without a context.
        if (null == getContext()) return;
        mListPopupWindow = new ListPopupWindow(getContext());
        mListPopupWindow.setAdapter(new ArrayAdapter<String>(
                getContext(),
                R.layout.tv_center,
                mPopSelectItems));
        // The width is 120 dp converted to pixels; the offsets of 16 and 8 are passed as raw
        // pixels.
        mListPopupWindow.setWidth(DisplayUtils.dp2px(getContext(), 120f));
        mListPopupWindow.setHorizontalOffset(16);
        mListPopupWindow.setVerticalOffset(8);//调节方位

        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before dispatch, so the popup closes even when no enum matches.
                mListPopupWindow.dismiss();
                String clickedItem = mPopSelectItems.get(position);
                // The clicked text is matched back to an enum by description, and the first match
                // wins. If no description matches, nothing is posted.
                for (UserDetailTopRightItemsEnum mDetailEnum : UserDetailTopRightItemsEnum.values()) {
                    if (mDetailEnum.getDesc().equals(clickedItem)) {
                        ArrayMap<String, String> params = new ArrayMap<>();
                        params.put("type", TOP_RIGHT_POPWINDOW);
                        params.put("id", String.valueOf(mDetailEnum.getIndex()));
                        params.put("desc", mDetailEnum.getDesc());
                        // Serializes the user captured when the popup was built, not the current
                        // userInfo field.
                        params.put("data", new Gson().toJson(data));
                        if (busSupport != null) {
                            busSupport.post(BusSupport.obtainEvent(TAG, TAG, params, null));
                        }
                        break;
                    }
                }
            }
        });
        mListPopupWindow.setAnchorView(mBinding.reportImgBtn);
        // Modal, so the popup takes focus while it is shown.
        mListPopupWindow.setModal(true);
    }
}
