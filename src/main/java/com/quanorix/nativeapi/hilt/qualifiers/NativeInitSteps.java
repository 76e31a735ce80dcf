package com.quanorix.nativeapi.hilt.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Hilt qualifier that marks the ordered steps run to initialise the native code.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface NativeInitSteps {}
