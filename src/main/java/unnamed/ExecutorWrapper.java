/*
 * Single-method contract for decorating an Executor: it returns an Executor to be used in place of
 * the one passed in.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorWrapper {
    Executor wrap(Executor wrapped);
}
