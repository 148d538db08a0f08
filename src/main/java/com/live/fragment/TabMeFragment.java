/*
 * Shows the "me" tab as a Tangram list built from UserCenterJson, sends taps on its cells to other
 * screens, and keeps those cells in step with the server's user record. onCreateView loads the
 * layout and wires up the click, card-load and pull-to-refresh handlers. onResume, pull-to-refresh
 * and the card's async loader all call getUserData and getChangeRoleRule. Their responses arrive
 * on observer fields that store mUserInfo and mChangeRoleRule, write values into cell extras and
 * remove items that do not match the user's role. The cover image path runs from permission
 * request to picker to upload, then reloads the user.
 */
package com.live.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.UserCenterEnum;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.bean.WebUrl;
import com.live.http.HttpMethods;
import com.live.json.UserCenterJson;
import com.live.utils.CommonUtils;
import com.live.utils.GlideEngine;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ShareSDKUtils;
import com.live.utils.ToastHelper;
import com.live.view.ToolbarView;
import com.live.view.UserCenterCoverView;
import com.live.view.UserCenterItemView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Uses helpers inherited from BaseListFragment (setData, getTangramEngine, addSimpleClickSupport,
 * addCardLoadSupport, setOnRefreshListener, dismissRefreshing, showLoadingDialog), whose behaviour
 * is defined in that class.
 */
public class TabMeFragment extends BaseListFragment {

    private static final int REQUEST_CODE = 1001;
    private static final int MAX_IMAGE_SIZE = 1024 * 1024;

