package com.live.rongyun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.live.App;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationUtils {

    public static void startConversation(String talkid, String talkname) {
        // An empty id returns silently, before anything is logged.
        if(TextUtils.isEmpty(talkid))
            return;
        Uri uri;
        Context context = App.newInstance();
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        if (context == null || TextUtils.isEmpty(talkid) || conversationType == null) {
            RLog.e("ConversationUtils", "startConversation. context, targetId or conversationType can not be empty!!!");
            return;
        }
        uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon().appendPath("conversation").appendPath(conversationType.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", talkid).appendQueryParameter("title", talkname).build();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
