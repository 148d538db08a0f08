/*
 * Shows a user's conditions text as a Tangram cell. Unlike the other cell views, the data is read
 * in cellInited: it wires clicks on the header and the arrow to the cell, parses the JSON param
 * under TAG into a UserInfo with Gson, and sets the conditions text. postBindView only applies the
 * style padding, and postUnBindView is empty.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserInfo;
import com.live.databinding.UserDetailConditionBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class UserDetailConditionsView extends FrameLayout implements ITangramViewLifeCycle {
    public final static String TAG = UserDetailConditionsView.class.getSimpleName();

    private UserDetailConditionBinding mBinding;

    public UserDetailConditionsView(Context context) {
        super(context);
        init(null, 0, context);

    }

    public UserDetailConditionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserDetailConditionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_detail_condition, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        // Both the header area and the arrow share the cell as their one click listener.
        mBinding.headLayout.setOnClickListener(baseCell);
        mBinding.arrowRightImg.setOnClickListener(baseCell);

        if (baseCell.hasParam(TAG)) {
            String jsonData = baseCell.optStringParam(TAG);
            // Gson returns null for an empty string, which the null check below covers.
            UserInfo userInfo = new Gson().fromJson(jsonData, UserInfo.class);
            if (null != userInfo) {
                // If the param is missing or parses to null, the text is left as it was.
                mBinding.conditionsTv.setText(userInfo.getCondition());
            }
        }
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        if (null != baseCell.style) {
            //此处 修正上下左右间距
            int[] padding = baseCell.style.padding;
            // padding holds top, right, bottom, left, so indices 3, 0, 1, 2 give setPadding its
            // left, top, right, bottom.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
