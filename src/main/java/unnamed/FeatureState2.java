package unnamed;

/**
 * NOT_SET is kept separate from DISABLED, so an absent choice is distinguishable.
 */
public enum FeatureState2 {
    ENABLED,
    DISABLED,
    NOT_SET;
}
