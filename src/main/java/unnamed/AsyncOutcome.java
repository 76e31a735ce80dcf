package unnamed;

/**
 * An {@link Outcome} whose result arrives later, through its operation.
 */
public interface AsyncOutcome extends Outcome {
    Operation<Outcome.Result> getOperation();
}
