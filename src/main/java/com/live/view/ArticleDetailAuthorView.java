/*
 * Shows the author block as a Tangram cell by inflating the article-author data-binding layout
 * into itself. The only per-cell work is applying the cell style's padding after each bind; no
 * cell data is read into the binding here.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.ArticleDetailAuthorBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ArticleDetailAuthorView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = ArticleDetailAuthorView.class.getSimpleName();

    private ArticleDetailAuthorBinding mBinding;

    public ArticleDetailAuthorView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public ArticleDetailAuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public ArticleDetailAuthorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated detached and then added, so the binding root is this view's child and mBinding
        // keeps the generated view references.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.article_detail_author, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            // The padding array runs top, right, bottom, left; it is rearranged into setPadding's
            // left, top, right, bottom order.
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void cellInited(BaseCell cell) {}

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
