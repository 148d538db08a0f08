/*
 * Shows one of many screens inside a single activity: each static go-to method builds an Intent
 * whose extras Bundle holds a routing string under KEY_FRAGMENT, plus that screen's arguments,
 * often as Gson JSON text. onCreate sets the layout, reads the extras back and passes them to
 * switchFragment. switchFragment matches the routing string against fragment TAG values, builds
 * the matching fragment, gives it the whole Bundle as arguments and swaps it into the
 * switchContainer view. A launcher's routing string has to equal a TAG tested in switchFragment;
 * otherwise the activity shows only its empty layout. startWebIntent is the one launcher that
 * opens another app's viewer instead.
 */
package com.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.ActivityDetail;
import com.live.bean.IdentifyEnum;
import com.live.bean.IdentifyListStatus;
import com.live.bean.MineLover;
import com.live.bean.ReleaseTypeEnum;
import com.live.bean.SearchBean;
import com.live.bean.SearchConditions;
import com.live.bean.Topic;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.fragment.ActivityCommentsFragment;
import com.live.fragment.ActivityDetailFragment;
import com.live.fragment.ArticleDetailFragment;
import com.live.fragment.AuthCertificateFragment;
import com.live.fragment.ChooseAddressFragment;
import com.live.fragment.ChooseAndSearchProfessionFragment;
import com.live.fragment.ChooseIndustryFragment;
import com.live.fragment.ChooseNationalFragment;
import com.live.fragment.ChooseProfessionFragment;
import com.live.fragment.ChooseReferrerFragment;
import com.live.fragment.ChooseSchoolFragment;
import com.live.fragment.DatingUserCertificationFragment;
import com.live.fragment.DynamicDetailFragment;
import com.live.fragment.DynamicReleaseFragment;
import com.live.fragment.EnterpriseStaffFragment;
import com.live.fragment.InputPersonalInfoFragment;
import com.live.fragment.MineAuthListFragment;
import com.live.fragment.MineBlackListFragment;
import com.live.fragment.MineBrowseHistoryFragment;
import com.live.fragment.MineCreditFlowFragment;
import com.live.fragment.MineCreditFlowQueryFragment;
import com.live.fragment.MineCreditFragment;
import com.live.fragment.MineDynamicFragment;
import com.live.fragment.MineGoodHistoryFragment;
import com.live.fragment.MineGoodsTabFragment;
import com.live.fragment.MineLoveTabFragment;
import com.live.fragment.MineLoverCertificateFragment;
import com.live.fragment.MineLoverFragment;
import com.live.fragment.MineLoverRequestRecordFragment;
import com.live.fragment.MineLoverSelectRelativeFragment;
import com.live.fragment.MineMoneyFragment;
import com.live.fragment.MinePairFragment;
import com.live.fragment.MineQrCodeFragment;
import com.live.fragment.MineRecommendFragment;
import com.live.fragment.MineReferrerFragment;
import com.live.fragment.MineReferrerHistoryFragment;
import com.live.fragment.MineRelationShipFragment;
import com.live.fragment.MineRelativesCenterFragment;
import com.live.fragment.MineSelfQrCodeFragment;
import com.live.fragment.OrderConfirmationFragment;
import com.live.fragment.PhoneContactsFragment;
import com.live.fragment.RestPasswordFragment;
import com.live.fragment.SearchFriendsFragment;
import com.live.fragment.SearchPersonalFragment;
import com.live.fragment.SearchSignPersonFragment;
import com.live.fragment.SearchTabFragment;
import com.live.fragment.SearchTabReFragment;
import com.live.fragment.SettingFragment;
import com.live.fragment.SupportMoneyRecordFragment;
import com.live.fragment.TopicListDetailFragment;
import com.live.fragment.TopicListFragment;
import com.live.fragment.UserAddRelativeFragment;
import com.live.fragment.UserDetailBaseInfoFragment;
import com.live.fragment.UserInfoBaseFragment;
import com.live.fragment.UserInfoDetailFragment;
import com.live.fragment.UserInfoTabFragment;
import com.live.fragment.UserRelationShipFragment;
import com.live.fragment.VipPackageFragment;
import com.live.fragment.VipUserAllInfoFragment;
import com.live.fragment.WebFragment;

