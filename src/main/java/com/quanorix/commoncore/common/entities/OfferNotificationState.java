package com.quanorix.commoncore.common.entities;

/**
 * State of the current offer notification.
 */
public enum OfferNotificationState {
    NONE,
    READY
}
