/*
 * Shows the header and text of a followed user's post: avatar, nickname, identity badges, a
 * one-line profile summary, a delete button and the post content. cellInited wires click handling
 * to the cell and, when the cell carries JSON under TAG, parses it into a Dynamic and fills the
 * views. Without that param the name card is hidden and the nickname drawables are cleared.
 * postBindView only applies the style padding.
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
import com.live.bean.Dynamic;
import com.live.databinding.HomeAttentionItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class HomeAttentionItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = HomeAttentionItemView.class.getSimpleName();

    private HomeAttentionItemBinding mBinding;

    private long systemTimestamp;


    public HomeAttentionItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public HomeAttentionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public HomeAttentionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_attention_item, null, false);
        addView(mBinding.getRoot());
        systemTimestamp = System.currentTimeMillis();
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The user area and the content forward clicks to the cell before any data check, so they
        // respond even without data.
        mBinding.layoutUser.setOnClickListener(cell);
        mBinding.content.setOnClickListener(cell);
        if (cell.hasParam(TAG)) {
            Gson    gson    = new Gson();
            // When this parse yields null, no view is updated and values from an earlier bind
            // remain.
            Dynamic dynamic = gson.fromJson(cell.optStringParam(TAG), Dynamic.class);
            if (null != dynamic) {
                mBinding.nameCard.setVisibility(VISIBLE);
                String user_header_img = CommonUtils.joinHeadUrl(dynamic.getHead());
                // An empty head URL skips the load and clears the image view's previous content.
                if (!TextUtils.isEmpty(user_header_img)) {
                    CommonUtils.setCircleHeadImageGlide(getContext(), mBinding.headerImg, user_header_img);
                } else {
                    mBinding.headerImg.setImageDrawable(null);
                }
                mBinding.nickname.setText(dynamic.getNick());
                // Identity status is applied first, and then the real-name and relationship badges
                // are hidden explicitly, so those two never show here whatever the status set.
                mBinding.userBadge.updateIdentifyStatus(dynamic);

                mBinding.userBadge.hideRealNameBadge();
                mBinding.userBadge.hideLoveRelativeLineBadge();

                // INVISIBLE rather than GONE keeps the delete button's space, so the layout does
                // not shift between a user's own posts and others' posts.
                if (dynamic.userOwnStatus()) {
                    mBinding.deleteView.setVisibility(VISIBLE);
                } else {
                    mBinding.deleteView.setVisibility(INVISIBLE);
                }
                // The delete click goes to the cell even while the button is invisible; an
                // invisible view does not receive touches.
                mBinding.deleteView.setOnClickListener(cell);

                String  age      = dynamic.getAge();
                String  height   = dynamic.getHeight();
                String  degree   = dynamic.getEducation();
                String  salary   = dynamic.getSalary();
                // Each non-empty field is appended with a "|" separator and the final separator is
                // dropped; for example age "25" and height "170" with the other fields empty give
                // "25岁|170cm|", then "25岁|170cm".
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(age)) {
                    sb.append(age).append("岁|");
                }
                if (!TextUtils.isEmpty(height)) {
                    sb.append(height).append("cm|");
                }
                if (!TextUtils.isEmpty(degree)) {
                    sb.append(degree).append("|");
                }
                if (!TextUtils.isEmpty(salary)) {
                    sb.append(salary).append("|");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                mBinding.elatedInfo.setText(sb.toString());
                // Empty content hides the view entirely instead of leaving a blank line.
                if (TextUtils.isEmpty(dynamic.getContent())) {
                    mBinding.content.setVisibility(GONE);
                } else {
                    mBinding.content.setVisibility(VISIBLE);
                    mBinding.content.setText(dynamic.getContent());
                }
            }
        } else {
            // The name card is hidden with INVISIBLE, so it keeps its space while empty.
            mBinding.nameCard.setVisibility(INVISIBLE);
            mBinding.nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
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