public class SwitchFragmentActivity extends AppCompatActivity {
    /**
     * Bundle key that holds the routing string which switchFragment compares with each fragment's
     * TAG. The same Bundle later becomes the fragment's arguments, so this entry is also visible
     * inside the fragment next to its real arguments.
     */
    private static final String KEY_FRAGMENT = "switch_fragment";

    /**
     * Entry point for every launch. The extras are read first, but a fragment is only chosen after
     * setContentView, because switchFragment replaces into R.id.switchContainer, and that view
     * exists only once the layout is inflated. savedInstanceState is not checked, so after a
     * recreation (for example on rotation) onCreate builds a new fragment from the same intent
     * extras, and it replaces whatever the fragment manager restored into the container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = null;
        // getIntent is guarded against null. An intent without extras leaves bundle null, so no
        // fragment is ever placed and the screen stays empty.
        if (intent != null) {
            bundle = intent.getExtras();
        }
        setContentView(R.layout.activity_switch_fragment);
        if (bundle != null) {
            // The "" default means a Bundle lacking the routing key still hands switchFragment a
            // non-null string. Example: goToMineMoneyFragment stores MineMoneyFragment.TAG here,
            // and switchFragment then builds a MineMoneyFragment with this same Bundle as
            // arguments.
            String typeTag = bundle.getString(KEY_FRAGMENT, "");
            switchFragment(typeTag, bundle);
        }
    }

    /**
     * If a HOME key event reaches this activity, the whole task is sent to the background instead
     * of the activity finishing. Returning true marks the event consumed. Every other key goes to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only defers to the default behaviour. switchFragment never adds its transaction to the back
     * stack, so there is nothing to pop, and back finishes this activity and returns to the screen
     * that launched it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The method's name says search tab, but the routing string it stores is
     * SearchTabReFragment.TAG, so switchFragment builds SearchTabReFragment, not
     * SearchTabFragment.
     */
    public static void goToSearchTabFragment(Activity activity) {
        Intent intent = new Intent(activity, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, SearchTabReFragment.TAG);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Passing zero for both resource ids turns off the enter and exit animations for this
        // switch. Every Activity-taking launcher in this class does this. The Context-taking ones
        // cannot, because overridePendingTransition is an Activity method.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The search conditions travel as JSON text, stored under SearchPersonalFragment.TAG, which is
     * a separate Bundle key from KEY_FRAGMENT even though the routing value is the same string. A
     * null search simply leaves that key out, so the receiver has to cope with its absence.
     */
    public static void goToSearchPersonalFragment(Activity activity, SearchConditions search) {
        Intent intent = new Intent(activity, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        if (search != null) {
            Gson gson = new Gson();
            bundle.putString(SearchPersonalFragment.TAG, gson.toJson(search));
        }
        bundle.putString(KEY_FRAGMENT, SearchPersonalFragment.TAG);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void goToEnterpriseFragment(Activity activity, String id, String type) {
        Intent intent = new Intent(activity, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        // The routing value here is a string literal rather than a TAG constant. It has to stay
        // character-for-character equal to the literal tested in switchFragment, or this screen
        // never opens.
        bundle.putString(KEY_FRAGMENT, "EnterpriseStaffFragment");
        bundle.putString("id", id);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * id and type are stored as plain strings under the generic keys "id" and "type", the same
     * keys the enterprise launcher uses. A null argument is stored as a null entry rather than
     * left out.
     */
    public static void goToSearchSignPersonFragment(Activity activity, String id, String type) {
        Intent intent = new Intent(activity, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, SearchSignPersonFragment.TAG);
        bundle.putString("id", id);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The category is passed as two strings, "category_id" and "category_title". Both keys are
     * always written, even when the values are null.
     */
    public static void goToTopicListFragment(Activity activity, String tagsId, String tags) {
        Intent intent = new Intent(activity, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, TopicListFragment.TAG);
        bundle.putString("category_id", tagsId);
        bundle.putString("category_title", tags);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void goToTopicListDetailFragment(Activity activity, String topicId) {
        Intent intent = new Intent(activity, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        // The topic id is stored under the fragment's TAG as its key, so the same string is both
        // this entry's key and the routing value under KEY_FRAGMENT.
        bundle.putString(TopicListDetailFragment.TAG, topicId);
        bundle.putString(KEY_FRAGMENT, TopicListDetailFragment.TAG);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void goToArticleDetailFragment(Activity activity, String articleDetail) {
        Intent intent = new Intent(activity, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, ArticleDetailFragment.TAG);
        // The article detail is passed through as the caller's raw string under "data", with no
        // Gson step, so whatever format the caller built is what the fragment receives.
        bundle.putString("data", articleDetail);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void goToDynamicDetailFragment(Activity activity, int id) {
        Intent intent = new Intent(activity, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        // The id is stored with putInt, unlike the string ids of the other launchers. The reader
        // has to use getInt, and that returns 0 if the entry is missing.
        bundle.putInt("id", id);
        bundle.putString(KEY_FRAGMENT, DynamicDetailFragment.TAG);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Takes a Context rather than an Activity and adds no task flag. Starting an activity from a
     * non-Activity context without FLAG_ACTIVITY_NEW_TASK is rejected by the platform, so callers
     * outside an activity should use the FromOut variant instead.
     */
    public static void goToUserInfoDetailFragment(Context context, UserInfoSimple userInfoSimple) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        if (userInfoSimple != null) {
            Gson gson = new Gson();
            // The user is stored as JSON under UserInfoSimple.TAG. Many user-related launchers
            // below use the same key, so the fragments that show a user can all read it the same
            // way.
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
        }
        bundle.putString(KEY_FRAGMENT, UserInfoDetailFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToUserInfoDetailFragmentFromOut(Context context, UserInfoSimple userInfoSimple) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        if (userInfoSimple != null) {
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
        }
        bundle.putString(KEY_FRAGMENT, UserInfoDetailFragment.TAG);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a service, receiver or application context.
        // In every other respect the Bundle is identical to goToUserInfoDetailFragment's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Launchers of this shape carry only the routing string, so the fragment gets arguments that
     * hold nothing besides KEY_FRAGMENT.
     */
    public static void goToMineAuthListFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineAuthListFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineCreditFragment(Context context, UserInfoSimple userInfoSimple) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        // The user is optional here. Without one, the UserInfoSimple.TAG entry is simply missing.
        if (userInfoSimple != null) {
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
        }
        bundle.putString(KEY_FRAGMENT, MineCreditFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineCreditFlowFragment(Context context, UserInfoSimple userInfoSimple ) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        // There is no null check before serializing. For a null user, Gson writes the JSON text
        // null, so the key is always present but may hold that literal.
        Gson gson = new Gson();
        bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
        bundle.putString(KEY_FRAGMENT, MineCreditFlowFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineCreditFlowQueryFragment(Context context, UserInfoSimple userInfoSimple ) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        // Same as the credit-flow launcher: the user is serialized unconditionally, so a null
        // argument arrives as the JSON text null.
        Gson gson = new Gson();
        bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
        bundle.putString(KEY_FRAGMENT, MineCreditFlowQueryFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineMoneyFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineMoneyFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The method name says Recommended, but the routing value is MineRecommendFragment.TAG.
     */
    public static void goToMineRecommendedFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineRecommendFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineReferrerHistoryFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineReferrerHistoryFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineQrCodeFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineQrCodeFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineSelfQrCodeFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineSelfQrCodeFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineDynamicFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineDynamicFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMinePairFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MinePairFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineLoveTabFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineLoveTabFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineBrowseHistoryFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineBrowseHistoryFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The method name mentions good history, but the routing value is MineGoodsTabFragment.TAG.
     * The next launcher is the one that opens MineGoodHistoryFragment.
     */
    public static void goToMineGoodTabHistoryFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineGoodsTabFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineGoodHistoryFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineGoodHistoryFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * A full UserInfo, not a UserInfoSimple, is serialized here, under
     * InputPersonalInfoFragment.TAG instead of the shared user key.
     */
    public static void goToInputPersonalInfoFragment(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        if (userInfo != null) {
            Gson gson = new Gson();
            bundle.putString(InputPersonalInfoFragment.TAG, gson.toJson(userInfo));
        }
        bundle.putString(KEY_FRAGMENT, InputPersonalInfoFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The two arguments use different mechanisms. The enum is stored directly through
     * putSerializable, which every Java enum supports. The status object is first turned into JSON
     * text, and that text is then stored under "identify_list" through putSerializable, which a
     * String satisfies. Either argument may be null, and then its entry is left out.
     */
    public static void goToAuthCertificateFragment(Context context, IdentifyEnum identifyEnum, IdentifyListStatus identifyListStatus) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        if (identifyEnum != null) {
            bundle.putSerializable(AuthCertificateFragment.TAG, identifyEnum);
        }
        if (identifyListStatus != null) {
            Gson gson = new Gson();
            bundle.putSerializable("identify_list", gson.toJson(identifyListStatus));
        }
        bundle.putString(KEY_FRAGMENT, AuthCertificateFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * A null user makes this a no-op: no intent is built and nothing opens. Otherwise the route
     * depends on the user. Example: when userIsRelativeFriend() returns true, KEY_FRAGMENT holds
     * UserInfoBaseFragment.TAG and switchFragment builds UserInfoBaseFragment; otherwise it builds
     * UserInfoTabFragment. Both get the same JSON.
     */
    public static void goToUserInfoTabFragment(Context context, UserInfoSimple userInfoSimple) {
        if (userInfoSimple != null) {
            Intent intent = new Intent(context, SwitchFragmentActivity.class);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
            if (userInfoSimple.userIsRelativeFriend()) {
                bundle.putString(KEY_FRAGMENT, UserInfoBaseFragment.TAG);
            } else {
                bundle.putString(KEY_FRAGMENT, UserInfoTabFragment.TAG);
            }
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Like the launchers after it, this one does nothing at all for a null user, because the
     * target screen has no other way to know whose details to show.
     */
    public static void goToUserDetailBaseInfoFragment(Context context, UserInfoSimple userInfoSimple) {
        if (userInfoSimple != null) {
            Intent intent = new Intent(context, SwitchFragmentActivity.class);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
            bundle.putString(KEY_FRAGMENT, UserDetailBaseInfoFragment.TAG);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Null-guarded in the same way. The support-money record screen receives the user as JSON
     * under the shared UserInfoSimple.TAG key.
     */
    public static void goToSupportMoneyRecordFragment(Context context,UserInfoSimple userInfoSimple) {
        if (userInfoSimple != null) {
            Intent intent = new Intent(context, SwitchFragmentActivity.class);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
            bundle.putString(KEY_FRAGMENT, SupportMoneyRecordFragment.TAG);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Null-guarded. This is one of three relationship-related launchers, and they differ only in
     * the routing value; each passes the same user JSON entry.
     */
    public static void goToMineRelationShipFragment(Context context,UserInfoSimple userInfoSimple) {
        if (userInfoSimple != null) {
            Intent intent = new Intent(context, SwitchFragmentActivity.class);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
            bundle.putString(KEY_FRAGMENT, MineRelationShipFragment.TAG);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Null-guarded. The only difference from the mine relationship launcher is the routing value,
     * UserRelationShipFragment.TAG.
     */
    public static void goToUserRelationShipFragment(Context context, UserInfoSimple userInfoSimple) {
        if (userInfoSimple != null) {
            Intent intent = new Intent(context, SwitchFragmentActivity.class);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
            bundle.putString(KEY_FRAGMENT, UserRelationShipFragment.TAG);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Null-guarded. Sends the user whose relatives are being added, as JSON under
     * UserInfoSimple.TAG.
     */
    public static void goToUserAddRelativeFragment(Context context, UserInfoSimple userInfoSimple) {
        if (userInfoSimple != null) {
            Intent intent = new Intent(context, SwitchFragmentActivity.class);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
            bundle.putString(KEY_FRAGMENT, UserAddRelativeFragment.TAG);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Null-guarded. Opens the relatives center for the given user.
     */
    public static void goToMineRelativesCenterFragment(Context context, UserInfoSimple userInfoSimple) {
        if (userInfoSimple != null) {
            Intent intent = new Intent(context, SwitchFragmentActivity.class);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
            bundle.putString(KEY_FRAGMENT, MineRelativesCenterFragment.TAG);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }



    /**
     * Opens the settings screen. It carries only the routing string.
     */
    public static void goToSettingFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, SettingFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



    /**
     * needEmptyItem is passed through unchanged as an int. The school, profession, industry and
     * national pickers all read it under the same "needEmptyItem" key.
     */
    public static void goToChooseSchoolFragment(Context context, int needEmptyItem) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("needEmptyItem", needEmptyItem);
        bundle.putString(KEY_FRAGMENT, ChooseSchoolFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The method name says search profession, but the routing value is
     * ChooseAndSearchProfessionFragment.TAG, which is separate from the plain
     * ChooseProfessionFragment route below.
     */
    public static void goToSearchProfessionFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, ChooseAndSearchProfessionFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToSearchFriendsFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, SearchFriendsFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same argument layout as the school picker; only the routing value differs.
     */
    public static void goToChooseProfessionFragment(Context context, int needEmptyItem) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("needEmptyItem", needEmptyItem);
        bundle.putString(KEY_FRAGMENT, ChooseProfessionFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same argument layout as the school picker, routed to ChooseIndustryFragment.
     */
    public static void goToChooseIndustryFragment(Context context, int needEmptyItem) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("needEmptyItem", needEmptyItem);
        bundle.putString(KEY_FRAGMENT, ChooseIndustryFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Callers without a value of their own share a fixed default. Example:
     * goToChooseNationalFragment(context) delegates with -99, so the Bundle holds "needEmptyItem"
     * = -99.
     */
    public static void goToChooseNationalFragment(Context context) {
        goToChooseNationalFragment(context, -99);
    }

    public static void goToChooseNationalFragment(Context context, int needEmptyItem) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("needEmptyItem", needEmptyItem);
        bundle.putString(KEY_FRAGMENT, ChooseNationalFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The search bean is stored as JSON under ChooseAddressFragment.TAG, and is left out when
     * null.
     */
    public static void goToChooseAddressFragment(Context context, SearchBean searchBean) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        if (searchBean != null) {
            Gson gson = new Gson();
            bundle.putString(ChooseAddressFragment.TAG, gson.toJson(searchBean));
        }
        bundle.putString(KEY_FRAGMENT, ChooseAddressFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToDatingUserCertificationFragment(Context context, String phoneNum, UserInfoSimple userInfoSimple) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        // TextUtils.isEmpty is true for both null and "", so the "num" entry exists only when
        // there is an actual phone number. An empty string is left out rather than passed.
        if (!TextUtils.isEmpty(phoneNum)) {
            bundle.putString("num", phoneNum);
        }
        if (userInfoSimple!=null){
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
        }
        bundle.putString(KEY_FRAGMENT, DatingUserCertificationFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The order data is stored as the caller's raw string under the fragment's TAG, with no
     * serialization step.
     */
    public static void goToOrderComfirmationFragment(Context context, String data) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(OrderConfirmationFragment.TAG, data);
        bundle.putString(KEY_FRAGMENT, OrderConfirmationFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Three launchers share DynamicReleaseFragment. The ReleaseTypeEnum stored under
     * DynamicReleaseFragment.TAG decides the mode, here DYNAMIC, while KEY_FRAGMENT holds the same
     * TAG string for routing.
     */
    public static void goToDynamicReleaseFragmentFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, DynamicReleaseFragment.TAG);
        bundle.putSerializable(DynamicReleaseFragment.TAG, ReleaseTypeEnum.DYNAMIC);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToReportFragment(Context context, String id) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, DynamicReleaseFragment.TAG);
        // Report mode reuses the release screen. It adds the reported user's id under
        // "view_user_id", and that entry is written even when id is null.
        bundle.putSerializable(DynamicReleaseFragment.TAG, ReleaseTypeEnum.REPORT);
        bundle.putString("view_user_id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToReleaseTopicFragment(Context context, Topic topic) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, DynamicReleaseFragment.TAG);
        if (topic != null) {
            // setDesc changes the single TOPIC constant, which is shared across the whole process,
            // so the text persists after this call. A null topic leaves the previous call's text
            // in place. An enum crosses a Bundle only as its constant, so the receiver sees this
            // text through TOPIC itself.
            ReleaseTypeEnum.TOPIC.setDesc(topic.getTopic());
            Gson gson = new Gson();
            bundle.putString("topic", gson.toJson(topic));
        }
        bundle.putSerializable(DynamicReleaseFragment.TAG, ReleaseTypeEnum.TOPIC);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToWebFragment(Context context, String title, String url) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, WebFragment.TAG);
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        // With FLAG_ACTIVITY_SINGLE_TOP, if a SwitchFragmentActivity is already at the top of the
        // task, no new instance is created and the intent goes to onNewIntent. In that case
        // onCreate and switchFragment do not run for it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same Bundle as goToWebFragment, but without SINGLE_TOP, so every call stacks a new
     * SwitchFragmentActivity even when one is already showing.
     */
    public static void goToWebFragmentNoSingleTop(Context context, String title, String url) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, WebFragment.TAG);
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToVipPackageFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, VipPackageFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineReferrerFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineReferrerFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToChooseReferrerFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, ChooseReferrerFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The type argument is stored under the "title" key, not "type". A reader that looks for
     * "type" here finds nothing.
     */
    public static void goToVipUserAllInfoFragment(Context context, String id, String type) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, VipUserAllInfoFragment.TAG);
        bundle.putString("id", id);
        bundle.putString("title", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToMineBlackListFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineBlackListFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The user is optional. Without one, MineLoverFragment receives only the routing entry.
     */
    public static void goToMineLoverFragment(Context context, UserInfoSimple userInfoSimple) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        if (userInfoSimple != null) {
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
        }
        bundle.putString(KEY_FRAGMENT, MineLoverFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Optional user, stored under the shared UserInfoSimple.TAG key.
     */
    public static void goToMineLoverRequestRecordFragment(Context context, UserInfoSimple userInfoSimple) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        if (userInfoSimple != null) {
            Gson gson = new Gson();
            bundle.putString(UserInfoSimple.TAG, gson.toJson(userInfoSimple));
        }
        bundle.putString(KEY_FRAGMENT, MineLoverRequestRecordFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The lover record goes under the fragment's TAG and the UserInfo goes under "user_info". One
     * Gson instance serializes both, and each entry is written only when its object is non-null.
     */
    public static void goToMineLoverCertificateFragment(Context context, MineLover mineLover, UserInfo userInfo) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineLoverCertificateFragment.TAG);
        Gson gson = new Gson();
        if (mineLover != null) {
            bundle.putString(MineLoverCertificateFragment.TAG, gson.toJson(mineLover));
        }
        if (userInfo != null) {
            bundle.putString("user_info", gson.toJson(userInfo));
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same argument pair as the certificate launcher, but the UserInfo key is "personal_info"
     * instead of "user_info", so the two target fragments have to read different keys.
     */
    public static void goToMineLoverSelectRelativeFragment(Context context, MineLover mineLover, UserInfo userInfo) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, MineLoverSelectRelativeFragment.TAG);
        Gson gson = new Gson();
        if (mineLover != null) {
            bundle.putString(MineLoverSelectRelativeFragment.TAG, gson.toJson(mineLover));
        }
        if (userInfo != null) {
            bundle.putString("personal_info", gson.toJson(userInfo));
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToActivityDetailFragment(Context context, String activityId) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, ActivityDetailFragment.TAG);
        // An empty or null id leaves "activityId" out entirely, so the detail fragment sees no id
        // rather than an empty one.
        if (!TextUtils.isEmpty(activityId)) {
            bundle.putString("activityId", activityId);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The whole activity detail, not just its id, is sent as JSON under
     * ActivityCommentsFragment.TAG.
     */
    public static void goToActivityCommentsFragment(Context context, ActivityDetail detail) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, ActivityCommentsFragment.TAG);
        if (detail != null) {
            Gson gson = new Gson();
            bundle.putString(ActivityCommentsFragment.TAG, gson.toJson(detail));
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToPhoneContactsFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, PhoneContactsFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the password reset screen with only the routing string.
     */
    public static void goToRestPasswordFragment(Context context) {
        Intent intent = new Intent(context, SwitchFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT, RestPasswordFragment.TAG);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * This does not route through this activity. It hands the parsed URI to whichever installed
     * app handles ACTION_VIEW, and NEW_TASK lets it start from any Context. When no app can view
     * the URI, startActivity throws ActivityNotFoundException, so callers need to be ready for
     * that.
     */
    public static void startWebIntent(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Walks an if/else chain, comparing the routing string with each TAG in turn. The first match
     * wins, so if two TAG values were ever equal, the later branch could not be reached. Calling
     * equals on the constant side means a null type would just match nothing. A string that
     * matches no branch leaves fragment null, nothing is committed, and the container stays empty.
     */
    private void switchFragment(String type, Bundle bundle) {
        Fragment fragment = null;
        if (SearchTabFragment.TAG.equals(type)) {
            fragment = new SearchTabFragment();
        } else if (SearchTabReFragment.TAG.equals(type)) {
            fragment = new SearchTabReFragment();
        } else if (SearchPersonalFragment.TAG.equals(type)) {
            fragment = new SearchPersonalFragment();
        } else if ("EnterpriseStaffFragment".equals(type)) {
            fragment = new EnterpriseStaffFragment();
        } else if (TopicListFragment.TAG.equals(type)) {
            fragment = new TopicListFragment();
        } else if (TopicListDetailFragment.TAG.equals(type)) {
            fragment = new TopicListDetailFragment();
        } else if (ArticleDetailFragment.TAG.equals(type)) {
            fragment = new ArticleDetailFragment();
        } else if (DynamicDetailFragment.TAG.equals(type)) {
            fragment = new DynamicDetailFragment();
        } else if (UserInfoDetailFragment.TAG.equals(type)) {
            fragment = new UserInfoDetailFragment();
        } else if (MineAuthListFragment.TAG.equals(type)) {
            fragment = new MineAuthListFragment();
        } else if (MineCreditFragment.TAG.equals(type)) {
            fragment = new MineCreditFragment();
        } else if (MineCreditFlowFragment.TAG.equals(type)) {
            fragment = new MineCreditFlowFragment();
        } else if (MineCreditFlowQueryFragment.TAG.equals(type)) {
            fragment = new MineCreditFlowQueryFragment();
        } else if (MineRecommendFragment.TAG.equals(type)) {
            fragment = new MineRecommendFragment();
        } else if (MineMoneyFragment.TAG.equals(type)) {
            fragment = new MineMoneyFragment();
        } else if (MineQrCodeFragment.TAG.equals(type)) {
            fragment = new MineQrCodeFragment();
        } else if (MineDynamicFragment.TAG.equals(type)) {
            fragment = new MineDynamicFragment();
        } else if (MineSelfQrCodeFragment.TAG.equals(type)) {
            fragment = new MineSelfQrCodeFragment();
        } else if (MinePairFragment.TAG.equals(type)) {
            fragment = new MinePairFragment();
        } else if (MineLoveTabFragment.TAG.equals(type)) {
            fragment = new MineLoveTabFragment();
        } else if (MineBrowseHistoryFragment.TAG.equals(type)) {
            fragment = new MineBrowseHistoryFragment();
        } else if (MineGoodsTabFragment.TAG.equals(type)) {
            fragment = new MineGoodsTabFragment();
        } else if (MineGoodHistoryFragment.TAG.equals(type)) {
            fragment = new MineGoodHistoryFragment();
        } else if (InputPersonalInfoFragment.TAG.equals(type)) {
            fragment = new InputPersonalInfoFragment();
        } else if (AuthCertificateFragment.TAG.equals(type)) {
            fragment = new AuthCertificateFragment();
        } else if (SettingFragment.TAG.equals(type)) {
            fragment = new SettingFragment();
        } else if (UserInfoTabFragment.TAG.equals(type)) {
            fragment = new UserInfoTabFragment();
        } else if (UserInfoBaseFragment.TAG.equals(type)) {
            fragment = new UserInfoBaseFragment();
        } else if (UserDetailBaseInfoFragment.TAG.equals(type)) {
            fragment = new UserDetailBaseInfoFragment();
        } else if (ChooseProfessionFragment.TAG.equals(type)) {
            fragment = new ChooseProfessionFragment();
        } else if (ChooseSchoolFragment.TAG.equals(type)) {
            fragment = new ChooseSchoolFragment();
        } else if (DatingUserCertificationFragment.TAG.equals(type)) {
            fragment = new DatingUserCertificationFragment();
        } else if (OrderConfirmationFragment.TAG.equals(type)) {
            fragment = new OrderConfirmationFragment();
        } else if (DynamicReleaseFragment.TAG.equals(type)) {
            fragment = new DynamicReleaseFragment();
        } else if (WebFragment.TAG.equals(type)) {
            fragment = new WebFragment();
        } else if (VipPackageFragment.TAG.equals(type)) {
            fragment = new VipPackageFragment();
        } else if (MineReferrerFragment.TAG.equals(type)) {
            fragment = new MineReferrerFragment();
        } else if (ChooseReferrerFragment.TAG.equals(type)) {
            fragment = new ChooseReferrerFragment();
        } else if (VipUserAllInfoFragment.TAG.equals(type)) {
            fragment = new VipUserAllInfoFragment();
        } else if (MineBlackListFragment.TAG.equals(type)) {
            fragment = new MineBlackListFragment();
        } else if (MineLoverFragment.TAG.equals(type)) {
            fragment = new MineLoverFragment();
        } else if (MineLoverSelectRelativeFragment.TAG.equals(type)) {
            fragment = new MineLoverSelectRelativeFragment();
        } else if (MineLoverCertificateFragment.TAG.equals(type)) {
            fragment = new MineLoverCertificateFragment();
        } else if (ActivityDetailFragment.TAG.equals(type)) {
            fragment = new ActivityDetailFragment();
        } else if (MineReferrerHistoryFragment.TAG.equals(type)) {
            fragment = new MineReferrerHistoryFragment();
        } else if (MineRelationShipFragment.TAG.equals(type)) {
            fragment = new MineRelationShipFragment();
        } else if (UserRelationShipFragment.TAG.equals(type)) {
            fragment = new UserRelationShipFragment();
        } else if (UserAddRelativeFragment.TAG.equals(type)) {
            fragment = new UserAddRelativeFragment();
        } else if (MineRelativesCenterFragment.TAG.equals(type)) {
            fragment = new MineRelativesCenterFragment();
        } else if (ChooseIndustryFragment.TAG.equals(type)) {
            fragment = new ChooseIndustryFragment();
        } else if (ChooseAddressFragment.TAG.equals(type)) {
            fragment = new ChooseAddressFragment();
        } else if (PhoneContactsFragment.TAG.equals(type)) {
            fragment = new PhoneContactsFragment();
        } else if (SupportMoneyRecordFragment.TAG.equals(type)) {
            fragment = new SupportMoneyRecordFragment();
        } else if (ActivityCommentsFragment.TAG.equals(type)) {
            fragment = new ActivityCommentsFragment();
        } else if (MineLoverRequestRecordFragment.TAG.equals(type)) {
            fragment = new MineLoverRequestRecordFragment();
        } else if (ChooseNationalFragment.TAG.equals(type)) {
            fragment = new ChooseNationalFragment();
        } else if (SearchSignPersonFragment.TAG.equals(type)) {
            fragment = new SearchSignPersonFragment();
        } else if (RestPasswordFragment.TAG.equals(type)) {
            fragment = new RestPasswordFragment();
        }else if (SearchFriendsFragment.TAG.equals(type)) {
            fragment = new SearchFriendsFragment();
        }else if (ChooseAndSearchProfessionFragment.TAG.equals(type)) {
            fragment = new ChooseAndSearchProfessionFragment();
        }

        // Nothing is committed when no branch matched.
        if (fragment != null) {
            // The whole launch Bundle becomes the fragment's arguments, including the KEY_FRAGMENT
            // entry. setArguments has to come before the fragment is committed.
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // replace removes any fragment already in switchContainer, such as one restored after
            // recreation. No addToBackStack is used, so back exits the activity. commit only
            // schedules the transaction. Because it runs from onCreate, before the activity saves
            // its state, commit does not throw for state loss.
            getSupportFragmentManager().beginTransaction().replace(R.id.switchContainer, fragment).commit();
        }
    }
}
