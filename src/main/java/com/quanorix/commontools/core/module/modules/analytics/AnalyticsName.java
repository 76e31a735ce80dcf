package com.quanorix.commontools.core.module.modules.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotace pro fragmenty, ktere chceme sledovat. Nese nazev obrazovky pro analytiku,
 * hodnota DONT_TRACK sledovani vypina.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AnalyticsName {
    /**
     * Sentinel value; a fragment annotated with exactly this string is not tracked as a screen.
     */
    String DONT_TRACK = "DONT_TRACK";

    /**
     * Screen name reported to analytics, or DONT_TRACK to opt the annotated type out.
     */
    String value();
}
