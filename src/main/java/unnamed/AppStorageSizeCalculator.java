/*
 * Walks each existing path recursively and sums the lengths of the files beneath it. Along the way
 * it records every folder whose total reaches 10485760 bytes. onExecute publishes the grand total
 * and that map together as a CounterSnapshot.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Sums the sizes of the files under the given paths. Folders holding at least 10 MiB
 * (10485760 bytes) are recorded with their recursive size.
 */
public class AppStorageSizeCalculator extends BaseOperation {
    /**
     * Insertion order follows the end of each folder's walk, so a large child is recorded before
     * its parent.
     */
    public HashMap<String, Long> largeFolderSizes = new LinkedHashMap<>();
    public LinkedList<String> paths;

    public AppStorageSizeCalculator(String... paths) {
        this.paths = new LinkedList<>();
        this.paths.addAll(Arrays.asList(paths));
    }

    public CounterSnapshot calculate() {
        long total = 0;
        for (String path : paths) {
            // Null paths and paths that do not exist add nothing.
            if (path != null && new File(path).exists()) {
                total += sizeOf(new File(path), path);
            }
        }
        return new CounterSnapshot(total, largeFolderSizes);
    }

    public final long sizeOf(File parent, String parentPath) {
        if (!parent.isDirectory()) {
            // A plain file returns its length and is never recorded as a large folder.
            return parent.length();
        }
        File[] files = parent.listFiles();
        long size = 0;
        // A null listFiles result (unreadable folder) counts as zero bytes.
        if (files != null) {
            try {
                for (File file : files) {
                    size += file.isDirectory() ? sizeOf(file, parentPath + "/" + file.getName()) : file.length();
                }
            } catch (Throwable e) {
                Logger2.logErrorValues(AppStorageSizeCalculator.class, e);
            }
        }
        // The comparison includes the limit, so 10485760 bytes is recorded and 10485759 is not.
        if (size >= 10485760L) {
            largeFolderSizes.put(parentPath, size);
        }
        return size;
    }

    @Override
    public void onExecute() {
        publishResult(calculate());
    }
}
