package unnamed;

import androidx.annotation.NonNull;

/**
 * An event of a page flow (BACK, NEXT, FINISH, a page's own event...), used as the key under
 * which the flow's entries are registered. An event may belong under another one, its scope: as
 * a session state it reports that scope, and an event made without one is its own scope. Events
 * are told apart by identity and sorted by name.
 */
public class ConnectionState implements SessionState, Comparable<ConnectionState> {
    public static final ConnectionState DEFAULT_SCOPE = new ConnectionState("default_scope", false);
    public static final ConnectionState DEFAULT = new ConnectionState("default", false);
    public static final ConnectionState INITIAL = new ConnectionState("initial", false);
    public static final ConnectionState NEXT = new ConnectionState("next", false);
    public static final ConnectionState BACK = new ConnectionState("back", false);
    public static final ConnectionState CLOSE = new ConnectionState("close", false);
    public static final ConnectionState FINISH = new ConnectionState("finish", false);
    public static final ConnectionState SUCCESS = new ConnectionState("success", false);
    public static final ConnectionState SAVED = new ConnectionState("saved", false);
    public static final ConnectionState PURCHASE = new ConnectionState("purchase", false);
    public static final ConnectionState RESTORE = new ConnectionState("restore", false);
    public static final ConnectionState PRIMARY_ACTION = new ConnectionState("primary_action", false);
    public static final ConnectionState SECONDARY_ACTION = new ConnectionState("secondary_action", false);
    public static final ConnectionState SCREEN_SHOWN = new ConnectionState("screen_shown", false);
    public static final ConnectionState CONNECTED = new ConnectionState("connected", false);
    public static final ConnectionState DISCONNECTED = new ConnectionState("disconnected", false);
    public static final ConnectionState METERED = new ConnectionState("metered", false);

    @NonNull
    public final String name;
    public final boolean visible;
    public final ConnectionState parent;

    public ConnectionState(@NonNull String name, boolean visible) {
        this(name, visible, null);
    }

    public ConnectionState(@NonNull String name, boolean visible, ConnectionState parent) {
        this.name = name;
        this.visible = visible;
        this.parent = parent;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public ConnectionState getParent() {
        return parent != null ? parent : this;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Events carry no switch of their own; every event can be sent.
     */
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isConnected() {
        return isEnabled();
    }

    @Override
    public String getToken() {
        return name;
    }

    @Override
    public boolean isExpired() {
        return isVisible();
    }

    @Override
    public ConnectionState getState() {
        return getParent();
    }

    @Override
    public int compareTo(@NonNull ConnectionState other) {
        return name.compareTo(other.name);
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
