package com.quanorix.ems.reporting.firstdive;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen whose first opening is reported; the value is the screen name shown in that
 * report. Read at run time through reflection, so it must be retained.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FirstDive {
    String value();
}
