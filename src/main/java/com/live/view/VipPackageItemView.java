/*
 * Shows a selectable VIP package card. cellInited takes the bus service from the cell's service
 * manager. postBindView fills the name, intro, price and check mark from the VipPackage JSON under
 * the TAG key, then installs a click handler that toggles the check mark, updates the package
 * object and posts it as JSON on the bus. cellInited must run before any click, since the handler
 * uses the bus it stored.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.VipPackage;
import com.live.databinding.VipPackageItemBinding;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class VipPackageItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = VipPackageItemView.class.getSimpleName();

    private VipPackageItemBinding mBinding;
    /**
     * A single Gson instance both parses on bind and serializes on click.
     */
    private Gson mGson = new Gson();
    private BusSupport mBusSupport;
    private Context mContext;

    public VipPackageItemView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public VipPackageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public VipPackageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_package_item, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        mBusSupport = cell.serviceManager.getService(BusSupport.class);
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Style padding is ordered top, right, bottom, left; setPadding takes left, top,
            // right, bottom.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }

        if (cell.hasParam(TAG)) {
            String tempJson = cell.optStringParam(TAG);
            // Gson returns null for an empty string, and nothing is rebound then.
            VipPackage p = mGson.fromJson(tempJson, VipPackage.class);
            if (p != null) {
                mBinding.vipName.setText(p.getName());
                mBinding.vipIntro.setText(p.getIntro());
                mBinding.vipMoney.setText(String.valueOf(p.getMoney()));
                // The initial check state comes from the parsed package.
                mBinding.checkedState.setVisibility(p.isChecked() ? VISIBLE : GONE);

                // A new listener is set on each bind and captures this bind's package, replacing
                // the one from the previous cell.
                mBinding.parentLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current state is read from the mark's visibility rather than from p:
                        // a visible mark turns GONE and p becomes unchecked, keeping the two in
                        // step.
                        boolean isChecked = mBinding.checkedState.getVisibility() == VISIBLE;
                        mBinding.checkedState.setVisibility(isChecked ? GONE : VISIBLE);
                        p.setChecked(!isChecked);
                        Log.e(TAG, p.isChecked() + "");

                        ArrayMap<String, String> data = new ArrayMap<>();
                        // p is serialized after setChecked, so the posted JSON carries the new
                        // state.
                        data.put("data", mGson.toJson(p));
                        // The event uses TAG as both its type and its source id, with the map
                        // under "data" as its arguments.
                        mBusSupport.post(BusSupport.obtainEvent(TAG, TAG, data, null));
                    }
                });
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
