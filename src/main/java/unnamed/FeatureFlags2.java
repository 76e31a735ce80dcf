/*
 * Reports every outcome as disabled: isEnabled returns false for any argument.
 */
package unnamed;

public final class FeatureFlags2 {
    public static boolean isEnabled(Outcome outcome) {
        return false;
    }
}
