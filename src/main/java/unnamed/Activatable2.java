package unnamed;

/**
 * Receives the back key; returns true when the implementer consumed it.
 */
public interface Activatable2 {

    boolean handleBackPressed();
}
