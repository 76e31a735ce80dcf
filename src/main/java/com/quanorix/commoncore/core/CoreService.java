package com.quanorix.commoncore.core;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import unnamed.ChannelFeatureChecker;
import unnamed.InjectingService;

/**
 * The application's long-running service. A start request with the action
 * STOP_FOREGROUND_ACTION_ID leaves the foreground; one that carries NOTIFICATION and
 * NOTIFICATION_ID extras posts that notification and runs in the foreground. Any other start
 * (such as the wake-up alarm) only keeps the service running.
 */
@AndroidEntryPoint
public class CoreService extends InjectingService {

    @Inject
    public Object serviceHandle;
    @Inject
    public ChannelFeatureChecker coreServiceState;
    @Inject
    @ApplicationContext
    public Context context;
    @Inject
    public CoreServiceLifecycle lifecycle;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("STOP_FOREGROUND_ACTION_ID".equals(intent.getAction())) {
                stopForeground(true);
            } else if (intent.hasExtra("NOTIFICATION")) {
                Notification notification = intent.getParcelableExtra("NOTIFICATION");
                startForeground(intent.getIntExtra("NOTIFICATION_ID", 0), notification);
            }
        }
        // STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
