/*
 * Three notification severities; ordinals follow declaration order, SECURITY_RISK first,
 * INFORMATION last.
 */
package com.quanorix.notifications.library.enums;

public enum NotificationSeverity {
    SECURITY_RISK,
    ATTENTION,
    INFORMATION
}
