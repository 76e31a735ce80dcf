package unnamed;

import java.util.List;

/**
 * Hands out the entries to scan in batches; an empty batch means there is nothing more.
 */
public interface FileSource {
    List<ScanEntry> nextBatch();
}
