/*
 * Shows the nearby-users header inside a Tangram list and turns a gender pick into a bus event.
 * The constructors inflate the header layout. cellInited fetches the BusSupport from the cell's
 * service manager and subscribes to clicks on the list-mode control, which open a popup of SexEnum
 * names. Picking an entry maps its position to a SexEnum and posts an event on that bus, so
 * cellInited must run before any click reaches showListPopWindow. postBindView applies the cell
 * style's padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.SexEnum;
import com.live.databinding.NearbyUserHeaderBinding;
import com.live.utils.DisplayUtils;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NearbyHearderView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = NearbyHearderView.class.getSimpleName();
    private NearbyUserHeaderBinding mBinding;
    private Context mContext;
    /**
     * Set in cellInited and read on each popup selection; it stays null until the cell has been
     * initialised.
     */
    private BusSupport mBusSupport;

    public NearbyHearderView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public NearbyHearderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public NearbyHearderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nearby_user_header, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        mBusSupport = cell.serviceManager.getService(BusSupport.class);
        // throttleFirst lets the first click through and drops the rest for one second, so a quick
        // double tap opens one popup, not two.
        RxView.clicks(mBinding.listModeList)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showListPopWindow(mBinding.listModeList);
                    }
                });
    }

    @Override
    public void postBindView(BaseCell cell) {
        if( cell.style != null ) {
            int[] insets = cell.style.padding;
            // The style padding array is read as top, right, bottom, left: for {10, 20, 30, 40}
            // the view gets left 40, top 10, right 20 and bottom 30.
            setPadding(insets[3], insets[0], insets[1], insets[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }


    private void showListPopWindow(View v){
        if(v == null)return;
        if(getContext() != null) {

            final List<String> list = new ArrayList<>();
            // Popup rows follow SexEnum.values() order, while the switch below maps positions back
            // by fixed index.
            for(SexEnum status : SexEnum.values()){
                list.add(status.getName());
            }

            final ListPopupWindow mListPopupWindow = new ListPopupWindow(getContext());
            ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.select_tv_center, list);
            mListPopupWindow.setAdapter(adapter);
            mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mListPopupWindow.dismiss();
                    // ALL is the default, so a position outside 0 to 2 still posts ALL.
                    SexEnum sex = SexEnum.ALL;
                    switch (i){
                        case 0:
                            sex = SexEnum.ALL;
                            break;
                        case 1:
                            sex = SexEnum.MALE;
                            break;
                        case 2:
                            sex = SexEnum.FEMALE;
                            break;
                    }
                    ArrayMap<String, String> params = new ArrayMap<>();
                    // The params map holds only strings, so the numeric sex value is concatenated
                    // to an empty string under the key "type".
                    params.put("type",""+sex.getSex());
                    // TAG is used as both the event type and the source id, so subscribers match
                    // on this class's simple name.
                    mBusSupport.post(BusSupport.obtainEvent(TAG,TAG,params,null));
                }
            });
            // Width is fixed at 120dp converted to pixels; the popup is modal and anchored to the
            // clicked view.
            mListPopupWindow.setWidth(DisplayUtils.dp2px(mContext, 120.0F));
            mListPopupWindow.setAnchorView(v);
            mListPopupWindow.setModal(true);
            mListPopupWindow.show();
        }
    }
}
