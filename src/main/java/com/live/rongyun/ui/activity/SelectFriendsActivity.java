package com.live.rongyun.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.server.utils.NToast;

import com.live.R;
import com.live.rongyun.ConversationUtils;
import com.live.rongyun.SealUserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择好友 from the IM friend list. Without the "createGroup" extra (发起聊天) a tap on a friend
 * opens the chat with that friend. With it (发起群聊) friends are ticked and 确定 starts the
 * conversation; a single friend gets a private chat, while several need a group, which the IM
 * service here does not offer.
 */
public class SelectFriendsActivity extends BaseActivity {

    public static final String EXTRA_CREATE_GROUP = "createGroup";

    private ListView mListView;
    private List<Friend> mFriends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friends);
        boolean createGroup = getIntent().getBooleanExtra(EXTRA_CREATE_GROUP, false);
        setTitle(createGroup ? "发起群聊" : "发起聊天");

        mFriends = SealUserInfoManager.getInstance().getFriends();
        List<String> names = new ArrayList<>();
        for (Friend friend : mFriends) {
            names.add(nameOf(friend));
        }
        findViewById(R.id.select_friends_empty).setVisibility(mFriends.isEmpty() ? View.VISIBLE : View.GONE);
        mListView = findViewById(R.id.select_friends_list);

        if (createGroup) {
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            Button sureButton = getHeadRightButton();
            sureButton.setText("确定");
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWithChecked();
                }
            });
        } else {
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startChat(mFriends.get(position));
                }
            });
        }
    }

    private void startWithChecked() {
        List<Friend> checked = new ArrayList<>();
        SparseBooleanArray positions = mListView.getCheckedItemPositions();
        for (int i = 0; i < mFriends.size(); i++) {
            if (positions.get(i)) {
                checked.add(mFriends.get(i));
            }
        }
        if (checked.isEmpty()) {
            NToast.shortToast(mContext, "请选择好友");
        } else if (checked.size() == 1) {
            startChat(checked.get(0));
        } else {
            NToast.shortToast(mContext, "暂不支持创建群聊");
        }
    }

    private void startChat(Friend friend) {
        ConversationUtils.startConversation(friend.getUserId(), nameOf(friend));
        finish();
    }

    private static String nameOf(Friend friend) {
        return TextUtils.isEmpty(friend.getDisplayName()) ? friend.getName() : friend.getDisplayName();
    }
}
