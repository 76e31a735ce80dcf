package unnamed;

/**
 * How long an unlock holds for a page: MANDATORY asks every time, SESSION holds while the
 * current mode reaches the required one.
 */
public enum SessionScope {
    MANDATORY,
    SESSION
}
