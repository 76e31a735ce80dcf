package unnamed;

/**
 * Spec of a task, which returns the same result (null) every time it is called.
 */
public class VoidTask extends BaseTask<Void> {

    /**
     * The predicate goes to BaseTask unchanged; call itself never fails and always yields null.
     */
    public VoidTask(Predicate<Void> retryPredicate) {
        super(retryPredicate);
    }

    @Override
    public Void call() {
        return null;
    }
}
