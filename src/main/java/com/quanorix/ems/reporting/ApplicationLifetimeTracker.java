package com.quanorix.ems.reporting;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ConfigSetting;
import unnamed.PreferenceKeys3;
import unnamed.SettingsRepository;

/**
 * Tracks how long the user has not opened the app's UI and how long the app itself has not run.
 * Each milestone (UI silent for 40 or 60 days, not run for 60 days) is stored once, with the time
 * it was first seen.
 */
@Singleton
public class ApplicationLifetimeTracker implements Application.ActivityLifecycleCallbacks {
    public static final long DAYS_40 = TimeUnit.DAYS.toMillis(40);
    public static final long DAYS_60 = TimeUnit.DAYS.toMillis(60);

    public final SettingsRepository settings;

    @Inject
    public ApplicationLifetimeTracker(SettingsRepository settings) {
        this.settings = settings;
    }

    /**
     * Checks the milestones against the last UI event and the last run, then records this run and
     * starts watching the activities for UI events.
     */
    public void start() {
        long now = System.currentTimeMillis();
        long lastUiEvent = settings.getValue3(PreferenceKeys3.lastUiEventTime);
        long lastAlive = settings.getValue3(PreferenceKeys3.lastAliveTime);
        if (lastUiEvent == 0L) {
            settings.setValue(PreferenceKeys3.lastUiEventTime, now);
        } else {
            if (now - lastUiEvent > DAYS_40) {
                markOnce(PreferenceKeys3.uiSilent40DaysTime, now);
            }
            if (now - lastUiEvent > DAYS_60) {
                markOnce(PreferenceKeys3.uiSilent60DaysTime, now);
            }
        }
        if (lastAlive != 0L && now - lastAlive > DAYS_60) {
            markOnce(PreferenceKeys3.killed60DaysTime, now);
        }
        settings.setValue(PreferenceKeys3.lastAliveTime, now);

        Context appContext = settings.context.getApplicationContext();
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(this);
        }
    }

    public final void markOnce(ConfigSetting<Long> setting, long now) {
        if (settings.getValue3(setting) == 0L) {
            settings.setValue(setting, now);
        }
    }

    public long getTimeSinceLastSession() {
        return System.currentTimeMillis() - settings.getValue3(PreferenceKeys3.lastUiEventTime);
    }

    /** The UI went unused for 40 days at some point. */
    public boolean shouldShowReengagement() {
        return settings.getValue3(PreferenceKeys3.uiSilent40DaysTime) != 0L;
    }

    /** The UI went unused for 60 days at some point. */
    public boolean isReturningUser() {
        return settings.getValue3(PreferenceKeys3.uiSilent60DaysTime) != 0L;
    }

    /** The app did not run for 60 days at some point. */
    public boolean isLongTermUser() {
        return settings.getValue3(PreferenceKeys3.killed60DaysTime) != 0L;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        settings.setValue(PreferenceKeys3.lastUiEventTime, System.currentTimeMillis());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
