package unnamed;

import com.quanorix.commoncore.androidapi.HttpDownloader;

import java.util.HashMap;
import java.util.Map;

/**
 * Open connections of the native network API, each under the id it got when registered. Ids
 * start at 1 and are never reused.
 */
public class ConnectionRegistry {

    public final Map<Long, HttpDownloader> connections = new HashMap<>();

    public long lastId;

    public synchronized long register(HttpDownloader connection) {
        lastId++;
        connections.put(lastId, connection);
        return lastId;
    }

    public synchronized boolean contains(long id) {
        return connections.containsKey(id);
    }

    public synchronized HttpDownloader get(long id) {
        return connections.get(id);
    }

    public synchronized void remove(long id) {
        connections.remove(id);
    }
}
