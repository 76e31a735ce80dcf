/*
 * Provider singleton whose get returns the shared immutable empty set from Collections.emptySet.
 */
package unnamed;

import java.util.Collections;

public final class EmptySetProvider implements Provider {

    public static final EmptySetProvider INSTANCE = new EmptySetProvider();

    public static Provider create() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
