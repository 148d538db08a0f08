/*
 * Displays one activity card in a Tangram list, and all the work happens in postBindView on each
 * bind. It applies style padding and the cover's aspect ratio, then decodes the cell's JSON param
 * into an Activity. From that it loads or resets the cover through Glide and sets the state
 * badge's background and text. Finally it makes the whole card clickable through the cell.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Activity;
import com.live.databinding.FoundActivityBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FoundActivityItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = FoundActivityItemView.class.getSimpleName();

    private FoundActivityBinding mBinding;
    private Context mContext;

    public FoundActivityItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public FoundActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public FoundActivityItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.found_activity, null, false);
        addView(mBinding.getRoot());
        this.mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);

            // A NaN ratio is skipped, leaving the cover's ratio as it was.
            if (!Float.isNaN(cell.style.aspectRatio)) {
                mBinding.activityCover.setRatio(cell.style.aspectRatio, 2);
            }
        }

        // The param key is TAG, the simple class name. A missing or empty param skips everything
        // below, so a recycled card keeps its previous cover and state.
        if (cell.hasParam(TAG)) {
            String obtainString = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(obtainString)) {
                Gson gson = new Gson();
                Activity activity = gson.fromJson(obtainString, Activity.class);
                if (activity != null) {
                    String img = activity.getImg();
                    if (!TextUtils.isEmpty(img)) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.default_activity_item_bg);
                        Glide.with(mContext).load(CommonUtils.joinHeadUrl(img)).apply(options).into(mBinding.activityCover);
                    } else {
                        // Clearing the Glide request first stops an earlier load, started for a
                        // recycled view, from later overwriting the placeholder set next.
                        Glide.with(mContext).clear(mBinding.activityCover);
                        mBinding.activityCover.setImageResource(R.mipmap.default_activity_item_bg);
                    }

                    // The background colour follows activityIsRunning, while the text below
                    // follows getType. The two come from separate fields, and a type other than 0,
                    // 1 or 2 keeps the text from the previous bind.
                    mBinding.state.setBackgroundResource(activity.activityIsRunning() ? R.drawable.shape_activity_state_active : R.drawable.shape_activity_state_grey);

                    // 0: over, 1: running, 2: not started
                    if (activity.getType() == 0) {
                        mBinding.state.setText(R.string.over);
                    } else if (activity.getType() == 1) {
                        mBinding.state.setText(R.string.running);
                    } else if (activity.getType() == 2) {
                        mBinding.state.setText(R.string.un_start);
                    }
                }
            }
        }

        // This is set outside the param checks, so a card without data is still clickable.
        setOnClickListener(cell);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
