/*
 * Fills a top-three podium header for a matchmaker ranking from a JSON array that the cell stores
 * under this class's simple name. cellInited makes the whole view clickable through the cell,
 * fixes the background image ratio, then parses the list. It hands up to three entries to one
 * helper per slot, and each helper writes a nickname, a formatted success count and a circular
 * avatar. The format string is read once at construction and shared by all three helpers.
 * postBindView only applies the style padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.R;
import com.live.bean.Matchmaker;
import com.live.databinding.MatchmakerRankHeadBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.lang.reflect.Type;
import java.util.List;

public class MatchMakerRankHeadView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = MatchMakerRankHeadView.class.getSimpleName();

    private MatchmakerRankHeadBinding mBinding;
    /**
     * Read once from resources in init, and each slot passes its success count into it as a
     * string.
     */
    private String mFormatMatchNum;
    private Context mContext;
    public MatchMakerRankHeadView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public MatchMakerRankHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public MatchMakerRankHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.matchmaker_rank_head, null, false);
        addView(mBinding.getRoot());
        mFormatMatchNum = context.getResources().getString(R.string.success_match_num);
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Set before the param check, so the header is clickable even when no list is present.
        setOnClickListener(cell);
        // Set before any data is read, so the background keeps the same proportions with or
        // without a list.
        mBinding.backgroundImg.setRatio(2.117f, 2);
        if(cell.hasParam(TAG)) {
            Gson gson = new Gson();
            // An anonymous TypeToken subclass keeps the generic List<Matchmaker> type at runtime,
            // which List.class alone would lose to erasure, so Gson builds Matchmaker objects.
            Type listType = new TypeToken<List<Matchmaker>>(){}.getType();
            List<Matchmaker> list = gson.fromJson(cell.optStringParam(TAG), listType);
            // List order decides the slot: index 0 fills gold, 1 fills silver and 2 fills copper.
            // Entries past the third are not shown.
            if(null != list && list.size() > 0) {
                if(list.size() == 1) {
                    handleGold(list.get(0));
                } else if(list.size() == 2) {
                    handleGold(list.get(0));
                    handleSilver(list.get(1));
                } else if(list.size() >= 3) {
                    handleGold(list.get(0));
                    handleSilver(list.get(1));
                    handleCopper(list.get(2));
                }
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

    /**
     * Skips a null entry, which a JSON null inside the array produces, so that slot's views are
     * not touched.
     */
    private void handleGold(Matchmaker gold) {
        if(gold != null) {
            mBinding.goldNickname.setText(gold.getNick());
            mBinding.goldMatchNum
                    .setText(String.format(mFormatMatchNum, String.valueOf(gold.getSuccess())));
            CommonUtils.setCircleHeadImageGlide(mContext, mBinding.rankFirst, gold.getHead());
        }
    }

    /**
     * Same steps as handleGold, aimed at the second slot's nickname, count and avatar views.
     */
    private void handleSilver(Matchmaker silver) {
        if(silver != null) {
            mBinding.silverNickname.setText(silver.getNick());
            mBinding.silverMatchNum
                    .setText(String.format(mFormatMatchNum, String.valueOf(silver.getSuccess())));
            CommonUtils.setCircleHeadImageGlide(mContext, mBinding.rankSecond, silver.getHead());
        }
    }

    private void handleCopper(Matchmaker copper) {
        if(copper != null) {
            mBinding.copperNickname.setText(copper.getNick());
            mBinding.copperMatchNum
                    .setText(String.format(mFormatMatchNum, String.valueOf(copper.getSuccess())));
            CommonUtils.setCircleHeadImageGlide(mContext, mBinding.rankThird, copper.getHead());
        }
    }
}
