/*
 * Lists the seven origins an activation can be tagged with.
 */
package unnamed;

public enum ActivationSource {
    STARTUP,
    LICENSE,
    BUY,
    AFTER_EXPIRE,
    EXPORT_LICENSE,
    INLINE_ACTIVATION,
    STANDALONE_ACTIVATION
}
