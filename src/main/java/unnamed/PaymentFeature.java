/*
 * Rotating log file named "payment"; all other behavior comes from RotatingLogFile.
 */
package unnamed;

public class PaymentFeature extends RotatingLogFile {
    @Override
    public String getName() {
        return "payment";
    }
}
