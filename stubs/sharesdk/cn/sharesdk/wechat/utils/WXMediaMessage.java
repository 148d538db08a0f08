/*
 * Stand-in for ShareSDK's WXMediaMessage, which no registry serves (MobSDK ships it only from its
 * own repository and Gradle plugin): a message between WeChat and the app, carrying one media
 * object.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    /**
     * The media a message carries, such as WXAppExtendObject.
     */
    public interface IMediaObject {
    }
}
