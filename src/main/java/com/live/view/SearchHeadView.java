/*
 * A search-box header rendered as a Tangram cell: when the keyboard's search action fires, it
 * posts a SearchBean with the typed text on the default EventBus and then hides the cursor and
 * soft keyboard. cellInited does all the wiring, reading the cell's optional other_tag param as
 * the bean type, plus its padding and hintText; it must run before a search can be posted, because
 * init only finds the views. The touch listener and closeInputWindow share the cursor state:
 * searching hides the cursor, touching shows it again.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.R;
import com.live.bean.SearchBean;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.greenrobot.eventbus.EventBus;

public class SearchHeadView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = SearchHeadView.class.getSimpleName();
    public static final String OTHER_TAG = "other_tag";
    private View mParentLaout;
    private EditText mInputEd;
    /**
     * Type written into each posted SearchBean; set in cellInited, so posts from headers with
     * different other_tag values differ by type.
     */
    private String mOtherTag;

    public SearchHeadView(Context context) {
        super(context);
        init(null, 0);
    }

    public SearchHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SearchHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.layout_search_head, this);
        mInputEd = findViewById(R.id.search_edit);
        mParentLaout = findViewById(R.id.layout_parent);
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
        setBackgroundResource(R.drawable.shape_line_bottom);
        // An empty or absent value falls back to TAG.
        mOtherTag=TAG;
        if(cell.hasParam(OTHER_TAG)){
            mOtherTag=cell.optStringParam(OTHER_TAG);
            if(TextUtils.isEmpty(mOtherTag)){
                mOtherTag=TAG;
            }
        }
        mInputEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions post nothing, yet true is returned for all of them, so
                // every action is reported as handled here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchBean searchBean=new SearchBean();
                    searchBean.setName(mInputEd.getText().toString());
                    searchBean.setType(mOtherTag);
                    EventBus.getDefault().post(searchBean);
                    closeInputWindow();
                }
                return true;
            }
        });
        //解决点击才会有光标问题
        mInputEd.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mInputEd.setCursorVisible(true);
                // Returning false leaves the touch to the EditText itself, so focus and cursor
                // placement still work after the cursor is made visible.
                return false;
            }
        });
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // setPadding takes left, top, right, bottom, so the array is read as top, right,
            // bottom, left: {10, 20, 30, 40} gives left 40, top 10, right 20, bottom 30.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }

        if (cell.hasParam("hintText")) {
            String hintText = cell.optStringParam("hintText");
            mInputEd.setHint(hintText);
        }
    }

    /**
     * Hides the cursor first, then asks the input method service to close the keyboard attached to
     * the EditText's window; touching the field later shows the cursor again.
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
