/*
 * A Tangram cell view that renders one topic. cellInited decodes the JSON string stored under the
 * class-name key into a Topic, then fills the title, the participant count, the avatar strip and
 * an optional cover image. Clicks on the view are forwarded to the cell. postBindView applies the
 * style padding in top, right, bottom, left order.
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
import com.live.bean.Flag;
import com.live.bean.Topic;
import com.live.databinding.TopicItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

public class TopicItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = TopicItemView.class.getSimpleName();
    private Context mContext;
    private TopicItemBinding mBinding;

    public TopicItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public TopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public TopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyleAttr, Context context) {
        mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.topic_item, null, false);

        mBinding.coverImg.setRatio(2.0f,2);

        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
        // The key is TAG, the simple class name. Without that key nothing is bound, and a reused
        // view keeps whatever the previous cell showed.
        if(cell.hasParam(TAG)){
            String value = cell.optStringParam(TAG);
            // Gson returns null for an empty string, which the null branch below handles.
            // Malformed JSON makes fromJson throw, and nothing here catches it.
            Topic topic = new Gson().fromJson(value, Topic.class);
            if(topic != null){
                mBinding.title.setText(topic.getTopic());
                // The participation count is placed ahead of the suffix, so 12 shows as "12人参与".
                mBinding.subTitle.setText(topic.getParticipation()+"人参与");
                List<Flag> head = topic.getHead();
                if(head != null && head.size() > 0){
                    List<String> urls = new ArrayList<>();
                    for(Flag flag : head){
                        // Each head value is passed through CommonUtils.joinHeadUrl, and the
                        // results keep the order of the list.
                        urls.add(CommonUtils.joinHeadUrl(flag.getHead()));
                    }
                    mBinding.pieLayout.setItems(urls);
                } else {
                    // An empty list is still set, so a reused view drops the avatars of its
                    // previous topic.
                    mBinding.pieLayout.setItems(new ArrayList<String>());
                }
                String img = topic.getImg();
                if(!TextUtils.isEmpty(img)) {
                    CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.coverImg, img);
                    mBinding.coverImg.setVisibility(VISIBLE);
                }else {
                    // With no image URL, the cover is removed from the layout rather than left
                    // blank.
                    mBinding.coverImg.setVisibility(GONE);
                }
            }else {
                // When parsing gives null, only the cover is hidden. The title, subtitle and
                // avatars stay as they were.
                mBinding.coverImg.setVisibility(GONE);
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int paddingLeft = cell.style.padding[3];
            int paddingTop = cell.style.padding[0];
            int paddingRight = cell.style.padding[1];
            int paddingBottom = cell.style.padding[2];
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
