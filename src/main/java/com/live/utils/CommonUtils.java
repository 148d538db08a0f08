/*
 * Static helpers shared across screens: checks for phone numbers and passwords, text and time
 * formatting, Glide image loading, choosing a picture's upload path, saving friends to Realm,
 * measuring and clearing the cache folders, and the JSON for Tangram placeholder cells. The three
 * Glide loaders share the same steps: they return on a null context or view, show a default
 * drawable for an empty address, and otherwise load the address after joinHeadUrl has completed
 * it. getTotalCacheSize and clearAllCache both walk the internal cache folder and, only while
 * external storage is mounted, the external one. The methods keep no state between calls.
 */
package com.live.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.live.R;
import com.live.bean.ImFriend;
import com.live.http.HttpMethods;
import com.live.rongyun.ReUserInfo;
import com.live.view.EmptyDataView;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import io.realm.Realm;

/**
 * 通用工具：校验、时间格式、缓存、图片加载、Tangram 空数据 json
 */
public class CommonUtils {

    /**
     * 生日等日期的格式，例如 1990-01-01
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");

    /**
     * 密码：6-16 位，只含字母和数字，且两者都有
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    /**
     * Durations in milliseconds, used by getReleaseTimeFormat.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private CommonUtils() {
    }

    /**
     * 是否为 11 位手机号码
     */
    public static boolean isPhoneNo(String phone) {
        // matches() needs the whole string to fit, so "13800138000" passes, while "+8613800138000"
        // or a 12-digit number fails.
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * 注册时的密码规则：6-16 位字母和数字组合
     */
    public static boolean authPassword(String password) {
        // The two lookaheads need at least one digit and one letter: "abc123" passes, "abcdef" and
        // "123456" fail, and 17 characters or any symbol also fail.
        return !TextUtils.isEmpty(password) && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * 注册和修改密码时的密码规则，与 authPassword 相同：6-16 位字母和数字组合
     */
    public static boolean authResetPassword(String password) {
        return authPassword(password);
    }

    /**
     * 隐藏手机号中间四位，例如 13800138000 变为 138****8000。不是 11 位的号码原样返回，null 返回空串
     */
    public static String hidePhoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        // substring(7) keeps the last four digits, so 3 + 4 masked + 4 = 11 characters.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, info is null, and the method reports false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 服务器返回的图片路径补全为完整地址。空路径原样返回，已带协议（http、https、file 等）的地址不变，
     * 所以同一地址补全两次结果相同
     */
    public static String joinHeadUrl(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        String baseUrl = HttpMethods.baseUrl();
        // Exactly one slash is kept at the join: a base ending in "/" with "/img/a.png" drops the
        // path's slash, and a base without one, with "img/a.png", gets a slash added.
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        }
        if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
            return baseUrl + "/" + path;
        }
        // The remaining cases already have exactly one slash between base and path.
        return baseUrl + path;
    }

