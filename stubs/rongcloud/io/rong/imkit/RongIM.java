/*
 * Stand-in for RongCloud IMKit's RongIM, which no registry serves: the cloud messaging service is
 * not rebuilt. connect answers from the token it is given (the token's text is the user id; an
 * empty token is refused), each user's blacklist is kept in memory, and the user-info and
 * group-info caches live in RongContext, which asks the user-info provider for an id it does not
 * hold. startConversation opens the "rong://" conversation link, which the app's own screen takes.
 * Callbacks run on the calling thread.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RongIM {
    private static final RongIM sInstance = new RongIM();

    /** The id of the connected user, or "" before the first connect. */
    private volatile String mCurrentUserId = "";
    private final ConcurrentHashMap<String, Set<String>> mBlacklists = new ConcurrentHashMap<>();

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        sInstance.mCurrentUserId = token;
        callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(token);
    }

    /** Supplies the user info of an id that the cache does not hold. */
    public interface UserInfoProvider {
        /** The user's info, or null when it comes later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    /** Every answer is cached here, whatever isCacheUserInfo says. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().setUserInfoProvider(provider);
    }

    /** The id the last successful connect gave, or "" before any. */
    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    public void setCurrentUserInfo(UserInfo info) {
        RongContext.getInstance().setCurrentUserInfo(info);
    }

    public void refreshUserInfoCache(UserInfo info) {
        RongContext.getInstance().putUserInfo(info);
    }

    public void refreshGroupInfoCache(Group group) {
        RongContext.getInstance().putGroupInfo(group);
    }

    /** Opens the conversation of that type with the target (a user or a group), titled title. */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                .appendPath(conversationType.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        blacklist().add(userId);
        callback.onSuccess();
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        blacklist().remove(userId);
        callback.onSuccess();
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        callback.onSuccess(blacklist().contains(userId)
                ? RongIMClient.BlacklistStatus.IN_BLACK_LIST
                : RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    /** The blacklist of the connected user. */
    private Set<String> blacklist() {
        Set<String> set = mBlacklists.get(mCurrentUserId);
        if (set == null) {
            set = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
            Set<String> old = mBlacklists.putIfAbsent(mCurrentUserId, set);
            if (old != null) {
                set = old;
            }
        }
        return set;
    }
}
