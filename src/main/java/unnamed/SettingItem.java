/*
 * Pairs a ConnectionState definition with a value and a name, and answers SessionState queries
 * from the definition: getState gives its parent, isExpired its visibility and isConnected its
 * enabled flag.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SettingItem<T> implements SessionState {
    public final ConnectionState definition;
    public final T value;
    public String name;

    public SettingItem(@NonNull ConnectionState definition, String name, T value) {
        this.definition = definition;
        this.value = value;
        this.name = name;
    }

    public SettingItem(ConnectionState definition, T value) {
        // The name is read from definition.getName(), so this constructor needs a non-null
        // definition.
        this(definition, definition.getName(), value);
    }

    @Override
    public String getToken() {
        return name;
    }

    @Override
    public ConnectionState getState() {
        return definition.getParent();
    }

    @Override
    public boolean isExpired() {
        return definition.isVisible();
    }

    @Override
    public boolean isConnected() {
        return definition.isEnabled();
    }

    public T getValue() {
        return value;
    }

    public ConnectionState getDefinition() {
        return definition;
    }
}
