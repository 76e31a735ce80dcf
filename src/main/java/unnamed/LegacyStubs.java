/*
 * Holds one deprecated static method whose body does nothing.
 */
package unnamed;

public final class LegacyStubs {
    @Deprecated
    public static void onLegacyEvent(Stoppable stoppable) {
    }

}
