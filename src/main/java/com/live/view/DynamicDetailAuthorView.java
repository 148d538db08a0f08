/*
 * Renders the author block of a dynamic's detail page: avatar, nickname, content text, like and
 * comment counts, follow state and badges, all from a Dynamic JSON in the cell parameters.
 * cellInited makes the cell the click listener for three views and fills in the content. An
 * optional comment-count parameter is applied last, so it replaces the count taken from the JSON.
 * postBindView only applies padding.
 */
package com.live.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Dynamic;
import com.live.databinding.DynamicDetailAuthorBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 动态详情页的作者信息和评论中标题
 */
public class DynamicDetailAuthorView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Besides naming the class, TAG is the parameter key for the Dynamic JSON.
     */
    public static final String TAG = DynamicDetailAuthorView.class.getSimpleName();
    /**
     * Parameter key for an optional comment count string that overrides the one in the JSON.
     */
    public static final String TAG_COMMENT_NUM = "comments";
    private DynamicDetailAuthorBinding mBinding;

    public DynamicDetailAuthorView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public DynamicDetailAuthorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public DynamicDetailAuthorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dynamic_detail_author, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Clicks on the avatar, like count and follow area go to the cell, so their handling is
        // not in this view.
        mBinding.headerImg.setOnClickListener(cell);
        mBinding.likeNum.setOnClickListener(cell);
        mBinding.collectLayout.setOnClickListener(cell);


        if (cell.hasParam(TAG)) {
            String param = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(param)) {
                Gson gson = new Gson();
                // Invalid JSON makes fromJson throw, and the exception leaves cellInited.
                Dynamic dynamic = gson.fromJson(param, Dynamic.class);
                if (dynamic != null) {
                    // The head value passes through joinHeadUrl first; the image is loaded only
                    // when that result is non-empty.
                    String imgUrl = CommonUtils.joinHeadUrl(dynamic.getHead());
                    if (!TextUtils.isEmpty(imgUrl)) {
                        CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, imgUrl);
                    }
                    mBinding.author.setText(dynamic.getNick());
                    mBinding.title.setText(dynamic.getContent());
                    // Concatenating with an empty string passes text, so a numeric count is never
                    // taken as a string resource id by setText(int).
                    mBinding.likeNum.setText(dynamic.getGood_num() + "");
                    mBinding.commentsNum.setText(dynamic.getComment_num() + "");
                    // Puts the checked or unchecked like icon at the start (left) of the count,
                    // using the drawable's own size.
                    if (dynamic.isUserCheckGood()) {
                        Drawable likeSelect = getResources().getDrawable(R.drawable.t_ic_like_check);
                        mBinding.likeNum.setCompoundDrawablesWithIntrinsicBounds(likeSelect, null, null, null);
                    } else {
                        Drawable like = getResources().getDrawable(R.drawable.t_ic_like);
                        mBinding.likeNum.setCompoundDrawablesWithIntrinsicBounds(like, null, null, null);
                    }

                    // A followed author gets the accent background with the focus text; otherwise
                    // the grey background with the un_focus text.
                    if (dynamic.isUserAttention()) {
                        mBinding.collectLayout.setBackgroundResource(R.drawable.shape_rounded_color_accent);
                        mBinding.attentionDesc.setText(R.string.focus);
                    } else {
                        mBinding.collectLayout.setBackgroundResource(R.drawable.shape_rounded_color_grey);
                        mBinding.attentionDesc.setText(R.string.un_focus);
                    }
                    mBinding.userBadge.updateIdentifyStatus(dynamic);
                    // 隐藏徽章控件中的现场图标和恋爱关系
                    mBinding.userBadge.hideLoveRelativeLineBadge();
                }
            }
        }

        // Runs after the JSON block, so a non-empty value here wins, and it also sets the count
        // when no Dynamic JSON is given.
        if (cell.hasParam(TAG_COMMENT_NUM) && !TextUtils.isEmpty(cell.optStringParam(TAG_COMMENT_NUM))) {
            mBinding.commentsNum.setText(cell.optStringParam(TAG_COMMENT_NUM));
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding; // 0 1 2 3 分别为，上 右 下 左
            // Reorders top, right, bottom, left into setPadding's left, top, right, bottom order,
            // e.g. {4, 8, 12, 16} gives left 16, top 4.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
