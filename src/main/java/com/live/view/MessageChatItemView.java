/*
 * Shows a conversation row (avatar and nickname), parsed from a MessageChat JSON string kept under
 * this class's simple name. Unlike the rank views, all work happens in postBindView, padding first
 * and then the data, while cellInited is empty. A message with an image URL gets a round loaded
 * avatar. One without gets the system icon on an accent circle.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.MessageChat;
import com.live.databinding.MessageChatItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class MessageChatItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = MessageChatItemView.class.getSimpleName();
    private MessageChatItemBinding mBinding;
    private Context mContext;
    public MessageChatItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public MessageChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MessageChatItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.message_chat_item, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] p = cell.style.padding;
            setPadding(p[3], p[0], p[1], p[2]);
        }
        if(cell.hasParam(TAG)) {
            String chatJson = cell.optStringParam(TAG);
            Gson gson = new Gson();
            MessageChat messageChat = gson.fromJson(chatJson, MessageChat.class);
            if(messageChat != null) {
                // TextUtils.isEmpty treats null and "" alike, so both fall through to the system
                // icon branch.
                if(!TextUtils.isEmpty(messageChat.getImgUrl())) {
                    // Clears the accent circle that an earlier system-message bind may have left
                    // on this reused view.
                    mBinding.headerImg.setBackground(null);
                    CommonUtils.setCircleHeadImageGlide(
                            mContext, mBinding.headerImg, messageChat.getImgUrl());
                } else {
                    // The background supplies the colored circle behind the icon set on the next
                    // line.
                    mBinding.headerImg
                            .setBackground(getResources().getDrawable(R.drawable.shape_circle_color_accent));
                    mBinding.headerImg.setImageResource(R.drawable.t_ic_message_system);
                }
                // The nickname is set in both branches, after the avatar has been chosen.
                mBinding.nickname.setText(messageChat.getNickname());
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
