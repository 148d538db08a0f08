/*
 * Shows another user's profile as a Tangram list: the starting layout comes from
 * UserInfoDetailJson, and the content is then filled by several HttpMethods requests, each
 * answered by an RxJava observer built in the constructor. Each observer caches its response in a
 * field and renders it only when mCurTab still names the tab that data belongs to. Switching tabs
 * reuses the cache, or shows an empty card and fetches. A single SimpleClickSupport routes every
 * cell click by the cell's stringType. Follow, like and blacklist results are written back as JSON
 * into the affected cell's extras and re-bound with engine.update. The fragment registers with
 * EventBus in onCreate and with the Tangram BusSupport in onCreateView, and removes both
 * registrations in onDestroy.
 */
package com.live.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import cn.rongcloud.im.db.BlackList;
import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Dynamic;
import com.live.bean.DynamicLatestCommentsVo;
import com.live.bean.Flag;
import com.live.bean.FocusSomeBody;
import com.live.bean.FriendReplyEnum;
import com.live.bean.MateCriteria;
import com.live.bean.Order;
import com.live.bean.PaySuccess;
import com.live.bean.ResponsePage;
import com.live.bean.SpacePhotos;
import com.live.bean.UserDetailTopRightItemsEnum;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoMore;
import com.live.bean.UserInfoRelative;
import com.live.bean.UserInfoSimple;
import com.live.bean.UserTag;
import com.live.http.ErrCode;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.json.UserInfoDetailJson;
import com.live.rongyun.ConversationUtils;
import com.live.rongyun.SealUserInfoManager;
import com.live.rongyun.ui.activity.UserDetailActivity;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ShareSDKUtils;
import com.live.utils.ToastHelper;
import com.live.view.CompanySimpleItemView;
import com.live.view.FooterChatView;
import com.live.view.MineDynamicFooterView;
import com.live.view.MineDynamicItemView;
import com.live.view.SimpleImgTvHead;
import com.live.view.SimpleImgView;
import com.live.view.ToolbarView;
import com.live.view.UserBaseInfoView;
import com.live.view.UserDetailConditionsView;
import com.live.view.UserDetailHeadView;
import com.live.view.UserDetailMutualFriendView;
import com.live.view.UserDetailRecommendView;
import com.live.view.UserDetailTagGroupView;
import com.live.view.UserMateCriteriaInfoView;
import com.live.view.UserMoreInfoView;
import com.live.view.UserSimpleInfoView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.eventbus.EventHandlerWrapper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 用户详情界面
 */
