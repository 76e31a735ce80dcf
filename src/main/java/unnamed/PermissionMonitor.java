/*
 * Tracks which of the app's requested permissions have been granted and later revoked, keeping
 * both sets as semicolon-joined strings in SettingsRepository and sending analytics events on loss
 * and return. checkPermissions first records every currently granted permission. It then treats
 * any recorded permission that the package manager no longer reports as granted as lost: the
 * permission moves from the granted set to the lost set, and a running total and a per-30-day
 * count are updated. markPermissionsGranted adds permissions back and reports the ones that had
 * been lost. The group getters turn the lost set into group names, split by whether each
 * permission was granted again.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.quanorix.next.hilt.qualifier.PackageName;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionMonitor implements HiltScreenComponent {
    @NonNull
    public final TimeProvider clock;
    public final Set<String> grantedPermissions = new HashSet<>();
    public final Set<String> lostPermissions = new HashSet<>();
    /**
     * Null when the constructor's lookup fails; checkLostPermissions then logs without saving
     * anything.
     */
    public PackageInfo packageInfo;
    @NonNull
    public final PermissionChecker permissionGroups;
    @NonNull
    public final SettingsRepository preferences;

    @Inject
    public PermissionMonitor(@NonNull SettingsRepository settingsRepository, @NonNull TimeProvider timeProvider, @NonNull PermissionChecker permissionChecker, @NonNull PackageManager packageManager, @PackageName String packageName) {
        this.preferences = settingsRepository;
        this.clock = timeProvider;
        this.permissionGroups = permissionChecker;
        try {
            // Flag 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions and
            // requestedPermissionsFlags for the checks below.
            this.packageInfo = packageManager.getPackageInfo(packageName, 4096);
        } catch (PackageManager.NameNotFoundException e) {
            ActivityLogger.primary().withThrowable(e).source(PermissionMonitor.class).log("${1385}");
        }
    }

    public final void checkLostPermissions() {
        // Loads the stored lost list first, so that saveLostPermissions rewrites the whole history
        // rather than only this run's losses.
        this.lostPermissions.addAll(readPermissionList(PreferenceKeys3.lostPermissions));
        int i = 0;
        if (this.packageInfo != null) {
            HashSet<String> hashSet = new HashSet<>();
            while (true) {
                String[] requested = this.packageInfo.requestedPermissions;
                if (i >= requested.length) {
                    break;
                }
                // Bit 2 is REQUESTED_PERMISSION_GRANTED. A permission counts as lost only if it
                // was recorded as granted earlier and that bit is now clear. Because
                // checkPermissions runs refreshGrantedPermissions first, permissions that are
                // granted now are already in the set and cannot match.
                if (this.grantedPermissions.contains(requested[i]) && (this.packageInfo.requestedPermissionsFlags[i] & 2) == 0) {
                    this.lostPermissions.add(this.packageInfo.requestedPermissions[i]);
                    hashSet.add(this.packageInfo.requestedPermissions[i]);
                    reportPermissionEvent(this.packageInfo.requestedPermissions[i], AnalyticsEvent.PERMISSION_LOST);
                }
                i++;
            }
            if (!hashSet.isEmpty()) {
                saveLostPermissions();
            }
            // Removing lost entries from the granted set lets a later markPermissionsGranted add
            // them back and report them as returned.
            if (this.grantedPermissions.removeAll(hashSet)) {
                saveGrantedPermissions();
            }
            int intValue = ((Integer) this.preferences.getValue(PreferenceKeys3.permissionsLost)).intValue();
            this.preferences.setValue(PreferenceKeys3.permissionsLost, intValue + hashSet.size());
            // Counts whole 30-day periods of the clock value; for example, 65 days in milliseconds
            // gives 2. When the stored period is older, the monthly count restarts at this check's
            // losses. Otherwise this check's losses are added to it.
            long offsetMillis = this.clock.getOffsetMillis() / TimeUnit.DAYS.toMillis(30L);
            if (((Long) this.preferences.getValue(PreferenceKeys3.lastMonthPermissionsLostStartDate)).longValue() < offsetMillis) {
                this.preferences.setValue(PreferenceKeys3.lastMonthPermissionsLostStartDate, offsetMillis);
                this.preferences.setValue(PreferenceKeys3.lastMonthPermissionsLost, hashSet.size());
                return;
            }
            int intValue2 = ((Integer) this.preferences.getValue(PreferenceKeys3.lastMonthPermissionsLost)).intValue();
            this.preferences.setValue(PreferenceKeys3.lastMonthPermissionsLost, intValue2 + hashSet.size());
            return;
        }
        ActivityLogger.secondary().source(PermissionMonitor.class).log("Cannot check for lost permissions: null package info");
    }

    public final void reportPermissionEvent(String permission, NamedItem namedItem) {
        Analytics.ScreenEventBuilder event = Analytics.newScreenEvent().put("permission", permission);
        PermissionGroup group = this.permissionGroups.getPermissionGroup(permission);
        if (group != null) {
            event.put("group", group.getName());
        }
        event.send(namedItem);
    }

    public final Collection<String> readPermissionList(ConfigSetting<String> configSetting) {
        String[] split = this.preferences.getValue3(configSetting).split(";");
        // A blank stored value splits into one blank element, which becomes an empty list, so no
        // blank name enters the sets.
        return (split.length != 1 || !StringUtils.isBlank(split[0])) ? Arrays.asList(split) : Collections.emptyList();
    }

    public final void refreshGrantedPermissions() {
        this.grantedPermissions.addAll(readPermissionList(PreferenceKeys3.grantedPermissions));
        boolean changed = false;
        for (int i = 0; i < this.packageInfo.requestedPermissions.length; i++) {
            if ((this.packageInfo.requestedPermissionsFlags[i] & 2) != 0) {
                // Placing add before || means it runs for every granted entry, even after a change
                // has already been found.
                changed = this.grantedPermissions.add(this.packageInfo.requestedPermissions[i]) || changed;
            }
        }
        if (changed) {
            saveGrantedPermissions();
        }
    }

    public final void saveGrantedPermissions() {
        this.preferences.setValue(PreferenceKeys3.grantedPermissions, StringUtils.join(this.grantedPermissions, ";"));
    }

    public final void saveLostPermissions() {
        this.preferences.setValue(PreferenceKeys3.lostPermissions, StringUtils.join(this.lostPermissions, ";"));
    }

    public void checkPermissions() {
        refreshGrantedPermissions();
        checkLostPermissions();
    }

    /**
     * Running total of lost permissions across all checks. getLostCount returns only the current
     * 30-day period's count.
     */
    public int getCheckCount() {
        return ((Integer) this.preferences.getValue(PreferenceKeys3.permissionsLost)).intValue();
    }

    /**
     * Group names of permissions that were lost and have since been marked granted again;
     * permissions without a group are skipped.
     */
    public Iterable<String> getGrantedPermissionGroups() {
        HashSet<String> hashSet = new HashSet<>();
        for (String permission : this.lostPermissions) {
            if (this.grantedPermissions.contains(permission)) {
                PermissionGroup group = this.permissionGroups.getPermissionGroup(permission);
                if (group != null) {
                    hashSet.add(group.getName());
                }
            }
        }
        return hashSet;
    }

    public int getLostCount() {
        return ((Integer) this.preferences.getValue(PreferenceKeys3.lastMonthPermissionsLost)).intValue();
    }

    /**
     * Counterpart of getGrantedPermissionGroups: returns the groups of lost permissions that are
     * still absent from the granted set.
     */
    public Iterable<String> getLostPermissionGroups() {
        HashSet<String> hashSet = new HashSet<>();
        for (String permission : this.lostPermissions) {
            if (!this.grantedPermissions.contains(permission)) {
                PermissionGroup group = this.permissionGroups.getPermissionGroup(permission);
                if (group != null) {
                    hashSet.add(group.getName());
                }
            }
        }
        return hashSet;
    }

    public void grantPermissions(String... permissions) {
        markPermissionsGranted(Arrays.asList(permissions));
    }

    public void markPermissionsGranted(Iterable<String> iterable) {
        // An empty set is treated as not yet loaded, so stored and currently granted permissions
        // are merged in first. Otherwise the save below would replace the stored list with only
        // these entries.
        if (this.grantedPermissions.isEmpty()) {
            refreshGrantedPermissions();
        }
        boolean changed = false;
        for (String permission : iterable) {
            changed = this.grantedPermissions.add(permission) || changed;
            if (this.lostPermissions.contains(permission)) {
                // Reported on every call for a permission in the lost set, even if it was already
                // in the granted set.
                reportPermissionEvent(permission, AnalyticsEvent.PERMISSION_RETURNED);
            }
        }
        if (changed) {
            saveGrantedPermissions();
        }
    }
}
