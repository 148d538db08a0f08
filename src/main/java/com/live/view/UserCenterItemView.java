/*
 * Binds one row of the user-center column list in Tangram from cell params. Each postBindView
 * applies the style padding, then sets the title, subtitle, icon, count badge and the subtitle's
 * trailing drawable. Every param also has an else branch that blanks or hides its view, so a
 * reused row never keeps another cell's content. The whole row routes clicks to its cell.
 */
package com.live.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.UserCenterColumnItemBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class UserCenterItemView extends FrameLayout implements ITangramViewLifeCycle {
    public final static String TAG = UserCenterItemView.class.getSimpleName();
    private UserCenterColumnItemBinding mBinding;

    public UserCenterItemView(Context context) {
        super(context);
        init(null, 0, context);

    }

    public UserCenterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserCenterItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_center_column_item, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        if (null != baseCell.style) {
            // Same order as the other views: padding holds top, right, bottom, left, so index 3
            // becomes left.
            int[] padding = baseCell.style.padding;
            //此处设置上下左右间距
            setPadding(padding[3], padding[0], padding[1], padding[2]);
            float ratio = baseCell.style.aspectRatio;
            if (!Float.isNaN(ratio)) {
            }
        }
        if (baseCell.hasParam("title")) {
            mBinding.columnName.setText(baseCell.optStringParam("title"));
        } else {
            mBinding.columnName.setText("");
        }
        if (baseCell.hasParam("subtitle")) {
            // Only the credit and money columns show a subtitle
            String id_2 = String.valueOf(R.drawable.t_ic_credit);
            String money = String.valueOf(R.drawable.l_ic_me_money);
            if (id_2.equals(baseCell.id) || money.equals(baseCell.id)) {
                mBinding.subName.setText(baseCell.optStringParam("subtitle"));
            } else {
                mBinding.subName.setText("");
            }
        } else {
            mBinding.subName.setText("");
        }
        if (baseCell.hasParam("drawableRsId")) {
            mBinding.icon.setVisibility(VISIBLE);
            // The param value is used directly as a drawable resource id.
            mBinding.icon.setImageResource(baseCell.optIntParam("drawableRsId"));
        } else {
            mBinding.icon.setVisibility(GONE);
        }

        if (baseCell.hasParam("introNum")) {
            int num = baseCell.optIntParam("introNum");
            // A count of 0 or less hides the badge and also clears the subtitle set above, so this
            // block must stay after the subtitle block for that override to hold.
            if (num > 0) {
                mBinding.numTv.setVisibility(VISIBLE);
                mBinding.numTv.setText(String.valueOf(num));
            } else {
                mBinding.numTv.setVisibility(GONE);
                mBinding.subName.setText("");
            }
        } else {
            mBinding.numTv.setVisibility(GONE);
        }
        if (baseCell.hasParam("subtitleSrc")) {
            // subtitleSrc holds a drawable resource id, placed at the right end of subName at its
            // intrinsic size; without the param any earlier drawable is removed.
            Drawable drawable = getResources().getDrawable(baseCell.optIntParam("subtitleSrc"));
            mBinding.subName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            mBinding.subName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The row itself, not a child view, forwards clicks to the cell.
        setOnClickListener(baseCell);
    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
