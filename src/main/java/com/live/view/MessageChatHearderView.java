/*
 * Shows the header bar for the message list. It inflates a toolbar and fills the toolbar's menu
 * once at construction. It reads no cell data, and at bind time it only applies the style padding.
 * No click listeners are set in this class.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.MessageChatHeaderBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class MessageChatHearderView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = MessageChatHearderView.class.getSimpleName();

    /**
     * Kept so init can reach the toolbar, and nothing reads it after construction.
     */
    private MessageChatHeaderBinding mBinding;

    public MessageChatHearderView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public MessageChatHearderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MessageChatHearderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.message_chat_header, null, false);
        // The menu is inflated in init, so it is built once per view instance rather than at each
        // bind.
        mBinding.toolbar.inflateMenu(R.menu.menu_tab_message);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] p = cell.style.padding;
            // style.padding is top, right, bottom, left, reordered here for setPadding's
            // left-first order.
            setPadding(p[3], p[0], p[1], p[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
