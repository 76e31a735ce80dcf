/*
 * Keeps no state: the constructor accepts a work database and a task executor but stores neither,
 * and class loading makes one static call.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.impl.WorkDatabase;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkProgressUpdater implements ty4 {
    static {
        qz3.f("WorkProgressUpdater");
    }

    public WorkProgressUpdater(@NonNull WorkDatabase workDatabase, @NonNull a76 taskExecutor) {
    }
}
