package unnamed;

/**
 * Spec of a task, which returns the same result (null) every time it is called.
 */
public class VoidTask extends BindableValue<Void> {

    /**
     * The predicate goes to BindableValue unchanged; computeValue never fails and always yields null.
     */
    public VoidTask(Predicate<Void> retryPredicate) {
        super(retryPredicate);
    }

    @Override
    public Void computeValue() {
        return null;
    }
}
