/*
 * A toolbar with a search field, rendered as a Tangram cell, that posts a SearchBean typed with
 * TAG on the default EventBus from two entry points: a menu item click and the keyboard's search
 * action. Both paths build the same bean from the field's current text and then call
 * closeInputWindow, which hides the cursor and the soft keyboard. init inflates the layout and
 * menu and wires the menu handler once per view; cellInited wires the navigation click, the editor
 * action, the cursor-restoring touch listener, padding and hint from the cell.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.live.R;
import com.live.bean.SearchBean;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.greenrobot.eventbus.EventBus;

public class SearchToolbarView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = SearchToolbarView.class.getSimpleName();
    private Toolbar mToolbar;
    private EditText mInputEd;
    public SearchToolbarView(Context context) {
        super(context);
        init(null, 0);
    }

    public SearchToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SearchToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.layout_search_toolbar, this);
        mToolbar = findViewById(R.id.toolbar);
        mInputEd = findViewById(R.id.search_edit);
        mToolbar.inflateMenu(R.menu.menu_search_noicon);
        // The handler never looks at which item was clicked, so every item in the menu posts the
        // search; it returns false, reporting the click as not consumed.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SearchBean searchBean=new SearchBean();
                searchBean.setName(mInputEd.getText().toString());
                searchBean.setType(TAG);
                EventBus.getDefault().post(searchBean);
                closeInputWindow();
                return false;
            }
        });
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell itself is the click listener, so navigation clicks are handled by the cell's
        // own onClick.
        mToolbar.setNavigationOnClickListener(cell);
        setBackgroundResource(R.drawable.shape_line_bottom);
        mInputEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchBean searchBean=new SearchBean();
                    searchBean.setName(mInputEd.getText().toString());
                    searchBean.setType(TAG);
                    EventBus.getDefault().post(searchBean);
                    closeInputWindow();
                }
                // True is returned for every editor action, including those that post nothing.
                return true;
            }
        });
        //解决点击才会有光标问题
        mInputEd.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mInputEd.setCursorVisible(true);
                // Returning false leaves the touch to the EditText, so focus and cursor placement
                // still happen.
                return false;
            }
        });
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Array order is top, right, bottom, left: {10, 20, 30, 40} becomes left 40, top 10,
            // right 20, bottom 30.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }

        if (cell.hasParam("hintText")) {
            String hintText = cell.optStringParam("hintText");
            mInputEd.setHint(hintText);
        }

    }

    /**
     * Same steps as in SearchHeadView: cursor off, then the input method service closes the
     * keyboard for this field's window.
     */
    private void closeInputWindow() {
        if (mInputEd != null) {
            mInputEd.setCursorVisible(false);
            Context context = mInputEd.getContext();
            if (context != null) {
                InputMethodManager imm = (InputMethodManager) mInputEd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mInputEd.getWindowToken(), 2); // 隐藏
            }
        }
    }

}
