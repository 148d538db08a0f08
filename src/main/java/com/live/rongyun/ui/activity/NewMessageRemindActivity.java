package com.live.rongyun.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.live.R;
import com.live.utils.SharePreferencesUtil;

/**
 * 新消息通知: whether new messages are announced, and whether the announcement shows the message
 * text. Both are on until switched off, and are kept in the app's preferences.
 */
public class NewMessageRemindActivity extends BaseActivity {

    public static final String KEY_NEW_MESSAGE_REMIND = "new_message_remind";
    public static final String KEY_MESSAGE_DETAIL_REMIND = "message_detail_remind";

    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_remind);
        setTitle("新消息通知");
        mPreferences = SharePreferencesUtil.getDefaultSharedPreferences(this);
        bindSwitch((SwitchCompat) findViewById(R.id.remind_new_message_switch), KEY_NEW_MESSAGE_REMIND);
        bindSwitch((SwitchCompat) findViewById(R.id.remind_message_detail_switch), KEY_MESSAGE_DETAIL_REMIND);
    }

    /**
     * Shows the stored value and stores each change.
     */
    private void bindSwitch(SwitchCompat switchView, final String key) {
        switchView.setChecked(mPreferences.getBoolean(key, true));
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.edit().putBoolean(key, isChecked).apply();
            }
        });
    }
}
