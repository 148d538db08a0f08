/*
 * Shows one fragment in a screen without a window title: the fragment goes into switchContainer on
 * a fresh start and is left to the fragment manager otherwise.
 */
package com.live.rongyun.ui.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.live.R;
import com.live.fragment.SearchFriendsFragment;

/**
 * 添加朋友: hosts SearchFriendsFragment, whose own toolbar searches the IM friends and sends
 * friend requests.
 */
public class SearchFriendActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, since window features cannot be
        // requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_switch_fragment);
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.switchContainer, new SearchFriendsFragment())
                    .commit();
        }
    }
}
