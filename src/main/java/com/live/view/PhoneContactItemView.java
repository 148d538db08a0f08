/*
 * Renders one phone-contact row in a Tangram list from a JSON param. cellInited makes the cell the
 * click handler of the state button. It then decodes the PhoneContact stored under this class's
 * simple name and fills the index letter, the display name and the state button. postBindView
 * applies the cell style's padding, and nothing is done on unbind.
 */
package com.live.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.PhoneContact;
import com.live.databinding.PhoneContactItemBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class PhoneContactItemView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = PhoneContactItemView.class.getSimpleName();
    private PhoneContactItemBinding mBinding;
    private Context mContext;

    public PhoneContactItemView(Context context) {
        super(context);
        init(null, 0,context);
    }

    public PhoneContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,context);
    }

    public PhoneContactItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.phone_contact_item, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Clicks on the state button are handled by the cell itself.
        mBinding.state.setOnClickListener(cell);
        if(cell.hasParam(TAG)) {
            // The param key is TAG, the class's simple name, and its value is the contact
            // serialised as JSON.
            String json = cell.optStringParam(TAG);
            PhoneContact user = new Gson().fromJson(json, PhoneContact.class);
            if(user != null){
                if(!TextUtils.isEmpty(user.getLetters())){
                    // Only the first character of letters is shown, so "ZHANG" shows "Z"; an empty
                    // or null value leaves the catalog text as it was.
                    mBinding.catalog.setText(String.valueOf(user.getLetters().charAt(0)));
                }
                // Visibility depends only on isShowFirstChar, not on whether letters was set.
                mBinding.catalog.setVisibility(user.isShowFirstChar() ? VISIBLE : GONE);
                mBinding.nickname.setText(user.getDisplayName());
                // The checks run in the order invite, add, already friend, and the first true one
                // wins; if none holds, the button keeps its text, background and enabled state.
                if(user.canInvitation()){
                    mBinding.state.setText("邀请");
                    mBinding.state.setBackground(mContext.getResources().getDrawable(R.drawable.de_add_friend_selector));
                    mBinding.state.setEnabled(true);
                }else if(user.canAddFriend()){
                    mBinding.state.setText("添加");
                    mBinding.state.setBackground(mContext.getResources().getDrawable(R.drawable.de_add_friend_selector));
                    mBinding.state.setEnabled(true);
                }else if(user.isMineFriend()){
                    // The already-friend state has no background and is disabled, so it cannot be
                    // clicked.
                    mBinding.state.setText("已是好友");
                    mBinding.state.setBackground(null);
                    mBinding.state.setEnabled(false);
                }
            }else{
                // Logged when the JSON decodes to null; the row is left unchanged.
                Log.e(TAG,"为空");
            }
        }else{
            Log.e(TAG,"没有"+TAG);
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if( cell.style != null ) {
            int[] insets = cell.style.padding;
            // Reads the padding array as top, right, bottom, left, the same as the other item
            // views.
            setPadding(insets[3], insets[0], insets[1], insets[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    private Handler mHandle = new Handler();

}
