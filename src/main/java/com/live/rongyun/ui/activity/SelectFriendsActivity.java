/*
 * Lets the user pick friends from the list that SealUserInfoManager holds and then opens a chat.
 * The friend list is read once in onCreate, and the list rows are built from it in the same order,
 * so a row position is also an index into mFriends. In group mode the ticked rows are collected
 * when the head button is pressed: one friend leads to startChat, and two or more lead to an HTTP
 * call whose observer starts the group conversation and asks FriendService to sync the groups
 * again. Every path that opens a chat also finishes this screen.
 */
package com.live.rongyun.ui.activity;

import android.content.Intent;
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
import cn.rongcloud.im.server.widget.LoadDialog;

import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.ImGroup;
import com.live.http.HttpMethods;
import com.live.rongyun.ConversationUtils;
import com.live.rongyun.SealUserInfoManager;
import com.live.service.FriendService;
import com.live.utils.SharePreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择好友 from the IM friend list. Without the "createGroup" extra (发起聊天) a tap on a friend
 * opens the chat with that friend. With it (发起群聊) friends are ticked and 确定 starts the
 * conversation; a single friend gets a private chat, while several are made a group with the user,
 * named after them, whose conversation then opens.
 */
public class SelectFriendsActivity extends BaseActivity {

    /**
     * The boolean extra defaults to false, so starting the screen without it gives the single-tap
     * chat mode.
     */
    public static final String EXTRA_CREATE_GROUP = "createGroup";

    private ListView mListView;
    /**
     * Rows and the names shown in them are in the same order as this list, so both click handlers
     * map a row position straight to mFriends.get(position).
     */
    private List<Friend> mFriends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friends);
        boolean createGroup = getIntent().getBooleanExtra(EXTRA_CREATE_GROUP, false);
        setTitle(createGroup ? "发起群聊" : "发起聊天");

        // getFriends returns a new ArrayList, so later changes to the manager's store cannot shift
        // the positions the rows point at.
        mFriends = SealUserInfoManager.getInstance().getFriends();
        List<String> names = new ArrayList<>();
        for (Friend friend : mFriends) {
            names.add(nameOf(friend));
        }
        // With no friends the list stays empty and the empty hint is shown instead; in group mode
        // pressing 确定 then only shows the "请选择好友" toast.
        findViewById(R.id.select_friends_empty).setVisibility(mFriends.isEmpty() ? View.VISIBLE : View.GONE);
        mListView = findViewById(R.id.select_friends_list);

        if (createGroup) {
            // Multiple choice mode is what makes the ListView remember ticks, which
            // startWithChecked reads back through getCheckedItemPositions.
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            // getHeadRightButton also makes the button visible, so the head button appears only in
            // group mode.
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

    /**
     * Ticked friends are collected in list order. For example, with three friends and rows 0 and 2
     * ticked, two friends are collected, so createGroup is called; with only row 1 ticked, that
     * friend gets a private chat.
     */
    private void startWithChecked() {
        List<Friend> checked = new ArrayList<>();
        SparseBooleanArray positions = mListView.getCheckedItemPositions();
        for (int i = 0; i < mFriends.size(); i++) {
            // SparseBooleanArray.get returns false for positions never touched, and a row that was
            // ticked and then unticked is stored as false, so only rows that are currently ticked
            // count.
            if (positions.get(i)) {
                checked.add(mFriends.get(i));
            }
        }
        if (checked.isEmpty()) {
            NToast.shortToast(mContext, "请选择好友");
        } else if (checked.size() == 1) {
            startChat(checked.get(0));
        } else {
            createGroup(checked);
        }
    }

    /**
     * Builds the request from the chosen friends plus the signed-in user. The user's id is
     * appended last and is left out of the name. For example, friends A (id 7) and B (id 9) and
     * user 3 give the name "A、B" and the ids "7,9,3".
     */
    private void createGroup(List<Friend> members) {
        String userId = SharePreferencesUtil.getUserId(mContext);
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Friend friend : members) {
            ids.add(friend.getUserId());
            names.add(nameOf(friend));
        }
        ids.add(userId);
        // The loading dialog is closed in onError or onComplete of mGroupObserver, whichever ends
        // the call.
        LoadDialog.show(mContext);
        HttpMethods.getInstance().createGroup(mGroupObserver, userId, TextUtils.join("、", names), TextUtils.join(",", ids));
    }

    private Observer<BaseResponse<ImGroup>> mGroupObserver = new Observer<BaseResponse<ImGroup>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<ImGroup> response) {
            // A null response only returns; onComplete still closes the dialog.
            if (response == null) {
                return;
            }
            // On a failed result the screen stays open with the server's message shown, so the
            // user can change the selection and retry.
            if (!response.resultSuccess()) {
                NToast.shortToast(mContext, response.getMessage());
                return;
            }
            ImGroup group = response.getData();
            // the 消息 tab lists the new group once FriendService has synced the groups again
            Intent intent = new Intent(mContext, FriendService.class);
            intent.putExtra(FriendService.REFRESH_GROUP_LIST, true);
            startService(intent);
            // The conversation is opened with the id and name the server returned, not with the
            // joined names sent in the request.
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.GROUP,
                    group.getGroup_id(), group.getGroup_name());
            finish();
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(mContext);
            NToast.shortToast(mContext, R.string.check_network);
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(mContext);
        }
    };

    /**
     * Finishing after the chat starts means Back from the chat skips this picker.
     */
    private void startChat(Friend friend) {
        ConversationUtils.startConversation(friend.getUserId(), nameOf(friend));
        finish();
    }

    /**
     * The display name is used when it is non-empty, otherwise the plain name. Both the rows and
     * the group name use this, so they always match.
     */
    private static String nameOf(Friend friend) {
        return TextUtils.isEmpty(friend.getDisplayName()) ? friend.getName() : friend.getDisplayName();
    }
}
