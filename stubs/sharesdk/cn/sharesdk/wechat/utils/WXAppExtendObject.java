/*
 * Stand-in for ShareSDK's WXAppExtendObject, which no registry serves (MobSDK ships it only from
 * its own repository and Gradle plugin): an app-extension message, whose extInfo is the app's own
 * payload.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
