package com.live.rongyun;

import cn.rongcloud.im.db.BlackList;
import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.db.Groups;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地 IM 数据: the friends, blacklist and groups of the signed-in IM user, kept in memory for the
 * life of the process. openDB switches to the store of the user that RongIM is connected as, so
 * each account sees only its own lists. Called from worker threads too (FriendService), hence
 * every method is synchronized.
 */
public class SealUserInfoManager {

    private static final SealUserInfoManager sInstance = new SealUserInfoManager();

    /**
     * IM user id → that user's store.
     */
    private final Map<String, Store> mStores = new HashMap<>();
    private Store mStore;

    private SealUserInfoManager() {
        mStore = storeOf(RongIM.getInstance().getCurrentUserId());
    }

    public static SealUserInfoManager getInstance() {
        return sInstance;
    }

    /**
     * Opens the store of the connected IM user; call after RongIM.connect succeeds.
     */
    public synchronized void openDB() {
        mStore = storeOf(RongIM.getInstance().getCurrentUserId());
    }

    /**
     * Adds or replaces a friend and puts it into RongIM's user-info cache.
     */
    public synchronized void addFriend(Friend friend) {
        mStore.friends.put(friend.getUserId(), friend);
        RongIM.getInstance().refreshUserInfoCache(friend);
    }

    /**
     * Replaces all friends with the given list.
     */
    public synchronized void refreshAppAllFriend(List<Friend> friends) {
        mStore.friends.clear();
        for (Friend friend : friends) {
            mStore.friends.put(friend.getUserId(), friend);
        }
    }

    /**
     * The friends, in the order they were stored.
     */
    public synchronized List<Friend> getFriends() {
        return new ArrayList<>(mStore.friends.values());
    }

    public synchronized boolean isFriend(String userId) {
        return mStore.friends.containsKey(userId);
    }

    /**
     * Replaces all groups with the given list.
     */
    public synchronized void refreshAppAllGroup(List<Groups> groups) {
        mStore.groups.clear();
        for (Groups group : groups) {
            mStore.groups.put(group.getGroupsId(), group);
        }
    }

    /**
     * The groups, in the order they were stored.
     */
    public synchronized List<Groups> getGroups() {
        return new ArrayList<>(mStore.groups.values());
    }

    /**
     * Replaces the whole blacklist with the given list.
     */
    public synchronized void refreshBlackList(List<BlackList> blackLists) {
        mStore.blackList.clear();
        for (BlackList blackList : blackLists) {
            mStore.blackList.put(blackList.getUserId(), blackList);
        }
    }

    public synchronized void addBlackList(BlackList blackList) {
        mStore.blackList.put(blackList.getUserId(), blackList);
    }

    public synchronized void deleteBlackList(String userId) {
        mStore.blackList.remove(userId);
    }

    private Store storeOf(String userId) {
        Store store = mStores.get(userId);
        if (store == null) {
            store = new Store();
            mStores.put(userId, store);
        }
        return store;
    }

    /**
     * One user's lists, each keyed by id.
     */
    private static class Store {
        final LinkedHashMap<String, Friend> friends = new LinkedHashMap<>();
        final LinkedHashMap<String, BlackList> blackList = new LinkedHashMap<>();
        final LinkedHashMap<String, Groups> groups = new LinkedHashMap<>();
    }
}
