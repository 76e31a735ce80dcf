/*
 * Manages the notification and permission setup for all-files storage access, driven by activate
 * and deactivate. activate checks the permission at once if the onboarding setting is enabled.
 * Otherwise it waits for the first emission of observeEnabled and then runs the same check. On API
 * R and above, the check watches storage changes and toggles one notification based on the
 * reported issues. Below R, it enables the read-storage permission entry through
 * NotificationSender once a ComponentHolder4 resolves. deactivate switches that entry off below R
 * and disposes both subscriptions.
 */
package unnamed;

import android.os.Build;

import com.quanorix.ems.guipages.viewmodels.ManageExternalStoragePermissionViewModel;
import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Single;

@Singleton
public class ManageStoragePermissionFeature implements Activatable, HiltScreenComponent, ScreenProvider {

    public final StoragePermissionState storageHelper;
    public final OnboardingSettings settings;
    /**
     * One instance is reused, so every storage change shows or cancels the same notification.
     */
    public final NotificationBuilder notification = new NotificationBuilder("MANAGE_STORAGE_DISABLED_NOTIFICATION")
            .setActionType(NotificationSeverity.SECURITY_RISK);

    /**
     * Set only on API R and above while storage changes are watched; deactivate disposes and
     * clears it.
     */
    public Disposable activitySubscription;
    /**
     * Set while waiting for the setting to become enabled; onPermissionGranted or deactivate
     * disposes it.
     */
    public Disposable permissionSubscription;

    @Inject
    public ManageStoragePermissionFeature(StoragePermissionState storageHelper, OnboardingSettings settings) {
        this.storageHelper = storageHelper;
        this.settings = settings;
    }

    public void registerPage() {
        PageNavigator.openPageWithArgs(
                GenericPages.class,
                GenericPages.createArgs(
                        R.layout.manage_external_storage_permission_page,
                        ManageExternalStoragePermissionViewModel.class
                )
        );
    }

    @Override
    public void activate() {
        if (settings.isEnabled()) {
            checkPermission();
        } else {
            // Whatever value is emitted, onPermissionGranted runs checkPermission; the Boolean
            // itself is not inspected.
            permissionSubscription = settings.observeEnabled().subscribe(this::onPermissionGranted);
        }
    }

    @Override
    public void deactivate() {
        // Only below API R is the read-storage entry switched off; on R and above, deactivation
        // only disposes subscriptions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            provideScreen(ComponentHolder4.class).subscribe(holder -> disableManageStorage(holder));
        }
        if (permissionSubscription != null) {
            permissionSubscription.dispose();
            permissionSubscription = null;
        }
        if (activitySubscription != null) {
            activitySubscription.dispose();
            activitySubscription = null;
        }

    }

    @Override
    public <T extends ObjectResolver> Single<T> provideScreen(Class<T> classType) {
        return RxFlowHelper.createSingle(this, classType);
    }

    public final void subscribeToPermissions() {
        // The issue list is read before the holder resolves, so the notification reflects the
        // state at the time of the change.
        List<PermissionIssue> missingPermissionsList = storageHelper.getIssues();
        provideScreen(ComponentHolder4.class).subscribe(
                (holder) -> onPermissionsChanged(missingPermissionsList, holder));

    }

    public final void checkPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Each emission re-reads the issue list; the emitted AvailabilityState itself is
            // ignored.
            activitySubscription = storageHelper.observeChanges().subscribe(this::onStorageChanged);
        } else {
            provideScreen(ComponentHolder4.class).subscribe(holder -> enableManageStorage(holder));
        }
    }

    private void onStorageChanged(AvailabilityState storageState) throws Throwable {
        subscribeToPermissions();
    }

    private void onPermissionGranted(Boolean granted) throws Throwable {
        // Disposing on the first emission makes this a one-shot handler that moves straight to
        // checkPermission.
        permissionSubscription.dispose();
        permissionSubscription = null;
        checkPermission();
    }

    public static void disableManageStorage(ComponentHolder4 holder) throws Throwable {
        NotificationSender.sendOne(
                PermissionDefinitions2.antivirusGroup,
                PermissionDefinitions2.readStoragePermission,
                false);
    }

    private void onPermissionsChanged(List<PermissionIssue> missingPermissionsList, ComponentHolder4 componentHolder) throws Throwable {
        // Shows the notification when MANAGE_EXTERNAL_STORAGE_MISSING is among the issues and
        // cancels it otherwise.
        notification.showOrCancel(missingPermissionsList.contains(PermissionIssue.MANAGE_EXTERNAL_STORAGE_MISSING));
    }

    public static void enableManageStorage(ComponentHolder4 holder) throws Throwable {
        NotificationSender.sendOne(
                PermissionDefinitions2.antivirusGroup,
                PermissionDefinitions2.readStoragePermission,
                true);
    }
}
