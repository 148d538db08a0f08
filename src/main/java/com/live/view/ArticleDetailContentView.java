/*
 * Shows an article's cover, title and body at the top of the detail page as a Tangram cell. The
 * cell's param, keyed by the class's simple name, is parsed from JSON into an Article only in
 * cellInited. postBindView only applies the cell style's padding. The constructor's context is
 * kept for the image loader.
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
import com.live.bean.Article;
import com.live.databinding.ArticleDetailContentBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ArticleDetailContentView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = ArticleDetailContentView.class.getSimpleName();

    private ArticleDetailContentBinding mBinding;

    /**
     * Context given at construction, kept for the cover image load in cellInited.
     */
    private Context mContext;

    public ArticleDetailContentView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public ArticleDetailContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public ArticleDetailContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.article_detail_content, null, false);
        addView(mBinding.getRoot());
        mContext = context;

    }

    @Override
    public void cellInited(BaseCell cell) {
        if (cell.hasParam(TAG)) {
            String content = cell.optStringParam(TAG);
            // An absent or empty param, or a null parse result, leaves the layout's current
            // content untouched.
            if (!TextUtils.isEmpty(content)) {
                Gson gson = new Gson();
                Article article = gson.fromJson(content, Article.class);
                if(article != null) {
                    // The Article's img value goes straight to a rounded-rect image load, without
                    // the head-URL joining the comment view does.
                    CommonUtils.setRoundRectHeadImageGlide(mContext, mBinding.cover, article.getImg());
                    mBinding.title.setText(article.getTitle());
                    mBinding.content.setText(article.getContent());
                }
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Padding indices run top, right, bottom, left; they are reordered into setPadding's
            // left, top, right, bottom.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
