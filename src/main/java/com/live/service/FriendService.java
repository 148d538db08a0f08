/*
 * Background service that reloads the signed-in user's friends, blacklist and groups from the
 * server, choosing which ones from boolean extras on the starting intent. onHandleIntent reads the
 * stored user id and hands one of three Observer fields to HttpMethods for each list it was asked
 * for. Each observer drops null or failed responses and starts a new thread. That thread turns the
 * server beans into local Friend, BlackList or Groups rows, passes them to SealUserInfoManager
 * and, for friends and groups, refreshes the RongIM caches and sends a broadcast. Network errors
 * and exceptions are swallowed, so a failed refresh leaves the local data as it was. On Android O
 * and later the service first runs in the foreground under its own notification channel.
 */
package com.live.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.rongcloud.im.db.BlackList;
import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.db.Groups;
import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.pinyin.CharacterParser;
import cn.rongcloud.im.server.utils.RongGenerate;

import com.live.App;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.ImFriend;
import com.live.bean.ImGroup;
import com.live.bean.ResponsePage;
import com.live.http.HttpMethods;
import com.live.rongyun.SealUserInfoManager;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

public class FriendService extends IntentService {
    /**
     * The three keys are independent booleans; an intent may set any mix of them, and an absent
     * key reads as false.
     */
    public static final String REFRESH_FRIEND_LIST = "friend_list";
    public static final String REFRESH_BLACK_LIST = "black_list";
    public static final String REFRESH_GROUP_LIST = "group_list";
    /**
     * Fills the spelling fields on each Friend from the nickname.
     */
    private CharacterParser mCharacterParser = CharacterParser.getInstance();
    /**
     * The same id must be used to create the channel and to build the foreground notification, or
     * the notification has no channel.
     */
    public static final String CHANNEL_ID_STRING = "service_8";
    /**
     * The observer is kept as a field, so every friend-list request sent by this service instance
     * reports to it.
     */
    private Observer<BaseResponse<List<ImFriend>>> mResponseObserver = new Observer<BaseResponse<List<ImFriend>>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(final BaseResponse<List<ImFriend>> response) {
            if(response==null || !response.resultSuccess()){
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<ImFriend> imFriends = response.getData();
                        // A null or empty list still calls refreshAppAllFriend, with an empty
                        // list, and still sends update_friend.
                        if(imFriends!=null && imFriends.size()>0){
                            //save it locally
                            CommonUtils.saveToRealm(imFriends);
                            List<Friend> friends = new ArrayList<>();
                            Friend friend = null;

                            for (ImFriend loginInfo : imFriends) {
                                // Entries without an id are left out of the friend table and the
                                // IM cache, although saveToRealm above already got the full list.
                                // Entries without a head image get a generated avatar.
                                if (TextUtils.isEmpty(loginInfo.getId()))
                                    continue;
                                // For example, an entry with an empty head gets an avatar
                                // generated from its nick and id; any other head is passed through
                                // joinHeadUrl.
                                String headUrl = TextUtils.isEmpty(loginInfo.getHead())
                                        ? RongGenerate.generateDefaultAvatar(loginInfo.getNick(), loginInfo.getId())
                                        : CommonUtils.joinHeadUrl(loginInfo.getHead());

                                friend = new Friend(loginInfo.getId(), loginInfo.getNick(), Uri.parse(headUrl));
                                friend.setDisplayName( loginInfo.getNick());
                                // The display-name spelling and the name spelling both come from
                                // the nickname, because the nickname is also used as the display
                                // name.
                                friend.setDisplayNameSpelling( mCharacterParser.getSpelling( loginInfo.getNick()));
                                friend.setNameSpelling( mCharacterParser.getSpelling( loginInfo.getNick()));

                                friends.add(friend);
                                // update the IM user info cache
                                RongIM.getInstance().refreshUserInfoCache(friend);
                            }

                            // The whole converted list goes to SealUserInfoManager in one call
                            // after the loop, and update_friend is broadcast only after that call
                            // returns.
                            SealUserInfoManager.getInstance().refreshAppAllFriend(friends);
                            BroadcastManager.getInstance(FriendService.this).sendBroadcast("update_friend");
                        }else{
                            //refresh all
                            List<Friend> friends = new ArrayList<>();
                            SealUserInfoManager.getInstance().refreshAppAllFriend(friends);
                            BroadcastManager.getInstance(FriendService.this).sendBroadcast("update_friend");
                        }
                    }catch (Exception ignored){}
                }
            }).start();

        }

        // Nothing is retried or reported, so the local friend data stays as it was.
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * Blacklist rows keep only the user id; name and portrait are passed as null.
     */
    private Observer<BaseResponse<List<ImFriend>>> mBlackObserver = new Observer<BaseResponse<List<ImFriend>>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(final BaseResponse<List<ImFriend>> response) {
            if(response==null || !response.resultSuccess()){
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<ImFriend> imFriends = response.getData();

                        // No id check is made here, unlike the friend list, and an empty list
                        // simply yields an empty refresh; no broadcast is sent for blacklist
                        // changes.
                        if(imFriends!=null){ //refresh black list
                            List<BlackList> friends = new ArrayList<>();
                            for (ImFriend loginInfo : imFriends) {
                                BlackList friend = new BlackList(loginInfo.getId(), null, null);
                                friends.add(friend);
                            }
                            SealUserInfoManager.getInstance().refreshBlackList(friends);
                        }else{
                            //refresh all
                            List<BlackList> friends = new ArrayList<>();
                            SealUserInfoManager.getInstance().refreshBlackList(friends);
                        }
                    }catch (Exception ignored){}
                }
            }).start();

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * The group response wraps its list in a ResponsePage, so there are two layers that can be
     * null.
     */
    private Observer<BaseResponse<ResponsePage<ImGroup>>> mGroupObserver = new Observer<BaseResponse<ResponsePage<ImGroup>>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(final BaseResponse<ResponsePage<ImGroup>> response) {
            if(response==null || !response.resultSuccess()){
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ResponsePage<ImGroup> page= response.getData();

                        // If the page is present but its list is null, no refresh happens but
                        // GROUP_LIST_UPDATE is still broadcast. If the page is null, the groups
                        // are replaced with an empty list and no broadcast is sent.
                        if(page!=null){
                            List<ImGroup> groupItems = page.getData();
                            if(groupItems!=null)
                            SealUserInfoManager.getInstance().refreshAppAllGroup( addAppGroups(groupItems));
                            BroadcastManager.getInstance(FriendService.this).sendBroadcast("GROUP_LIST_UPDATE");
                        }else{ //refresh all
                            SealUserInfoManager.getInstance().refreshAppAllGroup(new  ArrayList<Groups>());
                        }
                    }catch (Exception ignored){}
                }
            }).start();

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Converts server groups into Groups rows and refreshes the RongIM group cache for each as a
     * side effect; a null or empty input returns an empty list.
     */
    private List<Groups> addAppGroups(List<ImGroup> groupItems) {
        List<Groups> appGroups = new ArrayList<>();
        if (groupItems != null && groupItems.size() > 0) {
            for (ImGroup g : groupItems) {
                // When joinHeadUrl returns an empty string, the next line uses an avatar generated
                // from the group name and id.
                String groupUri = CommonUtils.joinHeadUrl(g.getGroup_img());

                if(TextUtils.isEmpty(groupUri))
                    groupUri = RongGenerate.generateDefaultAvatar(g.getGroup_name(), g.getGroup_id());
                String isMaster;
                // Only a master value of exactly 1 is stored as "1"; every other value, including
                // 0, is stored as "0".
                if(g.getMaster() == 1){
                    isMaster = "1";
                }else{
                    isMaster = "0";
                }
                appGroups.add(new Groups(g.getGroup_id(), g.getGroup_name(), groupUri , isMaster));
                // The cache gets the same name and image URI as the stored row, so the chat
                // screens and the local table agree.
                RongIM.getInstance().refreshGroupInfoCache(new Group(g.getGroup_id(), g.getGroup_name(), Uri.parse(groupUri)));
            }
        }
        return appGroups;
    }

    public FriendService() {
        // The string passed here names the worker thread that runs onHandleIntent.
        super("IntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager mNotificationManager= (NotificationManager) App.newInstance().getSystemService(NOTIFICATION_SERVICE);
        // Notification channels and the startForeground call are limited to Android O and later;
        // older versions run the service without a foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID_STRING,getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(channel);
            Notification notification =
                    new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            // The notification is built with no title or icon set, under id 1.
            startForeground(1, notification);
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     *
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        boolean refreshFriendList = intent.getBooleanExtra(REFRESH_FRIEND_LIST, false);
        boolean refreshBlackList = intent.getBooleanExtra(REFRESH_BLACK_LIST, false);
        boolean refreshGroupList = intent.getBooleanExtra(REFRESH_GROUP_LIST, false);

        // A stored user id is needed for every request, so without one no list is refreshed,
        // whatever the flags say.
        String userId = SharePreferencesUtil.getUserId( this);
        if( TextUtils.isEmpty( userId))return;

        if (refreshFriendList) {
            // The friend result arrives in mResponseObserver, which does its work on its own
            // thread rather than on this worker thread.
            HttpMethods.getInstance().getAllFriend( mResponseObserver, userId);
        }

        if(refreshBlackList) { //black list
            // The blacklist result is delivered to mBlackObserver.
            HttpMethods.getInstance().inBlackList( mBlackObserver, userId);
        }

        if(refreshGroupList) {
            // The group result is delivered to mGroupObserver.
            HttpMethods.getInstance().groupList( mGroupObserver, userId, 1);
        }

    }

}
