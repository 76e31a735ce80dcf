/*
 * Process-wide singleton that wraps Context.bindService and unbindService and records each plain
 * ServiceConnection in a map while it is bound. Binding refuses components in stopped packages and
 * passes UntrackedServiceConnection instances straight through. Any other connection is registered
 * before binding, and the entry is removed again if the bind returns false or throws. Unbinding
 * uses the recorded entry when one exists, drops it afterwards, and ignores the exceptions
 * unbindService raises for connections the system does not know.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

@KeepForSdk
public class ConnectionTracker {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * tracker to other threads.
     */
    @Nullable
    public static volatile ConnectionTracker instance;
    public static final Object instanceLock = new Object();

    @VisibleForTesting
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap<>();

    @RecentlyNonNull
    @KeepForSdk
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return Preconditions.checkNotNull(instance);
    }

    /**
     * Also returns true for null, since instanceof is false for null.
     */
    public static boolean isPlainConnection(ServiceConnection serviceConnection) {
        return !(serviceConnection instanceof UntrackedServiceConnection);
    }

    @KeepForSdk
    public boolean bindService(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent, @RecentlyNonNull ServiceConnection serviceConnection, int flags) {
        // The context's class name serves only as a label in the duplicate-binding warning.
        return bindWithTracking(context, context.getClass().getName(), intent, serviceConnection, flags);
    }

    @SuppressLint("UntrackedBindService")
    @KeepForSdk
    public void unbindService(@RecentlyNonNull Context context, @RecentlyNonNull ServiceConnection serviceConnection) {
        // Untracked connections, and plain ones with no map entry, are unbound directly, and
        // exceptions from unbinding are swallowed.
        if (!isPlainConnection(serviceConnection) || !bindings.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exception) {
            }

        } else {
            try {
                // The stored value is the connection itself, because bindInternal stores every
                // connection as both key and value.
                ServiceConnection mConnection = bindings.get(serviceConnection);
                try {
                    context.unbindService(mConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exception) {
                }
            } finally {
                // Removing in finally keeps a stale entry out of the map even if unbinding throws
                // something the inner catch does not handle.
                bindings.remove(serviceConnection);
            }
        }
    }

    public final boolean bindWithTracking(@RecentlyNonNull Context context, @RecentlyNonNull String className, @RecentlyNonNull Intent intent, @RecentlyNonNull ServiceConnection serviceConnection, int flags) {
        return bindInternal(context, className, intent, serviceConnection, flags, true);
    }

    @SuppressLint("UntrackedBindService")
    public final boolean bindInternal(Context context, String className, Intent intent, ServiceConnection serviceConnection, int flags, boolean track) {
        boolean bound = false;
        ComponentName mComponentName = intent.getComponent();
        // An intent without an explicit component skips the stopped-package check entirely.
        boolean stopped = mComponentName == null ? false : PackageUtils.isPackageStopped(context, mComponentName.getPackageName());
        if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        } else if (!isPlainConnection(serviceConnection)) {
            return context.bindService(intent, serviceConnection, flags);
        } else {

            // Registers the connection before binding; if an equal connection is already present,
            // the existing entry is left in place.
            ServiceConnection mostRecentConn = this.bindings.putIfAbsent(serviceConnection, serviceConnection);

            // Because keys map to themselves, this warns only when an equal but distinct
            // connection object is already registered.
            if (mostRecentConn != null && serviceConnection != mostRecentConn) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, className, intent.getAction()));
            }
            try {
                bound = context.bindService(intent, serviceConnection, flags);
            } catch (Throwable e) {
                // Undoes the registration before rethrowing; the two-argument remove deletes the
                // entry only if it maps to this exact object.
                this.bindings.remove(serviceConnection, serviceConnection);

                throw e;
            }

            // A false result means nothing was bound, so the entry is withdrawn, while a different
            // pre-existing mapping stays untouched.
            if (!bound) {
                this.bindings.remove(serviceConnection, serviceConnection);

            }
        }
        return bound;
    }
}
