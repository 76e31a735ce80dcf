/*
 * Walks the scan entries of several root paths in turn, opening one closeable listing per path and
 * closing the previous listing before the next is opened. FileTreeIterable is used on API 26 and
 * later, and FileEntries before that. The outer instance holds the current listing, which any
 * iterator replaces as it advances. The last listing stays open until close() is called.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Iterator;

public class HandleIterable implements CloseableSizedIterable {
    public Iterable<String> paths;
    public CloseableSizedIterable handle;

    public HandleIterable(Iterable<String> paths) {
        this.paths = paths;
    }

    public void close() throws IOException {
        if (handle != null)
            handle.close();
    }

    @NonNull
    @Override
    public Iterator<ScanEntry> iterator() {
        return new HandleIterator(this.paths);
    }

    @Override
    public long getSize() {
        return ItemSizes.totalSize(this);
    }

    public class HandleIterator implements Iterator<ScanEntry> {
        public Iterator<String> pathIterator;
        public ScanEntry current;
        public Iterator<ScanEntry> resultIterator;

        public HandleIterator(Iterable<String> paths) {
            this.pathIterator = paths.iterator();
            // The iterator looks one entry ahead, so the first path is already opened when
            // iterator() returns.
            advance();
        }

        /**
         * This returns the prefetched entry and fetches the next one; once the entries are
         * exhausted it returns null instead of throwing.
         */
        public ScanEntry next() {
            ScanEntry result = this.current;
            advance();
            return result;
        }

        public final void advance() {
            // current == null marks the end. Empty listings are skipped: for paths a and b where a
            // yields nothing, a's iterator is dropped and the loop opens b.
            for (this.current = null; this.current == null && (this.resultIterator != null || this.pathIterator.hasNext()); ) {
                if (this.resultIterator == null)
                    openNext();
                if (this.resultIterator != null)
                    if (this.resultIterator.hasNext()) {
                        this.current = this.resultIterator.next();
                    } else {
                        this.resultIterator = null;
                    }
            }
        }

        public final void openNext() {
            if (getHandle(HandleIterable.this) != null)
                try {
                    getHandle(HandleIterable.this).close();
                } catch (IOException e) {
                    ActivityLogger.getInstance().forClass(HandleIterable.class).withThrowable(e).error("Error closing search handle");
                }
            if (this.pathIterator.hasNext()) {
                String nextPath = this.pathIterator.next();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setHandle(HandleIterable.this, new FileTreeIterable(nextPath));
                } else {
                    setHandle(HandleIterable.this, new FileEntries(nextPath));
                }
                this.resultIterator = getHandle(HandleIterable.this).iterator();
            } else {
                setHandle(HandleIterable.this, null);
                this.resultIterator = null;
            }
        }

        public boolean hasNext() {
            return (this.current != null);
        }
    }

    public static CloseableSizedIterable getHandle(HandleIterable handleIterable) {
        return handleIterable.handle;
    }

    public static CloseableSizedIterable setHandle(HandleIterable handleIterable, CloseableSizedIterable handle) {
        return handleIterable.handle = handle;
    }
}
