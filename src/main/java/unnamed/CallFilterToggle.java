/*
 * Keeps an enabled flag in step with the call filter. The flag is seeded from CallFilterSettings
 * on initialize and changed by enable and disable events. A settings change posts a delayed check
 * that announces CALL_FILTER_ENABLED or CALL_FILTER_DISABLED when the flag differs from the state
 * read at change time.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class CallFilterToggle extends BaseComponent2 {

    public boolean enabled;

    @Handler(declaredIn = EventType.class, key = "${1477}")
    public void enable() {
        enabled = true;
    }

    @Handler(declaredIn = EventType.class, key = "${1478}")
    public void disable() {
        enabled = false;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        enabled = ServiceLocator.getComponent(CallFilterSettings.class).isCallFilterActive();
    }

    @Handler(declaredIn = SettingKeys2.class, key = "${759}")
    public boolean onSettingsChanged() {
        // Read now and compared later. For example, with wasEnabled false, an enable event
        // arriving before the callback runs makes enabled true, so CALL_FILTER_ENABLED is posted.
        final boolean wasEnabled = ServiceLocator.getComponent(CallFilterSettings.class).isCallFilterActive();

        DelayedTaskController.getInstance().post2(new Callback2() {
            @Override
            public void invoke() {
                if (wasEnabled != enabled) {
                    EventBus2.post(enabled ? EventType.CALL_FILTER_ENABLED : EventType.CALL_FILTER_DISABLED);
                }
            }
        });

        return wasEnabled;
    }
}
