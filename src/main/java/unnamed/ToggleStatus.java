package unnamed;

/**
 * The state a feature toggle last computed; only whether it is active is compared.
 */
public interface ToggleStatus {
    boolean isActive();

    default boolean isInactive() {
        return !isActive();
    }
}
