/*
 * Shows one topic article card inside a Tangram layout. postBindView applies the cell's padding,
 * reads a JSON string stored in the cell under TAG, parses it with Gson into an Article, and fills
 * the cover, title, content, state badges, counts and category name from it. Clicks on the like
 * count, the share button and the whole card all go to the cell, which acts as their listener.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Article;
import com.live.databinding.FoundTopicItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FoundTopicItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final  String                TAG = FoundTopicItemView.class.getSimpleName();
    private              FoundTopicItemBinding mBinding;
    private              Context               mContext;


    public FoundTopicItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public FoundTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public FoundTopicItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent and attachToRoot false, so its root must be added
        // to this FrameLayout on the next line or nothing appears.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.found_topic_item, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (null != cell.style) {
            int[] padding = cell.style.padding;
            // Style padding is read as top, right, bottom, left (indices 0 to 3) and reordered
            // into setPadding's left, top, right, bottom order.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        if (cell.hasParam(TAG)) {
            Gson    gson    = new Gson();
            Article article = gson.fromJson(cell.optStringParam(TAG), Article.class);
            // When parsing yields null, as Gson does for an empty string, no view is touched and
            // values from an earlier bind stay visible.
            if (article != null) {
                // load cover image
                String coverUrl = article.getImg();
                CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.cover, coverUrl);
                mBinding.title.setText(article.getTitle());
                mBinding.content.setText(article.getContent());
                mBinding.stateUp.setVisibility(article.ArticleIsUp() ? VISIBLE : GONE);
                mBinding.stateGreat.setVisibility(article.ArticleIsGreat() ? VISIBLE : GONE);
                // The like count's left drawable switches between the checked and unchecked icon
                // depending on whether the article is already liked.
                if (article.ArticleIsGooded()) {
                    mBinding.likeNum.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.t_ic_like_check), null, null, null);
                } else {
                    mBinding.likeNum.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.t_ic_like), null, null, null);
                }

                mBinding.likeNum.setText(String.valueOf(article.getGood_num()));
                // readNum is filled from the comment count.
                mBinding.readNum.setText(String.valueOf(article.getComment_num()));
                mBinding.categoryTitle.setText(article.getName());
            }
        }
        // The listeners are set on every bind, even without an article param.
        mBinding.likeNum.setOnClickListener(cell);
        mBinding.share.setOnClickListener(cell);
        setOnClickListener(cell);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {

    }

}
