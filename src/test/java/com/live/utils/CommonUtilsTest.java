package com.live.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.live.http.HttpMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the login, register, profile and list screens take from CommonUtils. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOne() {
        assertTrue(CommonUtils.isPhoneNo("13800138000"));
        assertFalse(CommonUtils.isPhoneNo("23800138000"));
        assertFalse(CommonUtils.isPhoneNo("1380013800"));
        assertFalse(CommonUtils.isPhoneNo("1380013800a"));
        assertFalse(CommonUtils.isPhoneNo(null));
        assertEquals("138****8000", CommonUtils.hidePhoneNum("13800138000"));
        assertEquals("12345", CommonUtils.hidePhoneNum("12345"));
    }

    @Test
    public void passwordsMixLettersAndDigitsSixToSixteen() {
        assertTrue(CommonUtils.authResetPassword("abc123"));
        assertTrue(CommonUtils.authResetPassword("abcdefgh12345678"));
        assertFalse(CommonUtils.authResetPassword("abc12"));
        assertFalse(CommonUtils.authResetPassword("abcdefgh123456789"));
        assertFalse(CommonUtils.authResetPassword("abcdefg"));
        assertFalse(CommonUtils.authResetPassword("1234567"));
        assertFalse(CommonUtils.authResetPassword("abc 123"));
    }

    @Test
    public void timesReadAsTheListsShowThem() {
        long now = 100L * 24 * 3600 * 1000;
        assertEquals("刚刚", CommonUtils.getReleaseTimeFormat(now - 59 * 1000, now));
        assertEquals("5分钟前", CommonUtils.getReleaseTimeFormat(now - 5 * 60 * 1000, now));
        assertEquals("3小时前", CommonUtils.getReleaseTimeFormat(now - 3 * 3600 * 1000, now));
        assertEquals("2天前", CommonUtils.getReleaseTimeFormat(now - 2 * 24 * 3600 * 1000, now));
        assertEquals(10, CommonUtils.getReleaseTimeFormat(now - 31L * 24 * 3600 * 1000, now).length());
        // a timestamp in seconds and one in milliseconds read alike; other text stays as it is
        assertEquals(CommonUtils.handleTimestamp("1500000000"), CommonUtils.handleTimestamp("1500000000000"));
        assertEquals("昨天", CommonUtils.handleTimestamp("昨天"));
        assertEquals("1年", CommonUtils.getVipTimeLimit(365));
        assertEquals("3个月", CommonUtils.getVipTimeLimit(90));
        assertEquals("7天", CommonUtils.getVipTimeLimit(7));
    }

    @Test
    public void imagePathsJoinTheServerAddressOnce() {
        String joined = CommonUtils.joinHeadUrl("/files/1-a.png");
        assertEquals(HttpMethods.baseUrl() + "files/1-a.png", joined);
        assertEquals(joined, CommonUtils.joinHeadUrl(joined));
        assertEquals("", CommonUtils.joinHeadUrl(""));
    }
}
