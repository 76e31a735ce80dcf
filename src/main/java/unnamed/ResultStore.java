package unnamed;

/**
 * Where a stored result goes to or comes from: the application's own storage or the
 * configuration engine.
 */
public enum ResultStore {
    APPLICATION,
    CONFIG_ENGINE
}
