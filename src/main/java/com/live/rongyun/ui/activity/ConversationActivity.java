package com.live.rongyun.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.R;
import com.live.rongyun.UserInfoEngine;
import com.live.utils.CommonUtils;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 会话 with one user, opened by the "rong://<process>/conversation/private?targetId=&title=" link
 * that ConversationUtils starts. The messages belong to the IM service, which the RongIM stand-in
 * does not rebuild; the screen shows whom the chat is with: the link's title, then the head and
 * name of the user info that RongIM holds or that UserInfoEngine fetches for it. A group's link
 * ("conversation/group") shows the group's name, the title.
 */
public class ConversationActivity extends BaseActivity {

    private String mTargetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Uri uri = getIntent().getData();
        mTargetId = uri.getQueryParameter("targetId");
        setTitle(uri.getQueryParameter("title"));
        if (Conversation.ConversationType.GROUP.getName().equals(uri.getLastPathSegment())) {
            ((TextView) findViewById(R.id.conversation_name)).setText(getTitle());
            return;
        }
        UserInfoEngine.getInstance(this).setListener(new UserInfoEngine.UserInfoListener() {
            @Override
            public void onResult(UserInfo info) {
                if (info != null && info.getUserId().equals(mTargetId)) {
                    showUserInfo(info);
                }
            }
        });
        showUserInfo(RongContext.getInstance().getUserInfoFromCache(mTargetId));
    }

    private void showUserInfo(UserInfo info) {
        if (info == null || isFinishing()) {
            return;
        }
        ImageView headImg = findViewById(R.id.conversation_head);
        TextView nameTv = findViewById(R.id.conversation_name);
        CommonUtils.setCircleHeadImageGlide(this, headImg,
                info.getPortraitUri() == null ? null : info.getPortraitUri().toString());
        nameTv.setText(info.getName());
    }
}
