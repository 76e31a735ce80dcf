package unnamed;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class ObservableValue<T>
{

	/**
	 * A version of -1 means never set, so new listeners get no initial callback.
	 */
	public int version = -1;

	public T value;

	public List<Callback<T>> listeners = new ArrayList<Callback<T>>();

	public ObservableValue()
	{

	}

	public final void notifyListeners()
	{
		// Callbacks run synchronously on the caller's thread; adding a listener during notify
		// throws ConcurrentModificationException.
		for (Callback<T> listener: listeners)
		{
			listener.onResult(value);
		}
	}

	/**
	 * Pridanie observera
	 */
	public void addListener(Callback<T> listener)
	{
		if (listener != null)
		{
			listeners.add(listener);

			// Ak bola naplnena aj notifikuj
			if (version != -1)
			{
				listener.onResult(value);
			}
		}
	}

	/**
	 * Naplnenie hodnoty
	 */
	public void setValue(T value)
	{
		// Only real changes, judged by equals, bump the version and notify; setting the same value
		// again does nothing.
		if (value == null)
		{
			if (this.value != null)
			{
				// Update version
				++version;

				// Set value
				this.value = null;

				// Notify
				notifyListeners();
			}
		}
		// Ak existuje, tak len ak inak
		else if (!value.equals(this.value))
		{
			// Update version
			++version;

			// Set value
			this.value = value;

			// Notify
			notifyListeners();
		}
	}
}
