/*
 * Stand-in for ShareSDK's OnekeyShareTheme, which no registry serves (MobSDK ships it only from
 * its own repository and Gradle plugin). The share stand-in draws no share sheet, so the theme is
 * only kept.
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
