/*
 * A clickable text row for Tangram that parses a JSON string stored under the cell's TAG param and
 * shows either a SearchBean name or a National nation. Padding comes from the cell style; without
 * the param, or with an empty string, the text is left as it was.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.National;
import com.live.bean.SearchBean;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class SimpleTextView extends FrameLayout implements ITangramViewLifeCycle {

    public static final String TAG = SimpleTextView.class.getSimpleName();
    private TextView mTextView;

    public SimpleTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        inflate(getContext(), R.layout.simple_text, this);
        mTextView = findViewById(android.R.id.text1);
    }


    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);

        if (cell.style != null) {
            int[] padding = cell.style.padding;
            // Array order is top, right, bottom, left, matching setPadding's left, top, right,
            // bottom after reordering.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        // The choice rests on substrings: any occurrence of "name" in the JSON, key or value,
        // picks the SearchBean branch before "nation" is tested, and a string with neither sets no
        // text. Malformed JSON makes Gson throw out of cellInited.
        if (cell.hasParam(TAG)) { //判断是搜索结果还是国家结果
            String searchJson = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(searchJson)) {
                Gson gson = new Gson();
                if (searchJson.contains("name")) {
                    SearchBean searchBean = gson.fromJson(searchJson, SearchBean.class);
                    if (searchBean != null) {
                        mTextView.setText(searchBean.getName());
                    }
                } else if (searchJson.contains("nation")) {
                    National national = gson.fromJson(searchJson, National.class);
                    if (national != null) {
                        mTextView.setText(national.getNation());
                    }
                }
            }
        }
    }


}
