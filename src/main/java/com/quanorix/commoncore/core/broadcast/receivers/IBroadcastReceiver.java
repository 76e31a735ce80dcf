package com.quanorix.commoncore.core.broadcast.receivers;

/**
 * Marks a legacy receiver class that ModuleRegistrar instantiates and adds to the broadcast
 * dispatcher.
 */
@Deprecated
public interface IBroadcastReceiver {
}
