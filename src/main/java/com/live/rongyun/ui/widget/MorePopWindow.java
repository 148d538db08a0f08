/*
 * Builds a small drop-down menu from the popupwindow_add layout, which has three rows. Each row
 * starts an activity from the Activity passed to the constructor and then closes the menu. Callers
 * use showPopupWindow on an anchor view, which shows the menu when it is hidden and hides it when
 * it is showing.
 */
package com.live.rongyun.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.live.R;
import com.live.rongyun.ui.activity.SearchFriendActivity;
import com.live.rongyun.ui.activity.SelectFriendsActivity;

public class MorePopWindow extends PopupWindow{

    /**
     * The context must be an Activity because every row listener calls startActivity on it after
     * the popup is built.
     */
    public MorePopWindow(final Activity context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mView = mLayoutInflater.inflate(R.layout.popupwindow_add,
                null);

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together let a tap outside the popup, or the back key,
        // dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // ColorDrawable(0) is fully transparent; a non-null background is what lets the
        // outside-touch dismissal above take effect on older Android releases.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setAnimationStyle(R.style.AnimationPreview);
        RelativeLayout addFriendsLayout = (RelativeLayout) mView
                .findViewById(R.id.re_addfriends);
        RelativeLayout createGroupLayout = (RelativeLayout) mView
                .findViewById(R.id.re_chatroom);
        RelativeLayout scannerLayout = (RelativeLayout) mView
                .findViewById(R.id.re_scanner);


        //创建群
        addFriendsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(new Intent(context,
                        SelectFriendsActivity.class));
                // This is the only row that sets createGroup to true; the row below opens the same
                // activity without the extra.
                intent.putExtra("createGroup",true);
                context.startActivity(intent);
                // Dismissing after startActivity keeps the menu from still showing when the user
                // returns to this screen.
                dismiss();
            }
        });

        //创建直播室
        createGroupLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(new Intent(context,
                        SelectFriendsActivity.class));
                context.startActivity(intent);
                dismiss();
            }
        });
        scannerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,
                        SearchFriendActivity.class));
                dismiss();
            }
        });

    }

    /**
     * Repeated calls with the same anchor alternate between showing and hiding.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Offsets of 0, 0 place the popup directly under the anchor's bottom-left corner.
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
