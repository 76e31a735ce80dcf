/*
 * Counts file-system entries under a list of root paths as a background operation and publishes a
 * CounterSnapshot with the total and each folder holding at least 1000 entries. A recursive walk
 * counts each existing entry, descending into directories, and the walk stops counting once
 * completed roots have added up to 1000 or more.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class FolderSizeScanner extends BaseOperation {
    public long totalCount = 0;
    public boolean scanning;
    /**
     * Insertion-ordered, so folders appear deepest first, because a folder is recorded only after
     * its subfolders have returned.
     */
    public HashMap<String, Long> largeFolderCounts = new LinkedHashMap<>();
    public LinkedList<String> paths;
    public FolderSizeScanner(String... paths){
        this.paths = new LinkedList<>();
        this.paths.addAll(Arrays.asList(paths));
    }

    /**
     * Only roots that exist are counted. totalCount grows only after a whole root finishes, so the
     * 1000 cutoff in countEntries sees the totals of earlier roots, not the root being walked.
     */
    public CounterSnapshot scan(){
        scanning = true;
        totalCount = 0;
        for(String path : paths) {
            if(new File(path).exists()) {
                totalCount += countEntries(new File(path), path, 0);
            }
        }
        return new CounterSnapshot(totalCount, largeFolderCounts);
    }

    /** Recursively uses file.listFiles to count. Folders with at least 1000 entries are recorded. */
    public final long countEntries(File parent, String parentPath, int depth){
        // Once scanning is false, later calls still list files but count nothing and return 0.
        if(totalCount >= 1000L) {
            scanning = false;
        }
        File[] files = parent.listFiles();
        long count = 0;
        if(scanning && files != null) {
            try {
                for(File file : files) {
                    if(file.exists()) {
                        count++;
                        if(file.isDirectory()) {
                            // Nested entries count toward every ancestor; e.g. folder A with 2
                            // files and subfolder B holding 3 files gives B 3 and A 2 + 1 + 3 = 6.
                            count += countEntries(file, parentPath + "/" + file.getName(), depth + 1);
                        }
                    }
                }
            } catch(Throwable e){
                // A failure part-way through the loop keeps the count gathered so far.
                Logger2.logErrorValues(FolderSizeScanner.class, e);
            }
        }
        if(count >= 1000L){
            largeFolderCounts.put(parentPath, count);
        }
        return count;
    }

    @Override public void onExecute(){
        publishResult(scan());
    }
}
