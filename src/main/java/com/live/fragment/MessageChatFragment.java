/*
 * Displays chat messages as a Tangram list built from MessageChatJson's data.
 */
package com.live.fragment;

import com.live.json.MessageChatJson;
import com.live.view.MessageChatHearderView;
import com.live.view.MessageChatItemView;
import com.tmall.wireless.tangram.TangramBuilder;

/**
 * 聊天消息
 */

public class MessageChatFragment extends BaseListFragment {

    @Override
    public void onCreateView() {
        MessageChatJson messageChatJson = new MessageChatJson();

        setData(messageChatJson.getData());
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // Registers the item and header views under their TAG keys, so cells whose type matches a
        // key are drawn with that view.
        builder.registerCell(MessageChatItemView.TAG, MessageChatItemView.class);
        builder.registerCell(MessageChatHearderView.TAG, MessageChatHearderView.class);
    }
}
