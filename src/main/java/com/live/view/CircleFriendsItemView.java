/*
 * Shows a friend's circular avatar and nickname in a row, usable both as a Tangram cell and
 * directly. As a cell, cellInited parses the param keyed by the class's simple name into an
 * ImFriend and forwards clicks to the cell, while postBindView only applies padding. Outside
 * Tangram, setFriend fills the same views and setDividerShow toggles the divider line.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.ImFriend;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleFriendsItemView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = CircleFriendsItemView.class.getSimpleName();

    private CircleImageView mCoverImg;

    private TextView mNickTv;

    private View mDivider;

    public CircleFriendsItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public CircleFriendsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public CircleFriendsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // The layout is inflated straight into this view and its children are looked up by id; a
        // lookup that finds nothing leaves its field null, which the setters below check for.
        inflate(context, R.layout.circle_of_friends_item, this);
        mCoverImg = (CircleImageView) findViewById(R.id.cover);
        mNickTv = (TextView) findViewById(R.id.nick);
        mDivider = findViewById(R.id.divider);
    }


    @Override
    public void cellInited(BaseCell cell) {
        // The listener is set before parsing, so the row is clickable even if the param is missing
        // or parses to null.
        setOnClickListener(cell);
        if (cell.hasParam(TAG)) {
            String cellParam = cell.optStringParam(TAG);
            Gson gson = new Gson();
            ImFriend friend = gson.fromJson(cellParam, ImFriend.class);
            if (friend != null) {
                // The head value is loaded as given, without the URL joining the comment view
                // uses.
                CommonUtils.setCircleHeadImageGlide(getContext(), mCoverImg, friend.getHead());
                mNickTv.setText(friend.getNick());
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {}

    public void setFriend(ImFriend friend) {
        if (friend != null) {
            if (mCoverImg != null) {
                CommonUtils.setCircleHeadImageGlide(getContext(), mCoverImg, friend.getHead());
            }
            if(mNickTv != null) {
                mNickTv.setText(friend.getNick());
            }
        }
    }

    public void setDividerShow(boolean isShow) {
        if (mDivider != null) {
            // GONE also frees the divider's space in the layout, unlike INVISIBLE.
            mDivider.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
