/*
 * Runtime-retained javax.inject qualifier pairing BuildVersionCode-marked bindings with matching
 * injection points.
 */
package com.quanorix.next.hilt.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BuildVersionCode {
}
