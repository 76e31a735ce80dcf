package unnamed;

/**
 * Marks the Outcome.Result constructor used for the shared SUCCESS value.
 */
public abstract class OutcomeMarker {
}
