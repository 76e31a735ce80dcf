/*
 * Exposes scan loading, error and success flags as LiveData, fed by ScanService events and
 * DeviceLockStateProvider lock state. It forwards start, pause and cancel to ScanService. Both
 * subscriptions are held in disposables and are disposed in onCleared.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public class ScanStateViewModel extends BaseComponentActivity implements LegacyContract {

    public final MutableLiveValue<Boolean> loadingState;
    public final MutableLiveValue<Boolean> successState;
    public final MutableLiveValue<Boolean> errorState;

    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public ScanStateViewModel() {
        loadingState = new MutableLiveValue<>();
        successState = new MutableLiveValue<>();
        // Only the error flag starts with a value, false. Loading and success stay unset until
        // their first event.
        errorState = new MutableLiveValue<>(false);

        findComponent(ApkScanTask.class).addObserver(this);

        disposables.add(resolveParentComponent(ScanService.class)
                .observeEvents()
                .subscribe(this::onScanState)
        );

        disposables.add(resolveParentComponent(DeviceLockStateProvider.class)
                .observeLockState()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(this::setSuccess)
        );
    }

    public final void onScanState(@NonNull ScanService.Event state) {
        // START clears loading and CANCEL sets it. ERROR clears loading and sets error. Any other
        // event leaves all flags unchanged, and postValue lets events arrive on any thread.
        switch (state) {
            case START:
                loadingState.postValue(false);
                break;
            case CANCEL:
                loadingState.postValue(true);
                break;
            case ERROR:
                loadingState.postValue(false);
                errorState.postValue(true);
                break;
        }
    }

    public LiveData<Boolean> getLoading() {
        return loadingState;
    }

    public LiveData<Boolean> getError() {
        return errorState;
    }

    public boolean isScanning() {
        return resolveParentComponent(ScanService.class).isRunning();
    }

    public LiveData<Boolean> getSuccess() {
        return successState;
    }

    public void startScan() {
        resolveParentComponent(ScanService.class).start();
    }

    public void pauseScan() {
        resolveParentComponent(ScanService.class).pause();
    }

    public void cancelScan() {
        resolveParentComponent(ScanService.class).cancel();
    }

    @Override
    public void onCleared() {
        // Disposing first stops the event callbacks before the superclass clears the rest.
        disposables.dispose();
        super.onCleared();
    }

    public void setSuccess(boolean success) {
        successState.postValue(success);
    }
}
