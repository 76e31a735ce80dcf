package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BasePagerAdapter {
    /**
     * Observers are notified two ways: through the single dataSetObserver and through this
     * observable list.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    public DataSetObserver dataSetObserver;

    public abstract int getCount();

    /**
     * Returns whether the given page view belongs to the object returned by
     * {@link #instantiateItem(ViewGroup, int)}.
     */
    public abstract boolean isViewFromObject(@NonNull View view, @NonNull Object object);

    /**
     * Removes the page at the given position from the container.
     */
    public abstract void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object item);

    /**
     * Creates the page for the given position, adds it to the container and returns an
     * object representing it.
     */
    @NonNull
    public abstract Object instantiateItem(@NonNull ViewGroup container, int position);

    @Deprecated
    public void startUpdateView(@NonNull View container) {
    }

    /**
     * Forwards to {@link #startUpdateView(View)}.
     */
    public void startUpdate(@NonNull ViewGroup container) {
        // Forwards to the no-op deprecated View overload, so subclasses overriding either form are
        // called.
        startUpdateView(container);
    }

    @Deprecated
    public void destroyItemView(@NonNull View container, int position, @NonNull Object object) {
    }

    /**
     * Forwards to {@link #destroyItemView(View, int, Object)}.
     */
    public void destroyItemInGroup(@NonNull ViewGroup container, int position,
                                   @NonNull Object object) {
        destroyItemView(container, position, object);
    }

    @Deprecated
    public void finishUpdateView(@NonNull View container) {
    }

    /**
     * Forwards to {@link #finishUpdateView(View)}.
     */
    public void finishUpdate(@NonNull ViewGroup container) {
        finishUpdateView(container);
    }

    /**
     * Sets the single observer that is notified before the registered ones.
     *
     * @param observer the observer
     */
    public void setDataSetObserver(DataSetObserver observer) {
        // Written under the adapter's lock, the same lock notifyDataSetChanged reads it under.
        synchronized (this) {
            this.dataSetObserver = observer;
        }
    }

    /**
     * Returns the new position of the given item; -1 by default.
     */
    public int getItemPosition(@NonNull Object object) {
        return -1;
    }

    /**
     * Returns the title of the given page; null by default.
     */
    @Nullable
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Returns the proportional width of the given page; 1 by default.
     */
    public float getPageWidth(int position) {
        return 1.f;
    }

    /**
     * Returns the adapter state to keep; null by default.
     */
    @Nullable
    public Parcelable saveState() {
        return null;
    }

    /**
     * Restores a state previously returned by {@link #saveState()}; does nothing by default.
     */
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    /**
     * Registers an observer notified when the data set changes.
     * @param observer The DataSetObserver which will be notified when the data set changes.
     */
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        // DataSetObservable throws IllegalArgumentException for null and IllegalStateException for
        // an observer already registered.
        dataSetObservable.registerObserver(observer);
    }

    /**
     * Unregisters an observer from the data set.
     * @param observer The DataSetObserver which will be unregistered from
     *          this adapter's data set.
     */
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        // Throws IllegalStateException if the observer was never registered.
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * Notifies the single observer and then all registered observers that the data set changed.
     */
    public void notifyDataSetChanged() {
        // The single observer runs while this adapter's lock is held; registered observers run
        // after the lock is released.
        synchronized (this) {
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        // DataSetObservable notifies from the last registered observer to the first.
        dataSetObservable.notifyChanged();
    }
}
