/*
 * Keeps at most capacity items in insertion order, dropping the oldest when a new item arrives at
 * capacity.
 */
package unnamed;

import java.util.LinkedList;

public class BoundedHistory<T> {
	public final LinkedList<T> items;
	public final int capacity;

	public BoundedHistory(int capacity) {
		this.capacity = capacity;
		this.items = new LinkedList<>();
	}

	public void add(T item) {
		// With capacity 3 and items A, B, C, adding D leaves B, C, D.
		if (items.size() >= capacity) {
			items.removeFirst();
		}
		items.add(item);
	}

	public void clear() {
		items.clear();
	}

	public T get(int idx) {
		return items.get(idx);
	}

	public int size() {
		return items.size();
	}
}
