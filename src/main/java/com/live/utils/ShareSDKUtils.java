/*
 * Opens a ShareSDK one-key share panel in the classic theme for a link. share fills one
 * OnekeyShare with the title, link, text, image and the app name from resources, then shows it on
 * the context passed to the constructor.
 */
package com.live.utils;

import android.content.ClipboardManager;
import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.live.R;

public class ShareSDKUtils {
    private Context mContext;
    private final ClipboardManager mClipboard;

    public ShareSDKUtils(Context context) {
        mContext = context;
        mClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void share(String url, String title, String name, String avatar) {
        // Without a context there is nothing to show the panel on or to read the app name from, so
        // the call returns without sharing.
        if (mContext == null) {
            return;
        }

        OnekeyShare oks2 = new OnekeyShare();
        oks2.setTheme(OnekeyShareTheme.CLASSIC);

        //关闭sso授权
        oks2.disableSSOWhenAuthorize();

        // title标题
        oks2.setTitle(title);
        // titleUrl是标题的网络链接
        oks2.setTitleUrl(url);
        // text是分享文本
        oks2.setText(name);
        // The avatar is passed as an image URL; the same url serves as title link, content link
        // and site link.
        oks2.setImageUrl(avatar);
        oks2.setUrl(url);
        // comment使用应用名称
        oks2.setComment(mContext.getResources().getString(R.string.app_name));
        // site是分享此内容的网站名称
        oks2.setSite(title);
        // siteUrl是分享此内容的网站地址
        oks2.setSiteUrl(url);
        // The app name is used for both the comment and the venue name.
        oks2.setVenueName(mContext.getResources().getString(R.string.app_name));

        // 启动分享GUI
        oks2.show(mContext);
    }
}
