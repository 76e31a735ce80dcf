package unnamed;

/**
 * The access level an action asks for. The constants go from the lowest to the highest level;
 * callers compare levels by their order.
 */
public enum ActionRequest {
    EVERYONE,
    USER,
    ADMIN
}
