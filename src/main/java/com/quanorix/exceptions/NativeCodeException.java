/*
 * An exception whose message is built by joining its constructor arguments with spaces; getMessage
 * returns that text.
 */
package com.quanorix.exceptions;

import com.quanorix.framework.proguard.KeepName;

/**
 * Exception which may occur from native code.
 */
@KeepName
public class NativeCodeException extends Exception {

    /**
     * Stays empty when the argument array itself is null.
     */
    public String message = "";

    /**
     * @param args Values joined into the message, separated by spaces. Throwables are skipped.
     */
    public NativeCodeException(Object... args) {
        if (args != null) {
            StringBuilder builder = new StringBuilder();
            for (Object arg : args) {
                // Array arguments are flattened one level, so ("open", new Object[]{5, null})
                // gives "open 5 NULL " with a trailing space.
                if (arg instanceof Object[]) {
                    for (Object item : (Object[]) arg) {
                        builder.append(item != null ? item.toString() : "NULL").append(" ");
                    }
                } else if (arg instanceof CharSequence) {
                    builder.append(arg).append(" ");
                } else if (!(arg instanceof Throwable)) {
                    // Null arguments append "NULL", while Throwable arguments add nothing.
                    builder.append(arg != null ? arg.toString() : "NULL").append(" ");
                }
            }
            message = builder.toString();
        }
    }

    @Override
    public String getMessage() {
        return message;
    }
}
