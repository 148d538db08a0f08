/*
 * A floating action button styled in code (accent background, fixed ripple color, add icon, normal
 * size, elevation 3) that Tangram can host as a cell view. When the cell is initialized it becomes
 * the button's click listener, and after each bind the icon is replaced by the cell's imgRes
 * parameter when that parameter is present.
 */
package com.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.live.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FloatActionBtn extends FloatingActionButton implements ITangramViewLifeCycle {

    public static final String TAG = FloatActionBtn.class.getSimpleName();

    public FloatActionBtn(Context context) {
        super(context);
        init(null, 0,context);
    }

    public FloatActionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,context);
    }

    public FloatActionBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr,context);
    }

    private void init(AttributeSet attrs, int defStyleAttr,Context context) {

        setBackgroundColor(getResources().getColor(R.color.colorAccent));
        setRippleColor(Color.parseColor("#FF873F45"));
        setImageResource(R.drawable.t_ic_add);
        setSize(SIZE_NORMAL);
        setCompatElevation(3);
        setClickable(true);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Passes the cell itself as the click listener, so the BaseCell handles taps.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The hasParam check means a cell without imgRes keeps the icon set in init or by an
        // earlier bind.
        if(cell.hasParam("imgRes")){
            setImageResource(cell.optIntParam("imgRes"));
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
