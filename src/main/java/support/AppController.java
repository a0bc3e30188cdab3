/*
 * An Application subclass that enables MultiDex and, at app start, registers one notification
 * channel with a custom sound, lights and vibration.
 */
package support;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.sydabex.sanskar.careereducationinstitute.R;

public class AppController extends Application {

    public static final String TAG = "AppController";

    public static final String CHANNEL_1_ID = "1";
    public static final String CHANNEL_1_NAME = "name";

    @Override
    public void onCreate() {
        super.onCreate();

        createNotificationChannel();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
        // secondary dex files loadable before any other app code needs them.
        MultiDex.install(this);
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26 (Android O) on; on older devices this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifications must name the channel id "1" to get these settings. Once a channel
            // exists, Android keeps the importance and sound it was first created with, so changes
            // here only take effect on devices where the channel does not exist yet.
            NotificationChannel channel1 = new NotificationChannel(CHANNEL_1_ID,
                    CHANNEL_1_NAME,
                    NotificationManager.IMPORTANCE_HIGH);

            // raw resource id of the notification sound
            Uri notificationSoundURI = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification_sound);

            channel1.enableLights(true);
            channel1.setLightColor(Color.BLUE);
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            channel1.setSound(notificationSoundURI, att);
            channel1.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds: a 100 ms pause, then a
            // 200 ms vibration, and so on.
            channel1.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel1);
            }
        }
    }
}
