/*
 * Shares one bind to a service among several client connections. bind asks the owner's connector
 * to bind and arms a timeout message. The connect and disconnect callbacks cancel that message,
 * record the binder and name, and forward the event to every registered proxy under the owner's
 * lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Connection to a bound service that forwards its callbacks to the registered connections.
 */
public final class ServiceBinder implements ServiceConnection, Marker {
    public boolean bound;
    @Nullable
    public IBinder binder;
    public ComponentName componentName;
    public final ServiceOwner owner;
    public final BindOptions options;
    /**
     * Keys are the callers' connections, and values are the proxies that receive forwarded
     * callbacks.
     */
    public final Map<ServiceConnection, ServiceConnection> connections;
    public int state;

    public ServiceBinder(ServiceOwner owner, BindOptions options) {
        this.owner = owner;
        this.options = options;
        this.connections = new HashMap<>();
        // state is 2 when idle or disconnected, 3 while a bind is pending, and 1 once connected.
        this.state = 2;
    }

    public final void addConnection(ServiceConnection connection, ServiceConnection proxy, String callerId) {
        this.connections.put(connection, proxy);
    }

    public final void removeConnection(ServiceConnection connection, String callerId) {
        this.connections.remove(connection);
    }

    public final void bind(String callerId) {
        this.state = 3;
        this.bound = ServiceOwner.getConnector(owner).bind(ServiceOwner.getContext(owner), callerId, this.options.createIntent(ServiceOwner.getContext(owner)), this, this.options.getFlags());
        if (this.bound) {
            // Message code 1, with the options as its object, is delayed by the bind timeout. It
            // is removed on connect, disconnect or unbind, so it is delivered only if none of
            // those happens in time.
            Message message = ServiceOwner.getHandler(owner).obtainMessage(1, this.options);
            ServiceOwner.getHandler(owner).sendMessageDelayed(message, ServiceOwner.getBindTimeout(owner));
        } else {
            // A refused bind resets the state to 2 and still unbinds this connection, ignoring any
            // IllegalArgumentException that unbinding raises.
            this.state = 2;

            try {
                ServiceOwner.getConnector(owner).unbind(ServiceOwner.getContext(owner), this);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public final boolean isBound() {
        return this.bound;
    }

    public final boolean hasConnection(ServiceConnection service) {
        return this.connections.containsKey(service);
    }

    public final int getState() {
        return this.state;
    }

    public final void unbind(String callerId) {
        // Cancelling the pending timeout first keeps it from firing after the unbind.
        ServiceOwner.getHandler(owner).removeMessages(1, this.options);
        ServiceOwner.getConnector(owner).unbind(ServiceOwner.getContext(owner), this);
        this.bound = false;
        this.state = 2;
    }

    public final boolean hasNoConnections() {
        return this.connections.isEmpty();
    }

    @Nullable
    public final IBinder getBinder() {
        return this.binder;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (ServiceOwner.getLock(owner)) {
            ServiceOwner.getHandler(owner).removeMessages(1, this.options);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection serviceConnection : this.connections.values()) {
                serviceConnection.onServiceConnected(name, service);
            }
            // The state becomes 1 only after every proxy has been told about the connection.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (ServiceOwner.getLock(owner)) {
            ServiceOwner.getHandler(owner).removeMessages(1, this.options);
            // Dropping the binder makes getBinder return null until the next connection, while the
            // component name is kept.
            this.binder = null;
            this.componentName = name;
            for (ServiceConnection serviceConnection : this.connections.values()) {
                serviceConnection.onServiceDisconnected(name);
            }
            this.state = 2;
        }

    }
}
