package com.live.rongyun.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.R;

/**
 * Base of the IM screens: a head bar with a back arrow, the title and a right button, over the
 * content that the subclass sets with setContentView.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    private TextView mHeadTitle;
    private Button mHeadRightButton;
    private ViewGroup mContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        super.setContentView(R.layout.layout_base_head);
        mHeadTitle = findViewById(R.id.base_head_title);
        mHeadRightButton = findViewById(R.id.base_head_right);
        mContentLayout = findViewById(R.id.base_content);
        findViewById(R.id.base_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The layout goes below the head bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        mContentLayout.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContentLayout);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getText(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mHeadTitle.setText(title);
    }

    /**
     * The head's right button, hidden until a screen asks for it.
     */
    public Button getHeadRightButton() {
        mHeadRightButton.setVisibility(View.VISIBLE);
        return mHeadRightButton;
    }
}
