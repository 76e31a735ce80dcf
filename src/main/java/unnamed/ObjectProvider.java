/*
 * Acts as an injection Provider whose get returns a new ProbabilityTable on every call.
 */
package unnamed;

import javax.inject.Provider;

public final class ObjectProvider implements Provider {
    public static ProbabilityTable newInstance()
    {
        return new ProbabilityTable();
    }

    @Override
    public final Object get() {
        return newInstance();
    }
}
