package id.lanmerio.whitelabel.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import android.app.NotificationChannel;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;


import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.modelnetwork.FCMNotif;


import kotlin.jvm.internal.Intrinsics;


/**
 * Turns every incoming push message into one system notification that opens OnboardActivity.
 */
public final class FireMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage msg) {
        /* Left out: library-internal; RemoteMessage.getNotification() builds and caches the payload itself
        Bundle data = msg.bundle;
        // The notification payload is built from the raw bundle only once and then cached on the
        // message.
        if (msg.notification == null && NotificationBundle.hasNotification(data)) {
            msg.notification = new NotificationPayload(new NotificationBundle(data));
        }
        */
        RemoteMessage.Notification notification = msg.getNotification();
        java.lang.String title = null;
        if (notification != null) {
            title = notification.getTitle();
        }
        java.lang.String message = null;
        /* Left out: library-internal; RemoteMessage.getNotification() builds and caches the payload itself
        if (msg.notification == null && NotificationBundle.hasNotification(data)) {
            msg.notification = new NotificationPayload(new NotificationBundle(data));
        }
        */
        RemoteMessage.Notification notification2 = msg.getNotification();
        if (notification2 != null) {
            message = notification2.getBody();
        }
        /* Left out: library-internal; RemoteMessage.getData() builds this filtered map itself
        // The data map is built once, leaving out transport keys ("google.", "gcm.", "from",
        // "message_type", "collapse_key") and any values that are not strings.
        if (msg.data == null) {
            // Keep only the custom string entries of the message bundle.
            KeyValueMap filtered = new KeyValueMap(0);
            for (java.lang.String next : data.keySet()) {
                Object value = data.get(next);
                if (value instanceof java.lang.String) {
                    java.lang.String string = (java.lang.String) value;
                    if (!next.startsWith("google.") && !next.startsWith("gcm.") && !next.equals("from")
                            && !next.equals("message_type") && !next.equals("collapse_key")) {
                        filtered.put(next, string);
                    }
                }
            }
            msg.data = filtered;
        }
        */
        // When there is no "action" key, the JSON parsed is the text "null", so fCMNotif is null
        // and no navigation extras are added.
        FCMNotif fCMNotif = (FCMNotif)new Gson().fromJson(String.valueOf(msg.getData().get("action")), FCMNotif.class);
        java.lang.String str2 = "Info";
        if (title == null) {
            title = str2;
        }
        Intent intent = new Intent(getApplicationContext(), OnboardActivity.class);
        if (fCMNotif != null) {
            // The "nav"/"tab" pairs pick the destination screen: sendmoney 0/3, prabayar 1/0,
            // pascabayar 1/1, topup 1/2 (with "via"), and 3/0 for any other type.
            if (Intrinsics.areEqual(fCMNotif.getType(), getString(R.string.notif_sendmoney))) {
                intent.putExtra("nav", 0);
                intent.putExtra("tab", 3);
                intent.putExtra("id", fCMNotif.getId());
            } else {
                if (Intrinsics.areEqual(fCMNotif.getType(), getString(R.string.notif_prabayar))) {
                    intent.putExtra("nav", 1);
                    intent.putExtra("tab", 0);
                    intent.putExtra("id", fCMNotif.getId());
                } else {
                    if (Intrinsics.areEqual(fCMNotif.getType(), getString(R.string.notif_pascabayar))) {
                        intent.putExtra("nav", 1);
                        intent.putExtra("tab", 1);
                        intent.putExtra("id", fCMNotif.getId());
                    } else {
                        if (Intrinsics.areEqual(fCMNotif.getType(), getString(R.string.notif_topup))) {
                            intent.putExtra("nav", 1);
                            intent.putExtra("tab", 2);
                            intent.putExtra("id", fCMNotif.getId());
                            intent.putExtra("via", fCMNotif.getVia());
                        } else {
                            intent.putExtra("nav", 3);
                            intent.putExtra("tab", 0);
                            intent.putExtra("id", fCMNotif.getId());
                        }
                    }
                }
            }
        }
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        // The flags together clear the existing task and start a new one, without an activity
        // transition.
        intent.addFlags(67108864);
        intent.addFlags(65536);
        intent.addFlags(268468224);
        // Request code 0 and the flags 201326592 (IMMUTABLE | UPDATE_CURRENT) make each new
        // message replace the extras of the earlier PendingIntent.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 201326592);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        style.setBigContentTitle(title);
        Uri defaultUri = RingtoneManager.getDefaultUri(4);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.notification_channel_id));
        builder.setContentIntent(activity);
        builder.setSmallIcon(R.drawable.img_logo);
        builder.setContentTitle(title);
        builder.setContentText(message);
        /* Left out: library-internal; NotificationCompat.Builder.setSound(uri) below sets the sound
        Notification built = builder.notification;
        built.sound = defaultUri;
        */
        // A stream type of -1 leaves playback to the audio attributes set below.
        /* Left out: library-internal; setSound(uri) sets stream type -1 and these audio attributes itself
        built.audioStreamType = -1;
        built.audioAttributes = AudioAttrs.build(AudioAttrs.setUsage(AudioAttrs.setContentType(AudioAttrs.newBuilder(), 4), 5));
        */
        builder.setSound(defaultUri);
        builder.setAutoCancel(true);
        builder.setStyle(style);
        Object systemService = getSystemService("notification");
        NotificationManager manager = (NotificationManager)systemService;
        // From API 26 on, a notification shows only on an existing channel, so the channel is
        // created first; older versions use priority instead.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(getString(R.string.notification_channel_id));
            /* Left out: library-internal; the channel is built with the public NotificationChannel constructor below
            ChannelFactory.prepare();
            */
            manager.createNotificationChannel(new NotificationChannel(getString(R.string.notification_channel_id),
                    getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        } else {
            builder.setPriority(1);
        }
        // The fixed id 0 means each new message replaces the notification shown before.
        manager.notify(0, builder.build());
    }

    @Override
    public final void onNewToken(java.lang.String token) {
        // The new token goes to the server for the stored session, as the sign-in paths send theirs.
        app.account.AccountViewModel account = new app.account.AccountViewModel();
        account.baseUrl = app.payment.NetworkConfig.getApiBaseUrl(this);
        account.token = getSharedPreferences("account", MODE_PRIVATE).getString("token", null);
        account.sendFirebaseToken(token, false);
    }
}
