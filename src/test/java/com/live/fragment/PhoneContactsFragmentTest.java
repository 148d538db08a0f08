/*
 * Checks the phone-contacts screen from the message tab against a fake contacts provider. One
 * contact's number belongs to a registered user and gets 添加, which sends a friend request. The
 * other is a stranger and gets 邀请, which starts an SMS invitation. contacts registers the provider
 * and READ_CONTACTS is granted before the screen opens, so the screen's query reaches it. The
 * request is checked in the server's friend_applies table and the invitation through the intent
 * the screen starts.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.live.AppTestBase;
import com.live.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** 手机通讯录 from the message tab: add a contact who uses the app, invite one who doesn't. */
@Config(qualifiers = "w360dp-h2000dp")
public class PhoneContactsFragmentTest extends AppTestBase {

    /** The phone's contacts provider, holding these name and number pairs. */
    private static void contacts(String... nameAndNumber) {
        // The provider is registered under the contacts authority, so any query the screen makes
        // against ContactsContract reaches this object.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Every query gets the same rows whatever its URI, projection, selection or order.
                // Only the DISPLAY_NAME and NUMBER columns exist.
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER});
                // The arguments must come in name, number pairs; with an odd count the last i + 1
                // runs past the array's end.
                for (int i = 0; i < nameAndNumber.length; i += 2) {
                    cursor.addRow(new Object[]{nameAndNumber[i], nameAndNumber[i + 1]});
                }
                return cursor;
            }

            // The remaining members give empty answers; only query feeds the screen.
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    @Test
    public void addAContactWhoUsesTheAppAndInviteOneWhoDoesNot() throws Exception {
        String hisMobile = newMobile();
        String him = register(hisMobile, "abc123");
        completeProfile(him, "1", "杭州市");
        String stranger = newMobile();
        String mobile = newMobile();
        String me = register(mobile, "abc123");
        completeProfile(me, "2", "杭州市");
        // His number is listed with a space after the first three digits (for example 13912345678
        // becomes "139 12345678"), yet the request still goes to him. So the screen matches the
        // number without that space.
        contacts("张三", hisMobile.substring(0, 3) + " " + hisMobile.substring(3), "李四", stranger);
        // The permission is granted before the screen opens, so reading the contacts isn't stopped
        // by a prompt.
        grant(Manifest.permission.READ_CONTACTS);
        Activity main = openTab(mobile, "abc123", R.id.navigation_notice);
        clickText(main, "手机通讯录");
        Activity contacts = next(main);

        clickText(contacts, "添加");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("我是你同事");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "好友申请已发送".equals(lastToast()));
        JsonObject apply = server.store().table("friend_applies").first(a -> me.equals(a.get("user_id").getAsString()));
        // The request row is found by my user id, and friend_id must be the registered contact's
        // id.
        assertEquals(him, apply.get("friend_id").getAsString());

        clickText(contacts, "邀请");
        Intent sms = shadowOf(contacts).getNextStartedActivity();
        // The invitation is an smsto: URI for the stranger's number, with a body that opens with
        // my user id.
        assertEquals("smsto:" + stranger, sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("我是用户" + me));
    }
}
