/*
 * Shows one labelled row of order details: a title, a hint line and a title colour picked from a
 * status code. init takes the starting values from XML attributes, and the public setters can
 * change them later. Both status overloads end in the int version, which tells only zero apart
 * from every other code.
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
import com.live.databinding.OrderDescItemBinding;

public class OrderDescItemView extends FrameLayout {
    private OrderDescItemBinding mBinding;

    public OrderDescItemView(Context context) {
        super(context);
        init(null, 0,context);
    }

    public OrderDescItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,context);
    }

    public OrderDescItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Load attributes (indices into the AuthItemView styleable)
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AuthItemView, defStyle, 0);
        // Index 3 is the title, 2 the hint and 1 the status; a missing status attribute reads as
        // 0.
        String title = a.getString(3);
        String hintTitle = a.getString(2);
        int authStatus = a.getInt(1, 0);
        // The binding is created before setStatusDes runs, because that method uses mBinding
        // without a null check.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.order_desc_item, null, false);
        addView(mBinding.getRoot());
        setStatusDes(authStatus);
        setTitle(title);
        setSubtitle(hintTitle);

        // Recycled only after every attribute read has finished.
        a.recycle();
    }


    public void setTitle(String text){
        if(mBinding != null) {
            mBinding.title.setText(text);
        }
    }

    public void setSubtitle(String sub){
        if(mBinding != null) {
            mBinding.hintTitle.setText(sub);
        }
    }

    public void setStatusDes(int statusCode){
        // Code 0 gives the primary text colour; any other code, such as 1 or -1, gives the
        // auth_status_un colour.
        switch (statusCode){
            case 0:
                mBinding.title.setTextColor(getResources().getColor(R.color.primary_text));
                break;
            default:
                mBinding.title.setTextColor(getResources().getColor(R.color.auth_status_un));
                break;
        }
    }

    public void setStatusDes(IdentifyStatusEnum status){
        // A null status is treated the same as code 0.
        if(status != null) {
            setStatusDes(status.getStatus());
        }else{
            setStatusDes(0);
        }
    }
}
