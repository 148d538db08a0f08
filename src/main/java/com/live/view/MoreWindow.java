/*
 * Builds the drop-down menu shown from a chat partner's detail title bar, in one of two layouts
 * chosen by constructor. The first constructor shows either add-friend or a blacklist toggle,
 * depending on friendship, plus complain and share. The second shows delete and a blacklist toggle
 * driven by a RongIM blacklist status. Every item forwards its click to the single listener from
 * setOnClickListener and then dismisses the window, so the caller tells items apart by the clicked
 * view. showPopupWindow toggles the window below an anchor view.
 */
package com.live.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.live.R;

import io.rong.imlib.RongIMClient;

/**
 * 聊天对象详情界面 右上角更多按钮
 */
public class MoreWindow extends PopupWindow {
    /**
     * Read at click time rather than at construction, so it can be set after the window is built;
     * while it is null, a click only dismisses.
     */
    private View.OnClickListener clickListener;

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public MoreWindow(Context context, boolean isFriend, boolean isBlacklisted) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_detail_more, null);
        TextView friendAddView = (TextView) view.findViewById(R.id.friend_add);
        TextView friendBlackListView = (TextView) view.findViewById(R.id.friend_black_list);
        TextView friendComplainView = (TextView) view.findViewById(R.id.friend_complain);
        TextView friendShareView = (TextView) view.findViewById(R.id.friend_share);
        // isBlacklisted only affects the label when isFriend is true; a non-friend sees add-friend
        // instead and gets no blacklist item.
        if (isFriend) {
            friendBlackListView.setText(isBlacklisted ? "移出黑名单" : "加入黑名单");
            friendAddView.setVisibility(View.GONE);
            friendBlackListView.setVisibility(View.VISIBLE);
        } else {
            friendAddView.setVisibility(View.VISIBLE);
            friendBlackListView.setVisibility(View.GONE);
        }
        // Each handler calls the listener before dismiss, so the listener runs while the window is
        // still showing.
        friendAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
        friendBlackListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
        friendComplainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
        friendShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the window close it instead of
        // passing through.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Fully transparent, so only the inflated layout's own background is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
    }

    /***
     * 在titlebar上点击显示的PopWindow
     */
    public void showPopupWindow(View view) {
        // Acts as a toggle: a call while the window is showing dismisses it instead of showing it
        // again.
        if (!this.isShowing()) {
            showAsDropDown(view, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Same toggle, with pixel offsets from the anchor's bottom-left corner.
     */
    public void showPopupWindow(View view, int xoff, int yoff) {
        if (!this.isShowing()) {
            showAsDropDown(view, xoff, yoff);
        } else {
            this.dismiss();
        }
    }

    public MoreWindow(Context context, RongIMClient.BlacklistStatus status) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_user_detail_more, null);
        TextView friendDeleteView = (TextView) view.findViewById(R.id.friend_delete);
        TextView friendBlackView = (TextView) view.findViewById(R.id.friend_black);
        // Only IN_BLACK_LIST gives the remove label; any other status, null included, gives the
        // add label.
        if (status == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
            friendBlackView.setText("移出黑名单");
        } else {
            friendBlackView.setText("加入黑名单");
        }
        // Same forward-then-dismiss pattern as the first constructor, so one listener serves both
        // layouts.
        friendDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
        friendBlackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
    }

}
