/*
 * Fetches a user's profile from the server by id and, on success, copies it into several stores:
 * Realm through CommonUtils.saveToRealm, RongIM's user info cache and SealUserInfoManager's friend
 * list. It then broadcasts "update_friend" and hands a RongIM UserInfo to the listener.
 * startEngine records the id and sends the request, and the answer arrives later through the one
 * shared observer. The listener is a single slot that setListener overwrites, so set it before
 * calling startEngine.
 */
package com.live.rongyun;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.pinyin.CharacterParser;

import com.live.bean.BaseResponse;
import com.live.bean.ImFriend;
import com.live.bean.UserInfo;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 获取UserInfo 的引擎，
 * 加入了缓存的概念
 */
public class UserInfoEngine {

    private static final int REQUSERINFO = 4234;
    private  static UserInfoEngine instance;
    private Context context;
    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Only the context from the first call is kept; contexts passed to later calls are ignored.
     */
    public static  UserInfoEngine getInstance(Context context){
        if (instance == null) {
            instance = new UserInfoEngine(context);
        }
        return instance;
    }
    private UserInfoEngine(Context context) {
        this.context = context;
    }

    private UserInfoListener mListener;

    /**
     * The id is stored even when it is empty, but an empty id sends no request, so the listener is
     * never called.
     */
    public void startEngine(String id) {
        setUserid(id);
        getUserInfoById(id);
    }

    private void getUserInfoById(String id) {
        if (!TextUtils.isEmpty(id))
            HttpMethods.getInstance().userInfo(mUserInfoObserver, id);
    }

    public interface UserInfoListener {
        void onResult(io.rong.imlib.model.UserInfo info);
    }

    public void setListener(UserInfoListener listener) {
        this.mListener = listener;
    }

    /**
     * All requests share this observer, so getUserid only tells which id was requested last; the
     * UserInfo passed to the listener carries the real id.
     */
    private Observer<BaseResponse<com.live.bean.UserInfo>> mUserInfoObserver = new Observer<BaseResponse<com.live.bean.UserInfo>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull BaseResponse<com.live.bean.UserInfo> baseResponse) {
            // A null response, or a success with null data, ends here without calling the
            // listener.
            if (baseResponse != null) {
                if (baseResponse.resultSuccess()) {
                    com.live.bean.UserInfo bean = baseResponse.getData();
                    if (bean != null) {
                        String portraitUrl = CommonUtils.joinHeadUrl(bean.getHead());
                        // An empty avatar URL counts as failure: nothing is cached and the
                        // listener gets null.
                        if (!TextUtils.isEmpty(portraitUrl)) {
                            io.rong.imlib.model.UserInfo info = new io.rong.imlib.model.UserInfo(bean.getUser_id(), bean.getNick(), Uri.parse(portraitUrl));
                            // saveToRealm takes a list, so the single user is wrapped in a
                            // one-element list.
                            List<ImFriend> friendsList = new ArrayList<>();
                            ImFriend friend = new ImFriend();
                            friend.setUser_id(bean.getUser_id());
                            friend.setHead(portraitUrl);
                            friend.setNick(bean.getNick());
                            friendsList.add(friend);
                            CommonUtils.saveToRealm(friendsList);
                            RongIM.getInstance().refreshUserInfoCache(info);
                            Friend friend1 = new Friend(bean.getUser_id(), bean.getNick(), Uri.parse(portraitUrl));
                            friend1.setDisplayName(bean.getNick());
                            // The display name equals the nick, so one spelling fills both
                            // spelling fields.
                            String pinyin = CharacterParser.getInstance().getSpelling(bean.getNick());
                            friend1.setDisplayNameSpelling(pinyin);
                            friend1.setNameSpelling(pinyin);
                            SealUserInfoManager.getInstance().addFriend(friend1);
                            //发送广播，更新本地好友列表
                            BroadcastManager.getInstance(context).sendBroadcast("update_friend");
                            if (mListener != null) {
                                mListener.onResult(info);
                            }
                        } else {
                            if (mListener != null)
                                mListener.onResult(null);
                        }
                    }
                } else {
                    // A response that is not a success gives the listener null.
                    if (mListener != null)
                        mListener.onResult(null);
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // A network or parsing error also gives the listener null, so callers see one failure
            // path.
            if (mListener != null)
                mListener.onResult(null);
        }

        @Override
        public void onComplete() {

        }
    };
}
