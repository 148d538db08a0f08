/*
 * Header for the matchmaking list that lets the user pick a group from a spinner and broadcasts
 * the choice. init loads the group titles from the select_group array and inflates the layout.
 * cellInited installs the spinner listener and fetches the cell's BusSupport. Each change of
 * selection updates the title and posts a bus event whose map carries that group's type.
 * postBindView only applies padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.bean.MatchmaketEnum;
import com.live.databinding.CompanyMatchmaketHeaderBinding;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FoundMatchmaketHeaderView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = FoundMatchmaketHeaderView.class.getSimpleName();

    private CompanyMatchmaketHeaderBinding mBinding;

    /**
     * Titles indexed by spinner position, so the array needs an entry for each position the
     * spinner can report.
     */
    private String[] mTitles;
    /**
     * Last position acted on. Starting at 0 means a selection of position 0 before any change
     * posts nothing, and picking the current item again is ignored.
     */
    private int mOldPosition = 0;
    /**
     * Set in cellInited and read by the spinner listener when it posts.
     */
    private BusSupport mBusSupport;

    public FoundMatchmaketHeaderView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public FoundMatchmaketHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public FoundMatchmaketHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mTitles = context.getResources().getStringArray(R.array.select_group);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.company_matchmaket_header, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to the COMPANY, COUNTRY and PERSONAL type values; any
                // other position leaves the map empty.
                ArrayMap<String, String> map = new ArrayMap<>();
                if (position == 0) {
                    // 公司
                    map.put("type", MatchmaketEnum.COMPANY.type);
                } else if (position == 1) {
                    // 国家
                    map.put("type", MatchmaketEnum.COUNTRY.type);
                } else if (position == 2) {
                    // 个人
                    map.put("type", MatchmaketEnum.PERSONAL.type);
                }

                if (mOldPosition != position) {
                    mBinding.title.setText(mTitles[position]);
                    mOldPosition = position;
                    // The event type and source are both TAG. For example, moving from position 0
                    // to 2 shows mTitles[2], stores 2 and posts type PERSONAL.
                    mBusSupport.post(BusSupport.obtainEvent(TAG, TAG, map, null));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Looked up from the cell's service manager after the listener is attached.
        mBusSupport = cell.serviceManager.getService(BusSupport.class);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
