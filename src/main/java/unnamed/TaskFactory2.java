/*
 * Single-method contract that turns a TelemetryData value into a Play services Task<Void>.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskFactory2 {
    Task<Void> execute(TelemetryData q);
}
