/*
 * Notification listener that forwards the text of notifications from allowed packages. Each posted
 * notification's package is checked with NotificationProcessor, its text is pulled out by
 * NotificationTextExtractor, and the text is handed to AudioFocusController.notifyMessage.
 */
package com.quanorix.ems.call_filter.core.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import androidx.annotation.RequiresApi;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import unnamed.NotificationProcessor;
import unnamed.AudioFocusController;
import unnamed.CoreNotificationService;
import unnamed.NotificationTextExtractor;

@AndroidEntryPoint
@RequiresApi(21)
public class CoreNotificationListenerService extends CoreNotificationService {

    /**
     * Hilt fills these fields when the service is created, before notifications are delivered to
     * it.
     */
    @Inject
    public AudioFocusController notificationSink;
    @Inject
    public NotificationTextExtractor textExtractor;
    @Inject
    public NotificationProcessor appFilter;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        if (packageName != null && appFilter.isAllowedPackage(packageName)) {
            Notification notification = sbn.getNotification();
            if (notification != null) {
                String message = textExtractor.extractNotificationText(notification);
                notificationSink.notifyMessage(message);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }
}
