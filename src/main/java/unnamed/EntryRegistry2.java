/*
 * Keeps a lazily built static list of two entries, type 1 with the first label and type 2 with the
 * default label. findEntry looks entries up by type through getEntries, so the list is created on
 * first use. Each entry's toString returns the resource string for its resId.
 */
package unnamed;

import java.util.LinkedList;

public class EntryRegistry2 {
    public static LinkedList<Entry> entries;

    public static class Entry {
        public int type, resId;
        public Entry(int type, int resId) {
            this.type = type;
            this.resId = resId;
        }

        public int getType() {
            return type;
        }

        public int getResId() {
            return resId;
        }

        @Override
        public String toString() {
            return ResourceUtils.getString(resId);
        }
    }

    public static LinkedList<Entry> getEntries() {
        if (entries == null) {
            entries = new LinkedList<>();
            entries.add(new Entry(1, EntryLabels.FIRST_LABEL));
            entries.add(new Entry(2, EntryLabels.DEFAULT_LABEL));
        }
        return entries;
    }

    public static Entry findEntry(int type) {
        Entry result = null;
        for (Entry entry : getEntries()) {
            if (entry.getType() == type) {
                result = entry;
                break;
            }
        }

        // An unknown type, such as 5, yields a fresh type 2 Entry with the default label, not the
        // instance stored in the list.
        if (result == null) {
            result = new Entry(2, EntryLabels.DEFAULT_LABEL);
        }

        return result;
    }
}
