/*
 * Scan lifecycle states: how a scan started, how it was canceled, or that it finished.
 */
package com.quanorix.ems.connectedhome.core.common.entities;

public enum ScanState {
    STARTED_MANUALLY,
    STARTED_BY_AUTOSCAN,
    CANCELED_MANUALLY,
    CANCELED_AUTOMATICALLY,
    FINISHED
}
