/*
 * Keeps, for each integer queue id, a priority-ordered queue of pending notifications and at most
 * one active notification. Entries enter through enqueue. peekNext wraps the head, the entry with
 * the lowest priority value, as an ActiveNotification without removing it. The registry never
 * moves an entry from queue to active on its own; that takes separate putActive and removeQueued
 * calls, and removeActive frees the slot. Both maps are plain HashMaps with no locking.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public class NotificationQueueRegistry {
	/**
	 * Queues are created lazily by getQueue, so this map holds every id that any queue operation
	 * has touched, even ids whose queues are empty.
	 */
	public Map<Integer, PriorityQueue<QueuedNotification>> queues;
	/**
	 * Each id maps to at most one active notification; putActive overwrites any earlier one.
	 */
	public Map<Integer, ActiveNotification> actives;

	/**
	 * Queued notification, order of queued notification depends on their NotificationModel's priority
	 */
	public static class QueuedNotification {
		public final static Comparator<QueuedNotification> BY_PRIORITY_ORDER = new Comparator<QueuedNotification>() {
			@Override
			public int compare(QueuedNotification lhs, QueuedNotification rhs) {
				// Sorts in ascending order, so the smallest priority number becomes the queue
				// head. For example, with priorities 1 and 3 the result is 1 - 3 = -2, and the
				// priority-1 entry is served first.
				return modelOf(lhs).getPriority() - modelOf(rhs).getPriority();
			}
		};
		public NotificationCompat.Builder builder;
		public NotificationModel model;
		public NotificationId key;;

		public QueuedNotification(NotificationModel model, NotificationCompat.Builder builder, NotificationId key) {
			this.model = model;
			this.builder = builder;
			this.key = key;
		}

		public static NotificationModel modelOf(QueuedNotification notification) {
			return notification.model;
		}

		public static NotificationId keyOf(QueuedNotification notification) {
			return notification.key;
		}

		/**
		 * Returns a new list of keys in the same order as the given list; an empty input yields an
		 * empty list.
		 */
		public static List<NotificationId> keysOf(List<QueuedNotification> active) {
			List<NotificationId> keys = new ArrayList<>();
			for (QueuedNotification notification : active) {
				keys.add(notification.getKey());
			}
			return keys;
		}

		public void rebuildBuilder() {
			// Replaces the builder with a fresh one made from the application context and the
			// model's getBuilder() value, so any settings applied to the old builder are lost.
			builder = new NotificationCompat.Builder(ServiceLocator.getAppContext(), model.getBuilder());
		}

		public NotificationCompat.Builder getBuilder() {
			return builder;
		}

		public NotificationModel getModel() {
			return model;
		}

		public NotificationId getKey() {
			return key;
		}
	}

	public static class ActiveNotification {
		public int id;
		public QueuedNotification entry;

		public ActiveNotification(int id, QueuedNotification entry) {
			this.id = id;
			this.entry = entry;
		}

		public QueuedNotification getEntry() {
			return entry;
		}

		public int getId() {
			return id;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof ActiveNotification) {
				ActiveNotification other = (ActiveNotification) obj;
				// Two actives are equal when they share an id and their entries have equal keys,
				// even if they wrap different QueuedNotification objects.
				return id == other.id && entry.getKey().equals(other.entry.getKey());
			}
			return false;
		}

		@Override
		public int hashCode() {
			return id + entry.hashCode();
		}
	}

	public NotificationQueueRegistry() {
		this.queues = new HashMap<>();
		this.actives = new HashMap<>();
	}

	/**
	 * Adds request notification to queue
	 */
	public void enqueue(int id, QueuedNotification entry) {
		// getQueue creates the queue if this id has none yet, so enqueue never fails on an unknown
		// id.
		PriorityQueue<QueuedNotification> next = getQueue(id);
		next.add(entry);
	}

	/**
	 * Returns the head of request queue id as an active notification, or null if the queue is empty
	 */
	public ActiveNotification peekNext(int id) {
		ActiveNotification next = null;
		// Even a peek on an unknown id creates and stores an empty queue, so the id then shows up
		// in getQueueIds.
		PriorityQueue<QueuedNotification> queue = getQueue(id);
		QueuedNotification entry = queue.peek();
		if (entry != null) {
			next = new ActiveNotification(id, entry);
		}
		return next;
	}

	/**
	 * Returns currently active notification at request queue
	 */
	public ActiveNotification getActive(int id) {
		return actives.get(id);
	}
	
	public ActiveNotification findActiveByKey(NotificationId key) {
		// Scans every active entry in HashMap order and returns the first one with an equal key,
		// or null if none matches.
		for(ActiveNotification item: actives.values()) {
			if(item.getEntry().getKey().equals(key)) {
				return item;
			}
		}
		return null;
	}

	public List<ActiveNotification> getAllActive() {
		// Returns a copy, so changes to the list do not touch the registry.
		return new ArrayList<>(actives.values());
	}

	public QueuedNotification findQueued(int id, NotificationId key) {
		// A PriorityQueue iterator does not follow priority order, but the search is by key, so
		// order only matters if two entries share a key.
		for (QueuedNotification entry : getQueue(id)) {
			if (QueuedNotification.keyOf(entry).equals(key)) {
				return entry;
			}
		}
		return null;
	}

	public List<Integer> getQueueIds() {
		return new ArrayList<>(queues.keySet());
	}

	public PriorityQueue<QueuedNotification> getQueue(int id) {
		PriorityQueue<QueuedNotification> queue = queues.get(id);
		if (queue == null) {
			// The initial capacity of 4 is only a starting size; the queue grows as needed.
			queue = new PriorityQueue<>(4, QueuedNotification.BY_PRIORITY_ORDER);
			queues.put(id, queue);
		}
		return queue;
	}

	public boolean hasActive(int id) {
		return actives.containsKey(id);
	}

	public void removeQueued(int id, QueuedNotification entry) {
		PriorityQueue<QueuedNotification> queue = getQueue(id);
		// QueuedNotification does not override equals, so removal matches by identity. The caller
		// must pass the same instance that was enqueued, such as one returned by findQueued or
		// peekNext.
		queue.remove(entry);
	}

	public void removeActive(int id) {
		actives.remove(id);
	}

	public void putActive(int id, ActiveNotification active) {
		actives.put(id, active);
	}
}
