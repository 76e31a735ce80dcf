package unnamed;

/**
 * Constant order fixes ordinal() and compareTo; reordering changes both.
 */
public enum PurchaseState {
    /**
     * The state has not been initialized.
     */
    NONE,

    /**
     * The transaction is pending.
     */
    PENDING,
    /**
     * The transaction has been completed.
     */
    PURCHASED,
    /**
     * The purchase has been acknowledged.
     */
    ACKNOWLEDGED
}
