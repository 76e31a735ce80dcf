/*
 * Takes a work database, configuration and task executor. The constructor only calls L() on the
 * database and stores none of its arguments.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.impl.WorkDatabase;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkDatabaseHelper implements WorkInitializer {
    public WorkDatabaseHelper(@NonNull WorkDatabase database,
                              @NonNull WorkConfiguration configuration,
                              @NonNull TaskExecutor taskExecutor) {
        database.L();
    }
}
