/*
 * A Tangram cell view that wraps an AppCompat Toolbar. cellInited reads the title, navigation and
 * menu params from the cell and fetches the BusSupport service. Menu item clicks are then posted
 * on that bus as events tagged with the class name, while navigation taps go straight to the cell
 * as its click listener. postBindView applies the cell style's padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import com.live.R;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ToolbarView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = ToolbarView.class.getSimpleName();
    public static final String TAG_MENU = "menu";

    public static final String TAG_HIDE_NAVIGATION = "hide_navigation_back";

    public static final String TAG_MENU_ITEM_ID = "menu_item_id";

    private Toolbar mToolbar;

    private TextView mTitleTv;
    private BusSupport mBusSupport;

    public ToolbarView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Inflating with this view as the root attaches the layout directly to it. That is why
        // findViewById on this view finds the toolbar and the title.
        inflate(getContext(), R.layout.layout_toolbar, this);
        mToolbar = findViewById(R.id.toolbar);
        mTitleTv = findViewById(R.id.title);

    }

    @Override
    public void cellInited(BaseCell cell) {
        // This is kept for the menu listener, which posts nothing until cellInited has run and the
        // service lookup has returned non-null.
        mBusSupport = cell.serviceManager.getService(BusSupport.class);

        if (cell.hasParam("title")) {
            mTitleTv.setText(cell.optStringParam("title"));
        }


        // The cell is set as the navigation listener before the hide check. That order lets
        // hide_navigation_back=true override it by clearing both the listener and the icon.
        mToolbar.setNavigationOnClickListener(cell);

        if (cell.hasParam(TAG_HIDE_NAVIGATION) && cell.optBoolParam(TAG_HIDE_NAVIGATION)) {
            mToolbar.setNavigationOnClickListener(null);
            mToolbar.setNavigationIcon(null);
        }

        if (cell.hasParam(TAG_MENU)) {
            // The menu param holds a menu resource id. A value of zero or below skips menu setup
            // entirely.
            int menu = cell.optIntParam(TAG_MENU);
            if (menu > 0) {
                try {
                    Menu itemMenu = mToolbar.getMenu();
                    if (itemMenu != null) {
                        // Clearing first keeps a rebound view from adding the new menu's items on
                        // top of the previous ones.
                        itemMenu.clear();
                    }
                    mToolbar.inflateMenu(menu);
                    mToolbar.setOnMenuItemClickListener(mMenuItemClickListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    private Toolbar.OnMenuItemClickListener mMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (mBusSupport != null) {
                ArrayMap<String, String> param = new ArrayMap<>();
                // The item id is sent as its decimal string under menu_item_id. TAG is used as
                // both the event type and the source id.
                param.put(TAG_MENU_ITEM_ID, String.valueOf(item.getItemId()));

                mBusSupport.post(BusSupport.obtainEvent(TAG, TAG, param, null));
            }

            // Returns true so the click counts as handled, even when no bus was available and
            // nothing was posted.
            return true;
        }
    };

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            // Padding indices follow the order top, right, bottom, left.
            int paddingLeft = cell.style.padding[3];
            int paddingTop = cell.style.padding[0];
            int paddingRight = cell.style.padding[1];
            int paddingBottom = cell.style.padding[2];
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            if (!Float.isNaN(cell.style.aspectRatio)) {

            } else {

            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
