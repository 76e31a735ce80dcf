package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A fixed list of scan entries given up front; close() holds nothing to release.
 */
public class DiscreteIterable implements CloseableSizedIterable {

    public final List<ScanEntry> entries;

    /**
     * No entries.
     */
    public DiscreteIterable() {
        this(new ArrayList<>());
    }

    public DiscreteIterable(ScanEntry[] entries) {
        this(Arrays.asList(entries));
    }

    public DiscreteIterable(List<ScanEntry> entries) {
        this.entries = entries;
    }

    @NonNull
    @Override
    public Iterator<ScanEntry> iterator() {
        return entries.iterator();
    }

    @Override
    public void close() {
        // do nothing
    }

    @Override
    public long getSize() {
        return ItemSizes.totalSize(this);
    }
}
