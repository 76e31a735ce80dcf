/*
 * Writes go through set, which drops every item with the key before appending. A scalar key
 * therefore holds one item at the end of the list, and a list key holds one item per element.
 * Readers take the first match by key. Numbers and booleans are stored as strings and parsed back
 * on read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Ordered key/value record that stored objects write themselves into and read back from. Values
 * are kept as strings; a list is kept as one item per element under the same key, each marked
 * as a list item.
 */
public class ServerEntry implements Cloneable {
    public final LinkedList<Item> items = new LinkedList<>();

    public ServerEntry() {
    }

    /**
     * The given items are copied into this entry's own list, so adding or removing items later
     * affects only one entry. The Item objects are shared, but their fields are final.
     */
    public ServerEntry(List<Item> entries) {
        if (entries != null) {
            items.addAll(entries);
        }
    }

    public static class Item {
        public final String key;
        public final boolean list;
        public final String value;

        public Item(String key, boolean list, String value) {
            this.key = key;
            this.list = list;
            this.value = value;
        }

        public Item(String key, String value) {
            this(key, false, value);
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public boolean isList() {
            return list;
        }
    }

    public List<Item> getItems() {
        return items;
    }

    public boolean containsKey(String key) {
        return find(key) != null;
    }

    /**
     * Linear scan that returns the first item with the key, or null; for a list key this is its
     * first element.
     */
    public final Item find(String key) {
        for (Item item : items) {
            if (item.key.equals(key)) {
                return item;
            }
        }
        return null;
    }

    public final void remove(String key) {
        items.removeIf(item -> item.key.equals(key));
    }

    /**
     * A null value only removes the key, so getString then returns null and getInt returns 0.
     */
    public final void set(String key, String value) {
        remove(key);
        if (value != null) {
            items.add(new Item(key, value));
        }
    }

    public void putString(String key, String value) {
        set(key, value);
    }

    public void putInt(String key, int value) {
        set(key, String.valueOf(value));
    }

    public void putLong(String key, long value) {
        set(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        set(key, String.valueOf(value ? XmlSerializer.TRUE_VALUE : XmlSerializer.FALSE_VALUE));
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    /** An enum value is stored as its ordinal. */
    public void put(String key, Enum<?> value) {
        set(key, value == null ? null : String.valueOf(value.ordinal()));
    }

    /**
     * All items under the key, scalar or list, are removed first. A null or empty list leaves the
     * key absent, so getStringList then returns an empty list.
     */
    public void putStringList(String key, List<String> values) {
        remove(key);
        if (values != null) {
            for (String value : values) {
                items.add(new Item(key, true, value));
            }
        }
    }

    public String getString(String key) {
        Item item = find(key);
        return item == null ? null : item.value;
    }

    public int getInt(String key) {
        String value = getString(key);
        // A missing or empty value reads as 0; any other non-numeric text makes parseInt throw
        // NumberFormatException.
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    public long getLong(String key) {
        String value = getString(key);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /**
     * Accepts the form putBoolean writes, or the text true in any case; a missing key reads as
     * false.
     */
    public boolean getBoolean(String key) {
        String value = getString(key);
        return String.valueOf(XmlSerializer.TRUE_VALUE).equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Collects every item with the key in list order, whether or not it is marked as a list item,
     * so a scalar key gives a one-element list.
     */
    public List<String> getValues(String key) {
        List<String> values = new ArrayList<>();
        for (Item item : items) {
            if (item.key.equals(key)) {
                values.add(item.value);
            }
        }
        return values;
    }

    public List<String> getStringList(String key) {
        return getValues(key);
    }

    @Override
    public ServerEntry clone() {
        // The clone gets its own list holding the same items, so changes to it leave this entry
        // unchanged.
        return new ServerEntry(items);
    }
}
