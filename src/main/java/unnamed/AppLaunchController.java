/*
 * Tracks package launches and install changes for protected apps, turning newly added, untracked
 * packages into unsafe-launch scan results that are scheduled, shown as in progress and written to
 * the activity log. activate wires three subscriptions: account change events go to
 * onPackageChanged, removal events go to onUninstall, and each change from the protected package
 * list restarts listening on the account source. deactivate stops that listening and disposes all
 * three subscriptions, undoing what activate set up.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.activitylog.ActivityLogManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppLaunchController
        implements Activatable, HiltScreenComponent {
    @NonNull
    public final ProtectedPackageList appController;
    @NonNull
    public final AccountRepository2 launchStateSource;
    @NonNull
    public final PackageStore packageStore;
    @NonNull
    public final BankingProtectionNotifier launchTracker;
    @NonNull
    public final ScanRiskEvaluator launchInfoFactory;
    @NonNull
    public final ActivityLogManager eventLogger;
    @NonNull
    public final ActivityNavigator installMonitor;
    /**
     * Together with the next two fields, set by activate, then disposed and reset to null by
     * deactivate, so each is null while inactive.
     */
    public Disposable launchSubscription;
    public Disposable appSubscription;
    public Disposable statusSubscription;

    @Inject
    public AppLaunchController(@NonNull ProtectedPackageList appController,
                        @NonNull AccountRepository2 launchStateSource,
                        @NonNull PackageStore packageStore,
                        @NonNull BankingProtectionNotifier launchTracker,
                        @NonNull ScanRiskEvaluator launchInfoFactory,
                        @NonNull ActivityLogManager eventLogger,
                        @NonNull ActivityNavigator installMonitor) {
        this.appController = appController;
        this.launchStateSource = launchStateSource;
        this.packageStore = packageStore;
        this.launchTracker = launchTracker;
        this.launchInfoFactory = launchInfoFactory;
        this.eventLogger = eventLogger;
        this.installMonitor = installMonitor;
    }

    public final void reportLaunch(ScanResult launchRecord) {
        launchTracker.scheduleScanResult(launchRecord);
    }

    public void onPackageLaunched(@NonNull String packageName) {
        // Records the launch before logging and navigating, and logs an event tag that differs
        // from the one used in launchUnsafePackage.
        packageStore.recordLaunch(packageName);

        ComponentBuilders.newServiceBuilder(PaymentFeature.class)
                .addField("packageName", packageName)
                .log("PRT_PP_LNCH_SFL");
        installMonitor.launchPackage(packageName);
    }

    public final void launchUnsafePackage(@NonNull String packageName) {
        ComponentBuilders.newServiceBuilder(PaymentFeature.class)
                .addField("packageName", packageName)
                .log("PRT_PP_LNCH_NSFL");

        // Records the launch, shows the in-progress state, builds a scan result tagged
        // UNSAFE_LAUNCH, schedules it, then writes an activity log entry holding its app name and
        // package name.
        packageStore.recordLaunch(packageName);
        launchTracker.showScanInProgress(packageName);
        ScanResult launchRecord = launchInfoFactory.createScanResult(packageName, LaunchMode.UNSAFE_LAUNCH);
        reportLaunch(launchRecord);
        logLaunch(launchRecord);
    }

    @Override
    public void activate() {
        launchSubscription = launchStateSource.getChangesObservable().subscribe(this::onPackageChanged);
        appSubscription = launchStateSource.getRemovedObservable().subscribe(this::onUninstall);
        // Each emission from the protected package list is passed straight to startListening on
        // the account source.
        statusSubscription = appController.getChanges().subscribe(launchStateSource::startListening);
    }

    @Override
    public void deactivate() {
        // Listening stops before the subscriptions are disposed, and the null checks with resets
        // let deactivate run again, or before activate, without failing.
        launchStateSource.stopListening();

        if (launchSubscription != null) {
            launchSubscription.dispose();
            launchSubscription = null;
        }

        if (appSubscription != null) {
            appSubscription.dispose();
            appSubscription = null;
        }

        if (statusSubscription != null) {
            statusSubscription.dispose();
            statusSubscription = null;
        }
    }

    public void applyStatus() {
        // Feeds the account source's finance accounts into the protected package list for
        // automatic addition.
        appController.addPackagesAutomatically(launchStateSource.getFinanceAccounts());
    }

    public final void onPackageChanged(ItemEvent packageChangeEvent) {
        // Null events and blank package names are ignored. An add triggers the unsafe-launch flow
        // only for untracked packages, and any other event untracks the package.
        if ((packageChangeEvent != null) && (!StringUtils.isBlank(packageChangeEvent.getPackageName()))) {
            if (packageChangeEvent.isAdded()) {
                // Start scan only when the package is not already being tracked.
                if (!packageStore.isTracked(packageChangeEvent.getPackageName())) {
                    launchUnsafePackage(packageChangeEvent.getPackageName());
                }
            } else {
                packageStore.untrack(packageChangeEvent.getPackageName());
            }
        }
    }

    public ScanResult launchPackage(@NonNull String packageName, LaunchMode launchMode) {
        // Only builds the scan result: unlike launchUnsafePackage it records, schedules and logs
        // nothing.
        return launchInfoFactory.createScanResult(packageName, launchMode);
    }

    public final void onUninstall(InstalledApp uninstallEvent) {
        if ((uninstallEvent != null) && (!StringUtils.isBlank(uninstallEvent.getPackageName()))) {
            // Removes the package from the protected list with the APPLICATION_UNINSTALL reason,
            // and null events and blank names are ignored.
            appController.removePackage(uninstallEvent.getPackageName(), ProtectedPackageList.RemoveReason.APPLICATION_UNINSTALL);
        }
    }

    public final void logLaunch(ScanResult launchRecord) {
        eventLogger.record(
                new LogEntry(ActivityEvent.UNSAFE_LAUNCH)
                        .setStringValue(launchRecord.getAppName())
                        .setStringValue2(launchRecord.getPackageName()));
    }

    public void forgetPackage(String activePackage) {
        packageStore.untrack(activePackage);
    }
}
