/*
 * Shows one friend entry with an avatar, a nickname and a state label inside a Tangram layout. All
 * binding happens in cellInited, which applies padding, parses the JSON stored in the cell under
 * TAG into an ImFriend, and either fills the views or clears the nickname and hides the state
 * label. Clicks on the whole item, and on the state label when a friend was parsed, go to the
 * cell. postBindView and postUnBindView do nothing.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.ImFriend;
import com.live.utils.CommonUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FriendsItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = FriendsItemView.class.getSimpleName();

    private RoundedImageView mCover;

    private TextView mNickName;
    private TextView mStateTv;
    private Context  mContext;


    public FriendsItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FriendsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FriendsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        // Passing this as the root attaches the inflated layout directly, so the findViewById
        // calls that follow can locate its children.
        inflate(getContext(), R.layout.layout_friends_item, this);
        mNickName = findViewById(R.id.nickname);
        mCover = findViewById(R.id.cover);
        mStateTv = findViewById(R.id.ship_state);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The whole item forwards clicks to the cell whether or not friend data is present.
        setOnClickListener(cell);
        if (null != cell.style) {
            int[] padding = cell.style.padding;
            // Indices 0 to 3 are top, right, bottom, left and are reordered for setPadding.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        if (cell.hasParam(TAG)) {
            Gson    gson = new Gson();
            String  tag  = cell.optStringParam(TAG);
            ImFriend bean = null;
            // An empty param string is not parsed and leads to the else branch, the same as a null
            // parse result.
            if (!TextUtils.isEmpty(tag)) {
                bean = gson.fromJson(tag, ImFriend.class);
            }
            if (null != bean) {
                // The raw head value is passed through joinHeadUrl before it is loaded as a
                // rounded avatar.
                String headUrl = CommonUtils.joinHeadUrl(bean.getHead());
                CommonUtils.setRoundRectHeadImageGlide(mContext, mCover, headUrl);
                mNickName.setText(bean.getNick());
                // The state label is made visible and clickable only when a friend was parsed.
                // Otherwise it is hidden and its click handling cleared.
                mStateTv.setVisibility(VISIBLE);
                mStateTv.setOnClickListener(cell);
            } else {
                // If the cell has no TAG param at all, neither branch runs and the views keep
                // their earlier state.
                mNickName.setText(null);
                mStateTv.setVisibility(GONE);
                mStateTv.setOnClickListener(null);
                mStateTv.setClickable(false);
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
