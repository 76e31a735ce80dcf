/*
 * Walks a directory tree lazily from a root path and yields each non-directory file as a
 * FileStorageItem. The iterator keeps a stack of directories still to be listed and an iterator
 * over the listing it is currently reading. findNextFile reads from that listing, pushes
 * subdirectories onto the stack, and lists the next stacked directory when the current listing
 * runs out. The next file is always fetched one step ahead, so hasNext only checks it for null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Stack;

public class FileEntries implements unnamed.CloseableSizedIterable {
    public File root;

    @Override // unnamed.CloseableSizedIterable
    public void close() {
    }

    public FileEntries(String str) {
        this.root = new File(str);
    }

    @Override
    @NonNull
    public Iterator<unnamed.ScanEntry> iterator() {
        return new FileTreeIterator(this.root);
    }

    @Override
    public long getSize() {
        // The size is computed by ItemSizes.totalSize over this same iterable.
        return ItemSizes.totalSize(this);
    }

    public static class FileTreeIterator implements Iterator<unnamed.ScanEntry> {
        /**
         * The file fetched ahead of time; null means the walk has ended.
         */
        public File nextFile;
        public FileVisitTracker excludeFilter = new FileVisitTracker();
        public Stack<File> dirStack = new Stack<>();
        /**
         * Iterator over the listing being read; null means the next pass must list a directory
         * popped from the stack.
         */
        public Iterator<File> pendingFiles = null;

        @Override
        public boolean hasNext() {
            return this.nextFile != null;
        }

        public FileTreeIterator(File file) {
            this.dirStack.push(file);
            // Fetching here makes hasNext correct before the first next call; an empty or
            // unlistable root leaves this null.
            this.nextFile = findNextFile();
        }

        @Override
        public unnamed.ScanEntry next() {
            unnamed.FileStorageItem fileStorageItem = new unnamed.FileStorageItem(this.nextFile);
            // The file is wrapped before advancing, so the item returned is the one hasNext just
            // reported.
            this.nextFile = findNextFile();
            return fileStorageItem;
        }

        public final File findNextFile() {
            File file = null;
            while (true) {
                if (file == null) {
                    Iterator<File> it = this.pendingFiles;
                    // The loop stops once a file is found, or when there is neither a listing in
                    // progress nor a stacked directory left.
                    if (it != null || !this.dirStack.empty()) {
                        if (it == null) {
                            this.pendingFiles = nextDirectoryListing();
                        }
                        Iterator<File> current = this.pendingFiles;
                        if (current != null) {
                            // A listing may hold only directories, leaving file null; the loop
                            // then goes on to the next listing.
                            file = findFileIn(current);
                            // Dropping an exhausted iterator forces the next pass to list a new
                            // directory.
                            if (!this.pendingFiles.hasNext()) {
                                this.pendingFiles = null;
                            }
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            return file;
        }

        public final File findFileIn(Iterator<File> it) {
            File file = null;
            while (it.hasNext() && file == null) {
                File next = it.next();
                // Entries that the tracker flags are skipped outright: they are neither descended
                // into nor returned.
                if (!this.excludeFilter.isDuplicateFile(next)) {
                    if (next.isDirectory()) {
                        // Subdirectories wait on the stack, and because it is LIFO the last one
                        // found is listed first, so the walk is depth-first.
                        this.dirStack.push(next);
                    } else {
                        file = next;
                    }
                }
            }
            return file;
        }

        public final Iterator<File> nextDirectoryListing() {
            File[] files = null;
            while (!this.dirStack.empty() && files == null) {
                // File.listFiles returns null for something that cannot be listed, so such entries
                // are popped and passed over until one yields an array.
                files = this.dirStack.pop().listFiles();
            }
            if (files != null) {
                // An empty array still gives an iterator; findNextFile finds it empty, drops it
                // and tries the next directory.
                return Arrays.asList(files).iterator();
            }
            return null;
        }
    }
}
