package com.quanorix.authorization.core.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type of authorization used to authorize access to the app.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AuthorizationType {
    /**
     * Source-only retention means these are plain ints with no runtime check.
     */
    int PIN = 1;
    int PATTERN = 2;
    int FINGERPRINT = 3;
}
