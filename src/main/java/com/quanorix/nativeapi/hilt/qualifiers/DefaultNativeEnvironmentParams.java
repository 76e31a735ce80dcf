package com.quanorix.nativeapi.hilt.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Hilt qualifier that marks the default environment params passed to the native code.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface DefaultNativeEnvironmentParams {}
