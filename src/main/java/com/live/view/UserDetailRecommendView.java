/*
 * Shows the introducer block of the user detail page. cellInited parses an Introducer from the
 * JSON under the TAG parameter and fills in the avatar, nickname and comment. The whole view
 * forwards taps to the cell. postBindView applies the cell style's padding.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Introducer;
import com.live.databinding.UserDetailRecommendBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * @Describe 相亲推荐
 */
public class UserDetailRecommendView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = UserDetailRecommendView.class.getSimpleName();
    private UserDetailRecommendBinding mBinding;

    public UserDetailRecommendView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserDetailRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserDetailRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_detail_recommend, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Registered before the parameter check; without the TAG parameter, the views keep their
        // previous content.
        setOnClickListener(cell);
        if (cell.hasParam(TAG)) {
            Introducer introducer = new Gson().fromJson(cell.optStringParam(TAG), Introducer.class);
            if (null != introducer) {
                // The avatar is loaded only when head is non-empty, after joinHeadUrl builds the
                // full URL.
                if (!TextUtils.isEmpty(introducer.getHead())) {
                    mBinding.recommendHeadIng.setVisibility(View.VISIBLE);
                    CommonUtils.setCircleHeadImageGlide(getContext(),
                            mBinding.recommendHeadIng,
                            CommonUtils.joinHeadUrl(introducer.getHead()));
                }else {
                    // INVISIBLE rather than GONE keeps the avatar's space, so the texts do not
                    // shift when there is no image.
                    mBinding.recommendHeadIng.setVisibility(View.INVISIBLE);
                }
                mBinding.recommendNicknameTv.setText(introducer.getNick());
                // Both texts are set even when empty, which clears values left from a previous
                // bind.
                mBinding.recommendEvaluate.setText(introducer.getIntro_comment());
            }else {
                // A null introducer hides the avatar and clears the nickname and comment texts.
                mBinding.recommendHeadIng.setVisibility(View.INVISIBLE);
                mBinding.recommendNicknameTv.setText("");
                mBinding.recommendEvaluate.setText("");
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Style padding is read as top, right, bottom, left and reordered for setPadding.
        if (null != cell.style) {
            int[] pIntArray = cell.style.padding;
            this.setPadding(pIntArray[3], pIntArray[0], pIntArray[1], pIntArray[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
