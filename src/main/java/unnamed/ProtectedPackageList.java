/*
 * Each change reads the list afresh from the setting, edits that copy, and calls store only when
 * the copy differs. The add and remove methods are synchronized so that their read-modify-write
 * steps do not interleave.
 */
package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import com.quanorix.commoncore.common.entities.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The packages under payment protection, kept as one ";"-joined setting. Every change is stored
 * and then published through getChanges.
 */
@Singleton
public class ProtectedPackageList implements HiltScreenComponent {
    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final StateEventBus stateEventBus;
    @NonNull
    public final BehaviorSubject<List<String>> changes;

    /**
     * Why a package left the list.
     */
    public enum RemoveReason {
        USER,
        APPLICATION_UNINSTALL
    }

    @Inject
    public ProtectedPackageList(@NonNull SettingsRepository settings, @NonNull StateEventBus stateEventBus) {
        this.settings = settings;
        this.stateEventBus = stateEventBus;
        // Seeded with the stored list, so a new subscriber receives the current packages at once.
        this.changes = BehaviorSubject.createDefault(readPackages());
    }

    public BehaviorSubject<List<String>> getChanges() {
        return changes;
    }

    public final List<String> readPackages() {
        return StringUtils.splitToList(settings.getValue3(BankingProtectionSettings.protectedPackages), ";");
    }

    public synchronized void addPackage(@NonNull String packageName) {
        List<String> packages = readPackages();
        // Duplicates are ignored: a package already listed causes no write and no emission.
        if (!packages.contains(packageName)) {
            packages.add(packageName);
            store(packages);
        }
    }

    /**
     * Adds every given app that is not in the list yet; one store and one update for all of them.
     */
    public synchronized void addPackagesAutomatically(@NonNull List<AppInfo> apps) {
        List<String> packages = readPackages();
        boolean changed = false;
        for (AppInfo app : apps) {
            if (!packages.contains(app.getPackageName())) {
                packages.add(app.getPackageName());
                changed = true;
            }
        }
        // Example: for three apps of which two are already listed, one is appended and store runs
        // once; when all three are listed, nothing is written or emitted.
        if (changed) {
            store(packages);
        }
    }

    public void disableProtection(@NonNull String packageName) {
        removePackage(packageName, RemoveReason.USER);
    }

    public synchronized void removePackage(@NonNull String packageName, @NonNull RemoveReason reason) {
        List<String> packages = readPackages();
        // A package not in the list leaves the setting untouched and emits nothing; List.remove
        // drops only its first occurrence.
        if (packages.remove(packageName)) {
            store(packages);
        }
    }

    public final void store(List<String> packages) {
        settings.setValue(BankingProtectionSettings.protectedPackages, StringUtils.join(packages, ";"));
        // A copy is published, so later edits to the working list cannot reach subscribers; the
        // setting is written first, so a subscriber that reads it back sees the new value.
        changes.onNext(Collections.unmodifiableList(new ArrayList<>(packages)));
    }
}
