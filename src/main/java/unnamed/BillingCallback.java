package unnamed;

/**
 * Told when the licence state held by the licence state manager has changed.
 */
public interface BillingCallback {
    void onBillingChanged();
}
