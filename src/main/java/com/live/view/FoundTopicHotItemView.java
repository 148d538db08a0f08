/*
 * Shows one hot topic card. On each bind, postBindView applies padding and the cover's aspect
 * ratio, then decodes the cell's JSON param into a Topic. It passes the topic image to a
 * CommonUtils helper for the cover, sets the title, and makes the whole card clickable through the
 * cell.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Topic;
import com.live.databinding.FoundTopicHotItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FoundTopicHotItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = FoundTopicHotItemView.class.getSimpleName();

    /**
     * Created in init; postBindView reads topicCover and title from it.
     */
    private FoundTopicHotItemBinding mBinding;

    private Context mContext;

    public FoundTopicHotItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public FoundTopicHotItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public FoundTopicHotItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.found_topic_hot_item, null, false);
        addView(mBinding.getRoot());
        this.mContext = context;
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);

            // A NaN ratio is skipped, leaving the cover as it was.
            if (!Float.isNaN(cell.style.aspectRatio)) {
                mBinding.topicCover.setRatio(cell.style.aspectRatio, 2);
            }
        }

        // A missing param leaves the previous cover and title. A present param that is empty, or
        // that decodes to null, resets both.
        if (cell.hasParam(TAG)) {
            Gson gson = new Gson();
            String obtainString = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(obtainString)) {
                Topic topic = gson.fromJson(obtainString, Topic.class);
                if (topic != null) {
                    String img = topic.getImg();
                    CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.topicCover, img);
                    // A present topic sets both the cover and the title. The fallbacks below reset
                    // the cover and clear the title.
                    mBinding.title.setText(topic.getTopic());
                } else {
                    // The same helper is called with a null image to reset the cover.
                    CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.topicCover, null);
                    mBinding.title.setText("");
                }
            } else {
                CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.topicCover, null);
                mBinding.title.setText("");
            }
        }

        // This is set outside the param checks, so every bound card is clickable.
        setOnClickListener(cell);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
