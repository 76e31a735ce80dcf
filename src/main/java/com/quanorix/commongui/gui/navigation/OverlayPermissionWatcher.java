/*
 * Adds an app op watch to the delayed navigator: besides launching the settings intent and polling
 * the request every second, start watches the SYSTEM_ALERT_WINDOW op for packageName through
 * AppOpsManager. A reported change stops the watch and navigates home, and a one-minute timer
 * stops the watch as well.
 */
package com.quanorix.commongui.gui.navigation;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.next.hilt.qualifier.PackageName;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.ActionHandler;
import unnamed.ActivityNavigator;
import unnamed.BasePermission;

/**
 * Watcher which navigates home when the {@link android.provider.Settings#ACTION_MANAGE_OVERLAY_PERMISSION}
 * op of the package changes.
 */
public class OverlayPermissionWatcher extends DelayedNavigator {
    /**
     * Application context used only to get AppOpsManager, kept apart from the base class context
     * that detachContext can clear.
     */
    @NonNull
    public final Context context2;
    @NonNull
    public final String packageName;
    /**
     * Created once so the same instance is passed to startWatchingMode and to both
     * stopWatchingMode calls, since removal needs the registered instance.
     */
    public final AppOpsManager.OnOpChangedListener modeListener;

    @Inject
    public OverlayPermissionWatcher(@ApplicationContext @NonNull final Context context,
                                    @NonNull ActivityNavigator p_notificationsNavigator,
                                    @PackageName String p_packageName) {
        super(p_notificationsNavigator);
        context2 = context;
        packageName = p_packageName;
        modeListener = createModeListener();
    }

    private void  onModeChanged(String action, String packageName) {
        // Stopping first keeps a single watch from navigating home more than once.
        getAppOpsManager().stopWatchingMode(modeListener);
        navigateHome();
    }

    private void stopWatching() throws Throwable
    {
        getAppOpsManager().stopWatchingMode(modeListener);
    }

    @Override
    public void start(final Context context, final BasePermission p_request)
    {
        // The base start stores context and request, launches the settings intent and starts
        // polling before the watch begins.
        super.start(context, p_request);

        getAppOpsManager().startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                packageName, modeListener);

        //Stop listening after one minute
        ActionHandler.timer(60000L, TimeUnit.MILLISECONDS).subscribe(this::stopWatching);
    }

    public final AppOpsManager.OnOpChangedListener createModeListener() {
        return (action, packageName) -> {onModeChanged(action, packageName);};
    }

    public final AppOpsManager getAppOpsManager()
    {
        return ((AppOpsManager) context2.getSystemService(Context.APP_OPS_SERVICE));
    }
}
