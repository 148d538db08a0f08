/*
 * Copies each outgoing request and adds one Cookie header for every string in the set that App
 * returns from readCookies, then passes the rebuilt request down the chain.
 */
package com.live.http;

import android.util.Log;

import com.live.App;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加已保存的cookies
 */

public class CookiesAddInterceptor implements Interceptor {


    public CookiesAddInterceptor(){

    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        // Read on every request, so cookies saved after one call apply to the next.
        HashSet<String> cookies = App.newInstance().readCookies();
        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                builder.addHeader("Cookie", cookie);
            }
           Log.i("CookiesAddInterceptor","Cookie 添加 :\n" + cookies.size());
        }
       return chain.proceed(builder.build());
    }
}
