/*
 * Wraps a scheduler registry in a SingleItemProvider; a null argument is logged as a warning but
 * still wrapped, and createDefault uses DefaultSchedulers.get().
 */
package unnamed;

public class SchedulerProvider{

    public static TileProvider wrapScheduler(EntryRegistry scheduler){
        if (scheduler == null) {
            Logger2.logWarningValues(SchedulerProvider.class, "${1017}");
        }
        return new SingleItemProvider(scheduler);
    }

    public static TileProvider createDefault(){
        return new SingleItemProvider(DefaultSchedulers.get());
    }
}
