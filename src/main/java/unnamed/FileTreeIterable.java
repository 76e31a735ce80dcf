package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Stack;

@RequiresApi(26)
public class FileTreeIterable implements CloseableSizedIterable {
    /**
     * Holds the directory currently being read so that close() can release it if iteration stops
     * early.
     */
    public DirectoryStream<Path> stream;
    public Path root;

    public class FileTreeIterator implements Iterator<ScanEntry> {
        public Iterator<Path> currentIterator;
        public FileVisitTracker fileFilter = new FileVisitTracker();
        public Path nextPath;
        public Stack<Path> pendingDirectories;

        /**
         * Loads the first file up front so that hasNext is just a null check.
         */
        public FileTreeIterator(Path path) {
            Stack<Path> stack = new Stack<>();
            this.pendingDirectories = stack;
            stack.push(path);
            this.nextPath = findNextPath();
        }

        /**
         * Read failures inside a directory are logged and end that directory instead of the whole
         * walk.
         */
        public final <T> boolean hasNextSafely(Iterator<T> it) {
            try {
                return it.hasNext();
            } catch (DirectoryIteratorException e) {
                ActivityLogger.getInstance().forClass(FileTreeIterator.class).withThrowable(e).log("error iterating over directory");
                return false;
            }
        }

        public final Path findNextPath() {
            Path found = null;
            // Keeps going until a file turns up or no directories are left, skipping empty and
            // unreadable ones.
            while (found == null && (this.currentIterator != null || !this.pendingDirectories.empty())) {
                if (this.currentIterator == null) {
                    FileTreeIterable.this.stream = openNextDirectory();
                    this.currentIterator = FileTreeIterable.this.stream == null ? null : FileTreeIterable.this.stream.iterator();
                }
                Iterator<Path> it = this.currentIterator;
                if (it != null) {
                    found = findReadableFile(it);
                    // An exhausted stream is closed at once and cleared, so the next pass opens
                    // the next pending directory.
                    if (!hasNextSafely(this.currentIterator)) {
                        try {
                            FileTreeIterable.this.stream.close();
                        } catch (IOException e) {
                            ActivityLogger.getInstance().forClass(FileTreeIterator.class).withThrowable(e).log("error closing directory stream");
                        }
                        FileTreeIterable.this.stream = null;
                        this.currentIterator = null;
                    }
                }
            }
            return found;
        }

        public final Path findReadableFile(Iterator<Path> it) {
            Path next = null;
            while (hasNextSafely(it) && next == null) {
                next = it.next();
                // Duplicates are dropped, directories are queued for later, and unreadable files
                // are skipped.
                if (this.fileFilter.isDuplicateFile(next.toFile())) {
                    next = null;
                } else if (Files.isDirectory(next)) {
                    this.pendingDirectories.push(next);
                    next = null;
                } else if (!Files.isReadable(next)) {
                    next = null;
                }
            }
            return next;
        }

        public final DirectoryStream<Path> openNextDirectory() {
            DirectoryStream<Path> directoryStream = null;
            // Directories that fail to open are logged and skipped; this returns null once the
            // stack is empty.
            while (!this.pendingDirectories.empty() && directoryStream == null) {
                Path pathPop = this.pendingDirectories.pop();
                try {
                    directoryStream = Files.newDirectoryStream(pathPop);
                } catch (IOException e) {
                    ActivityLogger.getInstance().forClass(FileTreeIterator.class).withThrowable(e).log("error opening directory stream");
                }
            }
            return directoryStream;
        }

        @Override
        public boolean hasNext() {
            return this.nextPath != null;
        }

        @Override
        public ScanEntry next() {
            FileEntry entry = new FileEntry(this.nextPath);
            this.nextPath = findNextPath();
            return entry;
        }
    }

    public FileTreeIterable(String str) {
        this.root = Paths.get(str);
    }

    @Override
    public void close() throws IOException {
        if (this.stream != null) {
            this.stream.close();
        }
    }

    @Override
    @NonNull
    public Iterator<ScanEntry> iterator() {
        return new FileTreeIterator(this.root);
    }

    @Override
    public long getSize() {
        return ItemSizes.totalSize(this);
    }
}
