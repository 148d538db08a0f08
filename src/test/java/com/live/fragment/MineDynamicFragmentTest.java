/*
 * Covers 我的动态: two posts made through the API appear in the list, a tap on a like counter raises
 * it to 1 and stores one like, and deleting one post after confirming removes it from the screen
 * and the store. The ancestor helper climbs from a text view to the item view that owns its
 * buttons.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.R;
import com.live.view.MineDynamicFooterView;
import com.live.view.MineDynamicItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My dynamics: the list, a like and a deletion. */
public class MineDynamicFragmentTest extends MeTestBase {

    /**
     * Walks up the parent chain until it reaches an instance of the given type. Callers pass a
     * view that sits inside such a view.
     */
    private static View ancestor(View view, Class<?> type) {
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void myDynamicsAreListedLikedAndDeleted() throws Exception {
        Activity main = openMeTab();
        // Both posts are made before the screen opens, so its first load lists them.
        call("home/dymanic/report_dymanic", "user_id", userId, "content", "周末去爬山");
        call("home/dymanic/report_dymanic", "user_id", userId, "content", "新开的咖啡店不错");
        Activity mine = open(main, "我的动态");
        waitFor(() -> text(mine, "新开的咖啡店不错") != null && text(mine, "周末去爬山") != null);

        // find returns one footer; the test does not depend on which post it belongs to, only that
        // one like is stored.
        View footer = find(mine.getWindow().getDecorView(), MineDynamicFooterView.class);
        footer.findViewById(R.id.good_num).performClick();
        // The counter shows "1" after the tap, so the like registered.
        waitFor(() -> "1".contentEquals(((TextView) footer.findViewById(R.id.good_num)).getText()));
        assertEquals(1, server.store().table("likes").where(l -> userId.equals(l.get("user_id").getAsString())).size());

        // Starting from the post's own text selects the delete button of that item rather than of
        // the other post.
        ancestor(text(mine, "周末去爬山"), MineDynamicItemView.class).findViewById(R.id.delete_view).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(mine, "周末去爬山") == null);
        // Exactly one of my dynamics remains, and no row has the deleted content, so the other
        // post survived.
        assertEquals(1, server.store().table("dynamics").where(d -> userId.equals(d.get("user_id").getAsString())).size());
        assertNull(server.store().table("dynamics").first(d -> "周末去爬山".equals(d.get("content").getAsString())));
    }
}
