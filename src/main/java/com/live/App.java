package com.live;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.live.rongyun.UserInfoEngine;
import com.live.utils.CommonUtils;
import com.tencent.bugly.Bugly;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.util.IInnerImageSetter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Application: holds the one instance that code without a Context reaches through
 * newInstance(), and the session cookies that the HTTP layer saves and sends. At start it sets up
 * Bugly, whose crash reports (CrashReport) and upgrade check (Beta) the screens use, and Tangram,
 * which builds the list screens and loads their images with Glide, and hands RongIM the
 * UserInfoEngine, which fetches the user info of a chat partner that RongIM does not hold. It
 * keeps the screens that are open, so that the end of a session closes every one of them.
 */
public class App extends Application {

    private static final String COOKIE_PREFS = "cookie";
    private static final String COOKIES = "cookies";

    /**
     * Bugly app id. None is configured here, so crash reports and upgrade checks go nowhere.
     */
    private static final String BUGLY_APP_ID = "";

    private static App sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    public static App newInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Bugly.init(getApplicationContext(), BUGLY_APP_ID, false);
        TangramBuilder.init(this, new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(IMAGE view, String url) {
                Glide.with(view.getContext()).load(CommonUtils.joinHeadUrl(url)).into(view);
            }
        }, ImageView.class);
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // The engine puts the answer into RongIM's cache when it arrives.
                UserInfoEngine.getInstance(App.this).startEngine(userId);
                return null;
            }
        }, true);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Closes every open screen of the app. */
    public void finishActivities() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    public HashSet<String> readCookies() {
        Set<String> cookies = getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE).getStringSet(COOKIES, null);
        return cookies == null ? new HashSet<>() : new HashSet<>(cookies);
    }

    public void saveCookies(HashSet<String> cookies) {
        getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE).edit().putStringSet(COOKIES, cookies).apply();
    }
}
