/*
 * Runtime-retained method annotation holding an optional condition: a key, a class and a list of
 * strings, each with a default.
 */
package com.quanorix.framework.commands;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import unnamed.DefaultType;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HandlerCondition$Simple {
    String key() default "";

    /**
     * Defaults to DefaultType when left unset.
     */
    Class<?> type() default DefaultType.class;

    String[] anyOf() default {};
}
