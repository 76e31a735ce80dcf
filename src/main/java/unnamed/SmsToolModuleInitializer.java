/*
 * Adds an SmsToolActivation to the default bundle. Only in RemoteConfig legacy mode, it also binds
 * SmsToolLogHandler to SmsToolLogReceiver and registers a shared SmsToolReceiver for two actions.
 * Returns true in every case.
 */
package unnamed;

import android.content.IntentFilter;

import com.quanorix.commoncore.core.broadcast.SmsToolReceiver;

public class SmsToolModuleInitializer extends LegacyServiceHost {

    @Override
    public boolean initialize() {
        createDefaultBundle().add(new SmsToolActivation());
        if (RemoteConfig.getInstance().legacyMode) {
            createDefaultBundle().bind(SmsToolLogHandler.class, SmsToolLogReceiver.class);
            AppRuntime runtime = AppRuntime.getInstance();
            SmsToolReceiver receiver = (SmsToolReceiver) runtime.get(SmsToolReceiver.class);
            // Reuses the receiver cached in AppRuntime. If none is stored, it creates one with the
            // app context and stores it, so later runs find the same instance.
            if (receiver == null) {
                receiver = new SmsToolReceiver(ServiceLocator.getAppContext());
                runtime.put(SmsToolReceiver.class, receiver);
            }
            receiver.register(new IntentFilter("com.quanorix.action.SMS_TOOL_ACTIVATION_TOKEN"));
            receiver.register(new IntentFilter("com.quanorix.action.SMS_TOOL_LOG_EVENT"));
        }

        return true;
    }
}
