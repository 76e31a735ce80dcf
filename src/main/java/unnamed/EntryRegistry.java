/*
 * Keeps a map from ConnectionState keys to TileProvider entries, together with a priority and two
 * optional KeyValueStorage filters; an unset filter accepts everything. canHandle, buildPayload,
 * onRead and onWrite are overridable defaults that accept, return null or do nothing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EntryRegistry {
    public String describe() {
        // Returns Object's default description, not the class-name form produced by toString
        // below.
        return super.toString();
    }

    public Filter4 primaryFilter;
    public int priority = 0;
    public Map<ConnectionState, TileProvider> entries = new HashMap<>();
    public Filter4 secondaryFilter;

    public boolean canHandle(KeyValueStorage keyValueStorage, SessionState sessionState) {
        return true;
    }

    public byte[] buildPayload(KeyValueStorage keyValueStorage) {
        return null;
    }

    public int getPriority() {
        return priority;
    }

    public ConnectionState toKey(SessionState sessionState) {
        // A SettingItem is looked up by its definition; any other state is cast to ConnectionState
        // and throws ClassCastException if it is neither.
        return sessionState instanceof SettingItem ? ((SettingItem) sessionState).getDefinition() : (ConnectionState) sessionState;
    }

    public TileProvider getEntry(SessionState sessionState) {
        return entries.get(toKey(sessionState));
    }

    public final boolean passesPrimaryFilter(KeyValueStorage keyValueStorage) {
        if (primaryFilter != null) {
            return primaryFilter.accept(keyValueStorage);
        }
        return true;
    }

    public final boolean passesSecondaryFilter(KeyValueStorage keyValueStorage) {
        if (secondaryFilter != null) {
            return secondaryFilter.accept(keyValueStorage);
        }
        return true;
    }

    /**
     * These setters return this so configuration calls can be chained.
     */
    public EntryRegistry setPriority(int i) {
        priority = i;
        return this;
    }

    public final void putEntry(ConnectionState connectionState, TileProvider tileProvider) {
        // A null provider removes the key rather than storing a null value.
        if (tileProvider == null) {
            entries.remove(connectionState);
        } else {
            entries.put(connectionState, tileProvider);
        }
    }

    public EntryRegistry setSecondaryFilter(Filter4 filter4) {
        secondaryFilter = filter4;
        return this;
    }

    public void onRead(KeyValueStorage keyValueStorage, byte[] bArr) {
    }

    public void onWrite(KeyValueStorage keyValueStorage, SessionState sessionState, byte[] bArr) {
    }

    public final Set<ConnectionState> getRegisteredKeys() {
        // Returns the map's live key view, so later putEntry calls show through it.
        return entries.keySet();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("\n");
        return sb.toString();
    }
}
