package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service (the SDK needs Google's servers and the package
 * registry does not serve it). It delivers to its subclass what is sent to it with the SDK's own
 * intent actions: "com.google.android.c2dm.intent.RECEIVE" (a push message, its extras as the
 * message) calls onMessageReceived, and "com.google.firebase.messaging.NEW_TOKEN" (extra "token")
 * calls onNewToken. No token is fetched from anywhere.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        // The subclass callbacks run on the main thread here, as onStartCommand does. The SDK
        // calls them on a background thread.
        if (ACTION_RECEIVE.equals(action)) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        } else if (ACTION_NEW_TOKEN.equals(action) && intent.getStringExtra("token") != null) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
