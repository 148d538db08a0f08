/*
 * Shows one user entry (avatar and nickname) in a Tangram-driven list, reading the user from a
 * JSON string that the cell carries under this class's simple name. All data is applied in
 * cellInited. A parsed user wires both the avatar and the greeting text to the cell as click
 * listener. Absent data, or JSON that Gson turns into null, falls back to defaultViewData.
 * postBindView then only copies the cell style's padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserInfo;
import com.live.databinding.HomeLoveRankItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class HomeLoveRankItemView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Also the key under which the cell stores the user JSON, so whatever builds the cell must use
     * this class's simple name as the param name.
     */
    public static final String TAG = HomeLoveRankItemView.class.getSimpleName();

    private HomeLoveRankItemBinding mBinding;
    private Context mContext;
    public HomeLoveRankItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public HomeLoveRankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public HomeLoveRankItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Inflated with no parent and then added by hand, so the layout root becomes the single
        // child of this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.home_love_rank_item, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        if(cell.hasParam(TAG)) {
            // Gson returns null for an empty JSON string, which lands in the else branch below.
            UserInfo user = new Gson().fromJson(cell.optStringParam(TAG), UserInfo.class);
            if(user != null) {
                mBinding.circleImg.setOnClickListener(cell);
                mBinding.sayHelloTv.setOnClickListener(cell);
                String headImageUrl = user.getHead();
                CommonUtils.setCircleHeadImageGlide(mContext, mBinding.circleImg, headImageUrl);
                mBinding.contentTv.setText(user.getNick());
            } else {
                defaultViewData();
            }
        } else {
            defaultViewData();
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] p = cell.style.padding;
            // Style padding is ordered top, right, bottom, left, while setPadding takes left, top,
            // right, bottom, hence index 3 first.
            setPadding(p[3], p[0], p[1], p[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    /**
     * Resets every field cellInited sets, so a reused view bound to a cell without a user keeps no
     * click target, image or name from an earlier cell.
     */
    private void defaultViewData() {
        mBinding.circleImg.setOnClickListener(null);
        mBinding.sayHelloTv.setOnClickListener(null);
        mBinding.circleImg.setImageResource(R.drawable.l_ic_default_head_circle);
        mBinding.contentTv.setText("");
    }
}
