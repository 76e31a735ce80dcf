package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A wrapper for {@link ObservableData}
 *
 * Observers of a {@link VersionedLiveData} will receive every value set after they were attached,
 * not only the latest one
 *
 * To prevent excess value retention potentially infinite version accumulation
 * is limited by minimum version acknowledged by all attached clients in any one single point in time
 *
 * Since the active and inactive callbacks are overridden in this class the source is notified once for all clients
 */
public class VersionedLiveData<T> extends MutableLiveData<T>
{
	@VisibleForTesting
	public volatile SparseArray<Object> pendingValues = new SparseArray<>();

	@VisibleForTesting
	public CopyOnWriteArraySet<VersionedObserver> observers = new CopyOnWriteArraySet<>();

	public int version = -1;

	public ObservableData<T> source;

	public VersionedLiveData(ObservableData<T> source)
	{
		this.source = source;
	}

	@Override
	public void observe(@NonNull LifecycleOwner holder, @NonNull Observer<? super T> consumer)
	{
		// hasObserver returns true when the consumer is not attached yet, so a consumer already
		// attached is never wrapped twice.
		if (hasObserver(consumer))
		{
			// The wrapper starts at the current version, so it only receives values set after it
			// attached.
			VersionedObserver observer = new VersionedObserver(consumer, version);
			observers.add(observer);
			super.observe(holder, observer);
		}
	}

	@Override
	public void observeForever(@NonNull Observer<? super T> consumer)
	{
		if (hasObserver(consumer))
		{
			VersionedObserver observer = new VersionedObserver(consumer, version);
			observers.add(observer);
			super.observeForever(observer);
		}
	}

	/**
	 * The source is notified once here for all clients rather than once per observer.
	 */
	@Override
	public void onActive()
	{
		super.onActive();
		source.onActive();
	}

	@Override
	public void onInactive()
	{
		super.onInactive();
		source.onInactive();
	}

	/**
	 * Compares the wrapper itself, not the wrapped consumer; detachObserver matches by the wrapped
	 * consumer instead.
	 */
	@Override
	public void removeObserver(@NonNull Observer<? super T> consumer)
	{
		for (VersionedObserver observer : observers)
		{
			if (observer == consumer)
			{
				super.removeObserver(observer);
				observers.remove(observer);
				observer.clear();
				break;
			}
		}
	}

	@Override
	public void setValue(T value)
	{
		// Values are stored only while someone observes; with no observers nothing is retained and
		// the version still advances.
		version++;
		if (!observers.isEmpty())
		{
			pendingValues.append(version, value);
		}
		super.setValue(value);
		// Pruning runs after super.p so observers that were dispatched synchronously have already
		// advanced lastVersion.
		pruneValues();
	}

	// true when the consumer is not attached yet
	public final boolean hasObserver(@NonNull Observer<? super T> consumer)
	{
		boolean hasObserver = false;
		for (VersionedObserver it : observers)
		{
			if (it.observer == consumer)
			{
				hasObserver = true;
				break;
			}
		}
		return !hasObserver;
	}

	/**
	 * Drops values every observer has seen. Example: version 5, observers at 3 and 5 keep only
	 * keys 4 and 5; with no observers everything up to 5 goes.
	 */
	public final void pruneValues()
	{
		int minVersion = version;
		for (VersionedObserver observer : observers)
		{
			if (observer.lastVersion < minVersion)
			{
				minVersion = observer.lastVersion;
			}
		}

		while (pendingValues.size() > 0 && pendingValues.keyAt(0) <= minVersion)
		{
			pendingValues.removeAt(0);
		}
	}

	public void detachObserver(@NonNull Observer<? super T> consumer)
	{
		for (VersionedObserver observer : observers)
		{
			if (observer.observer == consumer)
			{
				super.removeObserver(observer);
				observers.remove(observer);
				observer.clear();
				break;
			}
		}
	}

	public class VersionedObserver implements Observer<T>
	{
		public Observer<? super T> observer;
		public int startVersion;
		public int lastVersion;

		public VersionedObserver(Observer<? super T> observer, int startVersion)
		{
			this.observer = observer;
			this.startVersion = startVersion;
			this.lastVersion = startVersion;
		}

		@Override
		public void onChanged(T value)
		{
			// An observer created at the current version skips the value that was set before it
			// attached.
			if (startVersion < version)
			{
				// deliver every value after this client's last version,
				// the passed value is the latest of them

				while (lastVersion < version)
				{
					lastVersion++;
					observer.onChanged((T)pendingValues.get(lastVersion));
				}
			}
		}

		public void clear()
		{
			observer = null;
		}
	}
}
