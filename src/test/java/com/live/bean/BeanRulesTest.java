/*
 * Parses sample server answers with Gson into the response beans and checks the rules the screens
 * read from them: which codes count as success, when a page is the first one, and how the enums
 * resolve codes and texts. Enum constants live for the whole test run, so any text a test rewrites
 * stays rewritten. For that reason restore runs after each test and writes back the original
 * texts.
 */
package com.live.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules that the screens read off the server's answers and the beans' enums. */
@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {

    private final Gson gson = new Gson();

    /**
     * Without this reset, a desc changed by one test would leak into later tests through the
     * shared enum constants.
     */
    @After
    public void restore() {
        UserDetailTopRightItemsEnum.BLACK_LIST.setDesc("黑名单");
        ReleaseTypeEnum.TOPIC.setDesc("参与话题");
    }

    @Test
    public void onlyCode200IsASuccess() {
        // The code arrives as a string. "200", with data whose all_info is 1 and sex is "2", must
        // read as a success, a fully filled profile and a woman.
        BaseResponse<UserInfo> ok = gson.fromJson("{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"id\":\"7\",\"all_info\":1,\"sex\":\"2\"}}",
                new TypeToken<BaseResponse<UserInfo>>() {}.getType());
        assertTrue(ok.resultSuccess());
        assertTrue(ok.getData().haveAllInfoInputted());
        assertTrue(ok.getData().userSexIsfemale());
        // A refusal keeps its message, so a screen can show the server's own text.
        BaseResponse<?> refused = gson.fromJson("{\"code\":\"300\",\"message\":\"账号或密码错误\"}", BaseResponse.class);
        assertFalse(refused.resultSuccess());
        assertEquals("账号或密码错误", refused.getMessage());
        // Other codes such as "0000" are not a success either.
        assertFalse(gson.fromJson("{\"code\":\"0000\"}", BaseResponse.class).resultSuccess());
    }

    @Test
    public void pagesCountFromOne() {
        // Both now_page and curr_page count from 1. A view_sex_tag of 2 resolves to FEMALE through
        // getSexEnum.
        ResponsePage<Dynamic> first = gson.fromJson("{\"data\":[],\"all_page\":3,\"now_page\":1,\"curr_page\":1,\"view_sex_tag\":2}",
                new TypeToken<ResponsePage<Dynamic>>() {}.getType());
        assertTrue(first.nowPageIsFirst());
        assertTrue(first.curPageIsFirst());
        assertEquals(SexEnum.FEMALE, SexEnum.getSexEnum(first.getViewSexTag()));
        // Page 2 on either counter is not the first, and no data field is needed to read these
        // flags.
        ResponsePage<?> second = gson.fromJson("{\"now_page\":2,\"curr_page\":2}", ResponsePage.class);
        assertFalse(second.nowPageIsFirst());
        assertFalse(second.curPageIsFirst());
    }

    @Test
    public void enumLookupsFallBack() {
        // An unknown sex code such as 9 falls back to ALL, while PayTypeEnum answers null for an
        // unknown code.
        assertEquals(SexEnum.ALL, SexEnum.getSexEnum(9));
        List<SexEnum> order = java.util.Arrays.asList(SexEnum.values());
        // Pins the declaration order ALL, MALE, FEMALE; reordering the constants fails this check.
        assertEquals(java.util.Arrays.asList(SexEnum.ALL, SexEnum.MALE, SexEnum.FEMALE), order);
        assertEquals(null, PayTypeEnum.getPayTypeEnum(9));
        ReleaseTypeEnum.TOPIC.setDesc("#旅行#");
        assertEquals("#旅行#", ReleaseTypeEnum.TOPIC.getDesc());
    }

    /** The profile menu's items are found by their text, which the blacklist toggle rewrites. */
    @Test
    public void blacklistItemIsFoundByItsCurrentText() {
        // Once the toggle text changes, lookups must use the current desc, and the old text no
        // longer finds BLACK_LIST.
        UserDetailTopRightItemsEnum.BLACK_LIST.setDesc("移出黑名单");
        assertEquals(UserDetailTopRightItemsEnum.BLACK_LIST, UserDetailTopRightItemsEnum.getEnumByDesc("移出黑名单"));
        assertEquals(UserDetailTopRightItemsEnum.ADD_FRIEND, UserDetailTopRightItemsEnum.getEnumByDesc("添加好友"));
        // text that no item carries falls back to the complaint item
        assertEquals(UserDetailTopRightItemsEnum.COMPLAIN, UserDetailTopRightItemsEnum.getEnumByDesc("黑名单"));
    }
}
