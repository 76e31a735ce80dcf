package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

/**
 * Notification access as a page permission: granted when a notification listener of this package
 * is enabled in the system settings.
 */
public class NotificationAccessState extends BasePermission implements ObjectResolver {
    @NonNull
    public final AppSettings2 applicationStateSource;
    @NonNull
    public final Context context;
    @NonNull
    public final String packageName;
    /**
     * Created on the first observeGranted call, together with the settings watch that feeds it.
     */
    public StateSubject<Boolean> grantedState;

    public NotificationAccessState(@NonNull AppSettings2 applicationStateSource, @NonNull Context context,
                                   @NonNull String packageName) {
        this.applicationStateSource = applicationStateSource;
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public boolean isGranted() {
        return NotificationEnabledChecker.getEnabledListenerPackages(context).contains(packageName);
    }

    /**
     * Emits whether notification access is granted: the current state first, then again each time
     * the system's list of enabled notification listeners changes.
     */
    public synchronized Observable<Boolean> observeGranted() {
        if (grantedState == null) {
            grantedState = StateSubject.createDefault(isGranted());
            context.getContentResolver().registerContentObserver(
                    Settings.Secure.getUriFor("enabled_notification_listeners"), false,
                    new ContentObserver(new Handler(Looper.getMainLooper())) {
                        @Override
                        public void onChange(boolean selfChange) {
                            grantedState.emit(isGranted());
                        }
                    });
        }
        return grantedState;
    }

    @Override
    public Intent getSettingsIntent() {
        return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }

    /**
     * Notification listeners exist from API 18.
     */
    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
