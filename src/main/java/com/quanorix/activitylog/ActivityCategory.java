/*
 * Groups activity log events by the product feature that produced them.
 */
package com.quanorix.activitylog;

/**
 * Categories by feature.
 */
public enum ActivityCategory {
    ANTIVIRUS,
    ANTITHEFT,
    ANTISPAM,
    ANTIPHISHING,
    SECURITY_AUDIT,
    CONNECTED_HOME,
    BANKING_PROTECTION,
    APP_LOCK,
    OTHER
}
