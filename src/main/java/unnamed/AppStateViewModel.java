/*
 * Exposes a LiveData that becomes true whenever the app runtime's config loader fires the
 * registered callback, and forwards load-listener registration to that same loader. The callback
 * is added in the constructor and removed in onCleared, so it is registered exactly as long as
 * this object lives. Nothing here ever posts false.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public final class AppStateViewModel extends BaseComponentActivity {
    public MutableLiveValue<Boolean> foregroundLiveData = new MutableLiveValue<>();
    /**
     * Kept in a field so that the identical reference reaches removeCallback in onCleared.
     */
    public Callback2 foregroundListener;

    public AppStateViewModel() {
        foregroundListener = AppStateViewModel.this::notifyForeground;
        //naregistruj listener applifecycle
        AppRuntime.getInstance().getConfigLoader().addWeakCallback(this.foregroundListener);
    }

    private void notifyForeground() {
        foregroundLiveData.postValue(true);
    }

    public void addListener(@NonNull ConfigLoader2.LoadCallback listener) {
        AppRuntime.getInstance().getConfigLoader().addListener(listener);
    }

    public void removeListener(@NonNull ConfigLoader2.LoadCallback listener) {
        AppRuntime.getInstance().getConfigLoader().removeListener(listener);
    }

    @Override
    public void onCleared() {
        AppRuntime.getInstance().getConfigLoader().removeCallback(foregroundListener);
        super.onCleared();
    }

    public LiveData<Boolean> getForegroundState() {
        return foregroundLiveData;
    }
}
