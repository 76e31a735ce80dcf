/*
 * Immutable pair of where a list entry lives and what access is still needed to act on it. The
 * access checker builds it, and threat resolution reads it to choose a removal path.
 */
package com.quanorix.antiviruscore.core.modules;

import android.annotation.TargetApi;
import android.os.Build;

import com.quanorix.externalmedia.entity.ExternalMedia;

import unnamed.ListEntry;

/**
 * Describes where an entry is located and whether it can be accessed.
 */
public class PathAccess {
    public enum AccessState {
        ACCESSIBLE,
        PERMISSION_NEEDED_WRITE_EXTERNAL,
        @TargetApi(Build.VERSION_CODES.N)
        PERMISSION_NEEDED_SAF,
        @TargetApi(Build.VERSION_CODES.R)
        PERMISSION_NEEDED_MANAGE_STORAGE
    }

    public enum LocationType {
        APPLICATION,
        FILE_SYSTEM,
        @TargetApi(Build.VERSION_CODES.N)
        SAF,
        NOT_FOUND
    }

    public final LocationType locationType;
    public final AccessState accessState;

    public PathAccess(ListEntry listEntry, LocationType locationType, AccessState accessState) {
        this.locationType = locationType;
        this.accessState = accessState;
    }

    public LocationType getLocationType() {
        return locationType;
    }

    public AccessState getAccessState() {
        return accessState;
    }

    /**
     * Volume-backed entries are always tagged SAF. The state passed in decides whether a
     * storage-access grant is still required.
     */
    public PathAccess(ListEntry listEntry, ExternalMedia volumeInfo, AccessState accessState) {
        this.locationType = LocationType.SAF;
        this.accessState = accessState;
    }
}
