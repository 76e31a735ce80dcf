/*
 * Wraps a list of InstalledApp entries as a closeable iterable of ScanEntry values, turning each
 * app into an ApplicationFileItem only as iteration reaches it. close does nothing, and the size
 * comes from ItemSizes computed over this iterable.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

public class PackageIterable implements CloseableSizedIterable {

    public final List<InstalledApp> items;

    public PackageIterable(List<InstalledApp> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Iterator<ScanEntry> iterator() {
        return new ItemIterator();
    }

    @Override
    public void close() {
        // do nothing
    }

    @Override
    public long getSize() {
        return ItemSizes.totalSize(this);
    }

    public class ItemIterator implements Iterator<ScanEntry> {
        /**
         * Each iterator holds its own cursor on the shared list, so separate iterations do not
         * disturb each other.
         */
        public Iterator<InstalledApp> delegate = items.iterator();

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public ScanEntry next() {
            // A new wrapper is built on every call, even for the same app.
            return new ApplicationFileItem(delegate.next());
        }
    }
}
