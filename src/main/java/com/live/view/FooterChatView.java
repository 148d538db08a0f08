/*
 * Renders the chat footer row as a Tangram cell view. The constructors inflate a data-bound layout
 * once. cellInited routes taps on the chat and go-between areas to the cell, and postBindView
 * applies the cell style's padding on each bind.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.ChatFooterLayoutBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FooterChatView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = FooterChatView.class.getSimpleName();

    /**
     * Created in init and read by the lifecycle callbacks, so it exists before Tangram calls
     * cellInited.
     */
    private ChatFooterLayoutBinding mBinding;

    private Toast mToast;
    private Context mContext;

    public FooterChatView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public FooterChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public FooterChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        this.mContext = context;
        // Inflated with a null parent and attachToRoot false, so the root has to be added by hand
        // on the next line; without that addView the footer shows nothing.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_footer_layout, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell itself is the click listener, so the cell decides what a tap on either area
        // does.
        mBinding.chatLayout.setOnClickListener(cell);
        mBinding.goBetweenLayout.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // The style array is read as top, right, bottom, left, so index 3 goes to the left
            // side. For example, [8, 4, 8, 12] gives left 12, top 8, right 4 and bottom 8.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }


    private void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // One Toast is created the first time and then reused, so each later call replaces its
        // text rather than making a new toast. Empty or null text returns before any toast is
        // touched.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        }
        mToast.setText(text);
        mToast.show();

    }
}
