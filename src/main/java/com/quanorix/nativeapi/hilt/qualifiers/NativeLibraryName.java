package com.quanorix.nativeapi.hilt.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Hilt qualifier that marks the file name of the native library to load.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface NativeLibraryName {}
