/*
 * Holds a name with a list of KeyValue entries. The list can start empty, hold a single value
 * keyed by the name, be a caller's list, or be built from a map that the constructor empties.
 * Equality compares names only. toString prints the name, then either the lone value when it is
 * not blank or every key and value pair.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A name with a list of key/value pairs.
 */
public class NamedValue {
    public final String name;
    public List<KeyValue> values;

    /**
     * New instance - only name, no values.
     */
    public NamedValue(String name) {
        // The shared empty list is immutable, so adding to values throws until the field is
        // replaced.
        this(name, Collections.<KeyValue>emptyList());
    }

    /**
     * New instance, with a single value stored under the name.
     */
    public NamedValue(String name, Object value) {
        // Also immutable: a one-element list whose key is the name itself.
        this(name, Collections.singletonList(new KeyValue(name, value)));
    }

    /**
     * New instance with multiple values.
     */
    public NamedValue(String name, List<KeyValue> values) {
        this.name = name;
        // The caller's list is stored as given, so later changes to it show through this instance.
        this.values = values;
    }

    /**
     * New instance with multiple values from map.
     * The entries are removed from the map while copying.
     */
    public NamedValue(String name, Map<String, Object> valueMap) {
        List<KeyValue> values = new ArrayList<>();
        for(Iterator<Map.Entry<String, Object>> it = valueMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            values.add(new KeyValue(entry.getKey().toString(), entry.getValue()));
            // Removing through the iterator empties valueMap as it is copied; a map whose
            // entry-set iterator does not support remove throws UnsupportedOperationException
            // after the first entry is added.
            it.remove();
        }
        this.name = name;
        this.values = values;
    }

    /**
     * Name getter.
     */
    public String getName() {
        return name;
    }

    /**
     * Values getter.
     */
    public List<KeyValue> getValues() {
            return values;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof NamedValue) {
            NamedValue other = (NamedValue) obj;
            // Values are ignored, so two instances with the same name and different values are
            // equal.
            return other.getName().equals(getName());
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        List<KeyValue> values = getValues();
        if(!values.isEmpty()) {
            if(values.size() == 1) {
                KeyValue val = values.get(0);
                Object value = val.getValue();
                // A single value is printed without its key and is omitted when null or blank; for
                // example, NamedValue("size", 5) prints "size => 5", while a value of "" prints
                // just "size".
                if(value != null && StringUtils.isBlank(value.toString()) == false) {
                    builder.append(" => ");
                    builder.append(value);
                }
            }else {
                // With two or more pairs, every pair is written as key => value followed by "; ".
                // For example, name n with x=1 and y=2 gives "n => x => 1; y => 2; ".
                builder.append(" => ");
                for(KeyValue value : values) {
                    builder.append(value.getKey());
                    builder.append(" => ");
                    builder.append(value.getValue());
                    builder.append("; ");
                }
            }
        }
        return builder.toString();
    }

}