    /**
     * Routes clicks by the cell's stringType. For the cover cell it picks an action from the id of
     * the tapped child view. For item cells it compares the cell's "id" param with each
     * UserCenterEnum constant's drawableRsId. super.onClick runs first so the base class keeps its
     * own handling.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell == null) {
                return;
            }
            if (UserCenterCoverView.TAG.equals(cell.stringType)) {
                // Cover actions are chosen by the tapped child view's id, so a click with no view
                // has nothing to match and is ignored.
                if (targetView != null) {
                    switch (targetView.getId()) {
                        case R.id.camera_img:
                            // Starts the cover upload chain: permission request, then the picker,
                            // then the upload in requestPhotoCode.
                            rxPermissions();
                            break;
                        case R.id.setting_img:
                            SwitchFragmentActivity.goToSettingFragment(getContext());
                            break;
                        case R.id.msg_degree_tv:
                            // User id and role come from the last fetched mUserInfo. Until that
                            // fetch succeeds, this tap does nothing and does not trigger a reload.
                            if (mUserInfo != null) {
                                UserInfoSimple userInfo = new UserInfoSimple();
                                userInfo.setUser_id(mUserInfo.getUser_id());
                                userInfo.setRole(mUserInfo.getRole());
                                SwitchFragmentActivity.goToUserInfoTabFragment(getContext(), userInfo);
                            }
                            break;
                    }
                }
            } else if (UserCenterItemView.TAG.equals(cell.stringType)) {
                // An item's id is matched as text against String.valueOf(drawableRsId). The same
                // string is the cell id that mUserInfoObserver passes to findCellById, so the
                // layout JSON has to use exactly that value for both to work.
                if (cell.hasParam("id")) {
                    String id = cell.optStringParam("id");
                    // Branches that need the user record follow one pattern: navigate when
                    // mUserInfo is loaded, otherwise call getUserData instead. The user then has
                    // to tap again once the data arrives.
                    if (String.valueOf(UserCenterEnum.COLUMN15.drawableRsId).equals(id)) { // 我的亲密关系
                        if (mUserInfo != null) {
                            UserInfoSimple userInfo = new UserInfoSimple();
                            userInfo.setUser_id(mUserInfo.getUser_id());
                            userInfo.setRole(mUserInfo.getRole());
                            userInfo.setNickname(mUserInfo.getName());
                            SwitchFragmentActivity.goToMineRelationShipFragment(getContext(), userInfo);
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN.drawableRsId).equals(id)) { // 我的信用
                        if (mUserInfo != null) {
                            UserInfoSimple userInfo = new UserInfoSimple();
                            userInfo.setUser_id(mUserInfo.getUser_id());
                            userInfo.setRole(mUserInfo.getRole());
                            userInfo.setNickname(mUserInfo.getName());
                            SwitchFragmentActivity.goToMineCreditFragment(getContext(), userInfo);
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN1.drawableRsId).equals(id)) { // 信用流水
                        if (mUserInfo != null) {
                            UserInfoSimple userInfo = new UserInfoSimple();
                            userInfo.setUser_id(mUserInfo.getUser_id());
                            userInfo.setRole(mUserInfo.getRole());
                            userInfo.setNickname(mUserInfo.getName());
                            SwitchFragmentActivity.goToMineCreditFlowFragment(getContext(), userInfo);
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN2.drawableRsId).equals(id)) { // 我的动态
                        // This screen is opened with no arguments but still waits until mUserInfo
                        // is loaded.
                        if (mUserInfo != null) {
                            SwitchFragmentActivity.goToMineDynamicFragment(getContext());
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN3.drawableRsId).equals(id)) {
                        if (mUserInfo != null) {
                            SwitchFragmentActivity.goToMineMoneyFragment(getContext());
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN4.drawableRsId).equals(id)) { // 我的配对
                        if (mUserInfo != null) {
                            SwitchFragmentActivity.goToMinePairFragment(getContext());
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN5.drawableRsId).equals(id)) { // 二维码
                        if (mUserInfo != null) {
                            SwitchFragmentActivity.goToMineQrCodeFragment(getContext());
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN6.drawableRsId).equals(id)) { // 推荐列表
                        if (mUserInfo != null) {
                            SwitchFragmentActivity.goToMineRecommendedFragment(getContext());
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN7.drawableRsId).equals(id)) { // 我喜欢的用户
                        if (mUserInfo != null) {
                            SwitchFragmentActivity.goToMineLoveTabFragment(getContext());
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN8.drawableRsId).equals(id)) { // 浏览历史
                        // Browse history does not depend on mUserInfo, so it opens even before the
                        // user record has loaded.
                        SwitchFragmentActivity.goToMineBrowseHistoryFragment(getContext());
                    } else if (String.valueOf(UserCenterEnum.COLUMN9.drawableRsId).equals(id)) {
                        if (mUserInfo != null) {
                            SwitchFragmentActivity.goToMineGoodTabHistoryFragment(getContext());
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN10.drawableRsId).equals(id)) {
                        // The VIP package screen is not gated on mUserInfo.
                        SwitchFragmentActivity.goToVipPackageFragment(getContext());
                    } else if (String.valueOf(UserCenterEnum.COLUMN16.drawableRsId).equals(id)) {
                        // Unlike most branches, this one also passes the user's sex to the
                        // destination.
                        if (mUserInfo != null) {
                            UserInfoSimple userInfo = new UserInfoSimple();
                            userInfo.setUser_id(mUserInfo.getUser_id());
                            userInfo.setRole(mUserInfo.getRole());
                            userInfo.setNickname(mUserInfo.getName());
                            userInfo.setSex(mUserInfo.getSex());
                            SwitchFragmentActivity.goToSupportMoneyRecordFragment(getContext(), userInfo);
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN11.drawableRsId).equals(id)) { // 线下认证
                        // Asks for confirmation first. Only the positive button sends the offline
                        // certification request; the negative button has no listener and just
                        // closes the dialog.
                        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                                .setMessage("是否申请线下认证")
                                .setPositiveButton("申请", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        postOfflineCertification();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create().show();
                    } else if (String.valueOf(UserCenterEnum.COLUMN12.drawableRsId).equals(id)) { // 推荐人
                        // The referrer screen opens without waiting for mUserInfo.
                        SwitchFragmentActivity.goToMineReferrerFragment(getContext());
                    } else if (String.valueOf(UserCenterEnum.COLUMN13.drawableRsId).equals(id)) {  // 我的恋人
                        // Passes id, role, nickname and sex, like the COLUMN16 branch.
                        if (mUserInfo != null) {
                            UserInfoSimple userInfo = new UserInfoSimple();
                            userInfo.setUser_id(mUserInfo.getUser_id());
                            userInfo.setRole(mUserInfo.getRole());
                            userInfo.setNickname(mUserInfo.getName());
                            userInfo.setSex(mUserInfo.getSex());
                            SwitchFragmentActivity.goToMineLoverFragment(getContext(), userInfo);
                        } else {
                            getUserData();
                        }
                    } else if (String.valueOf(UserCenterEnum.COLUMN14.drawableRsId).equals(id)) { // 邀请好友
                        // Only requests the share URL here; the share sheet is opened later in
                        // mWebUrlObserver once the URL comes back.
                        getInvitationCodeUrl();
                    } else if (String.valueOf(UserCenterEnum.COLUMN17.drawableRsId).equals(id)) {  // 角色转换
                        // The dialog lets the user either convert roles or read the rule page
                        // fetched by getChangeRoleRule.
                        showChangeRoleDialog();
                    }
                }
            }
        }
    };

    /**
     * When a card asks to load asynchronously, this fires the same two requests as onResume and
     * pull-to-refresh. The results reach the cells through the observers, which update cells by
     * id. The paging loader has no work to do.
     */
    private CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        @Override
        public void loadData(Card card, LoadedCallback callback) {
            getUserData();
            getChangeRoleRule();
        }
    }, new AsyncPageLoader() {
        @Override
        public void loadData(int i, Card card, LoadedCallback loadedCallback) {
        }
    });

    @Override
    public void onCreateView() {
        // Builds the list from layout JSON chosen by the tab_me title string. The observers look
        // cells up by id, so this has to run before any response can update them.
        setData(new UserCenterJson().getData(getResources().getString(R.string.tab_me)));
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        // Pull-to-refresh reloads the user and the rule. The spinner is cleared in
        // mUserInfoObserver's onError or onComplete.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserData();
                getChangeRoleRule();
            }
        });
    }

    @Override
    public void registerCell(final TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(UserCenterCoverView.TAG, UserCenterCoverView.class);
        builder.registerCell(UserCenterItemView.TAG, UserCenterItemView.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserData();
        getChangeRoleRule();
    }

    /**
     * Last user record from the server. It stays null until a successful response and gates most
     * item clicks.
     */
    private UserInfo mUserInfo;
    /**
     * Handles the user-info response. It stores the record, saves it locally, rewrites the cover,
     * credit, money and recommendation cells, and removes items based on the user's role.
     */
    private Observer<BaseResponse<UserInfo>> mUserInfoObserver = new Observer<BaseResponse<UserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
            // A null response is ignored; onComplete still clears the refresh spinner.
            if (userInfoBaseResponse != null) {
                if (userInfoBaseResponse.resultSuccess()) {
                    UserInfo data = userInfoBaseResponse.getData();
                    // Assigned before the null check, so a successful response with no data clears
                    // the cached user and disables the gated clicks again.
                    mUserInfo = data;
                    if (data != null) {
                        // Saves the record and updates the IM profile before the UI changes.
                        updateUserLocalInfo(data);
                        TangramEngine engine = getTangramEngine();
                        if (engine != null) {
                            // The cover cell's id equals its tag. The whole user is serialized
                            // with Gson into extras under that tag, and engine.update rebinds the
                            // cell so it redraws.
                            BaseCell cell = engine.findCellById(UserCenterCoverView.TAG);
                            if (cell != null) {
                                Gson gson = new Gson();
                                try {
                                    cell.extras.put(UserCenterCoverView.TAG, gson.toJson(data));
                                    engine.update(cell);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The credit subtitle is a label plus the raw value; for example,
                            // credit 80 becomes "信用度:80".
                            cell = engine.findCellById(String.valueOf(UserCenterEnum.COLUMN1.drawableRsId));
                            if (cell != null) {
                                try {
                                    cell.extras.put("subtitle", "信用度:" + data.getCredit());
                                    engine.update(cell);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The money subtitle is the value plus a unit suffix; for example,
                            // money 5 becomes "5个".
                            cell = engine.findCellById(String.valueOf(UserCenterEnum.COLUMN3.drawableRsId));
                            if (cell != null) {
                                try {
                                    cell.extras.put("subtitle", data.getMoney() + "个");
                                    engine.update(cell);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Stores the request count under "introNum" for the recommendation
                            // item's view to read.
                            cell = engine.findCellById(String.valueOf(UserCenterEnum.COLUMN6.drawableRsId));
                            if (cell != null) {
                                try {
                                    cell.extras.put("introNum", data.getRequest_intro_num());
                                    engine.update(cell);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The card id comes from the layout JSON. If it is missing, no items
                            // are removed.
                            Card card = engine.findCardById("tabMeItemListLayout");
                            if (card != null) {
                                // Relative-friend users lose items COLUMN13, COLUMN16 and
                                // COLUMN17; all other users lose COLUMN15. Removed cells stay gone
                                // until the layout is set again, so on later responses
                                // findCellById returns null and the code skips them.
                                if (data.userIsRelativeFriend()) {
                                    BaseCell cell13 = engine.findCellById(String.valueOf(UserCenterEnum.COLUMN13.drawableRsId));
                                    BaseCell cell16 = engine.findCellById(String.valueOf(UserCenterEnum.COLUMN16.drawableRsId));
                                    BaseCell cell17 = engine.findCellById(String.valueOf(UserCenterEnum.COLUMN17.drawableRsId));
                                    if (cell13 != null) {
                                        card.removeCell(cell13);
                                    }
                                    if (cell16 != null) {
                                        card.removeCell(cell16);
                                    }
                                    if (cell17 != null) {
                                        card.removeCell(cell17);
                                    }
                                    // removeCell alone does not redraw, so the engine is refreshed
                                    // after the removals.
                                    engine.refresh();
                                } else {
                                    BaseCell cell15 = engine.findCellById(String.valueOf(UserCenterEnum.COLUMN15.drawableRsId));
                                    // Refreshes only when a cell was actually removed, which
                                    // avoids a full redraw on every reload.
                                    if (cell15 != null) {
                                        card.removeCell(cell15);
                                        engine.refresh();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When the server rejects the request, the user sees its message and an "EXIT"
                    // broadcast is sent. The broadcast needs a context, so it is skipped while the
                    // fragment is detached.
                    ToastHelper.showToast(getContext(), userInfoBaseResponse.getMessage());
                    if (getContext() != null) {
                        BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both termination paths clear the pull-to-refresh spinner, so it stops whether the
            // request succeeds or fails.
            dismissRefreshing();
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    };

    // 线下认证
    private Observer<BaseResponse> mOfflineObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
                ToastHelper.showToast(getContext(), baseResponse.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Transport failures get a fixed retry message because there is no server message to
            // show.
            ToastHelper.showToast(getContext(), "申请失败，请稍后重试");
        }

        @Override
        public void onComplete() {

        }
    };

    // 邀请好友
    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> webUrlBaseResponse) {
            if (webUrlBaseResponse != null) {
                // The server message is shown before the success check, so it appears on failure
                // as well.
                ToastHelper.showToast(getContext(), webUrlBaseResponse.getMessage());
                if (webUrlBaseResponse.resultSuccess()) {
                    WebUrl data = webUrlBaseResponse.getData();
                    if (data != null) {
                        String url = data.getShow_url();
                        if (!TextUtils.isEmpty(url)) {
                            UserInfo userInfo = SharePreferencesUtil.getLocalUserInfo(getContext());
                            if (userInfo != null) {
                                // The share title starts with the mobile number after
                                // CommonUtils.hidePhoneNum; the image is the joined avatar URL.
                                String title = CommonUtils.hidePhoneNum(userInfo.getMobile()) + "邀您注册";
                                String imageUlr = CommonUtils.joinHeadUrl(userInfo.getHead());
                                new ShareSDKUtils(getContext()).share(url, title, "让好友成为你的推荐人", imageUlr);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Failures are only logged. String.valueOf turns a null message into the text "null"
            // instead of throwing.
            Log.e("onNext", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {

        }
    };

    // 角色转换规则
    private String mChangeRoleRule;
    private Observer<BaseResponse<WebUrl>> mChangeRoleWebUrlObserver = new Observer<BaseResponse<WebUrl>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> webUrlBaseResponse) {
            if (webUrlBaseResponse != null) {
                if (webUrlBaseResponse.resultSuccess()) {
                    WebUrl data = webUrlBaseResponse.getData();
                    if (data != null) {
                        // Overwritten only on success with data, so a failed call keeps the
                        // previously fetched URL.
                        mChangeRoleRule = data.getShow_url();
                    }
                } else {
                    ToastHelper.showToast(getContext(), webUrlBaseResponse.getMessage());
                }
            }
        }

        // Errors are silent; the rule is fetched again on resume, on refresh, or when the rule
        // button finds it empty.
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    // 角色转换
    private Observer<BaseResponse> mChangeRoleObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null) {
                if (baseResponse.resultSuccess()) {
                    ToastHelper.showToast(getContext(), "角色转换成功，请重新登陆");
                    BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
                } else {
                    ToastHelper.showToast(getContext(), baseResponse.getMessage());
                }
            }
        }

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
     * Does nothing when the fragment is detached or no user id is stored. In those cases the
     * fallbacks in the click listener have no effect either.
     */
    private void getUserData() {
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            // The request result goes to mUserInfoObserver, which updates mUserInfo and the cells.
            showLoadingDialog();
            HttpMethods.getInstance().userInfo(mUserInfoObserver, userId);
        }
    }

    /**
     * Sets all_info to 1 before saving the record, so the saved copy carries that flag. The IM
     * profile uses the stored user id rather than the record's own id, and it is updated only when
     * a head URL can be built.
     */
    private void updateUserLocalInfo(UserInfo userInfo) {
        userInfo.setAll_info(1);
        SharePreferencesUtil.saveLocalUserInfo(getContext(), userInfo);
        String name = userInfo.getNick();
        String headUrl = CommonUtils.joinHeadUrl(userInfo.getHead());
        String id = SharePreferencesUtil.getUserId(getContext());
        if (!TextUtils.isEmpty(headUrl)) {
            RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(id, name, Uri.parse(headUrl)));
        }
    }

    // 线下认证
    private void postOfflineCertification() {
        // Silently returns without a user id; the confirmation dialog has already closed by then.
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            HttpMethods.getInstance().offlineCertification(mOfflineObserver, userId);
        }
    }

    // 邀请好友
    private void getInvitationCodeUrl() {
        // With no stored user id, shows a login prompt and sends "EXIT" instead of requesting the
        // URL.
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            if (!TextUtils.isEmpty(userId)) {
                HttpMethods.getInstance().invitationCodeUrl(mWebUrlObserver, userId);
            } else {
                ToastHelper.showToast(getContext(), "请重新登陆");
                BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
            }
        }
    }

    // 获取角色转换的规则
    private void getChangeRoleRule() {
        // Needs no user id, only an attached context.
        if (getContext() != null) {
            HttpMethods.getInstance().changeRoleRule(mChangeRoleWebUrlObserver);
        }
    }

    // vip转换成亲密关系
    private void vipToRelationshipRole() {
        // The LoadDialog is shown only when a request is actually sent, so it is always paired
        // with the observer's dismiss.
        if (getContext() != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            if (!TextUtils.isEmpty(userId)) {
                LoadDialog.show(getContext());
                HttpMethods.getInstance().vipToRelationshipRole(mChangeRoleObserver, userId);
            }
        }
    }

    /**
     * Chooses which subtitle an OtherObserver writes: credit (COLUMN1) or money (COLUMN3).
     */
    private enum OtherTabMeEnum {
        CREDIT, MONEY
    }

    // 更新信用度或个数的副标题
    private class OtherObserver implements Observer<BaseResponse<String>> {
        private OtherTabMeEnum other;

        private OtherObserver(OtherTabMeEnum otherEnum) {
            other = otherEnum;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> stringBaseResponse) {
            if (stringBaseResponse != null && stringBaseResponse.resultSuccess()) {
                String data = stringBaseResponse.getData();
                if (!TextUtils.isEmpty(data)) {
                    TangramEngine engine = getTangramEngine();
                    if (engine != null) {
                        // CREDIT prefixes the label (for example "信用度:80"); MONEY appends the unit
                        // (for example "5个").
                        if (other == OtherTabMeEnum.CREDIT) {
                            try {
                                BaseCell cell = engine.findCellById(String.valueOf(UserCenterEnum.COLUMN1.drawableRsId));
                                if (cell != null) {
                                    cell.extras.put("subtitle", "信用度:" + data);
                                    engine.update(cell);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (other == OtherTabMeEnum.MONEY) {
                            try {
                                BaseCell cell = engine.findCellById(String.valueOf(UserCenterEnum.COLUMN3.drawableRsId));
                                if (cell != null) {
                                    cell.extras.put("subtitle", data + "个");
                                    engine.update(cell);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
    }

    // 上传封面图片
    private RxPermissions mRxPermissions;

    /**
     * On API levels below M, permissions are granted at install, so the picker opens directly.
     * Otherwise camera and both storage permissions are requested, and RxPermissions emits true
     * only if every one is granted; any denial means the picker does not open.
     */
    private void rxPermissions() {
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requestPhotoCode(REQUEST_CODE);
        } else {
            if (mRxPermissions == null) {
                mRxPermissions = new RxPermissions(getActivity());
            }
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            mRxPermissions
                    .request(permissions)
                    .subscribe(b -> {
                        if (b) {
                            requestPhotoCode(REQUEST_CODE);
                        }
                    });
        }
    }

    /**
     * Converting goes through vipToRelationshipRole. The explanation button opens the rule page
     * when its URL is known; otherwise it starts a fetch, and the user must tap again afterwards.
     */
    private void showChangeRoleDialog() {
        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("您确认转换成亲友团角色，或者请您先阅读先角色转换说明")
                .setPositiveButton("转成亲友团", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        vipToRelationshipRole();
                    }
                })
                .setNegativeButton("角色转换说明", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(mChangeRoleRule)) {
                            SwitchFragmentActivity.goToWebFragmentNoSingleTop(getActivity(), "角色转换说明", mChangeRoleRule);
                        } else {
                            getChangeRoleRule();
                        }
                    }
                })
                .create().show();
    }

    /**
     * Clears the previous selection so the picker opens with nothing preselected. It allows
     * exactly one image, cropped to a 750:500 ratio and compressed at quality 80. Selecting an
     * image starts the upload directly from the result callback.
     */
    private void requestPhotoCode(int code) {
        mImageFiles.clear();
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(750, 500)
                .hideBottomControls(true)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .compressQuality(80)
                .minimumCompressSize(200)
                .previewEggs(true)
                .isGif(true)
                .openClickSound(true)
                .selectionMedia(mImageFiles)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Keeps the returned list as the current selection.
                        mImageFiles = result;
                        if (result != null && result.size() > 0) {
                            String pathName = CommonUtils.getLocalMediaFilePath(result.get(0));
                            // An empty path aborts before the LoadDialog is shown, so there is
                            // nothing to dismiss.
                            if (TextUtils.isEmpty(pathName)) {
                                return;
                            }
                            File file = new File(pathName);
                            // The user id is read from preferences at upload time.
                            String userId = SharePreferencesUtil.getUserId(getContext());
                            LoadDialog.show(getContext());
                            HttpMethods.getInstance().uploadCoverImg(mUploadImgObserver, file, userId);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Selection list shared between requestPhotoCode and the picker callback.
     */
    private List<LocalMedia> mImageFiles = new ArrayList<>();
    private HashMap<String, File> mImageCompressMap = new HashMap<>();
    private HashMap<String, File> mImageCompleteMap = new HashMap<>();

    /**
     * Shows the server message. On success it reloads the user so the cover cell redraws with the
     * new image. The LoadDialog shown before the upload is closed in onError and onComplete.
     */
    private Observer<BaseResponse<String>> mUploadImgObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> stringBaseResponse) {
            if (stringBaseResponse != null) {
                ToastHelper.showToast(getContext(), stringBaseResponse.getMessage());
                if (stringBaseResponse.resultSuccess()) {
                    getUserData();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
            if (e != null) {
                // Shows the exception's own message only when an exception object is present.
                ToastHelper.showToast(getContext(), e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

}
