package com.live.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.live.App;
import com.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile menu's items are found by their text, which the blacklist toggle rewrites (J27). */
@RunWith(RobolectricTestRunner.class)
public class UserDetailMenuTest {

    @After
    public void restore() {
        UserDetailTopRightItemsEnum.BLACK_LIST.setDesc("黑名单");
    }

    @Test
    public void blacklistItemIsFoundByItsCurrentText() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.newInstance());
        assertEquals("爱情", app.getString(R.string.app_name));

        UserDetailTopRightItemsEnum.BLACK_LIST.setDesc("移出黑名单");
        assertEquals(UserDetailTopRightItemsEnum.BLACK_LIST, UserDetailTopRightItemsEnum.getEnumByDesc("移出黑名单"));
        assertEquals(UserDetailTopRightItemsEnum.ADD_FRIEND, UserDetailTopRightItemsEnum.getEnumByDesc("添加好友"));
        // text that no item carries falls back to the complaint item
        assertEquals(UserDetailTopRightItemsEnum.COMPLAIN, UserDetailTopRightItemsEnum.getEnumByDesc("黑名单"));
    }
}
