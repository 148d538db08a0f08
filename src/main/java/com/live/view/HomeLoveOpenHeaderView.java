/*
 * Shows the header of an open-dating list with a title and a button that opens a popup for picking
 * a sex filter. cellInited fetches the Tangram BusSupport service from the cell, wires a throttled
 * click on the list-mode button to showListPopWindow and sets the title from the cell. Picking a
 * popup entry posts a bus event carrying the chosen sex code and writes that entry's name into the
 * title. The popup's item handler uses mBusSupport, so it depends on cellInited having stored the
 * service first.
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
import com.live.databinding.HomeOpenLoveHeaderBinding;
import com.live.utils.DisplayUtils;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeLoveOpenHeaderView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String        TAG = HomeLoveOpenHeaderView.class.getSimpleName();
    private             Context       mContext;
    /**
     * Set in cellInited and read when a popup item is picked.
     */
    private             BusSupport    mBusSupport;
    private             HomeOpenLoveHeaderBinding mBinding;

    public HomeLoveOpenHeaderView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public HomeLoveOpenHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public HomeLoveOpenHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_open_love_header, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        mBusSupport = cell.serviceManager.getService(BusSupport.class);
        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // open a single popup; the handler runs on the main thread.
        RxView.clicks(mBinding.listModeList)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showListPopWindow(mBinding.listModeList);
                    }
                });
        // The title is set only when the cell has a "title" param; otherwise earlier text stays.
        if (cell.hasParam("title")) {
            mBinding.title.setText(cell.optStringParam("title"));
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



    //弹出popu菜单
    private void showListPopWindow(View anchor) {
        // Returns without showing anything when there is no anchor or no context.
        if (null == anchor) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        final List<String>       popMenuItemList = new ArrayList<>();
        // Menu entries are the enum's names in declaration order, so a popup position matches the
        // index of a value in SexEnum.values().
        final SexEnum[] values    = SexEnum.values();
        for (SexEnum t : values) {
            popMenuItemList.add(t.getName());
        }
        final ListPopupWindow mListPopupWindow = new ListPopupWindow(getContext());
        final ArrayAdapter    adapter          = new ArrayAdapter<>(getContext(), R.layout.select_tv_center, popMenuItemList);
        mListPopupWindow.setAdapter(adapter);
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListPopupWindow.dismiss();
                SexEnum sexEnum = SexEnum.ALL;
                // Positions 0, 1 and 2 map to ALL, MALE and FEMALE; any other position keeps the
                // ALL default, and the mapping must change together with the enum order to stay in
                // step with the menu labels.
                switch (position) {
                    case 0:
                        sexEnum = SexEnum.ALL;
                        break;
                    case 1:
                        sexEnum = SexEnum.MALE;
                        break;
                    case 2:
                        sexEnum = SexEnum.FEMALE;
                        break;
                }

                // The event uses TAG as both its type and source, and its only param is "type",
                // holding the sex code as a string.
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("type", String.valueOf(sexEnum.getSex()));
                mBusSupport.post(BusSupport.obtainEvent(TAG, TAG, params, null));
                // The title shows the picked name, replacing the text set from the cell param.
                mBinding.title.setText(sexEnum.getName());
            }
        });
        //设置窗口大小
        mListPopupWindow.setWidth(DisplayUtils.dp2px(mContext, 120.0F));
        //设置锚点
        mListPopupWindow.setAnchorView(anchor);
        //设置对话框是否为模式对话框
        mListPopupWindow.setModal(true);
        mListPopupWindow.show();
    }


}
