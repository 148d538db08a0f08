/*
 * Shows a compact verification row with no icon. init reads title, subtitle and status from the
 * same AuthItemView styleable, inflates its own layout and applies them. The status label and the
 * subtitle share one TextView, so setStatusDes and setSubtitle overwrite each other's text, and
 * setStatusColor recolours that same view.
 */
package com.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.bean.IdentifyStatusEnum;
import com.live.databinding.AuthSimpleItemBinding;

public class AuthSimpleItemView extends FrameLayout {

    private AuthSimpleItemBinding mBinding;

    public AuthSimpleItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public AuthSimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public AuthSimpleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AuthItemView, defStyle, 0);

        // Same indices as the full row: 3 is the title, 2 the subtitle, 1 the status (0 if unset);
        // index 0 is not read.
        String title = a.getString(3);
        String subtitle = a.getString(2);
        int status = a.getInt(1, 0);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.auth_simple_item, null, false);
        addView(mBinding.getRoot());

        setTitle(title);
        // Status is applied before the subtitle, so a non-empty subtitle attribute replaces the
        // status text while keeping the status colour; an empty one leaves the status label
        // showing.
        setStatusDes(status);
        if (!TextUtils.isEmpty(subtitle)) {
            setSubtitle(subtitle);
        }

        a.recycle();
    }

    public void setTitle(String title) {
        if (mBinding != null) {
            mBinding.title.setText(title);
        }
    }

    /**
     * Puts the small pointer icon on the title's left, or clears every compound drawable on the
     * title.
     */
    public void showPointerIcon(boolean show) {
        if (show) {
            mBinding.title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.l_ic_pointer_small), null, null, null);
        } else {
            mBinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setSubtitle(String subtitle) {
        if (mBinding != null) {
            mBinding.subtitle.setText(subtitle);
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it before applying it to the
     * subtitle.
     */
    public void setStatusColor(@ColorRes int colorRes) {
        int color = getResources().getColor(colorRes);
        mBinding.subtitle.setTextColor(color);
    }

    public void setStatusDes(int status) {
        int color;
        String  des;
        // Status 1 shows "verified", 2 "under review", 3 "verification failed"; any other value
        // shows "to be verified". The colours match those of the full row.
        if (status == 1) {
            color = getResources().getColor(R.color.auth_status_pass);
            des = "已认证";
        } else if (status == 2) { //审核中
            color = getResources().getColor(R.color.auth_status_audit);
            des = "审核中";
        } else if (status == 3) {
            color = getResources().getColor(R.color.auth_status_rejected);
            des = "认证失败";
        } else {
            color = getResources().getColor(R.color.auth_status_un);
            des = "待认证";
        }
        mBinding.subtitle.setTextColor(color);
        mBinding.subtitle.setText(des);
    }

    public void setStatusDes(IdentifyStatusEnum enumStatus) {
        if (enumStatus != null) {
            setStatusDes(enumStatus.getStatus());
        } else {
            // A null enum maps to status 0, "to be verified".
            setStatusDes(0);
        }
    }
}
