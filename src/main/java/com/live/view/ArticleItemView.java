/*
 * Shows one article in a list as a Tangram cell. On every bind it applies the cell style's
 * padding, then parses the cell's JSON param (keyed by the class's simple name) into an Article
 * that fills the cover, title, content and category name. The whole view then forwards clicks to
 * the cell. cellInited does nothing, so all data flows through postBindView.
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
import com.live.databinding.ArticleItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ArticleItemView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = ArticleItemView.class.getSimpleName();

    private ArticleItemBinding mBinding;

    private Context mContext;

    public ArticleItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public ArticleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public ArticleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.article_item, null, false);
        addView(mBinding.getRoot());
        mContext = context;

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
            float aspectRatio = cell.style.aspectRatio;
            if (!Float.isNaN(aspectRatio)) {

            }
        }
        if (cell.hasParam(TAG)) {
            // No emptiness check here; Gson returns null for a null or empty string, which the
            // null check below covers.
            String content = cell.optStringParam(TAG);
            Gson gson = new Gson();
            Article article = gson.fromJson(content, Article.class);
            if(article != null) {
                String imgUrl = article.getImg();
                CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.cover, imgUrl);
                mBinding.title.setText(article.getTitle());
                mBinding.content.setText(article.getContent());
                // categoryTitle shows the Article's name field.
                mBinding.categoryTitle.setText(article.getName());
            }
        }
        // The listener is set on every bind, whether or not an article was parsed.
        setOnClickListener(cell);
    }

    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
