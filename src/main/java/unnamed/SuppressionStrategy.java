package unnamed;

/**
 * Decides how to handle an exception thrown while another one is already in flight.
 */
public abstract class SuppressionStrategy {
    /**
     * Implementations receive both throwables and decide whether the second is attached to,
     * replaces or drops the first.
     */
    public abstract void suppress(Throwable currentlyInFlight, Throwable thrownException);
}
