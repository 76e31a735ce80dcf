/*
 * Twelve notification action identifiers, each marked KeepName like the enum itself; declaration
 * order fixes every ordinal, so reordering changes them.
 */
package com.quanorix.notifications.library.enums;

import com.quanorix.framework.proguard.KeepName;

@KeepName
public enum NotificationActionID {
    @KeepName HIDE,
    @KeepName CLICK,
    @KeepName PRIMARY_BUTTON_ACTION,
    @KeepName DISPLAY,
    @KeepName CLOSE,
    @KeepName ACCEPT,
    @KeepName DETAIL,
    @KeepName ALLOW,
    @KeepName REVIEW,
    @KeepName DECLINE,
    @KeepName UNBLOCK,
    @KeepName CANCEL
}
