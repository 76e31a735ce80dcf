/*
 * Source-only int constants naming the three app-lock session types.
 */
package com.quanorix.ems.applock.common.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppLockSessionType {
    int IMMEDIATELY = 0;

    int SCREEN_OFF = 1;

    int AUTO_EXPIRATION = 2;
}
