/*
 * Holds one immutable status snapshot per module, with shared sentinel instances for a missing
 * status.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.common.entities.ScanModule;

/**
 * Status of one native scan module as the native layer reports it: its state, version, id, entry
 * count and version name.
 */
public class ModuleInfo {
    /**
     * Stands for "no status"; callers compare with it by identity.
     */
    public static final ModuleInfo EMPTY = new ModuleInfo(ScanModule.UNKNOWN, 0, 0, 0, 0, "");
    /**
     * NONE and UNAVAILABLE are the same object as EMPTY, so an identity check against any one of
     * the three matches all of them.
     */
    public static final ModuleInfo NONE = EMPTY;
    public static final ModuleInfo UNAVAILABLE = EMPTY;

    @NonNull
    public final ScanModule module;
    /**
     * Both getStatus and getState return this one value.
     */
    public final int status;
    public final int version;
    public final int id;
    public final int entryCount;
    @NonNull
    public final String versionName;

    public ModuleInfo(@NonNull ScanModule module, int status, int version, int id, int entryCount,
            @NonNull String versionName) {
        this.module = module;
        this.status = status;
        this.version = version;
        this.id = id;
        this.entryCount = entryCount;
        this.versionName = versionName;
    }

    @NonNull
    public ScanModule getModule() {
        return module;
    }

    /**
     * Returns the same field as getModule.
     */
    @NonNull
    public ScanModule getType() {
        return module;
    }

    /**
     * Takes the name from the enum, so EMPTY reports the name of ScanModule.UNKNOWN.
     */
    public String getName() {
        return module.getName();
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return status;
    }

    public int getVersion() {
        return version;
    }

    public int getId() {
        return id;
    }

    public int getEntryCount() {
        return entryCount;
    }

    @NonNull
    public String getVersionName() {
        return versionName;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns only versionName, which is the empty string for EMPTY.
        return versionName;
    }
}
