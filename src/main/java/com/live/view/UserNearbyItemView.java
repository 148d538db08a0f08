/*
 * Renders a nearby-user item inside a Tangram layout by inflating its data-bound layout once and
 * refilling it on each bind. cellInited routes taps on the content area to the cell. postBindView
 * applies the cell's padding, then parses the JSON string stored under the TAG key into a
 * UserNearby and uses it to fill the avatar, nickname, sign, distance, intro and badges.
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
import com.live.bean.UserNearby;
import com.live.databinding.NearbyUserItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class UserNearbyItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = UserNearbyItemView.class.getSimpleName();

    private NearbyUserItemBinding mBinding;
    private Context mContext;

    public UserNearbyItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserNearbyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserNearbyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // The layout is inflated without a parent and added as the only child, so this FrameLayout
        // just wraps the bound layout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nearby_user_item, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell is the click listener, so taps on the content area go to the cell's click
        // handling, not to this view.
        mBinding.contentLayout.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Style padding is ordered top, right, bottom, left, while setPadding takes left, top,
            // right, bottom, hence the reordering; the array needs at least four entries.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }

        if (cell.hasParam(TAG)) {
            Gson gson = new Gson();
            // Gson returns null for an empty string, and the following check then leaves the
            // previous contents in place.
            UserNearby nearby = gson.fromJson(cell.optStringParam(TAG), UserNearby.class);
            if (nearby != null) {
                CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.headerImg, nearby.getHead());
                mBinding.nickname.setText(nearby.getNick());
                mBinding.signContent.setText(nearby.getSign());
                // The distance is shown as its raw value with "km" appended, so a distance of 3
                // shows as 3km.
                mBinding.gpsDistanceTv.setText(nearby.getDistance() + "km");

                String intro = nearby.joinTogetherIntro();
                // An empty intro clears elatedInfo.
                if (!TextUtils.isEmpty(intro)) {
                    mBinding.elatedInfo.setText(intro);
                } else {
                    mBinding.elatedInfo.setText("");
                }

                mBinding.userBadge.updateIdentifyStatus(nearby);
                // These hides run after updateIdentifyStatus, so these two badges end hidden
                // whatever that update set.
                mBinding.userBadge.hideRealNameBadge();
                mBinding.userBadge.hideLoveRelativeLineBadge();
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
