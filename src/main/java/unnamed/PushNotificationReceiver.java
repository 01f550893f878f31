/*
 * Handles only the pushNotification action. It makes sure the push channel exists, then posts a
 * notification titled with the app name and carrying the message extra, removed when tapped. Any
 * other action returns at once.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.elvelio.preschool.kidscoloring.R;

/**
 * The home screen's receiver for the push service's local broadcasts: a "pushNotification"
 * broadcast's "message" extra is shown as a notification of the app; "registrationComplete" needs
 * nothing the user sees.
 */
public final class PushNotificationReceiver extends BroadcastReceiver {
    /**
     * The same id creates the channel and builds each notification, so from API 26 every
     * notification is posted to this channel.
     */
    public static final String CHANNEL_ID = "push";
    /**
     * Static, so ids run 1, 2, 3 across receiver instances in one process and each notification
     * stays separate. The counter restarts at 0 with the process, when ids can repeat and replace
     * older notifications.
     */
    private static int lastId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant also covers a null action, which simply returns.
        if (!"pushNotification".equals(intent.getAction())) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id already exists does not add
        // a second one, so this runs on every broadcast.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(++lastId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.push_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra("message"))
                .setAutoCancel(true)
                .build());
    }
}
