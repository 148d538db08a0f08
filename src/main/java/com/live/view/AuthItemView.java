/*
 * Shows one verification item as a settings-style row built from XML attributes. init reads an
 * icon, title, subtitle and status code from the AuthItemView styleable, inflates the data-binding
 * layout and pushes the values through the public setters, which callers can also use later. The
 * status, given as an int or an IdentifyStatusEnum, picks both the label text and its colour.
 */
package com.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.bean.IdentifyStatusEnum;
import com.live.databinding.AuthItemBinding;

public class AuthItemView extends FrameLayout {

    private AuthItemBinding mBinding;

    public AuthItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public AuthItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public AuthItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AuthItemView, defStyle, 0);

        // Styleable indices as used here: 0 is the icon resource (defaulting to the account icon),
        // 1 the status, 2 the subtitle, 3 the title; an unset status reads as 0.
        int iconRes = a.getResourceId(0, R.drawable.l_ic_auth_account);
        String title = a.getString(3);
        String subtitle = a.getString(2);
        int status = a.getInt(1, 0);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.auth_item, null, false);
        addView(mBinding.getRoot());

        // The setters write into mBinding, so they run only after inflation.
        setIcon(iconRes);
        setStatusDes(status);
        setTitle(title);
        setSubtitle(subtitle);

        // The TypedArray is recycled only after every attribute value has been read out.
        a.recycle();
    }

    public void setIcon(int iconRes) {
        if (mBinding != null) {
            mBinding.icon.setImageResource(iconRes);
        }
    }

    public void setTitle(String title) {
        if (mBinding != null) {
            mBinding.title.setText(title);
        }
    }

    public void setSubtitle(String subtitle) {
        if (mBinding != null) {
            mBinding.subtitle.setText(subtitle);
        }
    }

    public void setStatusDes(int status) {
        int color;
        String  des;
        // Status 1 shows "completed", 2 "under review", 3 "verification failed"; any other value,
        // 0 included, falls to "to be completed". Each branch sets a matching colour resource.
        if (status == 1) {
            color = getResources().getColor(R.color.auth_status_pass);
            des = "已完善";
        } else if (status == 2) { //审核中
            color = getResources().getColor(R.color.auth_status_audit);
            des = "审核中";
        } else if (status == 3) {
            color = getResources().getColor(R.color.auth_status_rejected);
            des = "认证失败";
        } else {
            color = getResources().getColor(R.color.auth_status_un);
            des = "待完善";
        }
        mBinding.authStatus.setTextColor(color);
        mBinding.authStatus.setText(des);
    }

    public void setStatusDes(IdentifyStatusEnum enumStatus) {
        if (enumStatus != null) {
            // A null enum is treated as status 0, the "to be completed" state.
            setStatusDes(enumStatus.getStatus());
        } else {
            setStatusDes(0);
        }
    }
}
