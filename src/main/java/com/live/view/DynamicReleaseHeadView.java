/*
 * Shows the text editor at the top of the publish screen and keeps its text in the
 * ReleaseDynamicContent singleton, so a draft survives rebinding of this view. cellInited restores
 * the saved text and swaps in a fresh TextWatcher that writes every edit back to the singleton. It
 * also sends clicks on the close and commit views to the cell and picks the title and hint from
 * the cell's release type. postBindView only applies padding.
 */
package com.live.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.bean.ReleaseTypeEnum;
import com.live.databinding.DynamicReleaseContentEditBinding;
import com.live.singleton.ReleaseDynamicContent;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 动态发布顶部输入文字的类
 */

public class DynamicReleaseHeadView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = DynamicReleaseHeadView.class.getSimpleName();
    /**
     * Parameter key for the integer release type that selects the title and hint.
     */
    public static final String RELEASE_TYPE_ID = "ReleaseType";
    private DynamicReleaseContentEditBinding mBinding;
    private Context mContext;
    /**
     * Kept so the previous watcher can be removed on the next cellInited; without that, each
     * rebind would add another watcher.
     */
    private TextWatcher mTextWatcher;

    public DynamicReleaseHeadView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public DynamicReleaseHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public DynamicReleaseHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);

    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dynamic_release_content_edit, null, false);
        addView(mBinding.getRoot());
        mContext = context;
    }


    @Override
    public void cellInited(BaseCell cell) {
        mBinding.closeImg.setOnClickListener(cell);
        mBinding.commit.setOnClickListener(cell);
        String content = ReleaseDynamicContent.getInstance().getContent();
        // The old watcher is removed before setText, and the new one is added only afterwards, so
        // restoring the draft does not fire a write back to the singleton.
        if (mTextWatcher != null) {
            mBinding.inputEd.removeTextChangedListener(mTextWatcher);
        }
        // An empty saved draft leaves the editor's current text as it is.
        if (!TextUtils.isEmpty(content)) {
            mBinding.inputEd.setText(content);
            // Places the cursor after the restored text, e.g. a 5-character draft puts the
            // selection at 5.
            mBinding.inputEd.setSelection(content.length());
        }


        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full text after each edit, so deleting everything stores an empty
                // string.
                if (s != null) {
                    ReleaseDynamicContent.getInstance().setContent(s.toString());
                }
            }
        };
        mBinding.inputEd.addTextChangedListener(mTextWatcher);

        // Without the parameter, or for a type that matches none of the three enum values, the
        // title and hint stay as they were.
        if (cell.hasParam(RELEASE_TYPE_ID)) {
            int typeId = cell.optIntParam(RELEASE_TYPE_ID);
            if (typeId == ReleaseTypeEnum.DYNAMIC.getType()) {
                mBinding.titleTv.setText(ReleaseTypeEnum.DYNAMIC.getDesc());
                mBinding.inputEd.setHint(R.string.hint_release_dynamic);
            } else if (typeId == ReleaseTypeEnum.REPORT.getType()) {
                mBinding.titleTv.setText(ReleaseTypeEnum.REPORT.getDesc());
                mBinding.inputEd.setHint(R.string.hint_release_report_reason);
            } else if (typeId == ReleaseTypeEnum.TOPIC.getType()) {
                mBinding.titleTv.setText(ReleaseTypeEnum.TOPIC.getDesc());
                mBinding.inputEd.setHint(R.string.hint_release_topic);
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding; // 0 1 2 3 分别为，上 右 下 左
            // Maps top, right, bottom, left indices to setPadding's left, top, right, bottom
            // order.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }


    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
