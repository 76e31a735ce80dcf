/*
 * Interpreter that puts a default scheduler into the page opener for each chosen connection state,
 * then returns the opener wrapped as the built state.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ProductSubscriptions implements WizardInterpreter {

    public PageOpener<?> context;
    public Set<ConnectionState> types;

    public ProductSubscriptions(PageOpener<?> context, Collection<ConnectionState> types) {
        // The states are copied into a set, so a duplicate state gets only one entry.
        this.types = new HashSet<>();

        // A null collection selects DISCONNECTED, CONNECTED and METERED; an empty collection
        // selects none.
        if (types == null) {
            this.types.add(ConnectionState.DISCONNECTED);
            this.types.add(ConnectionState.CONNECTED);
            this.types.add(ConnectionState.METERED);

        } else {
            this.types.addAll(types);
        }

        this.context = context;
    }

    @Override
    public TileProvider buildState(Map<KeyValueStorage.StorageKey, Object> storage) {
        for (ConnectionState type : types) {
            context.putEntry(type, SchedulerProvider.createDefault());
        }

        return SchedulerProvider.wrapScheduler(context);
    }
}
