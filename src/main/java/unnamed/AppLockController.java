/*
 * Serves app icons as observable data and runs a timed lock screen. loadPhoto wraps
 * PackageIconLoader.getAppIcon in a task, binds it through the LegacyBinder component to a
 * DispatchingTask created on first use, and posts the drawable to the returned live data.
 * clearPhoto records a start time, schedules an exact alarm with a one-shot PendingIntent for
 * AppLockSupportActivity and starts that activity at once. refresh cancels that intent and, when a
 * start time was recorded, reports the elapsed time to StatusView and clears it. The remaining
 * members delegate to components and repositories resolved through LegacyExtensionsKt.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.quanorix.ems.applock.gui.activities.AppLockSupportActivity;

public class AppLockController implements PhotoSource, ComponentHolder2 {
    /**
     * Set by clearPhoto and cancelled by refresh; it stays null until clearPhoto first runs.
     */
    public PendingIntent lockIntent;
    public DispatchingTask cachedLiveData;
    /**
     * Built during field initialization, so getApplicationContext() is already called through
     * LegacyExtensionsKt.getContext(this) when the instance is constructed.
     */
    public final PackageIconLoader iconLoader = new PackageIconLoader(getApplicationContext());
    /**
     * TimeProvider offset reading taken in clearPhoto; zero means no pending measurement, and
     * refresh only reports when it is greater than zero.
     */
    public long lastStartTime;

    private Drawable loadIcon(String url) throws Exception {
        return iconLoader.getAppIcon(url, true);
    }

    @Override
    public ObservableData<Drawable> loadPhoto(String url) {
        AppLockController self = this;

        MainThreadLiveData<Drawable> liveData = new MainThreadLiveData<>();

        DispatchingTask.Task<Drawable> task = new DispatchingTask.Task<Drawable>()
                .setCallable(() -> self.loadIcon(url))
                .setSuccessCallback(liveData::postValue);

        ((LegacyBinder) this.getSettingsComponent(LegacyBinder.class)).bind(this.getLiveDataCache(), task);

        return liveData;
    }

    @Override
    public void clearPhoto() {

        // The start time is stored before the alarm and activity launch, so refresh later measures
        // from this point.
        lastStartTime = ((TimeProvider)getCallComponent(TimeProvider.class)).getOffsetMillis();

        Intent intent = AppLockSupportActivity.createIntent(getApplicationContext());

        lockIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);

        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // The trigger time is the current TimeProvider reading. RTC uses wall-clock time and does
        // not wake a sleeping device.
        alarmManager.setExact(AlarmManager.RTC,
                ((TimeProvider)getCallComponent(TimeProvider.class)).getOffsetMillis(),
                lockIntent);
        // The same intent is also started directly from the application context, in addition to
        // the alarm.
        getApplicationContext().startActivity(intent);
    }

    public final LiveTimestamp getVaultService() {
        return (LiveTimestamp) getRepository(LiveTimestamp.class);
    }

    public final LockPreferences getUsageService() {
        return (LockPreferences) getRepository(LockPreferences.class);
    }

    @Override
    public void setSource(String source) {
        getUsageService().setSource(source);
    }

    public final IconToggleItem getSettingsService() {
        return (IconToggleItem) getRepository(IconToggleItem.class);
    }

    public final DispatchingTask getLiveDataCache() {
        // Created on first call and kept, so every loadPhoto call shares one DispatchingTask
        // tagged with this class.
        if (cachedLiveData == null) {
            cachedLiveData = new DispatchingTask(AppLockController.class);
        }
        return cachedLiveData;
    }

    public final StatusView getTimeService() {
        return (StatusView) getRepository(StatusView.class);
    }

    public final TimeProvider getTimeSource() {
        return (TimeProvider) getCallComponent(TimeProvider.class);
    }

    @Override
    public void release() {
        this.getSettingsService().reset();
    }

    @Nullable
    @Override
    public Drawable getPhoto() {
        return getSettingsService().getIcon();
    }

    @Override
    public boolean hasPhoto() {
        return getSettingsService().isVisible();
    }

    @Override
    public LiveData<Long> observeLastModified() {
        return getVaultService().getLastUpdateTime();
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public void refresh() {
        // Guarded because lockIntent is null until clearPhoto has run at least once.
        if (lockIntent != null) {
            lockIntent.cancel();
        }

        // For example, with lastStartTime 5000 and a current reading of 8000, showTimestamp
        // receives 3000. Resetting to 0 keeps a second refresh from reporting again.
        if (lastStartTime > 0) {
            getTimeService().showTimestamp(getTimeSource().getOffsetMillis() - lastStartTime);
            lastStartTime = 0;
        }
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }
}
