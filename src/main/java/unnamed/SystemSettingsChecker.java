package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemSettingsChecker implements HiltScreenComponent {

    @NonNull
    public final Context context;

    @NonNull
    public final PackageManager packageManager;

    /**
     * Keeps the application context so this singleton does not hold on to an activity.
     */
    @Inject
    public SystemSettingsChecker(@ApplicationContext Context context) {
        this.context = context;
        packageManager = context.getPackageManager();
    }

    public final PackageManager getPackageManager() {
        return packageManager;
    }

    /**
     * Returns true only when the new state was applied; any failure is logged and reported as
     * false.
     */
    public boolean setComponentEnabled(Class<?> componentClazz, boolean isEnabled) {
        try {
            ComponentName componentName = new ComponentName(context, componentClazz);

            int newState = isEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

            // DONT_KILL_APP keeps the process running after the change, so the app stays alive
            // while toggling its own components.
            getPackageManager().setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);

            return true;
        } catch (Throwable e) {
            ActivityLogger.getInstance()
                    .withSource(SystemSettingsChecker.class)
                    .withThrowable(e)
                    .log("${846}");
        }
        return false;
    }
}
