/*
 * Stand-in for ShareSDK's OnekeyShare, which no registry serves (MobSDK ships it only from its own
 * repository and Gradle plugin). No share platform is reachable here, so it is a plain stand-in of
 * the share service: it keeps what was to be shared, and show(Context) records it as the last
 * shared item (getLastShared()) and shows nothing else.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    private static OnekeyShare sLastShared;

    private OnekeyShareTheme theme;
    private boolean ssoDisabled;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private String venueName;

    /**
     * The share that show(Context) recorded last, or null if none was shown.
     */
    public static synchronized OnekeyShare getLastShared() {
        return sLastShared;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    /**
     * Records this share as the last shared item.
     */
    public void show(Context context) {
        synchronized (OnekeyShare.class) {
            sLastShared = this;
        }
    }

    public OnekeyShareTheme getTheme() {
        return theme;
    }

    public boolean isSSODisabled() {
        return ssoDisabled;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getComment() {
        return comment;
    }

    public String getSite() {
        return site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getVenueName() {
        return venueName;
    }
}
