/*
 * Keeps a foreground-style playback notification for the current video. Each start with an intent
 * sets the title and posts the notification at once. If a cover address is given, Glide then loads
 * it as a bitmap into a ServiceHolder for this service.
 */
package com.github.tvbox.osc.player.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;

import unnamed.QuickNotificationHelper;
import unnamed.ServiceHolder;

/**
 * The playback notification: the video's title, and its cover (coverImage) once loaded
 * (ServiceHolder, then TaskRunnable op 20 posts it again).
 */
public class NotificationService extends Service {
    public Bitmap coverImage;
    public String title = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing title becomes an empty string, so the notification never gets a null
            // title.
            this.title = intent.getStringExtra("title") == null ? "" : intent.getStringExtra("title");
            // Posted before the cover loads, so the title shows without waiting; coverImage may
            // still be null at this point.
            new QuickNotificationHelper(this).sendNotification(getNotification());
            String cover = intent.getStringExtra("cover");
            if (cover != null) {
                Glide.with(this).asBitmap().load(cover).into(new ServiceHolder(this));
            }
        }
        // After the system kills the service, it is not recreated.
        return START_NOT_STICKY;
    }

    /**
     * setOnlyAlertOnce keeps a re-post, such as the one carrying the cover, from alerting again.
     */
    public Notification getNotification() {
        return new NotificationCompat.Builder(this, QuickNotificationHelper.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(this.title)
                .setLargeIcon(this.coverImage)
                .setOnlyAlertOnce(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered.
        return null;
    }
}
