/*
 * Declares a member-less javax.inject qualifier, kept at runtime, to distinguish bindings of the
 * same type.
 */
package com.quanorix.charon_v2.hilt.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface CharonReportsDirectory {}
