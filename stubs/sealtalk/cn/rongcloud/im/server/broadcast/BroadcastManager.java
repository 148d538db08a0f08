/*
 * Replacement for the SealTalk demo's BroadcastManager (cn.rongcloud.im.server.broadcast), which
 * is not a published library: in-app broadcasts by action name over LocalBroadcastManager. Each
 * action has at most one receiver; receivers run on the main thread.
 */
package cn.rongcloud.im.server.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

public class BroadcastManager {
    private static BroadcastManager sInstance;

    private final LocalBroadcastManager mLocalManager;
    private final Map<String, BroadcastReceiver> mReceivers = new HashMap<>();

    private BroadcastManager(Context context) {
        mLocalManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BroadcastManager(context);
        }
        return sInstance;
    }

    /** Registers receiver for action, replacing the one registered for it before. */
    public synchronized void addAction(String action, BroadcastReceiver receiver) {
        destroy(action);
        mLocalManager.registerReceiver(receiver, new IntentFilter(action));
        mReceivers.put(action, receiver);
    }

    /** Sends action to its receiver; may be called from any thread. */
    public void sendBroadcast(String action) {
        mLocalManager.sendBroadcast(new Intent(action));
    }

    /** Unregisters the receiver of action, if any. */
    public synchronized void destroy(String action) {
        BroadcastReceiver receiver = mReceivers.remove(action);
        if (receiver != null) {
            mLocalManager.unregisterReceiver(receiver);
        }
    }
}
