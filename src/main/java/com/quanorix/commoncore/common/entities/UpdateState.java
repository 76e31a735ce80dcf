package com.quanorix.commoncore.common.entities;

/**
 * State of the application version check.
 */
public enum UpdateState {
    UP_TO_DATE,
    IN_PROGRESS,
    NEW_VERSION_DOWNLOADING,
    NEW_VERSION_READY_TO_UPDATE
}
