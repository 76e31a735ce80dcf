/*
 * Singleton holder of a boolean screen-lock state, exposed read-only as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenLockState implements HiltScreenComponent {
    public MutableLiveValue<Boolean> stateLiveData = new MutableLiveValue<>();

    @Inject
    public ScreenLockState() {
    }

    public LiveData<Boolean> getLiveState() {
        return stateLiveData;
    }

    public void setState(boolean state) {
        // postValue allows calls from any thread, and observers receive the value later on the
        // main thread.
        stateLiveData.postValue(state);
    }
}
