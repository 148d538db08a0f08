/*
 * Shows a followed user's post footer: like and comment counts, a relative release time and a
 * short block of rendered comments. cellInited wires the three clickable views to the cell, parses
 * the JSON stored in the cell under TAG into a Dynamic and hands it to updateViewData, which fills
 * every view from it. postBindView only applies the style padding. The systemTimestamp field holds
 * the reference time that updateViewData passes to the release-time formatter.
 */
package com.live.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Comments;
import com.live.bean.Dynamic;
import com.live.databinding.HomeAttentionCommentItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.List;

public class HomeAttentionCommentItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = HomeAttentionCommentItemView.class.getSimpleName();
    private HomeAttentionCommentItemBinding mBinding;
    /**
     * Reference time for relative release times. It is captured again at each bind.
     */
    private long                            systemTimestamp;

    public HomeAttentionCommentItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public HomeAttentionCommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public HomeAttentionCommentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_attention_comment_item, null, false);
        addView(mBinding.getRoot());
        systemTimestamp = System.currentTimeMillis();
    }

    /**
     * Listeners are set before parsing, so the like, comment and talk-about views reach the cell
     * even when no data is bound.
     */
    @Override
    public void cellInited(BaseCell cell) {
        mBinding.goodNum.setOnClickListener(cell);
        mBinding.commentsNum.setOnClickListener(cell);
        mBinding.talkAbout.setOnClickListener(cell);
        Gson    gson    = new Gson();
        Dynamic dynamic = null;
        if (cell.hasParam(TAG)) {
            dynamic = gson.fromJson(cell.optStringParam(TAG), Dynamic.class);
            // Without a TAG param updateViewData is not called and all views keep their earlier
            // content.
            updateViewData(dynamic);
        }
    }

    /**
     * Does nothing for a null Dynamic, so a failed parse leaves earlier values visible.
     */
    private void updateViewData(Dynamic dynamic) {
        if (null != dynamic) {
            // The like icon shows as checked when either the local check flag is set or the server
            // field is_good equals 1; only when both are off does it show unchecked.
            if (dynamic.isUserCheckGood()) {
                mBinding.goodNum.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.t_ic_like_check), null, null, null);
            } else {
                if (dynamic.getIs_good() == 1) {
                    mBinding.goodNum.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.t_ic_like_check), null, null, null);
                } else {
                    mBinding.goodNum.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.t_ic_like), null, null, null);
                }
            }
            mBinding.goodNum.setText(dynamic.getGood_num());
            mBinding.commentsNum.setText(dynamic.getComment_num());
            String releaseTimeString = dynamic.getCreate_time();
            systemTimestamp = System.currentTimeMillis();
            if (!TextUtils.isEmpty(releaseTimeString)) {
                // The digit count is taken from the raw string before parsing; for example
                // "1234567890" has 10 digits and is formatted as 1234567890000 ms.
                int length_1 = releaseTimeString.length();
                try {
                    long ts = Long.parseLong(releaseTimeString);
                    // Ten digits are seconds and are scaled by 1000 into a 13-digit millisecond
                    // value. Any other length, or text that is not a number, clears releaseTime.
                    if (length_1 == 10) {
                        //说明是秒级时间戳
                        mBinding.releaseTime.setText(CommonUtils.getReleaseTimeFormat(ts * 1000, systemTimestamp));
                    } else if (length_1 == 13) {
                        //说明是毫秒级时间戳
                        mBinding.releaseTime.setText(CommonUtils.getReleaseTimeFormat(ts, systemTimestamp));
                    } else {
                        mBinding.releaseTime.setText("");
                    }
                } catch (NumberFormatException e) {
                    mBinding.releaseTime.setText("");
                }
            } else {
                mBinding.releaseTime.setText("");
            }
            List<Comments> comments = dynamic.getComments_content();
            // An empty or null comment list hides the comments view instead of showing empty text.
            if (null != comments && comments.size() > 0) {
                int   size = comments.size();
                Comments comment;
                StringBuilder sb = new StringBuilder();
                // Each comment is formatted with this string resource, passing the nickname and
                // the content as its two arguments, and all results are concatenated.
                String content = getResources().getString(R.string.format_comments_item);
                for (int i = 0; i < size; i++) {
                    comment = comments.get(i);
                    sb.append(String.format(content, comment.getNick(), comment.getContent()));
                }
                String result = sb.toString();
                // Only one trailing "<br>" (4 characters) is removed, so if each formatted entry
                // ends with it, the last entry gets no extra line break after it.
                if (!TextUtils.isEmpty(result) && result.endsWith("<br>")) {
                    result = result.substring(0, result.length() - 4);
                }
                mBinding.comments.setVisibility(VISIBLE);
                // The joined text is rendered as HTML, so tags produced by the format string take
                // effect.
                mBinding.comments.setText(Html.fromHtml(result));
            } else {
                mBinding.comments.setVisibility(GONE);
            }
        }
    }


    @Override
    public void postBindView(BaseCell cell) {
        if (null != cell.style) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
