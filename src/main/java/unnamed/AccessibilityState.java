/*
 * Three states for a setting: enabled, disabled, or not yet set.
 */
package unnamed;

public enum AccessibilityState {
    ENABLED,
    DISABLED,
    NOT_SET;
}
