package com.live.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.rongcloud.im.server.broadcast.BroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.live.App;
import com.live.R;
import com.live.bean.TabFragmentEnum;

/**
 * 主页: the bottom navigation (交友, 发现, 首页, 消息, 我的). Each item shows the tab fragment that
 * TabFragmentEnum maps to its menu id; tabs are added once and then shown or hidden, so each keeps
 * its state. The "EXIT" broadcast (logout, account deletion, role change, a lost session) ends the
 * session: the login screen is opened and every screen of the app that is open finishes.
 */
public class MainBetaActivity extends AppCompatActivity {

    private static final String ACTION_EXIT = "EXIT";

    private BottomNavigationView mNavigationView;
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every tab draws its own toolbar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_beta);
        // The tabs cached for an earlier main screen belong to its FragmentManager; start afresh.
        TabFragmentEnum.onDestroy();
        if (savedInstanceState != null) {
            // Tabs restored by the system are dropped; TabFragmentEnum builds them again.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (TabFragmentEnum tab : TabFragmentEnum.values()) {
                Fragment restored = fm.findFragmentByTag(tab.name());
                if (restored != null) {
                    ft.remove(restored);
                }
            }
            ft.commitNow();
        }

        mNavigationView = findViewById(R.id.main_navigation);
        mNavigationView.inflateMenu(R.menu.navigation_bottom);
        mNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        mNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showTab(TabFragmentEnum.from(item.getItemId()));
                return true;
            }
        });
        // 默认显示第一个 tab (selecting it runs the listener above)
        mNavigationView.setSelectedItemId(TabFragmentEnum.HOME.getMenuId());

        BroadcastManager.getInstance(this).addAction(ACTION_EXIT, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LoginActivity.start(MainBetaActivity.this);
                App.newInstance().finishActivities();
            }
        });
    }

    /**
     * Hides the tab on screen and shows the given one, adding it to the container the first time.
     */
    private void showTab(TabFragmentEnum tab) {
        Fragment fragment = tab.fragment();
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.main_container, fragment, tab.name());
        }
        ft.commit();
        mCurrentFragment = fragment;
    }

    @Override
    protected void onDestroy() {
        BroadcastManager.getInstance(this).destroy(ACTION_EXIT);
        TabFragmentEnum.onDestroy();
        super.onDestroy();
    }
}
