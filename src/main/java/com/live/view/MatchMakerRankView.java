/*
 * Fills one row of a matchmaker ranking with a rank number, avatar, nickname and success count,
 * read from a single Matchmaker JSON object stored under this class's simple name. cellInited does
 * the parsing and filling and routes clicks on the whole row to the cell. postBindView only
 * applies the style padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Matchmaker;
import com.live.databinding.MatchmakerRankItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class MatchMakerRankView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = MatchMakerRankView.class.getSimpleName();

    private MatchmakerRankItemBinding mBinding;
    private String mFormatFriendNum;
    private Context mContext;
    public MatchMakerRankView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public MatchMakerRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MatchMakerRankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.matchmaker_rank_item, null, false);
        addView(mBinding.getRoot());
        // Uses the same success-count string as the podium header, read once here and reused at
        // each bind.
        mFormatFriendNum = context.getResources().getString(R.string.success_match_num);
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Registered before the param check, so the row is clickable even without data.
        setOnClickListener(cell);
        if(cell.hasParam(TAG)) {
            Gson gson = new Gson();
            // An empty string yields null from Gson, which skips the block and leaves the row's
            // text and image as they were.
            Matchmaker matchmaker = gson.fromJson(cell.optStringParam(TAG), Matchmaker.class);
            if(matchmaker != null) {
                mBinding.nickname.setText(matchmaker.getNick());
                mBinding.successNum.setText(
                        String.format(mFormatFriendNum, String.valueOf(matchmaker.getSuccess())));
                // The rank shown comes from the object's own index field, not from the cell's
                // position in the list.
                mBinding.rankIndex.setText(String.valueOf(matchmaker.getIndex()));
                CommonUtils.setCircleHeadImageGlide(mContext, mBinding.circleImg, matchmaker.getHead());
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] p = cell.style.padding;
            setPadding(p[3], p[0], p[1], p[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
