/*
 * Activity acting as a PhotoSource by loading application icons in the background and reading
 * icon, visibility and timestamp state from services found through lookupService. loadPhoto wraps
 * PackageIconLoader.getAppIcon in a task, binds it through the LegacyBinder component to one
 * lazily created DispatchingTask, and returns a MainThreadLiveData that receives the icon on
 * success.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class IconLoaderActivity extends BaseComponentActivity
        implements PhotoSource {

    public final PackageIconLoader iconProvider = new PackageIconLoader(getApplicationContext());
    /**
     * Created on first use by getIconLoadTask and then reused, so every loadPhoto call binds to
     * the same task.
     */
    public DispatchingTask iconLoadTask;

    private Drawable loadIcon(String source) throws Exception {
        // Any exception from getAppIcon propagates out of the task's callable.
        return iconProvider.getAppIcon(source, true);
    }

    @Override
    public ObservableData<Drawable> loadPhoto(String source) {
        // Only a success callback is attached, so a failed load never publishes a value to this
        // result.
        MainThreadLiveData<Drawable> iconLoadResult = new MainThreadLiveData<>();
        DispatchingTask.Task<Drawable> task = new DispatchingTask.Task<Drawable>()
                .setCallable(() -> loadIcon(source))
                .setSuccessCallback(iconLoadResult::publish);

        lookupComponent(LegacyBinder.class).bindValue(getIconLoadTask(), task);
        return iconLoadResult;
    }

    public final StateController getEventTracker() {
        return lookupService(StateController.class);
    }

    public final IconToggleItem getIconCache() {
        return lookupService(IconToggleItem.class);
    }

    public final LiveTimestamp getUsageMonitor() {
        return lookupService(LiveTimestamp.class);
    }

    public final DispatchingTask getIconLoadTask() {
        if (iconLoadTask == null) {
            iconLoadTask = new DispatchingTask(IconLoaderActivity.class);
        }

        return iconLoadTask;
    }

    @Override
    public void setSource(String source) {
        getEventTracker().setSource(source);
    }

    @Nullable
    @Override
    public Drawable getPhoto() {
        return getIconCache().getIcon();
    }

    @Override
    public boolean hasPhoto() {
        return getIconCache().isVisible();
    }

    @Override
    public LiveData<Long> observeLastModified() {
        return getUsageMonitor().getLastUpdateTime();
    }

    @Override
    public void clearPhoto() {
    }

    /**
     * Resets the icon cache.
     */
    @Override
    public void release() {
        getIconCache().reset();
    }

    @Override
    public void refresh() {

    }
}
