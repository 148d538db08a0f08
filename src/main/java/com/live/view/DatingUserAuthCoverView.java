/*
 * Tangram cell view for the dating-user list's cover header: it shows a count of real-name
 * verified users and a certification button whose visibility follows the cell's isCertified flag.
 * All binding happens in cellInited, and the two post-bind callbacks do nothing.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.databinding.DatingUserCertHeadBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 约会用户列表封面布局
 */
public class DatingUserAuthCoverView extends FrameLayout implements ITangramViewLifeCycle {
    public final static String TAG = DatingUserAuthCoverView.class.getSimpleName();
    private DatingUserCertHeadBinding mBinding;
    public DatingUserAuthCoverView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public DatingUserAuthCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DatingUserAuthCoverView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dating_user_cert_head, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell itself is the click listener for both the whole view and the certification
        // button.
        setOnClickListener(cell);
        mBinding.wantToCertification.setOnClickListener(cell);
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // style.padding is ordered top, right, bottom, left, so it is reordered for
            // setPadding: {8, 4, 6, 2} gives left 2, top 8, right 4, bottom 6.
            setPadding(padding[3],padding[0],padding[1],padding[2]);
            // A NaN ratio is skipped, and the cover image keeps its laid-out size.
            if (!Float.isNaN(cell.style.aspectRatio))
            mBinding.coverImg.setRatio(cell.style.aspectRatio,2);
        }

        if (cell.hasParam("num")) {
            String num = cell.optStringParam("num");
            mBinding.realNameAuthNum.setText(num);
        }
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        // Without the flag the button is hidden, the same as when the user is certified.
        if (cell.hasParam("isCertified")) {
            boolean certified = cell.optBoolParam("isCertified");
            mBinding.wantToCertification.setVisibility(certified ? View.INVISIBLE :View.VISIBLE);
        } else {
            mBinding.wantToCertification.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
