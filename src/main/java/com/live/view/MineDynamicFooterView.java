/*
 * Fills the footer under a post from a Dynamic JSON object stored under this class's simple name.
 * It shows the like icon and count, the comment count, a release time relative to the bind moment,
 * and the post's comments joined into one HTML block. All data work happens in cellInited, which
 * first takes the current time and wires the like and comment counters to the cell as click
 * listeners. postBindView only applies the style padding. Missing or empty time and comment data
 * blank or hide their views rather than keeping earlier content.
 */
package com.live.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Comments;
import com.live.bean.Dynamic;
import com.live.databinding.MineDynamicFooterBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.List;

public class MineDynamicFooterView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = MineDynamicFooterView.class.getSimpleName();
    private MineDynamicFooterBinding mBinding;
    /**
     * The reference "now" passed, together with the post's creation time in milliseconds, to
     * CommonUtils.getReleaseTimeFormat.
     */
    private long systemTimestamp;
    public MineDynamicFooterView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public MineDynamicFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MineDynamicFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.mine_dynamic_footer, null, false);
        addView(mBinding.getRoot());
        // Taken when the view is built and again at each bind, so release times are measured
        // against the bind time.
        systemTimestamp = System.currentTimeMillis();
    }

    @Override
    public void cellInited(BaseCell cell) {
        systemTimestamp = System.currentTimeMillis();
        // Wired before parsing, so both counters send clicks to the cell even when no post data is
        // present.
        mBinding.goodNum.setOnClickListener(cell);
        mBinding.commentsNum.setOnClickListener(cell);
        if(cell.hasParam(TAG)) {
            Gson gson = new Gson();
            Dynamic dynamic = gson.fromJson(cell.optStringParam(TAG), Dynamic.class);
            if(null != dynamic) {
                // A liked post gets the checked like icon left of its count and others the plain
                // one. The icon is set on every bind, so a reused view never carries the previous
                // post's state.
                if(dynamic.isUserCheckGood()) {
                    mBinding.goodNum.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.t_ic_like_check),
                            null, null, null);
                } else {
                    mBinding.goodNum.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.t_ic_like),
                            null, null, null);
                }
                mBinding.goodNum.setText(dynamic.getGood_num());
                mBinding.commentsNum.setText(dynamic.getComment_num());
                // create_time arrives as text and must be all digits to parse.
                String timestamp = dynamic.getCreate_time();
                if (!TextUtils.isEmpty(timestamp)) {
                    // The digit count decides the unit. For example, 1500000000 has 10 digits and
                    // is treated as seconds, so it is multiplied by 1000. Other lengths, and text
                    // that fails to parse, clear releaseTime.
                    int length = timestamp.length();
                    try {
                        long time = Long.parseLong(timestamp);
                        // 10 digits: seconds, 13 digits: milliseconds
                        if (length == 10) {
                            mBinding.releaseTime.setText(CommonUtils.getReleaseTimeFormat(
                                    time * 1000, systemTimestamp));
                        } else if (length == 13) {
                            // For example, 1500000000000 has 13 digits and is passed on as
                            // milliseconds unchanged.
                            mBinding.releaseTime.setText(CommonUtils.getReleaseTimeFormat(time, systemTimestamp));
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
                if(null != comments && comments.size() > 0) {
                    int len = comments.size();
                    StringBuilder sb = new StringBuilder();
                    String format = getResources().getString(R.string.format_comments_item);
                    // Each comment becomes one entry through format_comments_item, with nickname
                    // and content as its two arguments, in list order.
                    for(int i = 0; i < len; i++) {
                        Comments c = comments.get(i);
                        sb.append(String.format(format, c.getNick(), c.getContent()));
                    }
                    String result = sb.toString();
                    // Removes one trailing "<br>" (four characters) so no empty line follows the
                    // last comment. For example, "A<br>B<br>" becomes "A<br>B". A result not
                    // ending in that tag is kept as is.
                    if(!TextUtils.isEmpty(result) && result.endsWith("<br>")) {
                        result = result.substring(0, result.length() - 4);
                    }
                    mBinding.comments.setVisibility(View.VISIBLE);
                    // Html.fromHtml turns the tags into styled text, so breaks and any markup in
                    // the format render rather than showing literally.
                    mBinding.comments.setText(Html.fromHtml(result));
                } else {
                    // Hidden rather than emptied when the list is null or empty, so it takes up no
                    // space.
                    mBinding.comments.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] p = cell.style.padding;
            setPadding(p[3], p[0], p[1], p[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
