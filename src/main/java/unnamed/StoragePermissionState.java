package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Works out the state of the storage protection from the licence and the all-files access
 * (MANAGE_EXTERNAL_STORAGE) it needs from Android R on, and publishes changes to it.
 */
@Singleton
public class StoragePermissionState implements StatusProvider {
    @Nullable
    public BehaviorSubject<AvailabilityState> statusSubject;
    @NonNull
    public final AppSettings2 appSettings;
    @NonNull
    public final LicenseManager licenseManager;
    @NonNull
    public final AllFilesAccessPermission allFilesAccess;
    @NonNull
    public final List<PermissionIssue> issues = new ArrayList<>();

    @Inject
    public StoragePermissionState(@NonNull AppSettings2 appSettings,
                                  @NonNull LicenseManager licenseManager,
                                  @NonNull AllFilesAccessPermission allFilesAccess) {
        this.appSettings = appSettings;
        this.licenseManager = licenseManager;
        this.allFilesAccess = allFilesAccess;
    }

    /**
     * Computes the state again, so the list describes the permissions as they are now.
     */
    @NonNull
    public List<PermissionIssue> getIssues() {
        computeStatus();
        return issues;
    }

    @Override
    public AvailabilityState computeStatus() {
        issues.clear();
        // Without a licence plan (before activation) the protection does not run.
        if (!licenseManager.hasPlan()) {
            return AvailabilityState.NOT_ACTIVE;
        }
        // The permission exists only from Android R on; below that nothing is missing.
        if (allFilesAccess.isSupported() && !allFilesAccess.isGranted()) {
            issues.add(PermissionIssue.MANAGE_EXTERNAL_STORAGE_MISSING);
            return AvailabilityState.ACTIVE_WITH_ISSUE;
        }
        return AvailabilityState.ACTIVE;
    }

    @Override
    @NonNull
    public Observable<AvailabilityState> getStatusObservable() {
        // The subject and its subscription are created on first request and reused afterwards.
        if (statusSubject == null) {
            statusSubject = BehaviorSubject.createDefault(computeStatus());
            licenseManager.observeState().subscribe(plan -> refreshStatus());
        }
        return statusSubject;
    }

    @NonNull
    public Observable<AvailabilityState> observeChanges() {
        return getStatusObservable();
    }

    public final void refreshStatus() {
        // Does nothing until someone has asked for the observable; emits only on a change.
        if (statusSubject != null) {
            AvailabilityState newState = computeStatus();
            if (!newState.equals(statusSubject.getValue())) {
                statusSubject.onNext(newState);
            }
        }
    }
}
