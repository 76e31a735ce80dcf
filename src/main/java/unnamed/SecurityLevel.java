/*
 * Enumerates six security level constants; their ordinals follow the declaration order.
 */
package unnamed;

public enum SecurityLevel {
    UNDEFINED,
    ATTENTION_REQUIRED,
    SECURITY_RISK,
    INFORMATION,
    NORMAL,
    NONE
}
