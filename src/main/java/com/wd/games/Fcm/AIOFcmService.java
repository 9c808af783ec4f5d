/*
 * Handles Firebase Cloud Messaging callbacks for the app. A data message carrying title and body
 * becomes a local notification that opens SplashScreenActivity. A refreshed registration token
 * goes to the push helper and is then posted to the backend with the install key and app version
 * code. The upload runs asynchronously, and its outcome goes to an x5_2 instance built with this
 * service and the token.
 */
package com.wd.games.Fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.internal.measurement.x5_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.SplashScreenActivity;
import com.wd.games.model.JoshFCMTokenUpdateRequestData;
import com.wd.games.util.AIOApplication;

import com.moengage.firebase.MoEFireBaseHelper;

import androidx.core.app.NotificationCompat;

import app.callbacks.Drawables;
import app.callbacks.StringResources;

import app.network.ApiClient;

import java.util.Map;

public class AIOFcmService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(final RemoteMessage workItemSource) {
        super.onMessageReceived(workItemSource);
        // Only the data payload is read, so messages with an empty payload post nothing. A missing
        // title or body key gives a null title or text.
        Map data = workItemSource.getData();
        if (data != null && !data.isEmpty()) {
            Map objectMap = data;
            String str = (String) objectMap.getOrDefault("title", null);
            String str2 = (String) objectMap.getOrDefault("body", null);
            String string = getString(StringResources.notification_channel_id);
            // 2 is RingtoneManager.TYPE_NOTIFICATION.
            Uri defaultUri = RingtoneManager.getDefaultUri(2);
            Log.d("FcmService", "Title = " + str + "  Content = " + str2);
            Intent intent = new Intent(this, SplashScreenActivity.class);
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing splash instance
            // are cleared.
            intent.addFlags(67108864);
            // 1073741824 is FLAG_ONE_SHOT, so this intent fires once. Request code 0 gives every
            // message the same PendingIntent identity.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 1073741824 | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            // Channels are required from API 26. Re-creating an existing id keeps the user's or
            // first-created settings, so the settings below apply only on first creation.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel(string, string, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                // 4 and 5 are CONTENT_TYPE_SONIFICATION and USAGE_NOTIFICATION.
                notificationChannel.setSound(defaultUri, new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
                notificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, string);
            long currentTimeMillis = System.currentTimeMillis();
            builder.setWhen(currentTimeMillis);
            builder.setSmallIcon(Drawables.wd_logo_secondary);
            builder.setContentTitle(str);
            builder.setContentText(str2);
            builder.setAutoCancel(true);
            // The pattern waits 0 ms, vibrates 500 ms, then pauses 1000 ms. It only takes effect
            // below API 26, where channels don't govern.
            builder.setVibrate(new long[]{0, 500, 1000});
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
            // The default stream, with notification-sound audio attributes.
            builder.setSound(defaultUri);
            builder.setContentIntent(activity);
            // The fixed id 0 makes each new message replace the previous notification.
            notificationManager.notify(0, builder.build());
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        MoEFireBaseHelper.getInstance().passPushToken(getApplicationContext(), token);
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String install_key = AIOApplication.getInstallKey(AIOApplication.appContext);
        // The token is sent with type "fcm". enqueue returns at once, and the result arrives on
        // the x5_2 callback.
        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).sendFcmTokenUpdateData(apiKey, new JoshFCMTokenUpdateRequestData("fcm", token, install_key, versionCode)).enqueue(new x5_2(20, this, token));

    }
}
