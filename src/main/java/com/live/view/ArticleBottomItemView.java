/*
 * Shows an article's bottom bar as a Tangram cell. The view inflates a data-binding layout into
 * itself. In cellInited it parses the cell's JSON param (keyed by the class's simple name) into an
 * Article, which fills the like count, fills the readNum text with the comment count and picks the
 * like icon. The share, readNum and like views all forward clicks to the cell. After each bind,
 * postBindView applies the cell style's padding to this container.
 */
package com.live.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Article;
import com.live.databinding.ArticleDetailBottomBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ArticleBottomItemView extends FrameLayout implements ITangramViewLifeCycle {

    /**
     * Key under which the cell carries the Article JSON. It equals the class's simple name, so
     * renaming the class changes the key the data must use.
     */
    public static final String TAG = ArticleBottomItemView.class.getSimpleName();

    private ArticleDetailBottomBinding mBinding;

    public ArticleBottomItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public ArticleBottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public ArticleBottomItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent and attachToRoot false, then added by hand, so the binding root
        // becomes this FrameLayout's child while mBinding keeps the generated view references.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.article_detail_bottom, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        // A missing param, an empty string or a null parse result leaves the texts and icon as
        // they were, but the click listeners below are still set.
        if (cell.hasParam(TAG)) {
            String content = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(content)) {
                Gson gson = new Gson();
                Article article = gson.fromJson(content, Article.class);
                if(article != null) {
                    mBinding.likeNum.setText(String.valueOf(article.getGood_num()));
                    mBinding.readNum.setText(String.valueOf(article.getComment_num()));
                    // Both branches set the left drawable, so a reused view always gets the icon
                    // matching the parsed article's liked state.
                    if (article.ArticleIsGooded()) {
                        Drawable likeDrawble = getResources().getDrawable(R.drawable.t_ic_like_check);
                        mBinding.likeNum.setCompoundDrawablesWithIntrinsicBounds(likeDrawble, null, null, null);
                    } else {
                        Drawable likeDrawble = getResources().getDrawable(R.drawable.t_ic_like);
                        mBinding.likeNum.setCompoundDrawablesWithIntrinsicBounds(likeDrawble, null, null, null);
                    }
                }
            }
        }
        mBinding.share.setOnClickListener(cell);
        mBinding.readNum.setOnClickListener(cell);
        mBinding.likeNum.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Style padding is indexed top, right, bottom, left, so it is reordered into
            // setPadding's left, top, right, bottom.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
