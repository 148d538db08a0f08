/*
 * Shows a user's basic profile rows (address, marriage, children, house, car and relationship) in
 * a Tangram cell. Unlike the other item views, the data is read in cellInited: the JSON under the
 * TAG key is parsed into UserInfoRelative and written into the rows, while postBindView only
 * applies padding. Each row shows its value, or the placeholder string loaded at construction when
 * that field is empty.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserInfoRelative;
import com.live.databinding.UserSimpleInfoViewBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class UserSimpleInfoView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = UserSimpleInfoView.class.getSimpleName();
    private UserSimpleInfoViewBinding mBinding;
    /**
     * Placeholder shown for any empty field; read once from resources in init.
     */
    private String mSecretStr;

    public UserSimpleInfoView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserSimpleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserSimpleInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_simple_info_view, null, false);
        addView(mBinding.getRoot());
        mSecretStr = getContext().getString(R.string.secret);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The whole view forwards taps to the cell's click handling.
        this.setOnClickListener(cell);

        if (cell.hasParam(TAG)) {
            Gson gson = new Gson();
            // An empty JSON string yields null from Gson, and the rows are then left as they were.
            UserInfoRelative userInfo = gson.fromJson(cell.optStringParam(TAG), UserInfoRelative.class);
            if (userInfo != null) {
                updateUserBaseInfo(userInfo);
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Style padding is ordered top, right, bottom, left; setPadding takes left, top,
            // right, bottom.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    private void updateUserBaseInfo(UserInfoRelative userInfo) {
        if (userInfo != null) {
            // The address row shows the field it tests, while the rows below test a raw field but
            // display its companion _text value.
            if (!android.text.TextUtils.isEmpty(userInfo.getAddress())) {
                mBinding.searchAddress.setColumnValue(userInfo.getAddress());
            } else {
                mBinding.searchAddress.setColumnValue(mSecretStr);
            }

            if (!android.text.TextUtils.isEmpty(userInfo.getMarr())) {
                // A non-empty marriage value shows getMarr_text(), while an empty one shows the
                // placeholder even if the text value is set.
                mBinding.searchMarry.setColumnValue(userInfo.getMarr_text());
            } else {
                mBinding.searchMarry.setColumnValue(mSecretStr);
            }

            if (!android.text.TextUtils.isEmpty(userInfo.getChild())) {
                mBinding.searchChild.setColumnValue(userInfo.getChild_text());
            } else {
                mBinding.searchChild.setColumnValue(mSecretStr);
            }

            if (!android.text.TextUtils.isEmpty(userInfo.getHouse())) {
                mBinding.searchHouse.setColumnValue(userInfo.getHouse_text());
            } else {
                mBinding.searchHouse.setColumnValue(mSecretStr);
            }

            if (!android.text.TextUtils.isEmpty(userInfo.getCar())) {
                mBinding.searchCar.setColumnValue(userInfo.getCar_text());
            } else {
                mBinding.searchCar.setColumnValue(mSecretStr);
            }

            // Visibility depends only on userIsRelationShipChild, and the value below is still
            // written while the row is hidden.
            mBinding.searchRelationship.setVisibility(userInfo.userIsRelationShipChild() ? View.VISIBLE : View.GONE);
            if (!android.text.TextUtils.isEmpty(userInfo.getRelation())) {
                mBinding.searchRelationship.setColumnValue(userInfo.getRelation());
            } else {
                mBinding.searchRelationship.setColumnValue(mSecretStr);
            }
        }
    }

}
