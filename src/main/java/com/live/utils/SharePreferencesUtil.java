/*
 * Keeps login, location, token, signing, role, user-info and first-run values as fixed string keys
 * in one private SharedPreferences file named by SP_NAME. Each save opens that file, writes
 * through an editor and calls apply(), which updates the in-memory values at once and writes to
 * disk in the background, so a getter called right after sees the new value. Getters fall back to
 * "" for strings and true for the first-run flags when a key was never written. User info is
 * stored as Gson JSON, and loginOut blanks only the password and user ID.
 */
package com.live.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class SharePreferencesUtil {
    /**
     * Every method here, including getDefaultSharedPreferences, opens this same file, so a key
     * written by one method is read by another; renaming it would leave previously stored values
     * behind in the old file.
     */
    public static final String SP_NAME = "config";

    /**
     * 格式化银行卡号
     *
     * @param creditCardNo
     * @return
     */
    private String formatCreditCardNo(String creditCardNo) {
        // Null or empty input gives "" rather than null.
        if (TextUtils.isEmpty(creditCardNo))
            return "";
        // With eight or fewer characters nothing lies between the first four and last four, so the
        // value is returned unmasked.
        if (creditCardNo.length() <= 8)
            return creditCardNo;
        // Each digit with four digits before it and four after it becomes "*"; the lookarounds
        // test the original string, not the starred result, so "1234567890123456" becomes
        // "1234********3456".
        String result = creditCardNo.replaceAll("(?<=[\\d]{4})\\d(?=[\\d]{4})", "*");
        return result;
    }

    /**
     * 保存用户ID
     */
    public static void saveUserId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // loginOut blanks this same "userId" key.
        editor.putString("userId", userId);
        editor.apply();
    }

    /**
     * 获取保存的用户ID
     *
     * @param context
     * @return
     */
    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns "" both when nothing was saved and after loginOut.
        return sp.getString("userId", "");
    }

    /**
     * 保存本地密码
     *
     * @param context
     * @param loginPassword
     */
    public static void saveLocalUserPwd(Context context, String loginPassword) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Read back by getLocalUserPwd; loginOut overwrites it with "".
        editor.putString("loginpassword", loginPassword);
        editor.apply();
    }

    /**
     * 保存省份
     *
     * @param context
     * @param loginProvince
     */
    public static void saveLocalProvince(Context context, String loginProvince) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("province", loginProvince);
        editor.apply();
    }

    /**
     * 获取保存的省份
     *
     * @param context
     */
    public static String getLocalProvince(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("province", "");
    }

    /**
     * 保存城市
     *
     * @param context
     * @param loginCity
     */
    public static void saveLocalCity(Context context, String loginCity) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("city", loginCity);
        editor.apply();
    }

    /**
     * 获取保存的城市
     *
     * @param context
     */
    public static String getLocalCity(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("city", "");
    }


    /**
     * 保存本地用户名
     *
     * @param context
     * @param userName
     */
    public static void saveLocalUserName(Context context, String userName) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored under "loginphone", the key getLocalUserName reads; changing the key on one side
        // only would lose saved names.
        editor.putString("loginphone", userName);
        editor.apply();
    }

    /**
     * 获取保存密码
     *
     * @param context
     */
    public static String getLocalUserPwd(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("loginpassword", "");
    }

    /**
     * 获取保存用户名
     *
     * @param context
     */
    public static String getLocalUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("loginphone", "");
    }

    /**
     * 保存引导图状态
     *
     * @param context
     * @param isFirst
     */
    public static void saveFirstState(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Read by isFirst with a default of true, so the flag reports true until false is saved
        // here.
        editor.putBoolean("isFirst6", isFirst);
        editor.apply();
    }

    /**
     * 获取引导图状态，默认为true
     *
     * @param context
     */
    public static boolean isFirst(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // On a fresh install the key is absent, so this returns true.
        return sp.getBoolean("isFirst6", true);
    }

    /**
     * 判断是否首次启动，默认为true
     *
     * @param context
     */
    public static boolean isFirstLauncher(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // "Launcher2", "isFirst6" and "first_login" are separate keys, so setting one first-run
        // flag does not change the other two.
        return sp.getBoolean("Launcher2", true);
    }

    /**
     * 保存首次启动状态
     *
     * @param context
     */
    public static void saveFirstLauncherState(Context context, boolean launcher) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("Launcher2", launcher);
        editor.apply();
    }

    /**
     * 退出登录需要还原的数据
     *
     * @param context
     */
    public static void loginOut(Context context) {
        // Token, username, province, city, role, sign parameters and user info stay stored after
        // this call.
        saveLocalUserPwd(context, "");
        saveUserId(context, "");
    }

    /**
     * Gives callers the same "config" file, so keys not wrapped by a method here can still be read
     * or written beside them.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存token
     *
     * @param context
     * @param token
     */
    public static void saveLocalToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The same "token" key is written by saveLocalSignParams and read by getLocalSignParams,
        // so whichever save runs last decides the token both readers see.
        editor.putString("token", token);
        editor.apply();
    }

    /**
     * 获取保存的token
     *
     * @param context
     * @return
     */
    public static String getLocalToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("token", "");
    }

    /**
     * 读取本地sign需要用的参数
     */
    public static Map<String, String> getLocalSignParams(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        // Absent values become "", so the map always holds exactly the keys sign, timestamp and
        // token.
        params.put("sign", sp.getString("sign", ""));
        params.put("timestamp", sp.getString("timestamp", ""));
        params.put("token", sp.getString("token", ""));
        return params;
    }

    /**
     * 本地保存sign需要的参数
     */
    public static void saveLocalSignParams(Context context, String sign, String timestamp, String token) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // All three values go through one editor and a single apply(), so they are stored as one
        // batch.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sign", sign);
        editor.putString("timestamp", timestamp);
        editor.putString("token", token);
        editor.apply();
    }

    /**
     * 本地保存的角色类型
     */
    public static void saveLocalRoleType(Context context, String roleType) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("roleType", roleType);
        editor.apply();
    }

    /**
     * 本地保存的角色类型
     */
    public static String getLocalRoleType(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("roleType", "");
    }

    /**
     * 保存用户信息
     *
     * @param context
     * @param locations
     */
    public static void saveLocalUserInfo(Context context, UserInfo locations) {
        String json;
        // A null argument is ignored and leaves any earlier JSON in place, so this method cannot
        // clear the stored user info.
        if (locations != null) {
            Gson gson = new Gson();
            json = gson.toJson(locations);
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("USER_INFO", json);
            editor.apply();
        }
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @return
     */
    public static UserInfo getLocalUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The default is null, and TextUtils.isEmpty treats both null and "" as no stored info.
        String json = sp.getString("USER_INFO", null);
        Gson gson;
        if (!TextUtils.isEmpty(json)) {
            gson = new Gson();
            // A new UserInfo is parsed from JSON on each call, so edits to the returned object are
            // not kept until passed back to saveLocalUserInfo.
            return gson.fromJson(json, UserInfo.class);
        } else {
            return null;
        }
    }

    /**
     * 是否第一次登录
     *
     * @param context
     * @return
     */
    public static boolean isFirstLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Reports true until setIsFirstLogin stores false.
        return sp.getBoolean("first_login", true);
    }

    /**
     * true为第一次登录。 false非第一次登录
     *
     * @param context
     * @param isFirstLogin
     */
    public static void setIsFirstLogin(Context context, boolean isFirstLogin) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("first_login", isFirstLogin);
        editor.apply();
    }


}
