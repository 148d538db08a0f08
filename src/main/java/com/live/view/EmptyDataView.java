/*
 * Shows an empty-state image and description read from an EmptyData JSON in the cell parameters.
 * Once that JSON parses, the whole view becomes clickable, with the cell as listener. postBindView
 * only applies the cell's padding.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.EmptyData;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 空数据提示信息
 */

public class EmptyDataView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Besides naming the class, TAG is the parameter key for the EmptyData JSON.
     */
    public static final String TAG = EmptyDataView.class.getSimpleName();
    private ImageView mImageView;
    private TextView mTextView;

    public EmptyDataView(@NonNull Context context) {
        super(context);
        init(null, 0);
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Passing this as the root attaches the layout directly, so the findViewById calls below
        // find its children.
        inflate(getContext(), R.layout.empty_data_layout, this);
        mImageView = findViewById(R.id.image);
        mTextView = findViewById(R.id.content);
    }

    @Override
    public void cellInited(BaseCell cell) {
        if (cell.hasParam(TAG)) {
            String param = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(param)) {
                Gson gson = new Gson();
                EmptyData emptyData = gson.fromJson(param, EmptyData.class);
                if (emptyData != null) {
                    // The click listener is set only when the JSON parsed to a non-null object.
                    setOnClickListener(cell);
                    // A resource id of zero or less means no image, and the layout's default image
                    // stays.
                    if (emptyData.getRes() > 0) {
                        mImageView.setImageResource(emptyData.getRes());
                    }
                    // An empty description keeps the layout's default text.
                    if (!TextUtils.isEmpty(emptyData.getDes())) {
                        mTextView.setText(emptyData.getDes());
                    }
                }
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding; // 0 1 2 3 分别为，上 右 下 左
            // Reorders the top, right, bottom, left array into setPadding's left, top, right,
            // bottom arguments.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
