package unnamed;

/**
 * Produces a task that completes with no value for the given telemetry data.
 */
public interface TaskFactory2 {
    Task2<Void> execute(TelemetryData q);
}
