/*
 * Shows a single comment on the article detail page as a Tangram cell. Unlike the article views,
 * it fills its content in postBindView on every bind. The cell's param, keyed by the class's
 * simple name, is parsed from JSON into Comments, which supplies the avatar, nickname, text and
 * formatted time, and the whole view then forwards clicks to the cell. Cells without that param
 * only hide the avatar.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Comments;
import com.live.databinding.ArticleDetailCommentsBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ArticleDetailCommontsView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = ArticleDetailCommontsView.class.getSimpleName();

    private ArticleDetailCommentsBinding mBinding;

    public ArticleDetailCommontsView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public ArticleDetailCommontsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public ArticleDetailCommontsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.article_detail_comments, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        if (cell.hasParam(TAG)) {
            // The avatar is made visible again here because the else branch hides it for cells
            // without the param, and a reused view may arrive with it hidden.
            mBinding.headerImg.setVisibility(View.VISIBLE);
            String content = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(TAG)) {
                Gson gson = new Gson();
                Comments comment = gson.fromJson(content, Comments.class);
                if(comment != null) {
                    // The head value goes through CommonUtils.joinHeadUrl before it is loaded into
                    // the circular avatar.
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, CommonUtils.joinHeadUrl(comment.getHead()));
                    mBinding.nickname.setText(comment.getNick());
                    mBinding.elatedInfo.setText(comment.getContent());
                    mBinding.time.setText(CommonUtils.handleTimestamp(comment.getComment_time()));
                    // The click listener is set only when a comment was parsed.
                    setOnClickListener(cell);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout.
            mBinding.headerImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void cellInited(BaseCell cell) {}

    @Override
    public void postUnBindView(BaseCell cell) {}

}
