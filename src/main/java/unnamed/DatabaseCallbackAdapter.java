/*
 * Adapts a database helper and a transport context into an EventDatabase.Operation, so the pair
 * can be passed where an operation runs against a database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCallbackAdapter implements EventDatabase.Operation {
    public final EventDatabase helper;
    public final TransportContext config;

    public DatabaseCallbackAdapter(EventDatabase helper, TransportContext config) {
        this.helper = helper;
        this.config = config;
    }

    public static EventDatabase.Operation of(EventDatabase helper, TransportContext config) {
        return new DatabaseCallbackAdapter(helper, config);
    }

    @Override
    public Object apply(Object database) {
        return EventDatabase.executeForContext(this.helper, this.config, (SQLiteDatabase) database);
    }
}
