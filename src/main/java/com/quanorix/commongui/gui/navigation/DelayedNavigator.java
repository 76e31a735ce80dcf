package com.quanorix.commongui.gui.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.ActivityNavigator;
import unnamed.MainThreadSchedulers;
import unnamed.BasePermission;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base navigator which launches the intent of a request immediately and then checks the request
 * every second. Once the request is completed, the user is returned home.
 */
public class DelayedNavigator {
    @NonNull
    public ActivityNavigator dispatcher;
    /**
     * Null after detachContext; navigation then uses the context-free dispatcher calls.
     */
    public Context context;
    public Disposable timer;
    public BasePermission request;

    @Inject
    public DelayedNavigator(@NonNull final ActivityNavigator p_notificationsNavigator)
    {
        dispatcher = p_notificationsNavigator;
    }

    private void  onTimerTick(Long timePassed) throws Throwable
    {
        // Polled every second; request must be set by start before the timer runs.
        if (request.isGranted())
        {
            cancelTimer();
            navigateHome();
        }
    }

    public void detachContext()
    {
        context = null;
    }


    /**
     * Navigates user to the home screen.
     */
    public void navigateHome()
    {
        if (context != null) {
            // CLEAR_TOP with SINGLE_TOP reuses an existing home activity rather than stacking a
            // new one.
            dispatcher.openHome(context, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            dispatcher.openHome();
        }
    }

    public final void launchIntent(Context context, Intent intent)
    {
        if (context != null) {
            dispatcher.startActivity(context, intent);
        } else {
            // Without a caller context the dispatcher's own launch is used, with CLEAR_TOP added.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dispatcher.startActivity(intent);
        }

    }

    /**
     * Stops the timer.
     */
    public void stop()
    {
        cancelTimer();
    }

    public void start(final Context context, final BasePermission p_request)
    {
        request = p_request;

        this.context = context;
        launchIntent(context, p_request.getSettingsIntent());

        scheduleTimer();
    }

    /**
     * Checks the request every second on the main thread.
     */
    public final void scheduleTimer()
    {
        // Cancels any previous timer so repeated start calls never leave two pollers running.
        cancelTimer();

        timer =
                Observable.interval(1L, TimeUnit.SECONDS, MainThreadSchedulers.mainThread()).doOnNext(
                        this::onTimerTick).subscribe();
    }

    /**
     * Stops the timer if it's running.
     */
    public final void cancelTimer()
    {
        if (timer != null) {
            // Called to end the running interval subscription before the reference is dropped.
            timer.dispose();
            timer = null;
        }
    }
}