public class UserInfoDetailFragment extends BaseListFragment {
    /**
     * Requested together through RxPermissions before a chat is opened on API 23 and above.
     * RxPermissions.request emits one Boolean, which is true only when every listed permission is
     * granted, so a single refusal blocks the chat.
     */
    private static final String[] BASIC_PERMISSIONS = new String[]{
            //把内容写到外部存储上
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            //从外部设备读取文件
            Manifest.permission.READ_EXTERNAL_STORAGE,
            //允许访问相机进行拍照
            Manifest.permission.CAMERA,
            //读取手机状态
            Manifest.permission.READ_PHONE_STATE,
            //录音
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.RECORD_AUDIO,
            //修改声音设置
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            //允许使用GPS
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Created in onCreateView. Builds the JSON for the head, info, photo and relative cards, and
     * is used by the observers and by onTabSelect after that point.
     */
    private UserInfoDetailJson mDetailJson;
    /**
     * Parsed from the fragment arguments in onCreate and supplies the viewed user's id and the
     * relationship-child mode. Some click paths overwrite its nickname before passing it on to
     * another screen, so its contents change over the fragment's lifetime.
     */
    private UserInfoSimple mUserInfoSimple;
    /**
     * Holds the last successful profile response and stays null until the first one arrives. Chat,
     * share, credit report, flowers, tag updates and blacklist rendering all depend on it.
     */
    private UserInfo mUserInfo;
    /**
     * Created in the constructor and used only to delay the secondary fetches in onCreateView.
     */
    private Handler mHandler;
    private Gson mGson;
    public static final String TAG = UserInfoDetailFragment.class.getSimpleName();
    private EventHandlerWrapper onTabSelect;
    /**
     * This cache and the three below it stay null until their first successful response.
     * onTabSelect uses the null check to choose between rendering the cache and fetching.
     */
    private List<SpacePhotos> mSpacePhotos;
    private List<Dynamic> mSpaceDynamicList;
    private UserInfoRelative mRelativeBaseInfo;
    private UserInfoMore mRelativeMoreInfo;
    private MateCriteria mRelativeMateCriteriaInfo;
    /**
     * Holds the id of the tab currently shown: "info", "photo", "dynamic", "base_info",
     * "more_info" or "mate_criteria". It is set from the relationship flag in onCreate and by
     * every tab switch. The observers compare against it so that a late response does not
     * overwrite another tab.
     */
    private String mCurTab = "info";
    /**
     * Builds the post-list JSON and supplies idPrefix_Comment, which is used to find a post's
     * footer cell by id.
     */
    private MineJson mDynamicJson;
    /**
     * Holds the logged-in user's id from shared preferences. It stays null when onCreate runs
     * without a context.
     */
    private String mUserId;
    /**
     * Set only when the arguments carry a user id. Every request about the viewed user, and both
     * self-chat checks, read this value.
     */
    private String mViewUserId;
    /**
     * Kept so that a new message replaces the text of the toast already showing instead of queuing
     * another toast.
     */
    private Toast mToast;
    /**
     * Holds only the most recently clicked header or conditions cell, or dynamic footer cell whose
     * like was clicked. Each observer reads it when its response arrives and treats it as the cell
     * type it expects.
     */
    private BaseCell mHandleCell;

    /**
     * Builds every listener and observer once per instance, so the same object receives every
     * response of its kind. The observer fields declared at the end of the class are assigned
     * here.
     */
    public UserInfoDetailFragment() {
        this.mHandler = new Handler();
        this.mGson = new Gson();
        this.mBlackObserver = new BlackObserver();
        // Routes bus events of type UserDetailHeadView.TAG to the public method named onTabSelect.
        // Tangram finds that method by name through reflection, so renaming it stops tab switching
        // without a compile error.
        this.onTabSelect = BusSupport.wrapEventHandler(UserDetailHeadView.TAG, UserDetailHeadView.TAG, this, "onTabSelect");
        // Dispatches on cell.stringType. Most branches parse the cell's own JSON parameter, stored
        // under the same tag as the view, instead of using the fragment's fields.
        this.mCellClickListener = new SimpleClickSupport() {
            public void onClick(View targetView, BaseCell cell, int eventType) {
                super.onClick(targetView, cell, eventType);
                if (cell != null) {
                    // The toolbar cell has a single action: it closes the hosting activity.
                    if (ToolbarView.TAG.equals(cell.stringType)) {
                        if (UserInfoDetailFragment.this.getActivity() != null) {
                            UserInfoDetailFragment.this.getActivity().finish();
                        }
                    } else if (SimpleImgTvHead.TAG.equals(cell.stringType)) {
                        // Opens the base-info screen with the argument object. Nothing happens if
                        // the arguments were missing.
                        if (UserInfoDetailFragment.this.mUserInfoSimple != null) {
                            SwitchFragmentActivity.goToUserDetailBaseInfoFragment(UserInfoDetailFragment.this.getContext(), UserInfoDetailFragment.this.mUserInfoSimple);
                        }
                    } else if (UserDetailHeadView.TAG.equals(cell.stringType)) {
                        // The cell is stored before any request is sent, so mAttentionObserver can
                        // write the new follow state back into this same cell.
                        if (cell.hasParam(UserDetailHeadView.TAG)) {
                            UserInfoDetailFragment.this.mHandleCell = cell;
                            Gson gson = new Gson();//解析器
                            // Parsing the cell's JSON rather than reading mUserInfo means the
                            // follow toggle starts from what the cell currently shows, including
                            // earlier write-backs.
                            UserInfo userInfo = gson.fromJson(cell.optStringParam(UserDetailHeadView.TAG), UserInfo.class);//解析器取参数并且固定类型
                            if (userInfo != null) {
                                if (targetView != null) {
                                    switch (targetView.getId()) {
                                        //关注
                                        case R.id.attention_tv:
                                            // changeAttention sends the opposite of the flag
                                            // parsed from the cell. The answer arrives in
                                            // mAttentionObserver.
                                            UserInfoDetailFragment.this.changeAttention(userInfo);
                                            break;
                                        //返回
                                        case R.id.back_img_btn:
                                            if (UserInfoDetailFragment.this.getActivity() != null) {
                                                UserInfoDetailFragment.this.getActivity().finish();
                                            }
                                            break;
                                        //头像点击大图
                                        case R.id.header_img:
                                            // The single head URL is wrapped in a one-item list
                                            // and sent as JSON, the same format SimpleImgView
                                            // cells hand to the pager dialog.
                                            String headUrl = CommonUtils.joinHeadUrl(userInfo.getHead());
                                            if (!TextUtils.isEmpty(headUrl)) {
                                                List<String> urls = new ArrayList();
                                                urls.add(headUrl);
                                                PhotoPagerDialogFragment.newInstance(gson.toJson(urls), headUrl)
                                                        .show(UserInfoDetailFragment.this.getChildFragmentManager(),
                                                                "PhotoPagerDialogFragment");
                                            }
                                            break;
                                        //征信报告
                                        case R.id.identify_credit_tv:
                                            // When the profile has not loaded, the code starts a
                                            // profile fetch and does not navigate. A later tap
                                            // opens the credit screen with the nickname copied in.
                                            if (UserInfoDetailFragment.this.mUserInfo != null) {
                                                if (UserInfoDetailFragment.this.mUserInfoSimple != null) {
                                                    UserInfoDetailFragment.this.mUserInfoSimple.setNickname(UserInfoDetailFragment.this.mUserInfo.getNick());
                                                    SwitchFragmentActivity.goToMineCreditFlowQueryFragment(UserInfoDetailFragment.this.getContext(), UserInfoDetailFragment.this.mUserInfoSimple);
                                                    return;
                                                }
                                                return;
                                            }
                                            UserInfoDetailFragment.this.getHttpUserInfoData();
                                            return;
                                        //送玫瑰
                                        case R.id.money_recommend:
                                        //分享
                                        case R.id.share_img_btn:
                                            // Both case labels run this line, so the share button
                                            // also opens the flower dialog. share() runs only from
                                            // the top-right menu.
                                            UserInfoDetailFragment.this.supportNewPerson();
                                            break;

                                        case R.id.support_num:
                                            // Relative friends open the relationship screen, and
                                            // everyone else opens the support-money record. In
                                            // both cases the nickname is first copied onto the
                                            // argument object.
                                            if (userInfo.userIsRelativeFriend()) {
                                                UserInfoDetailFragment.this.mUserInfoSimple.setNickname(userInfo.getNick());
                                                SwitchFragmentActivity.goToUserRelationShipFragment(UserInfoDetailFragment.this.getContext(), UserInfoDetailFragment.this.mUserInfoSimple);
                                                break;
                                            }
                                            UserInfoDetailFragment.this.mUserInfoSimple.setNickname(userInfo.getNick());
                                            SwitchFragmentActivity.goToSupportMoneyRecordFragment(UserInfoDetailFragment.this.getContext(), UserInfoDetailFragment.this.mUserInfoSimple);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    } else if (UserDetailRecommendView.TAG.equals(cell.stringType)) {
                        // A recommended user is chatted with directly. The self-chat check
                        // compares that user's id field with mUserId, and the check returns before
                        // startChat when they match.
                        if (cell.hasParam(UserDetailRecommendView.TAG)) {
                            String json = cell.optStringParam(UserDetailRecommendView.TAG);
                            if (!TextUtils.isEmpty(json)) {
                                UserInfo userInfo2 = new Gson().fromJson(json, UserInfo.class);
                                if (userInfo2 != null) {
                                    String id = userInfo2.getId();
                                    if (!TextUtils.isEmpty(id)) {
                                        // When the ids match, a toast says that a user cannot chat
                                        // with themselves.
                                        if (id.equals(UserInfoDetailFragment.this.mUserId)) {
                                            UserInfoDetailFragment.this.showToast("自己不能和自己聊天");
                                            return;
                                        } else {
                                            UserInfoDetailFragment.this.startChat(userInfo2);
                                            return;
                                        }
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (FooterChatView.TAG.equals(cell.stringType)) {
                        if (targetView != null) {
                            switch (targetView.getId()) {
                                case R.id.chat_layout:
                                    // An empty mViewUserId does nothing. A match with the
                                    // logged-in user shows the same self-chat toast instead of
                                    // opening a conversation.
                                    if (!TextUtils.isEmpty(UserInfoDetailFragment.this.mViewUserId)) {
                                        if (UserInfoDetailFragment.this.mViewUserId.equals(UserInfoDetailFragment.this.mUserId)) {
                                            UserInfoDetailFragment.this.showToast("自己不能和自己聊天");
                                            return;
                                        } else {
                                            UserInfoDetailFragment.this.startChat();
                                            return;
                                        }
                                    }
                                    return;
                                case R.id.go_between_layout:
                                    if (UserInfoDetailFragment.this.getContext() != null) {
                                        // A confirmation dialog comes before pullWires, and its
                                        // cancel button has no listener, so cancelling only closes
                                        // the dialog.
                                        new AlertDialog.Builder(new ContextThemeWrapper(UserInfoDetailFragment.this.getContext(), R.style.AppTheme_Reverse))
                                                .setMessage(R.string.need_for_professional_matchmaker_match)
                                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                        // The request result is shown as a toast by
                                                        // mPullWiresObserver.
                                                        UserInfoDetailFragment.this.pullWires();
                                                    }
                                                }).setNegativeButton(R.string.cancel, null).show();
                                        return;
                                    }
                                    return;
                                default:
                                    return;
                            }
                        }
                    } else if (UserDetailConditionsView.TAG.equals(cell.stringType)) {
                        // The JSON is parsed before hasParam is checked, and both tapped views
                        // open the same VIP screen for the viewed user.
                        UserInfo userInfo3 = new Gson().fromJson(cell.optStringParam(UserDetailConditionsView.TAG), UserInfo.class);
                        if (userInfo3 != null) {
                            if (cell.hasParam(UserDetailConditionsView.TAG)) {
                                if (targetView != null) {
                                    if (userInfo3 != null) {
                                        UserInfoDetailFragment.this.mHandleCell = cell;
                                        switch (targetView.getId()) {
                                            case R.id.arrow_right_img:
                                            case R.id.head_layout:
                                                SwitchFragmentActivity.goToVipUserAllInfoFragment(UserInfoDetailFragment.this.getContext(), UserInfoDetailFragment.this.mViewUserId, userInfo3.getNick());
                                                return;
                                            default:
                                                return;
                                        }
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (UserDetailMutualFriendView.TAG.equals(cell.stringType)) {
                        // The parsed object only gates the action. The moments dialog always opens
                        // for mViewUserId, not for the user in the cell.
                        if (((UserInfo) new Gson().fromJson(cell.optStringParam(UserDetailMutualFriendView.TAG), UserInfo.class)) != null) {
                            UserMomentsDialogFragment.newInstance(UserInfoDetailFragment.this.mViewUserId).show(UserInfoDetailFragment.this.getChildFragmentManager(), "UserMomentsDialogFragment");
                            return;
                        }
                        return;
                    } else if (UserDetailTagGroupView.TAG.equals(cell.stringType)) {
                        // The label dialog receives the viewed user's id under the "view_user_id"
                        // key and loads the labels itself.
                        if (!TextUtils.isEmpty(UserInfoDetailFragment.this.mViewUserId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("view_user_id", UserInfoDetailFragment.this.mViewUserId);
                            UserLabelDialogFragment dialogFragment = new UserLabelDialogFragment();
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(UserInfoDetailFragment.this.getChildFragmentManager(), "UserLabelDialogFragment");
                            return;
                        }
                        return;
                    } else if (MineDynamicItemView.TAG.equals(cell.stringType)) {
                        if (cell.hasParam(MineDynamicItemView.TAG)) {
                            // A tap on a post body opens that post's detail screen by its id.
                            Dynamic dynamic = new Gson().fromJson(cell.optStringParam(MineDynamicItemView.TAG), Dynamic.class);
                            if (dynamic != null) {
                                if (targetView != null) {
                                    SwitchFragmentActivity.goToDynamicDetailFragment(UserInfoDetailFragment.this.getActivity(), dynamic.getId());
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (MineDynamicFooterView.TAG.equals(cell.stringType)) {
                        if (cell.hasParam(MineDynamicFooterView.TAG)) {
                            Dynamic dynamic2 = new Gson().fromJson(cell.optStringParam(MineDynamicFooterView.TAG), Dynamic.class);
                            if (dynamic2 != null) {
                                if (targetView != null) {
                                    if (targetView != null) {
                                        if (dynamic2 != null) {
                                            switch (targetView.getId()) {
                                                case R.id.comments_num:
                                                    SwitchFragmentActivity.goToDynamicDetailFragment(UserInfoDetailFragment.this.getActivity(), dynamic2.getId());
                                                    return;
                                                case R.id.good_num:
                                                    UserInfoDetailFragment.this.mHandleCell = cell;
                                                    // The like toggle sends 0 when the current flag is 1
                                                    // and sends 1 for any other value. For example, a
                                                    // liked post (flag 1) sends 0 to unlike.
                                                    int flag = dynamic2.getFlag() == 1 ? 0 : 1;
                                                    // mHandleCell was just set to this footer cell, and
                                                    // mGoodObserver patches that cell when the response
                                                    // arrives.
                                                    HttpMethods.getInstance().changeDynamicFocusStatus(UserInfoDetailFragment.this.mGoodObserver, SharePreferencesUtil.getUserId(UserInfoDetailFragment.this.getContext()), dynamic2.getId(), flag);
                                                    return;
                                                default:
                                                    // Any view other than the comment count and the like
                                                    // count also opens the detail screen.
                                                    SwitchFragmentActivity.goToDynamicDetailFragment(UserInfoDetailFragment.this.getActivity(), dynamic2.getId());
                                                    return;
                                            }
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (SimpleImgView.TAG.equals(cell.stringType)) {
                        // imgPaths is the JSON list of images and imgUrl is the image to open on.
                        // A cell without a list does nothing.
                        String imgUrl = cell.optStringParam("imgUrl");
                        String imgPaths = cell.optStringParam(SimpleImgView.TAG);
                        if (!TextUtils.isEmpty(imgPaths)) {
                            PhotoPagerDialogFragment.newInstance(imgPaths, imgUrl).show(UserInfoDetailFragment.this.getChildFragmentManager(), "PhotoPagerDialogFragment");
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
            }
        };
        // Handles the main profile request started by getHttpUserInfoData. Both onComplete and
        // onError dismiss the LoadDialog that method showed.
        this.mObserver = new Observer<BaseResponse<UserInfo>>() {
            public void onComplete() {
                LoadDialog.dismiss(UserInfoDetailFragment.this.getContext());
            }

            public void onError(Throwable e) {
                LoadDialog.dismiss(UserInfoDetailFragment.this.getContext());
                // Any failure of the profile request ends the page: the dialog's confirm button
                // finishes the activity.
                if (UserInfoDetailFragment.this.getActivity() != null) {
                    new AlertDialog.Builder(new ContextThemeWrapper(UserInfoDetailFragment.this.getActivity(), R.style.AppTheme_Reverse))
                            .setMessage("网络繁忙,请稍后重试!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (UserInfoDetailFragment.this.getActivity() != null) {
                                        UserInfoDetailFragment.this.getActivity().finish();
                                    }
                                }
                            }).create().show();
                }
            }

            public void onSubscribe(Disposable d) {
            }

            // A null response, or a non-success code other than ErrCode.FAIL, is ignored silently.
            public void onNext(BaseResponse<UserInfo> response) {
                if (response != null) {
                    if (response.resultSuccess()) {
                        UserInfo user = response.getData();
                        if (user != null) {
                            UserInfoDetailFragment.this.mUserInfo = user;
                            UserInfoDetailFragment.this.handleUpdateUserInfoHead(user);
                            // The head cell is always refreshed. The info card is refilled from
                            // the profile only on the info tab and only for a user who is not a
                            // relationship child, because that mode fills the card from the
                            // relative observers instead.
                            if ("info".equals(UserInfoDetailFragment.this.mCurTab) && !user.userIsRelationShipChild()) {
                                UserInfoDetailFragment.this.handleUpdateUserInfo(user);
                            }
                        }
                    } else if (ErrCode.FAIL.equals(response.getCode())) {
                        UserInfoDetailFragment.this.closeDialog(response.getMessage());
                    }
                }
            }
        };
        // Errors are swallowed, so the cache stays null and the next switch to the photo tab
        // fetches again.
        this.mSpacePhotosObserver = new Observer<BaseResponse<ResponsePage<SpacePhotos>>>() {
            public void onComplete() {
            }

            public void onError(Throwable e) {
            }

            public void onSubscribe(Disposable d) {
            }

            public void onNext(BaseResponse<ResponsePage<SpacePhotos>> response) {
                if (response != null && response.resultSuccess()) {
                    ResponsePage<SpacePhotos> page = response.getData();
                    if (page != null) {
                        List<SpacePhotos> list = page.getData();
                        if (list != null) {
                            // The list is cached whichever tab is showing. It is rendered only
                            // when the photo tab is current, and the whole content card is swapped
                            // through replaceCard.
                            UserInfoDetailFragment.this.mSpacePhotos = list;
                            if ("photo".equals(UserInfoDetailFragment.this.mCurTab)) {
                                UserInfoDetailFragment.this.replaceCard(UserInfoDetailFragment.this.getTangramEngine().parseSingleData(UserInfoDetailFragment.this.mDetailJson.handleSpacePhotosJson(list)));
                            }
                        }
                    }
                }
            }
        };
        this.mSpaceDynamicObserver = new Observer<BaseResponse<ResponsePage<Dynamic>>>() {
            public void onComplete() {
            }

            public void onError(Throwable e) {
            }

            public void onSubscribe(Disposable d) {
            }

            // The list is only the first page, because getHttpSpaceDynamicData always asks for
            // page 1.
            public void onNext(BaseResponse<ResponsePage<Dynamic>> response) {
                if (response != null && response.resultSuccess()) {
                    ResponsePage<Dynamic> page = response.getData();
                    if (page != null) {
                        List<Dynamic> list = page.getData();
                        if (list != null) {
                            UserInfoDetailFragment.this.mSpaceDynamicList = list;
                            // is_me is cleared on every post before the list is cached and
                            // rendered.
                            for (Dynamic dynamic : UserInfoDetailFragment.this.mSpaceDynamicList) {
                                dynamic.setIs_me(0);
                            }
                            // Rendered with MineJson rather than UserInfoDetailJson. The resulting
                            // card replaces the content card like the photo card does.
                            if ("dynamic".equals(UserInfoDetailFragment.this.mCurTab)) {
                                UserInfoDetailFragment.this.replaceCard(UserInfoDetailFragment.this.getTangramEngine().parseSingleData(UserInfoDetailFragment.this.mDynamicJson.handleDynamicJson(list)));
                            }
                        }
                    }
                }
            }
        };
        this.mRelativeObserver = new Observer<BaseResponse<UserInfoRelative>>() {
            public void onComplete() {
            }

            public void onError(Throwable e) {
            }

            public void onSubscribe(Disposable d) {
            }

            // Used in relationship-child mode. The response is cached, then rendered into the
            // "info" card only if base_info is still the current tab.
            public void onNext(BaseResponse<UserInfoRelative> response) {
                if (response != null && response.resultSuccess()) {
                    UserInfoRelative info = response.getData();
                    if (info != null) {
                        UserInfoDetailFragment.this.mRelativeBaseInfo = info;
                        if ("base_info".equals(UserInfoDetailFragment.this.mCurTab)) {
                            UserInfoDetailFragment.this.handleUpdateUserInfoRelative(info);
                        }
                    }
                }
            }
        };
        this.mDetailInfoObserver = new Observer<BaseResponse<UserInfoMore>>() {
            public void onComplete() {
            }

            public void onError(Throwable e) {
            }

            public void onSubscribe(Disposable d) {
            }

            // Same pattern for the more_info tab: cache first, and render only while that tab is
            // current.
            public void onNext(BaseResponse<UserInfoMore> response) {
                if (response != null && response.resultSuccess()) {
                    UserInfoMore info = response.getData();
                    if (info != null) {
                        UserInfoDetailFragment.this.mRelativeMoreInfo = info;
                        if ("more_info".equals(UserInfoDetailFragment.this.mCurTab)) {
                            UserInfoDetailFragment.this.handleUpdateUserInfoRelativeDetail(info);
                        }
                    }
                }
            }
        };
        this.mMateCriteriaObserver = new Observer<BaseResponse<MateCriteria>>() {
            public void onComplete() {
            }

            public void onError(Throwable e) {
            }

            public void onSubscribe(Disposable d) {
            }

            // Same pattern for the mate_criteria tab.
            public void onNext(BaseResponse<MateCriteria> response) {
                if (response != null && response.resultSuccess()) {
                    MateCriteria criteria = response.getData();
                    if (criteria != null) {
                        UserInfoDetailFragment.this.mRelativeMateCriteriaInfo = criteria;
                        if ("mate_criteria".equals(UserInfoDetailFragment.this.mCurTab)) {
                            UserInfoDetailFragment.this.handleUpdateUserInfoRelativeMateCriteria(criteria);
                        }
                    }
                }
            }
        };
        this.mOrderObserver = new Observer<BaseResponse<Order>>() {
            public void onComplete() {
            }

            public void onError(Throwable e) {
            }

            public void onSubscribe(Disposable d) {
            }

            // The server message is shown as a toast on any response. Only a success that carries
            // an order goes on to the confirmation screen, with the order serialized as JSON.
            public void onNext(BaseResponse<Order> response) {
                if (response != null) {
                    UserInfoDetailFragment.this.showToast(response.getMessage());
                    if (response.resultSuccess()) {
                        Order order = response.getData();
                        if (order != null) {
                            SwitchFragmentActivity.goToOrderComfirmationFragment(UserInfoDetailFragment.this.getContext(), new Gson().toJson(order));
                        }
                    }
                }
            }
        };
        // Receives the follow/unfollow result that changeAttention requested.
        this.mAttentionObserver = new Observer<BaseResponse<Flag>>() {
            public String tag = "good";

            public void onComplete() {
            }

            public void onError(Throwable e) {
            }

            public void onSubscribe(Disposable d) {
            }

            // The message is shown as a toast on every response. The event bus post and the cell
            // patch happen only on success.
            public void onNext(BaseResponse<Flag> response) {
                if (response != null) {
                    ToastHelper.showToast(UserInfoDetailFragment.this.getContext(), response.getMessage());
                    if (response.resultSuccess()) {
                        // Lets other EventBus subscribers know that a follow state changed.
                        EventBus.getDefault().post(new FocusSomeBody());
                        Flag data = response.getData();
                        if (data != null) {
                            Gson gson = new Gson();
                            if (UserInfoDetailFragment.this.mHandleCell != null) {
                                // The head JSON is read back from the stored cell, and only flag
                                // and attention_num are replaced. The rest of what the cell showed
                                // is kept.
                                UserInfo userInfo = gson.fromJson(UserInfoDetailFragment.this.mHandleCell.optStringParam(UserDetailHeadView.TAG), UserInfo.class);
                                if (userInfo != null) {
                                    userInfo.setFlag(data.getFlag());
                                    userInfo.setAttention_num(data.getAttention_num());

                                    try {
                                        // Writing into extras does not redraw the cell by itself.
                                        // engine.update re-binds the cell so the new count and
                                        // button state appear.
                                        UserInfoDetailFragment.this.mHandleCell.extras.put(UserDetailHeadView.TAG, gson.toJson(userInfo));
                                        UserInfoDetailFragment.this.getTangramEngine().update(UserInfoDetailFragment.this.mHandleCell);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        // Shows the result of the request sent from the go-between dialog. Errors and responses
        // are both shown as toasts, and only when the fragment still has a context.
        this.mPullWiresObserver = new Observer<BaseResponse>() {
            public void onComplete() {
            }

            public void onError(Throwable e) {
                if (e != null && UserInfoDetailFragment.this.getContext() != null) {
                    ToastHelper.showToast(UserInfoDetailFragment.this.getContext(), e.getMessage());
                }
            }

            public void onSubscribe(Disposable d) {
            }

            public void onNext(BaseResponse response) {
                if (response != null && UserInfoDetailFragment.this.getContext() != null) {
                    ToastHelper.showToast(UserInfoDetailFragment.this.getContext(), response.getMessage());
                }
            }
        };
        // Receives the like toggle sent from a post footer cell.
        this.mGoodObserver = new Observer<BaseResponse<Flag>>() {
            public void onComplete() {
            }

            public void onError(Throwable e) {
            }

            public void onSubscribe(Disposable d) {
            }

            public void onNext(BaseResponse<Flag> response) {
                if (response != null && response.resultSuccess()) {
                    Flag data = response.getData();
                    if (data != null) {
                        Gson gson = new Gson();
                        // Reads the footer JSON from the cell stored on click, so the click must
                        // have set mHandleCell to a MineDynamicFooterView cell.
                        Dynamic dynamic = gson.fromJson(UserInfoDetailFragment.this.mHandleCell.optStringParam(MineDynamicFooterView.TAG), Dynamic.class);
                        if (dynamic != null) {
                            dynamic.setFlag(data.getFlag());
                            // The response's integer count is stored as text. For example, 12
                            // becomes "12".
                            dynamic.setGood_num(data.getGoods_num() + "");
                            if (UserInfoDetailFragment.this.mHandleCell != null) {
                                try {
                                    UserInfoDetailFragment.this.mHandleCell.extras.put(MineDynamicFooterView.TAG, gson.toJson(dynamic));
                                    UserInfoDetailFragment.this.getTangramEngine().update(UserInfoDetailFragment.this.mHandleCell);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        };
        this.mUpdateCommentsObserver = new Observer<BaseResponse<DynamicLatestCommentsVo>>() {
            public void onComplete() {
            }

            public void onError(Throwable e) {
            }

            public void onSubscribe(Disposable d) {

            }

            // Latest comment data arrives after a Dynamic event and is patched into the matching
            // footer cell.
            public void onNext(BaseResponse<DynamicLatestCommentsVo> response) {
                if (response != null && response.resultSuccess()) {
                    DynamicLatestCommentsVo vo = response.getData();
                    if (vo != null) {
                        UserInfoDetailFragment.this.updateCommentsItemView(vo);
                    }
                }
            }
        };
    }

    /**
     * Runs before onCreateView, which depends on mUserInfoSimple, mViewUserId and mCurTab being
     * set here.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first. onDestroy unregisters it, which keeps the instance from receiving
        // events after teardown.
        EventBus.getDefault().register(this);
        if (getContext() != null) {
            this.mUserId = SharePreferencesUtil.getUserId(getContext());
        }
        Bundle args = getArguments();
        if (args != null) {
            String json = args.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(json)) {
                this.mUserInfoSimple = this.mGson.fromJson(json, UserInfoSimple.class);
            }
        }
        // A relationship child starts on base_info, because its page is built from the relative
        // endpoints instead of the plain profile.
        if (this.mUserInfoSimple != null && !TextUtils.isEmpty(this.mUserInfoSimple.getUser_id())) {
            this.mViewUserId = this.mUserInfoSimple.getUser_id();
            if (this.mUserInfoSimple.userIsRelationShipChild()) {
                this.mCurTab = "base_info";
            } else {
                this.mCurTab = "info";
            }
        } else {
            // Missing arguments or an empty user id leave mViewUserId null and show a dialog that
            // ends the activity.
            closeDialog("该用户不存在");
        }
    }

    /**
     * Shows a message whose only exits, the button and the back press, both finish the activity.
     * Outside touches are turned off so the dialog cannot be left without one of them.
     */
    private void closeDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse)).setMessage(msg).setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (UserInfoDetailFragment.this.getActivity() != null) {
                    UserInfoDetailFragment.this.getActivity().finish();
                }
            }
        });
        // Handles the back press, which otherwise would close the dialog and leave a page with no
        // data.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (UserInfoDetailFragment.this.getActivity() != null) {
                    UserInfoDetailFragment.this.getActivity().finish();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * The order matters: click support is added and both JSON helpers are created before setData,
     * so the starting layout exists before any observer tries to find cells in it.
     */
    public void onCreateView() {
        addSimpleClickSupport(this.mCellClickListener);
        this.mDetailJson = new UserInfoDetailJson();
        this.mDynamicJson = new MineJson();
        // The starting cards include the head cell and the "info" card, which later updates look
        // up by id.
        setData(this.mDetailJson.getData());
        if (this.mUserInfoSimple != null) {
            // The profile fetch starts at once and shows the LoadDialog. Nothing is fetched when
            // the arguments were missing.
            getHttpUserInfoData();
            if (this.mUserInfoSimple.userIsRelationShipChild()) {
                getRelativeUserInfoData();
                // In relationship-child mode the base info is fetched at once, and the detail and
                // mate-criteria requests follow 800 ms later.
                this.mHandler.postDelayed(new Runnable() {
                    public void run() {
                        UserInfoDetailFragment.this.getRelativeUserDetailInfo();
                        UserInfoDetailFragment.this.getRelativeUserMateCriteriaInfo();
                    }
                }, 800);
            } else {
                // For an ordinary user, the photos and posts are fetched 1000 ms after the profile
                // request. Their results are cached for the tabs even while info is showing.
                this.mHandler.postDelayed(new Runnable() {
                    public void run() {
                        UserInfoDetailFragment.this.getHttpSpacePhotosData();
                        UserInfoDetailFragment.this.getHttpSpaceDynamicData();
                    }
                }, 1000);
            }
        }
        // The tab handler is registered only when the engine exposes a BusSupport service, and
        // onDestroy unregisters it the same way.
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.register(this.onTabSelect);
            }
        }
    }

    /**
     * Maps each stringType to its view class. The JSON built by UserInfoDetailJson and MineJson
     * must use these type strings for cells to render.
     */
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(UserDetailHeadView.TAG, UserDetailHeadView.class);
        builder.registerCell(UserDetailConditionsView.TAG, UserDetailConditionsView.class);
        builder.registerCell(UserDetailMutualFriendView.TAG, UserDetailMutualFriendView.class);
        builder.registerCell(UserDetailRecommendView.TAG, UserDetailRecommendView.class);
        builder.registerCell(UserDetailTagGroupView.TAG, UserDetailTagGroupView.class);
        builder.registerCell(CompanySimpleItemView.TAG, CompanySimpleItemView.class);
        builder.registerCell(SimpleImgTvHead.TAG, SimpleImgTvHead.class);
        builder.registerCell(UserSimpleInfoView.TAG, UserSimpleInfoView.class);
        builder.registerCell(UserBaseInfoView.TAG, UserBaseInfoView.class);
        builder.registerCell(UserMoreInfoView.TAG, UserMoreInfoView.class);
        builder.registerCell(UserMateCriteriaInfoView.TAG, UserMateCriteriaInfoView.class);
        builder.registerCell(MineDynamicItemView.TAG, MineDynamicItemView.class);
        builder.registerCell(MineDynamicFooterView.TAG, MineDynamicFooterView.class);
        builder.registerCell(FooterChatView.TAG, FooterChatView.class);
    }

    /**
     * A PaySuccess event re-fetches the profile, so the head shows state changed by the payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserDetailInfo(PaySuccess paySuccess) {
        if (paySuccess != null) {
            getHttpUserInfoData();
        }
    }

    /**
     * 分享用户的主页信息
     */
    private void share() {
        // Sharing needs the loaded profile. The title is built from the user's name and the image
        // from the joined head URL.
        if (mUserInfo == null) {
            return;
        }
        String url = mUserInfo.getShare_url();
        String title = "喜荐“" + mUserInfo.getName() + "”";
        String content = "对你的心仪喜主赠送爱心,你的赠送可增加该喜主的喜欢数呦";
        String head = CommonUtils.joinHeadUrl(mUserInfo.getHead());
        // Nothing is shared when the server gave no share URL or the head URL joins to empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(head)) {
            return;
        }
        new ShareSDKUtils(this.getContext()).share(url, title, content, head);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUserTagEvent(List<UserTag> list) {
        if (list != null && list.size() > 0 && mUserInfo != null) {
            mUserInfo.setTag(list);
            handleUpdateUserTag(mUserInfo);
        }
    }

    /**
     * Both registrations are removed before super.onDestroy so that neither bus calls into a
     * fragment that is being destroyed.
     */
    public void onDestroy() {
        if (getTangramEngine() != null) {
            BusSupport busSupport = getTangramEngine().getService(BusSupport.class);
            if (busSupport != null) {
                busSupport.unregister(this.onTabSelect);
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles two event types, distinguished by the "type" argument: "tabs_switch" with an "id",
     * and "top_right_popwindwow" with "desc" and "data".
     */
    public void onTabSelect(Event event) {
        if (event != null) {
            ArrayMap<String, String> params = event.args;
            if (params != null) {
                String type = params.get("type");
                UserInfo userInfo;
                // The tab id is stored before anything renders, so responses from requests started
                // below are shown only while this tab stays current.
                if ("tabs_switch".equals(type)) {
                    String id = params.get("id");
                    if (!TextUtils.isEmpty(id)) {
                        this.mCurTab = id;
                        TangramEngine engine = getTangramEngine();
                        if (engine != null) {
                            // Unlike the photo and post tabs, an info tab with no cached profile
                            // shows no placeholder. mObserver fills the "info" card when the
                            // profile arrives.
                            if ("info".equals(id)) {
                                if (this.mUserInfo != null) {
                                    replaceCard(engine.parseSingleData(mDetailJson.handleUserInfoHeadJson(mUserInfo)));
                                } else {
                                    getHttpUserInfoData();
                                }
                            }
                            if ("photo".equals(id)) {
                                if (mSpacePhotos != null) {
                                    replaceCard(engine.parseSingleData(mDetailJson.handleSpacePhotosJson(mSpacePhotos)));
                                } else {
                                    // With no cached data, an empty card is shown at once. The
                                    // fetch result replaces it through the observer while the
                                    // tab is still current.
                                    replaceCard(engine.parseSingleData(mDetailJson.handleSpacePhotosJson(null)));
                                    getHttpSpacePhotosData();
                                }
                            }
                            if ("dynamic".equals(id)) {
                                if (mSpaceDynamicList != null) {
                                    replaceCard(engine.parseSingleData(mDynamicJson.handleDynamicJson(mSpaceDynamicList)));
                                } else {
                                    replaceCard(engine.parseSingleData(mDynamicJson.handleDynamicJson(null)));
                                    getHttpSpaceDynamicData();
                                }
                            }
                            // The relative tabs do not swap cards. They refill the existing "info"
                            // card, so an empty model object clears it first and the fetch result
                            // refills it.
                            if ("base_info".equals(id)) {
                                if (this.mRelativeBaseInfo != null) {
                                    handleUpdateUserInfoRelative(mRelativeBaseInfo);
                                } else {
                                    handleUpdateUserInfoRelative(new UserInfoRelative());
                                    getRelativeUserInfoData();
                                }
                            } else if ("more_info".equals(id)) {
                                if (this.mRelativeMoreInfo != null) {
                                    handleUpdateUserInfoRelativeDetail(mRelativeMoreInfo);
                                } else {
                                    handleUpdateUserInfoRelativeDetail(new UserInfoMore());
                                    getRelativeUserDetailInfo();
                                }
                            } else if ("mate_criteria".equals(id)) {
                                if (this.mRelativeMateCriteriaInfo != null) {
                                    handleUpdateUserInfoRelativeMateCriteria(mRelativeMateCriteriaInfo);
                                } else {
                                    handleUpdateUserInfoRelativeMateCriteria(new MateCriteria());
                                    getRelativeUserMateCriteriaInfo();
                                }
                            }
                        }
                    }
                } else if (type.equals("top_right_popwindwow")) {
                    userInfo = null;
                    String desc = params.get("desc");
                    String data = params.get("data");
                    // userInfo stays null when no data is sent, and then BLACK_LIST does nothing.
                    if (!TextUtils.isEmpty(data)) {
                        userInfo = this.mGson.fromJson(data, UserInfo.class);
                    }
                    if (!TextUtils.isEmpty(desc)) {
                        // Each case returns right after its single action.
                        switch (UserDetailTopRightItemsEnum.getEnumByDesc(desc)) {
                            case ADD_FRIEND:
                                // Needs the loaded profile. It opens the IM user detail screen as
                                // a private conversation, built from mViewUserId, the nickname and
                                // the head URI.
                                if (getActivity() != null && mUserInfo != null) {
                                    String url = CommonUtils.joinHeadUrl(mUserInfo.getHead());
                                    Friend friend = new Friend(mViewUserId, mUserInfo.getNick(), Uri.parse(url));
                                    Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                                    intent.putExtra("friend", friend);
                                    intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getValue());
                                    intent.putExtra("type", 1);
                                    getActivity().startActivity(intent);
                                    return;
                                }
                                return;
                            case SHARE:
                                share();
                                return;
                            case BLACK_LIST:
                                // Uses the user from the event data, not mUserInfo, to decide who
                                // is added to or removed from the blacklist.
                                insertOrRemoveBlackList(userInfo);
                                return;
                            case COMPLAIN:
                                SwitchFragmentActivity.goToReportFragment(getContext(), mViewUserId);
                                return;
                            default:
                                return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a conversation with the profile owner. Before the profile loads it does nothing, even
     * when the permissions are granted.
     */
    private void startChat() {
        // Runtime permissions exist from API 23. Below that level the conversation opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(this).request(BASIC_PERMISSIONS).subscribe(new Consumer<Boolean>() {
                public void accept(Boolean granted) throws Exception {
                    if (granted && UserInfoDetailFragment.this.mUserInfo != null) {
                        // A relationship child is chatted through its parent account, pid with
                        // p_nick. Other users are chatted with directly by user_id and nick.
                        if (UserInfoDetailFragment.this.mUserInfo.userIsRelationShipChild()) {
                            ConversationUtils.startConversation(UserInfoDetailFragment.this.mUserInfo.getPid(), UserInfoDetailFragment.this.mUserInfo.getP_nick());
                        } else {
                            ConversationUtils.startConversation(UserInfoDetailFragment.this.mUserInfo.getUser_id(), UserInfoDetailFragment.this.mUserInfo.getNick());
                        }
                    }
                }
            });
        } else if (this.mUserInfo != null) {
            if (this.mUserInfo.userIsRelationShipChild()) {
                ConversationUtils.startConversation(this.mUserInfo.getPid(), this.mUserInfo.getP_nick());
            } else {
                ConversationUtils.startConversation(this.mUserInfo.getUser_id(), this.mUserInfo.getNick());
            }
        }
    }

    /**
     * Opens a conversation with the given user, which may be someone other than the profile owner.
     */
    private void startChat(final UserInfo userInfo) {
        if (userInfo != null) {
            String friendUserId = userInfo.getUser_id();
            // Prefers user_id and falls back to id when user_id is empty. The fallback matches the
            // id that the recommend branch checks for self-chat.
            if (TextUtils.isEmpty(friendUserId)) {
                friendUserId = userInfo.getId();
            }
            if (Build.VERSION.SDK_INT >= 23) {
                final String finalUserId = friendUserId;
                new RxPermissions(this).request(BASIC_PERMISSIONS).subscribe(new Consumer<Boolean>() {
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ConversationUtils.startConversation(finalUserId, userInfo.getNick());
                        }
                    }
                });
            } else {
                ConversationUtils.startConversation(friendUserId, userInfo.getNick());
            }
        }
    }

    /**
     * Sends the opposite of the current follow flag: 1 becomes 0, and any other value becomes 1.
     * The target is info's user_id and the actor is the stored login id.
     */
    private void changeAttention(UserInfo info) {
        if (info != null) {
            int flag = info.getFlag() == 1 ? 0 : 1;
            HttpMethods.getInstance().changeDynamicAttentionStatus(this.mAttentionObserver, flag, info.getUser_id(), SharePreferencesUtil.getUserId(getContext()));
        }
    }

    /**
     * Shows the LoadDialog before the request. mObserver dismisses it in onComplete or onError, so
     * each call is balanced by exactly one of those.
     */
    private void getHttpUserInfoData() {
        LoadDialog.show(getContext());
        HttpMethods.getInstance().userInfoDetail(this.mObserver, this.mUserId, this.mViewUserId);
    }

    /**
     * Fetches the photos for the photo tab. The result is cached by mSpacePhotosObserver.
     */
    private void getHttpSpacePhotosData() {
        //空间照片
        HttpMethods.getInstance().spacePhotos(this.mSpacePhotosObserver, this.mUserId, this.mViewUserId);
    }

    /**
     * Always asks for page 1, so only the first page of posts is cached and shown.
     */
    private void getHttpSpaceDynamicData() {
        //用户动态数据（分页）
        HttpMethods.getInstance().userSpaceDynamic(this.mSpaceDynamicObserver, this.mUserId, this.mViewUserId, 1);
    }

    /**
     * This endpoint takes the viewed user's id before the viewer's id, the reverse of the profile,
     * photo and post calls.
     */
    private void getRelativeUserInfoData() {
        //关系网用户的详细资料
        HttpMethods.getInstance().relationBaseInfo(this.mRelativeObserver, this.mViewUserId, this.mUserId);
    }

    /**
     * 基本资料
     */
    private void getRelativeUserDetailInfo() {
        // The request is skipped without a context or arguments. It uses the argument's user id,
        // which is the same value onCreate stored in mViewUserId.
        if (getContext() != null && this.mUserInfoSimple != null) {
            String userId = this.mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId)) {
                HttpMethods.getInstance().userBaseDetailInfo(this.mDetailInfoObserver, userId);
            }
        }
    }

    /**
     * 择偶标准
     */
    private void getRelativeUserMateCriteriaInfo() {
        // Same guards as the detail request. The result goes to mMateCriteriaObserver.
        if (getContext() != null && this.mUserInfoSimple != null) {
            String userId = this.mUserInfoSimple.getUser_id();
            if (!TextUtils.isEmpty(userId)) {
                HttpMethods.getInstance().userMateCriteria(this.mMateCriteriaObserver, userId);
            }
        }
    }

    /**
     * 送玫瑰花
     */
    private void supportNewPerson() {
        // In relationship-child mode the sex comes from the relative base info, otherwise from the
        // profile. If the needed data has not loaded, no dialog opens.
        if (this.mUserInfoSimple.userIsRelationShipChild()) {
            if (this.mRelativeBaseInfo != null) {
                buyFlowers(this.mRelativeBaseInfo.userSexIsFemale());
            }
        } else if (this.mUserInfo != null) {
            buyFlowers(this.mUserInfo.userSexIsfemale());
        }
    }

    /**
     * The isFemale flag is handed to the dialog through its arguments.
     */
    private void buyFlowers(boolean isFemale) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFemale", isFemale);
        BuyFlowersDialogFragment dialogFragment = new BuyFlowersDialogFragment();
        dialogFragment.setArguments(bundle);
        // The listener is attached after show(). That is enough, because it is needed only when
        // the user commits inside the dialog.
        dialogFragment.show(getChildFragmentManager(), "BuyFlowersDialogFragment");
        // The dialog's which value is passed unchanged as the last argument of buyFlowers, and the
        // order response goes to mOrderObserver.
        dialogFragment.setOnCommitClickListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                HttpMethods.getInstance().buyFlowers(UserInfoDetailFragment.this.mOrderObserver, UserInfoDetailFragment.this.mUserId, UserInfoDetailFragment.this.mViewUserId, which);
            }
        });
    }

    /**
     * 牵线
     */
    private void pullWires() {
        // Sent only after the confirmation dialog. The result is shown as a toast by
        // mPullWiresObserver.
        HttpMethods.getInstance().pullWires(this.mPullWiresObserver, this.mUserId, this.mViewUserId);
    }

    /**
     * 更新个人头像信息
     */
    private void handleUpdateUserInfoHead(UserInfo userInfo) {
        // Finds the head cell by the id UserDetailHeadView.TAG, replaces its whole JSON with the
        // given user, and re-binds it. If the layout has no head cell, nothing happens.
        if (userInfo != null) {
            try {
                TangramEngine engine = getTangramEngine();
                BaseCell userDetailHeadCell = engine.findCellById(UserDetailHeadView.TAG);
                if (userDetailHeadCell != null) {
                    Gson gson = new Gson();
                    userDetailHeadCell.extras.put(UserDetailHeadView.TAG, gson.toJson(userInfo));
                    //刷新包含受影响的数据和UI
                    engine.update(userDetailHeadCell);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 个人资料
     */
    private void handleUpdateUserInfo(UserInfo userInfo) {
        // Refills the "info" card in place rather than swapping cards. If the "info" card is not
        // in the layout, for example while the photo tab is showing, nothing happens.
        if (userInfo != null) {
            TangramEngine engine = getTangramEngine();
            if (engine != null) {
                Card userBaseInfoCard = engine.findCardById("info");
                if (userBaseInfoCard != null) {
                    // A temporary card is parsed only to borrow its cells. The old cells are
                    // removed before the new ones are added, so the card never shows both sets.
                    Card newCard = engine.parseSingleData(mDetailJson.handleUserInfoHeadJson(userInfo));
                    userBaseInfoCard.removeAllCells();
                    userBaseInfoCard.addCells(newCard.getCells());
                    userBaseInfoCard.notifyDataChange();//刷新整个card
                }
            }
        }
    }

    /**
     * Same in-place refill of the "info" card, built from the relative base info.
     */
    private void handleUpdateUserInfoRelative(UserInfoRelative info) {
        if (info != null) {
            TangramEngine engine = getTangramEngine();
            if (engine != null) {
                Card userBaseInfoCard = engine.findCardById("info");
                if (userBaseInfoCard != null) {
                    Card newCard = engine.parseSingleData(mDetailJson.handleUserRelativeInfoJson(info));
                    userBaseInfoCard.removeAllCells();
                    userBaseInfoCard.addCells(newCard.getCells());
                    userBaseInfoCard.notifyDataChange();
                }
            }
        }
    }

    /**
     * Same in-place refill, built from the relative detail info.
     */
    private void handleUpdateUserInfoRelativeDetail(UserInfoMore info) {
        if (info != null) {
            TangramEngine engine = getTangramEngine();
            if (engine != null) {
                Card userBaseInfoCard = engine.findCardById("info");
                if (userBaseInfoCard != null) {
                    Card newCard = engine.parseSingleData(mDetailJson.handleUserRelativeDetailInfoJson(info));
                    userBaseInfoCard.removeAllCells();
                    userBaseInfoCard.addCells(newCard.getCells());
                    userBaseInfoCard.notifyDataChange();
                }
            }
        }
    }

    /**
     * Same in-place refill, built from the mate criteria.
     */
    private void handleUpdateUserInfoRelativeMateCriteria(MateCriteria info) {
        if (info != null) {
            TangramEngine engine = getTangramEngine();
            if (engine != null) {
                Card userBaseInfoCard = engine.findCardById("info");
                if (userBaseInfoCard != null) {
                    Card newCard = engine.parseSingleData(mDetailJson.handleUserRelativeMateCriteriaInfoJson(info));
                    userBaseInfoCard.removeAllCells();
                    userBaseInfoCard.addCells(newCard.getCells());
                    userBaseInfoCard.notifyDataChange();
                }
            }
        }
    }

    /**
     * Re-binds only the tag group cell, found by its TAG id, with the full user JSON, so the
     * updated tags appear without rebuilding the card.
     */
    private void handleUpdateUserTag(UserInfo userInfo) {
        if (userInfo != null) {
            try {
                TangramEngine engine = getTangramEngine();
                BaseCell userDetailTagGroupCell = engine.findCellById(UserDetailTagGroupView.TAG);
                String userInfoJson = new Gson().toJson(userInfo);
                if (userDetailTagGroupCell != null) {
                    userDetailTagGroupCell.extras.put(UserDetailTagGroupView.TAG, userInfoJson);
                    engine.update(userDetailTagGroupCell);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Swaps the content area for the given card while the head and footer cards stay in place.
     */
    private void replaceCard(Card card) {
        if (card != null) {
            //查找当前显示的卡片,找到后替换对应的card
            Card tempCard = null;
            TangramEngine tangramEngine = getTangramEngine();
            //遍历
            List<Card> cards = tangramEngine.getGroupBasicAdapter().getGroups();
            for (int i = 0; i < cards.size(); i++) {
                Card tempCard2 = cards.get(i);
                // The first card whose id is "info", "photo" or "list_layout_id" counts as the
                // current content. Each replacement card must carry one of these ids, or the next
                // switch will not find it.
                if ("info".equals(tempCard2.id) || "photo".equals(tempCard2.id) || "list_layout_id".equals(tempCard2.id)) {
                    tempCard = tempCard2;
                    break;
                }
            }
            // With no content card present, the new card is added after the existing groups
            // instead of replacing one.
            if (tempCard == null) {
                List<Card> cards1 = tangramEngine.getGroupBasicAdapter().getGroups();
                if (cards1 != null) {
                    tangramEngine.insertBatchWith(cards1.size() + 1, card);
                }
            } else {
                // The new card goes in first, right after the old one, and then the old card is
                // removed at its recomputed index. Example: [head 0, info 1, footer 2]: insert at
                // 2 gives [head, info, new, footer], and removing index 1 leaves [head, new,
                // footer].
                int index = tangramEngine.getGroupBasicAdapter().findCardIdxForCard(tempCard);
                tangramEngine.insertBatchWith(index + 1, card);
                tangramEngine.refresh();
                tangramEngine.removeData(tangramEngine.getGroupBasicAdapter().findCardIdxForCard(tempCard));
                tangramEngine.refresh();
                Log.e("卡片切换", "new=" + card.id + "/old=" + tempCard.id);
            }
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise the single stored toast is reused.
     */
    private void showToast(String msg) {
        if (getContext() != null) {
            if (this.mToast != null) {
                this.mToast.setText(msg);
                this.mToast.show();
                return;
            }
            this.mToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            this.mToast.show();
        }
    }

    /**
     * Toggles the blacklist in two steps: first the IM SDK's blacklist, then the server-side
     * friend relation through deleteFriend. The users must be given by a non-empty user_id.
     */
    private void insertOrRemoveBlackList(UserInfo userInfo) {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_id())) {
            final String friendUserId = userInfo.getUser_id();
            Log.e("黑名单", "事件");
            // The current IM blacklist status decides the direction. IN_BLACK_LIST removes the
            // user, and any other status adds the user.
            RongIM.getInstance().getBlacklistStatus(friendUserId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                    Log.e("黑名单", "onSuccess" + blacklistStatus.toString());
                    // Removal sends AGREED to the server once the SDK succeeds. An SDK failure
                    // shows a toast and leaves the server untouched.
                    if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                        RongIM.getInstance().removeFromBlacklist(friendUserId, new RongIMClient.OperationCallback() {
                            public void onSuccess() {
                                // These fields live on the single shared observer and are read
                                // when the server answers, so they always describe the most recent
                                // request.
                                UserInfoDetailFragment.this.mBlackObserver.friendUserId = friendUserId;
                                UserInfoDetailFragment.this.mBlackObserver.tyepEnum = FriendReplyEnum.AGREED;
                                HttpMethods.getInstance().deleteFriend(UserInfoDetailFragment.this.mBlackObserver, UserInfoDetailFragment.this.mUserId, friendUserId, FriendReplyEnum.AGREED);
                            }

                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ToastHelper.showToast(UserInfoDetailFragment.this.getContext(), "移除失败");
                            }
                        });
                        return;
                    }
                    RongIM.getInstance().addToBlacklist(friendUserId, new RongIMClient.OperationCallback() {
                        public void onSuccess() {
                            UserInfoDetailFragment.this.mBlackObserver.friendUserId = friendUserId;
                            UserInfoDetailFragment.this.mBlackObserver.tyepEnum = FriendReplyEnum.BLOCK;
                            HttpMethods.getInstance().deleteFriend(UserInfoDetailFragment.this.mBlackObserver, UserInfoDetailFragment.this.mUserId, friendUserId, FriendReplyEnum.BLOCK);
                        }

                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ToastHelper.showToast(UserInfoDetailFragment.this.getContext(), "加入失败");
                        }
                    });
                }

                // A failed status lookup ends the action with no message.
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
    }

    /**
     * Created in the constructor and reused for every blacklist request.
     */
    private BlackObserver mBlackObserver;

    /**
     * Carries the target id and the action type of the last blacklist request, so the response can
     * update the local blacklist store and the head cell.
     */
    private class BlackObserver implements Observer<BaseResponse> {
        private String friendUserId;
        private FriendReplyEnum tyepEnum;

        private BlackObserver() {
        }

        public void onSubscribe(Disposable d) {
        }

        /**
         * A null response is ignored.
         */
        public void onNext(BaseResponse value) {
            if (value != null) {
                // On success, AGREED removes the id from the local blacklist and sets black to 0,
                // and BLOCK adds it and sets black to 1. The head is then re-rendered and the
                // method returns, skipping the server message.
                if (value.resultSuccess() && this.tyepEnum != null) {
                    switch (this.tyepEnum) {
                        case AGREED:
                            SealUserInfoManager.getInstance().deleteBlackList(this.friendUserId);
                            ToastHelper.showToast(UserInfoDetailFragment.this.getContext(), "移除成功");
                            if (UserInfoDetailFragment.this.mUserInfo != null) {
                                UserInfoDetailFragment.this.mUserInfo.setBlack(0);
                                UserInfoDetailFragment.this.handleUpdateUserInfoHead(UserInfoDetailFragment.this.mUserInfo);
                                return;
                            }
                            return;
                        case BLOCK:
                            SealUserInfoManager.getInstance().addBlackList(new BlackList(this.friendUserId, null, null));
                            ToastHelper.showToast(UserInfoDetailFragment.this.getContext(), "加入成功");
                            if (UserInfoDetailFragment.this.mUserInfo != null) {
                                UserInfoDetailFragment.this.mUserInfo.setBlack(1);
                                UserInfoDetailFragment.this.handleUpdateUserInfoHead(UserInfoDetailFragment.this.mUserInfo);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                // Reached on failure, or when the type is null. The server's message is shown
                // instead of a result toast.
                ToastHelper.showToast(UserInfoDetailFragment.this.getContext(), value.getMessage());
            }
        }

        public void onError(Throwable e) {
        }

        public void onComplete() {
        }
    }

    /**
     * A Dynamic event posted elsewhere triggers a fetch of that post's latest comments, so the
     * footer matches the detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentsList(Dynamic dynamic) {
        if (dynamic != null) {
            //刷新最新一条动态的数据
            updateComments(dynamic.getId());
        }
    }

    /**
     * An id of 0 is still requested, and only negative ids are skipped.
     */
    private void updateComments(int dynamicId) {
        if (dynamicId >= 0) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            HttpMethods.getInstance().latestComments(this.mUpdateCommentsObserver, userId, dynamicId);
        }
    }

    /**
     * 更新评论项
     */
    private void updateCommentsItemView(DynamicLatestCommentsVo vo) {
        // Patches the footer cell of one post. If that post is not in the current layout, nothing
        // happens.
        if (vo != null) {
            Dynamic dynamic = voToDynamic(vo);
            TangramEngine engine = getTangramEngine();
            if (engine != null) {
                // The footer cell's id is idPrefix_Comment followed by the post id. For example,
                // post 42 is found as the prefix plus "42".
                BaseCell itemCell = engine.findCellById(this.mDynamicJson.idPrefix_Comment + dynamic.getId());
                if (itemCell != null) {
                    Gson gson = new Gson();
                    try {
                        // The whole footer JSON is replaced by the object built in voToDynamic,
                        // which sets only id, good_num, comment_num, comments_content and flag.
                        // Any other fields the cell held are not carried over.
                        itemCell.extras.put(MineDynamicFooterView.TAG, gson.toJson(dynamic));
                        engine.update(itemCell);
                    } catch (JSONException e) {
                    }
                }
            }
        }
    }

    /**
     * Copies the comment response into a Dynamic, with is_good becoming the like flag. A null
     * input gives an empty Dynamic.
     */
    private Dynamic voToDynamic(DynamicLatestCommentsVo vo) {
        Dynamic dynamic = new Dynamic();
        if (vo != null) {
            dynamic.setId(vo.getDynamic_id());
            dynamic.setGood_num(vo.getGood_num());
            dynamic.setComment_num(vo.getComment_num());
            dynamic.setComments_content(vo.getComments_content());
            dynamic.setFlag(vo.getIs_good());
        }
        return dynamic;
    }

    /**
     * Declared after the methods but assigned in the constructor. Each one is reused for every
     * request of its kind.
     */
    private Observer<BaseResponse<UserInfo>> mObserver;
    private Observer<BaseResponse<ResponsePage<SpacePhotos>>> mSpacePhotosObserver;
    private Observer<BaseResponse<ResponsePage<Dynamic>>> mSpaceDynamicObserver;
    private Observer<BaseResponse<UserInfoRelative>> mRelativeObserver;
    private Observer<BaseResponse<UserInfoMore>> mDetailInfoObserver;
    private Observer<BaseResponse<MateCriteria>> mMateCriteriaObserver;
    private Observer<BaseResponse<Order>> mOrderObserver;
    private Observer<BaseResponse<Flag>> mAttentionObserver;
    private Observer<BaseResponse> mPullWiresObserver;
    private Observer<BaseResponse<Flag>> mGoodObserver;
    private Observer<BaseResponse<DynamicLatestCommentsVo>> mUpdateCommentsObserver;

    /**
     * 点击监听事件
     */
    private SimpleClickSupport mCellClickListener;
}
