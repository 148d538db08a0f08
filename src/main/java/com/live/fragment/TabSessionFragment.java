/*
 * Keeps two lists, mGroups then mFriends, which one FriendAdapter shows as a single ListView.
 * Positions below mGroups.size() are groups, and the rest are friends offset by that size.
 * updateFriends refills both lists from SealUserInfoManager. It is called when the view is built
 * and by the two broadcast receivers that onCreate registers and onDestroy removes. Clicks map a
 * position back to a group or a friend the same way getView does.
 */
package com.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.db.Groups;
import cn.rongcloud.im.server.broadcast.BroadcastManager;

import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.rongyun.ConversationUtils;
import com.live.rongyun.SealUserInfoManager;
import com.live.rongyun.ui.activity.NewFriendListActivity;
import com.live.rongyun.ui.widget.MorePopWindow;
import com.live.service.FriendService;
import com.live.utils.CommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 tab: the toolbar opens the friend requests (申请记录) and the "+" popup (发起群聊, 发起聊天,
 * 添加朋友); below are the phone contacts, the blacklist and the IM groups and friends, a tap on
 * one opening the chat. They come from SealUserInfoManager, into which FriendService syncs the
 * friends, the blacklist and the groups when the tab is made; they are shown again on each
 * "update_friend" and "GROUP_LIST_UPDATE" broadcast.
 */
public class TabSessionFragment extends Fragment {

    /**
     * The actions the receivers listen for; onDestroy removes them by the same names.
     */
    private static final String ACTION_UPDATE_FRIEND = "update_friend";
    private static final String ACTION_UPDATE_GROUP = "GROUP_LIST_UPDATE";

    private View mRootView;
    private TextView mEmptyTv;
    /**
     * Refilled by updateFriends; the adapter and the click handler both index into these two
     * lists.
     */
    private final List<Groups> mGroups = new ArrayList<>();
    private final List<Friend> mFriends = new ArrayList<>();
    private FriendAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both actions trigger the same full refill, whether friends or groups changed.
        for (String action : new String[]{ACTION_UPDATE_FRIEND, ACTION_UPDATE_GROUP}) {
            BroadcastManager.getInstance(getContext()).addAction(action, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // May run before onCreateView; updateFriends then returns early because
                    // mAdapter is still null.
                    updateFriends();
                }
            });
        }
        // Setting all three extras to true asks the service to reload friends, the blacklist and
        // groups in one start.
        Intent intent = new Intent(getContext(), FriendService.class);
        intent.putExtra(FriendService.REFRESH_FRIEND_LIST, true);
        intent.putExtra(FriendService.REFRESH_BLACK_LIST, true);
        intent.putExtra(FriendService.REFRESH_GROUP_LIST, true);
        // getContext() is set here, because a fragment is attached before onCreate runs.
        getContext().startService(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tab_session, container, false);
        final Toolbar toolbar = mRootView.findViewById(R.id.session_toolbar);
        toolbar.setTitle("消息");
        // Both menu resources are inflated into the same toolbar, so their items appear together.
        toolbar.inflateMenu(R.menu.menu_tab_message);
        toolbar.inflateMenu(R.menu.menu_add);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_tab_message) {
                    startActivity(new Intent(getContext(), NewFriendListActivity.class));
                } else if (item.getItemId() == R.id.menu_add) {
                    // The menu item's own view anchors the popup when it can be found; otherwise
                    // the whole toolbar does.
                    View anchor = toolbar.findViewById(R.id.menu_add);
                    new MorePopWindow(getActivity()).showPopupWindow(anchor != null ? anchor : toolbar);
                }
                // Every item click is reported as handled.
                return true;
            }
        });
        mRootView.findViewById(R.id.session_phone_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchFragmentActivity.goToPhoneContactsFragment(getContext());
            }
        });
        mRootView.findViewById(R.id.session_black_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchFragmentActivity.goToMineBlackListFragment(getContext());
            }
        });

        mEmptyTv = mRootView.findViewById(R.id.session_friend_empty);
        ListView listView = mRootView.findViewById(R.id.session_friend_list);
        mAdapter = new FriendAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With 2 groups and 3 friends, positions 0 and 1 open group chats and position 3
                // opens the chat with mFriends.get(1).
                if (position < mGroups.size()) {
                    Groups group = mGroups.get(position);
                    RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.GROUP,
                            group.getGroupsId(), group.getName());
                    return;
                }
                Friend friend = mFriends.get(position - mGroups.size());
                ConversationUtils.startConversation(friend.getUserId(), nameOf(friend));
            }
        });
        // Fills the list at once with whatever SealUserInfoManager holds, before any broadcast
        // arrives.
        updateFriends();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        // Removes both receivers added in onCreate. getContext() is still set here because
        // onDetach comes later.
        BroadcastManager.getInstance(getContext()).destroy(ACTION_UPDATE_FRIEND);
        BroadcastManager.getInstance(getContext()).destroy(ACTION_UPDATE_GROUP);
        super.onDestroy();
    }

    private void updateFriends() {
        // Guards against a broadcast that arrives before onCreateView has built the adapter.
        if (mAdapter == null) {
            return;
        }
        // Both lists are cleared and refilled in full rather than merged, so removed entries
        // disappear.
        mGroups.clear();
        mGroups.addAll(SealUserInfoManager.getInstance().getGroups());
        mFriends.clear();
        mFriends.addAll(SealUserInfoManager.getInstance().getFriends());
        // Notifying only after both lists change keeps getCount and the positions consistent in
        // one pass.
        mAdapter.notifyDataSetChanged();
        // The empty message shows only when there are neither groups nor friends.
        mEmptyTv.setVisibility(mGroups.isEmpty() && mFriends.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String nameOf(Friend friend) {
        // A null or empty display name falls back to the account name.
        return TextUtils.isEmpty(friend.getDisplayName()) ? friend.getName() : friend.getDisplayName();
    }

    private class FriendAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Groups come first, then friends; for example, 2 groups and 3 friends give 5 rows.
            return mGroups.size() + mFriends.size();
        }

        @Override
        public Object getItem(int position) {
            return position < mGroups.size() ? mGroups.get(position) : mFriends.get(position - mGroups.size());
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, so ids are not stable across refills.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; both the picture and the name are set again below, so no
            // old data stays.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_friend, parent, false);
            }
            ImageView headImg = convertView.findViewById(R.id.session_friend_head);
            TextView nameTv = convertView.findViewById(R.id.session_friend_name);
            if (position < mGroups.size()) {
                Groups group = mGroups.get(position);
                // A group's portrait is already a string and is passed as it is.
                CommonUtils.setCircleHeadImageGlide(getContext(), headImg, group.getPortraitUri());
                nameTv.setText(group.getName());
                return convertView;
            }
            Friend friend = mFriends.get(position - mGroups.size());
            CommonUtils.setCircleHeadImageGlide(getContext(), headImg,
                    friend.getPortraitUri() == null ? null : friend.getPortraitUri().toString());
            nameTv.setText(nameOf(friend));
            return convertView;
        }
    }
}
