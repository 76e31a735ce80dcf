/*
 * Rotating log file whose getName reports the table name "activations_errors".
 */
package unnamed;

/**
 * Table of activation errors.
 */
public class ActivationErrorsTable extends RotatingLogFile {

    @Override
    public String getName() {
        return "activations_errors";
    }

    public interface Listener {
    }
}
