package unnamed;

/**
 * Part that a holder switches into its content view and releases again; a toggle reads and sets
 * its enabled state.
 */
public interface Switchable extends ObjectResolver {
    PaddedFragment getFragment();

    void release();

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
