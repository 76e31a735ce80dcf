package unnamed;

/**
 * How a password rule is shown: not checked yet, broken by the password, or met.
 */
public enum RuleState {
    DEFAULT,
    ERROR,
    COMPLIANT
}
