/*
 * Hosts a Tangram-driven list of PopItemTvView rows plus a blank area, for use as popup content.
 * init inflates the layout, finds the RecyclerView and the space view, and builds the engine
 * before it wires the space click. The single SimpleClickSupport passed to setOnClickListener
 * receives two kinds of click. Row clicks arrive with their cell and position, and taps on the
 * blank area arrive with a null cell and position -1. setData feeds JSON to the engine.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.R;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import org.json.JSONArray;

public class PopItemRecyclerView extends FrameLayout implements ITangramViewLifeCycle{

    private RecyclerView mRecyclerView;
    private View spaceView;
    private TangramEngine mTEngine;
    /**
     * May stay null; every forward checks it first.
     */
    private SimpleClickSupport mOnClickListener;

    public PopItemRecyclerView(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Takes a SimpleClickSupport, so this is an overload and does not replace View's own click
     * listener.
     */
    public void setOnClickListener(SimpleClickSupport l) {
        mOnClickListener = l;
    }

    public abstract class OnItemClickListener{

        abstract void onItemClick(View view, BaseCell cell, int eventType);
    }

    public PopItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PopItemRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.pop_simple_layout, this);
        mRecyclerView = findViewById(R.id.recyclerview);
        spaceView = findViewById(R.id.layout_space);
        initTangram();
        spaceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    // The null cell and -1 position let the listener tell a blank-area tap from a
                    // row tap.
                    mOnClickListener.defaultClick(v,null,-1);
                }
            }
        });
    }

    private void initTangram(){
        final TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getContext());
        // Cells of type "PopItemTvView" in the data are rendered by PopItemTvView.
        builder.registerCell("PopItemTvView", PopItemTvView.class);
        mTEngine = builder.build();
        mTEngine.setSupportRx(true);
        mTEngine.enableAutoLoadMore(true);
        mTEngine.addSimpleClickSupport(new SimpleClickSupport() {
            @Override
            public void defaultClick(View targetView, BaseCell cell, int position) {
                // The engine's default handling runs first, and then the outside listener gets the
                // same view, cell and position.
                super.defaultClick(targetView, cell, position);
                if(mOnClickListener != null){
                    mOnClickListener.defaultClick(targetView,cell,position);
                }
            }
        });
        // Attaches the engine to the RecyclerView found in init.
        mTEngine.bindView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards each scroll to the engine, which the auto load-more enabled above works
                // from.
                mTEngine.onScrolled();
            }
        });
    }

    public void setData(JSONArray array){
        if(mTEngine != null){
            // Does nothing if the engine has not been built.
            mTEngine.setData(array);
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {



    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
   
}
