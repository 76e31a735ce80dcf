/*
 * Abstract closeable TaskDispatcher with a nested Factory context key built from
 * TaskDispatcher.KEY and InstanceCaster, which keeps only ManagedChannel elements.
 */
package unnamed;

import java.io.Closeable;

import kotlin.ExperimentalStdlibApi;

/**
 * Closeable {@link TaskDispatcher} with its own context key.
 */
public abstract class ManagedChannel extends TaskDispatcher implements Closeable {

    static {
        // The instance is built when the class initializes and is not stored in any field.
        new Factory(null);
    }

    @ExperimentalStdlibApi
    public static final class Factory extends ContextKey<TaskDispatcher, ManagedChannel> {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
            super(TaskDispatcher.KEY, InstanceCaster.INSTANCE);
        }
    }

}
