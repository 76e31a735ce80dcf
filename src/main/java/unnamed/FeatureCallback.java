/*
 * Callback for a security level change and for a dismissal.
 */
package unnamed;

public interface FeatureCallback {
    void onStatusChanged(int securityLevel);
    void onDismissed();
}
