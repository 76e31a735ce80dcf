package com.quanorix.framework.commands;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a command handler method.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Handler {
    /**
     * @return Command key handled by the method
     */
    String key();

    /**
     * @return Class in whose scope the handler is declared
     */
    Class declaredIn();
}