    /**
     * 圆形头像。地址为空时显示默认头像
     */
    public static void setCircleHeadImageGlide(Context context, ImageView imageView, String imgUrl) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.drawable.l_ic_default_head_circle);
            return;
        }
        // The default head shows while loading and stays when the load fails, the same drawable as
        // for an empty address.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.l_ic_default_head_circle)
                .error(R.drawable.l_ic_default_head_circle);
        Glide.with(context).load(joinHeadUrl(imgUrl)).apply(options).into(imageView);
    }

    /**
     * 圆角矩形图片（头像、封面）。地址为空时显示默认矩形图
     */
    public static void setRoundRectHeadImageGlide(Context context, ImageView imageView, String imgUrl) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.drawable.l_bg_default_rect);
            return;
        }
        // CenterCrop runs before RoundedCorners, so the 4 dp corners are cut from the already
        // cropped image and stay visible.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(context, 4)))
                .placeholder(R.drawable.l_bg_default_rect)
                .error(R.drawable.l_bg_default_rect);
        Glide.with(context).load(joinHeadUrl(imgUrl)).apply(options).into(imageView);
    }

    /**
     * 矩形图片，按控件自己的 scaleType 显示。地址为空时显示默认矩形图
     */
    public static void setRectImageGlide(Context context, ImageView imageView, String imgUrl) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.drawable.l_bg_default_rect);
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.l_bg_default_rect)
                .error(R.drawable.l_bg_default_rect);
        Glide.with(context).load(joinHeadUrl(imgUrl)).apply(options).into(imageView);
    }

    /**
     * 选择图片后要上传的本地文件：压缩图优先，其次裁剪图，再次 Android Q 的沙盒副本，最后原图
     */
    public static String getLocalMediaFilePath(LocalMedia media) {
        // Each choice is used only when its path is non-empty, so a flag set without a path falls
        // through to the next choice. getPath is the final fallback even when empty.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    /**
     * 发布时间：1 分钟内为“刚刚”，1 小时内为“x分钟前”，1 天内为“x小时前”，30 天内为“x天前”，
     * 更早的显示日期。两个参数都是毫秒
     */
    public static String getReleaseTimeFormat(long releaseTime, long currentTime) {
        // A release time in the future gives a negative diff and so shows "刚刚". Integer division
        // rounds down: 90 minutes gives "1小时前", and 29 days 23 hours gives "29天前".
        long diff = currentTime - releaseTime;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not safe to use
        // from several threads at once, between callers.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(releaseTime));
    }

    /**
     * 时间戳（10 位秒或 13 位毫秒）转为 yyyy-MM-dd HH:mm。不是时间戳的文字原样返回
     */
    public static String handleTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        try {
            // Parsing comes first, so any non-numeric text is returned unchanged by the catch. The
            // length then decides the unit: 10 digits are seconds and are multiplied by 1000, 13
            // digits are milliseconds already, and any other length is returned as it is.
            long time = Long.parseLong(timestamp);
            if (timestamp.length() == 10) {
                time = time * 1000;
            } else if (timestamp.length() != 13) {
                return timestamp;
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }

    /**
     * 会员时长，单位为天：整年显示“x年”，整月（30 天）显示“x个月”，其余显示“x天”
     */
    public static String getVipTimeLimit(long days) {
        // Years are tested before months, so 730 gives "2年", 360 gives "12个月", 45 gives "45天", and
        // 0 gives "0年".
        if (days % 365 == 0) {
            return days / 365 + "年";
        }
        if (days % 30 == 0) {
            return days / 30 + "个月";
        }
        return days + "天";
    }

    /**
     * 首行缩进两个字
     */
    public static void setTextFirstLineEmpty2Char(TextView textView) {
        CharSequence text = textView.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Twice the text size in pixels is about the width of two full-width characters.
        int indent = (int) (textView.getTextSize() * 2);
        SpannableString spannable = new SpannableString(text);
        // LeadingMarginSpan.Standard(indent, 0) indents only the first line; the following lines
        // start at the edge.
        spannable.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, spannable.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * 好友的 id、昵称和头像存到 Realm，已有的同 id 记录被更新。在调用线程上同步写完
     */
    public static void saveToRealm(List<ImFriend> friends) {
        List<ReUserInfo> array = new ArrayList<>();
        for (ImFriend friend : friends) {
            ReUserInfo info = new ReUserInfo();
            info.setUserId(friend.getUser_id());
            info.setNick(friend.getNick());
            info.setPortraitUri(friend.getHead());
            array.add(info);
        }
        // close() in finally releases the Realm instance whether or not the transaction succeeds.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(array);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * 缓存大小（内部缓存和外部缓存），例如 "0.00M"、"1.25G"
     */
    public static String getTotalCacheSize(Context context) {
        // A missing folder, or a null external cache folder, counts as 0 bytes.
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Sizes under 1024 MB are shown in M, otherwise in G. For example, 1,310,720 bytes is 1.25
        // MB and gives "1.25M".
        double mb = size / 1024.0 / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fM", mb);
        }
        return String.format(Locale.CHINA, "%.2fG", mb / 1024.0);
    }

    /**
     * 清空内部缓存和外部缓存目录里的文件，目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDirContent(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the folder cannot be read, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A folder is emptied before its own delete, because File.delete fails on a folder
                // that is not empty.
                if (child.isDirectory()) {
                    deleteDirContent(child);
                }
                // The result of delete is not checked, so an entry that cannot be deleted stays
                // and the loop goes on.
                child.delete();
            }
        }
    }

    /**
     * Tangram 空数据 cell（EmptyDataView），用布局里默认的图片和文字，高 650rp
     */
    public static JSONObject handleEmptyDataViewJson() {
        try {
            JSONObject style = new JSONObject();
            style.put("height", "650rp");
            JSONObject emptyView = new JSONObject();
            // The type is EmptyDataView.TAG, so Tangram uses EmptyDataView for this cell. No image
            // or text is given, which leaves the view's own defaults.
            emptyView.put("type", EmptyDataView.TAG);
            emptyView.put("style", style);
            return emptyView;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws; callers then get an empty JSONObject instead of null.
        return new JSONObject();
    }

    /**
     * 空白占位 cell（Tangram type 0），高 16，用作列表尾部留白。put 失败时返回空对象
     */
    public static JSONObject handleEmptyJson() {
        try {
            JSONObject style = new JSONObject();
            style.put("height", 16);
            JSONObject item = new JSONObject();
            // Type 0 with only a height renders as blank space.
            item.put("type", 0);
            item.put("style", style);
            return item;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }
}
