package com.live;

import android.app.Application;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The Application: holds the one instance that code without a Context reaches through
 * newInstance(), and the session cookies that the HTTP layer saves and sends.
 */
public class App extends Application {

    private static final String COOKIE_PREFS = "cookie";
    private static final String COOKIES = "cookies";

    private static App sInstance;

    public static App newInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public HashSet<String> readCookies() {
        Set<String> cookies = getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE).getStringSet(COOKIES, null);
        return cookies == null ? new HashSet<>() : new HashSet<>(cookies);
    }

    public void saveCookies(HashSet<String> cookies) {
        getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE).edit().putStringSet(COOKIES, cookies).apply();
    }
}
