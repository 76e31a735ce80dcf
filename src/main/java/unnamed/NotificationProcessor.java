package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Allow-list of packages that handle dialing, calls, missed-call notifications, in-call services
 * or call-screening services. Installs and changes requery everything; removals only prune.
 */
public class NotificationProcessor implements PackageFilter {

    @NonNull
    public final PackageManager packageManager;

    public Set<String> allowedPackages;

    @Inject
    public NotificationProcessor(@NonNull PackageManager packageManager,
                                  @NonNull StateEventBus applicationReceivedInteractor) {
        this.packageManager = packageManager;
        // Filled before subscribing, so every event works on an existing set.
        refreshPackages();
        applicationReceivedInteractor.observePackageAdded().subscribe(this::onStateChangedA);
        applicationReceivedInteractor.observePackageRemoved().subscribe(this::onStateChangedB);
        applicationReceivedInteractor.observeInstalledApps().subscribe(this::onDisabledPackages);
    }

    private void onDisabledPackages(List<InstalledApp> installedAppList) throws Throwable {
        for (InstalledApp app : installedAppList) {
            removePackage(app.getPackageName());
        }
    }

    @SuppressWarnings({"deprecation", "unchecked"})
    public final Set<String> getDialerPackages() {
        return new HashSet<String>() {
            {
                addAll(queryActivityPackages(new Intent(Intent.ACTION_DIAL)));
                // ACTION_CALL resolves only against handlers whose filters match its data, so a
                // tel: URI is supplied.
                addAll(queryActivityPackages(new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000000000"))));
            }
        };
    }

    @SuppressLint("NewApi")
    public final Set<String> getInCallServicePackages() {
        Set<String> result = new HashSet<>();
        // Empty on releases before M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result.addAll(queryServicePackages(new Intent("android.telecom.InCallService")));
        }
        return result;
    }

    public final void onStateChangedA(InstalledApp installedApp) {
        refreshPackages();
    }

    @SuppressLint("NewApi")
    public final Set<String> getMissedCallPackages() {
        Set<String> result = new HashSet<>();
        // Empty on releases before N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result.addAll(queryReceiverPackages(new Intent("android.telecom.action.SHOW_MISSED_CALLS_NOTIFICATION")));
        }
        return result;
    }

    @NonNull
    public final Set<String> collectPackages() {
        Set<String> packages = new HashSet<>();
        // A failure in one query skips the groups after it. Packages gathered before the failure
        // are kept.
        try {
            packages.addAll(getDialerPackages());
            packages.addAll(getMissedCallPackages());
            packages.addAll(getInCallServicePackages());
            packages.addAll(getCallScreeningPackages());
        } catch (Throwable e) {
            Logger2.logError(NotificationProcessor.class, "${637}", e);
        }
        return packages;
    }

    public final void removePackage(String packageName) {
        if (allowedPackages != null) {
            allowedPackages.remove(packageName);
        }
    }

    /**
     * Check if package name is in list of allowed packages
     *
     * @param packageName package name to check
     * @return {@code true} when package is allowed. Otherwise {@code false}
     */
    public boolean isAllowedPackage(String packageName) {
        // False until the set has been built.
        return allowedPackages != null && allowedPackages.contains(packageName);
    }

    @NonNull
    public final Set<String> queryServicePackages(@NonNull Intent intent) {
        Set<String> list = new HashSet<>();

        List<ResolveInfo> resolveInfoList = packageManager.queryIntentServices(intent, 0);
        // Entries without service info are skipped.
        if (resolveInfoList != null) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo != null) {
                    list.add(serviceInfo.packageName);
                }
            }
        }

        return list;
    }

    public final void refreshPackages() {
        // Replaced rather than edited, so packages that no longer match any query drop out.
        allowedPackages = collectPackages();
    }

    @NonNull
    public final Set<String> queryActivityPackages(@NonNull Intent intent) {
        Set<String> list = new HashSet<>();

        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfoList != null) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo != null) {
                    list.add(activityInfo.packageName);
                }
            }
        }

        return list;
    }

    public final void onStateChangedB(InstalledApp installedApp) {
        refreshPackages();
    }

    @NonNull
    public final Set<String> queryReceiverPackages(@NonNull Intent intent) {
        Set<String> list = new HashSet<>();

        List<ResolveInfo> resolveInfoList = packageManager.queryBroadcastReceivers(intent, 0);
        if (resolveInfoList != null) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Broadcast receivers are reported through activityInfo.
                if (activityInfo != null) {
                    list.add(activityInfo.packageName);
                }
            }
        }

        return list;
    }

    public final Set<String> getCallScreeningPackages() {
        Set<String> result = new HashSet<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result.addAll(queryServicePackages(new Intent("android.telecom.CallScreeningService")));
        }
        return result;
    }
}
