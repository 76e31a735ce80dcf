package com.quanorix.commoncore.common.entities;

/**
 * How the user signed in to the account. UNKNOWN is the stored default before any sign-in.
 */
public enum LoginIdentityType {
    EMAIL,
    GOOGLE,
    APPLE,
    QR_CODE,
    UNKNOWN
}
