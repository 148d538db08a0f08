/*
 * Stand-in for RongCloud IMKit's RongContext, which no registry serves: holds, in memory, the
 * current user and the user-info and group-info caches that RongIM fills, and the provider that
 * answers for a user not in the cache.
 */
package io.rong.imkit;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongContext {
    private static final RongContext sInstance = new RongContext();

    private volatile UserInfo mCurrentUserInfo;
    // Filled from worker threads too (FriendService), hence concurrent maps.
    private final Map<String, UserInfo> mUserInfoCache = new ConcurrentHashMap<>();
    private final Map<String, Group> mGroupInfoCache = new ConcurrentHashMap<>();
    private volatile RongIM.UserInfoProvider mUserInfoProvider;

    public static RongContext getInstance() {
        return sInstance;
    }

    public UserInfo getCurrentUserInfo() {
        return mCurrentUserInfo;
    }

    void setCurrentUserInfo(UserInfo info) {
        mCurrentUserInfo = info;
        putUserInfo(info);
    }

    /** A refreshed entry for the current user also replaces the current user info. */
    void putUserInfo(UserInfo info) {
        mUserInfoCache.put(info.getUserId(), info);
        UserInfo current = mCurrentUserInfo;
        if (current != null && info.getUserId().equals(current.getUserId())) {
            mCurrentUserInfo = info;
        }
    }

    void putGroupInfo(Group group) {
        mGroupInfoCache.put(group.getId(), group);
    }

    void setUserInfoProvider(RongIM.UserInfoProvider provider) {
        mUserInfoProvider = provider;
    }

    /** The cached user info of this id; else the provider's answer (cached), or null. */
    public UserInfo getUserInfoFromCache(String userId) {
        UserInfo info = mUserInfoCache.get(userId);
        RongIM.UserInfoProvider provider = mUserInfoProvider;
        if (info == null && provider != null) {
            info = provider.getUserInfo(userId);
            if (info != null) {
                putUserInfo(info);
            }
        }
        return info;
    }

    /** The cached group info of this id, or null. */
    public Group getGroupInfoFromCache(String groupId) {
        return mGroupInfoCache.get(groupId);
    }
}
