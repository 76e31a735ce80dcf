/*
 * Gathers every entry from every feed of a scan request into one list at construction, and hands
 * that list out as a single batch.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ResourceBatchProvider implements FileSource {

    public Iterator<List<ScanEntry>> batches;

    public ResourceBatchProvider(ScanRequest request) {
        List<ScanEntry> allEntries = new ArrayList<>();
        for (ScanFeed item : request.getItems()) {
            CloseableSizedIterable<ScanEntry> entries = item.getEntries();
            for (ScanEntry entry : entries) {
                allEntries.add(entry);
            }

            // Each feed's iterable is closed after it is read. A failed close is logged, and the
            // remaining feeds are still read.
            try {
                entries.close();
            } catch (IOException e) {
                ActivityLogger.create().withException(e).withClass(ResourceBatchProvider.class).log("${417}");
            }
        }
        batches = Collections.singletonList(allEntries).iterator();
    }

    /**
     * The first call returns all collected entries, and every later call returns a new empty list.
     */
    @Override
    public List<ScanEntry> nextBatch() {
        return batches.hasNext() ? batches.next() : new ArrayList<>();
    }
}
