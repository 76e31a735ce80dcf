/*
 * Outcomes that an authorization attempt can report.
 */
package com.quanorix.authorization.core.entities;

public enum AuthResult {
    SUCCEEDED,
    CANCELED,
    FORCE_CANCELED,
    HELP,
    FAILED,
    LOCKOUT,
    LOCKOUT_PERMANENT,
    ERROR;
}
