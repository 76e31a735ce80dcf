/*
 * Tracks LiveData objects for one RoomDatabase and creates query-backed LiveData, passing this
 * registry along with the database.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public class LiveDataRegistry {
    @VisibleForTesting
    public final Set<LiveData> liveDataSet = Collections.newSetFromMap(new IdentityHashMap<>());

    public final RoomDatabase database;

    public LiveDataRegistry(RoomDatabase database) {
        this.database = database;
    }

    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> callable) {
        return new androidx.room.q<>(database, this, inTransaction, callable, tableNames);
    }

    public void addLiveData(LiveData liveData) {
        liveDataSet.add(liveData);
    }

    public void removeLiveData(LiveData liveData) {
        liveDataSet.remove(liveData);
    }

}
