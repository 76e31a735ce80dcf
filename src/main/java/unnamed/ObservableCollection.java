/*
 * Declares an observable item collection with add, remove, observers, a timeout and an event
 * queue.
 */
package unnamed;

public interface ObservableCollection<T>
{
	void add(T item);

	void remove(T item);

	void setTimeout(long timeout);

	EventQueue<T> getQueue();

	void addObserver(ResultListener<T> observer);

	void removeObserver(ResultListener<T> observer);
}
