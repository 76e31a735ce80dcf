/*
 * Storage contract for EventItem records grouped by TransportContext key, with a timestamp per
 * key; @WorkerThread marks its calls for background threads, and Closeable lets holders release
 * it.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

@WorkerThread
public interface ItemStore2 extends Closeable {


	int count();

	/**
	 * May return null when no record matches the key and request.
	 */
	@Nullable
	EventItem findRecord(TransportContext key, RequestInfo context);

	Iterable<EventItem> findAllFor(TransportContext context);

	boolean contains(TransportContext context);

	Iterable<TransportContext> getAllKeys();


	void insertAll(Iterable<EventItem> requests);


	void updateAll(Iterable<EventItem> items);


	long getTimestamp(TransportContext context);


	void setTimestamp(TransportContext context, long time);

}
