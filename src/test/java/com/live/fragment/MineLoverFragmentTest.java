/*
 * Exercises 我的对象 and the screens it opens. Each test creates members with member(), which also
 * stores that member's mobile, so openLovers logs in as whoever was created last. Tests therefore
 * create "me" last and assign the me field before opening. Matches are created through sure_choose
 * calls or direct "matches" inserts and then checked in that table. tapRow waits for the screen's
 * data before tapping, because rows ignore taps until my profile has loaded.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 我的对象 and its screens: answer a match, upload the intimacy photo, the records, a relative. */
@Config(qualifiers = "w360dp-h2000dp")
public class MineLoverFragmentTest extends AppTestBase {

    /**
     * The logged-in member's id; match() compares against it, so it must be set before match()
     * runs.
     */
    private String me;
    /**
     * Mobile of the most recently created member; openLovers logs in with it.
     */
    private String mobile;

    /**
     * Registers a member with the given sex and overwrites the mobile field, so the order of
     * member() calls decides who openLovers logs in as.
     */
    private String member(String sex) throws Exception {
        String mobile = newMobile();
        String id = register(mobile, "abc123");
        completeProfile(id, sex, "杭州市");
        this.mobile = mobile;
        return id;
    }

    /**
     * Inserts follows rows in both directions, which is what puts the other member on my 我的对象
     * list.
     */
    private static void likeEachOther(String one, String two) {
        server.store().table("follows").insert(json("user_id", one, "follow_id", two));
        server.store().table("follows").insert(json("user_id", two, "follow_id", one));
    }

    /**
     * Builds a row from alternating name and value arguments; an odd count would throw
     * ArrayIndexOutOfBoundsException at the last name.
     */
    private static JsonObject json(String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        return row;
    }

    /**
     * The first match row asked by asker with me as its object, or null if there is none.
     */
    private JsonObject match(String asker) {
        return server.store().table("matches").first(m -> asker.equals(m.get("user_id").getAsString())
                && me.equals(m.get("obj_id").getAsString()));
    }

    /** Taps the row's text once the screen has its answers: its rows take taps only once my profile has loaded. */
    private static void tapRow(Activity lovers, String text) {
        waitForText(lovers, text);
        waitForAnswers();
        clickText(lovers, text);
    }

    /**
     * The match dialog is recognised by its commit view, which tells it apart from other dialogs
     * shown on the screen.
     */
    private static boolean matchDialogShown() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.commit) != null;
    }

    /**
     * Logs in as the last member created and opens 我的对象 from the Me tab.
     */
    private Activity openLovers() {
        Activity main = openTab(mobile, "abc123", R.id.navigation_me);
        clickText(main, "我的对象");
        return next(main);
    }

    @Test
    public void acceptMatchThenUploadIntimacyPhoto() throws Exception {
        // him is created before me so that the login is mine.
        String him = member("1");
        me = member("2");
        likeEachOther(me, him);
        // He asks me first; this test answers his request.
        call("Home/Myself/sure_choose", "user_id", him, "obj_id", me, "type", "1", "status", "1");
        Activity lovers = openLovers();

        tapRow(lovers, "申请牵手");
        waitFor(MineLoverFragmentTest::matchDialogShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        // Waits until his request row reads status 1 after my confirmation.
        waitFor(() -> match(him).get("status").getAsInt() == 1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the dialog closes as it asks the list to come again
        waitForAnswers();

        clickText(lovers, "上传证书");
        Activity certificate = next(lovers);
        // The camera button is pressed only after grant().
        grant();
        certificate.findViewById(R.id.camera_img).performClick();
        pickImage();
        certificate.findViewById(R.id.commit).performClick();
        // After the photo upload the same match row moves to status 3 and its img field holds a
        // URL starting with "http".
        waitFor(() -> match(him).get("status").getAsInt() == 3);
        assertTrue(match(him).get("img").getAsString().startsWith("http"));
    }

    @Test
    public void uploadWithoutPhotoAsksForOne() throws Exception {
        String him = member("1");
        me = member("2");
        // Both sides already chose each other, so 上传证书 is available without going through the
        // dialog.
        call("Home/Myself/sure_choose", "user_id", him, "obj_id", me, "type", "1", "status", "1");
        call("Home/Myself/sure_choose", "user_id", me, "obj_id", him, "type", "1", "status", "1");
        Activity lovers = openLovers();

        tapRow(lovers, "上传证书");
        Activity certificate = next(lovers);
        certificate.findViewById(R.id.commit).performClick();
        // Committing with no photo gives a toast and leaves the match at status 1.
        waitFor(() -> "请选择上传亲密照".equals(lastToast()));
        assertEquals(1, match(him).get("status").getAsInt());
    }

    @Test
    public void recordsShowTheRequestsMadeToMe() throws Exception {
        String him = member("1");
        me = member("2");
        // Only his request to me exists; the records screen must show it with its request label.
        call("Home/Myself/sure_choose", "user_id", him, "obj_id", me, "type", "1", "status", "1");
        Activity lovers = openLovers();

        clickText(lovers, "申请记录");
        Activity records = next(lovers);
        waitFor(() -> text(records.getWindow().getDecorView(), "用户" + him) != null);
        assertTrue(text(records.getWindow().getDecorView(), "对方向你发起牵手申请") != null);
    }

    @Test
    public void partnerFromARelativesGroupIsPickedAmongItsRelatives() throws Exception {
        String group = member("1");
        // The first member changes role and then adds a relative; add_relatives answers with the
        // new relative's user_id.
        call("Home/Myself/change_role", "user_id", group);
        String child = call("Home/Myself/add_relatives", "user_id", group, "nick", "小亲友", "sex", "1")
                .get("user_id").getAsString();
        String him = member("1");
        me = member("2");
        likeEachOther(me, group);
        likeEachOther(me, him);
        Activity lovers = openLovers();

        // Tapping the group's row opens its relatives rather than the match dialog.
        tapRow(lovers, "用户" + group);
        Activity relatives = next(lovers);
        clickText(relatives, "申请牵手");
        waitFor(MineLoverFragmentTest::matchDialogShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        // The new match must name the relative, not the group, as its object.
        waitFor(() -> server.store().table("matches").first(m -> me.equals(m.get("user_id").getAsString())
                && child.equals(m.get("obj_id").getAsString())) != null);
        waitFor(relatives::isFinishing);
        waitForAnswers();
        // the list came again: the other member's row still shows its label
        assertTrue(text(lovers, "申请牵手") != null);
    }

    @Test
    public void askingSomeoneAlreadyPairedIsRefused() throws Exception {
        String her = member("2");
        String him = member("1");
        // He is already paired with her at status 3, inserted directly.
        server.store().table("matches").insert(json("user_id", him, "obj_id", her, "status", "3"));
        me = member("2");
        likeEachOther(me, him);
        Activity lovers = openLovers();

        tapRow(lovers, "申请牵手");
        waitFor(MineLoverFragmentTest::matchDialogShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        waitFor(() -> "对方已有牵手对象".equals(lastToast()));
        // The refusal leaves the dialog open and stores no match from me.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, server.store().table("matches").first(m -> me.equals(m.get("user_id").getAsString())));
    }
}
