/*
 * Mode changes come in as command handlers. Leaving EVERYONE subscribes the module to the reset
 * event, and returning to it unsubscribes. Screen on, off and user present broadcasts are
 * registered when the module starts.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

import com.quanorix.commoncore.core.broadcast.CoreReceiver;
import com.quanorix.framework.commands.Handler;
import com.quanorix.framework.commands.InactiveHandler;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the current UI mode, answers mode queries and publishes an event whenever
 * the mode differs from the last published one.
 */
public class ScreenStateAwareModule extends BaseComponent2 {

    /**
     * The single event whose subscription is switched on and off with the mode.
     */
    public static final List<ServiceHandler<?>> SUBSCRIBED_EVENTS = Collections.<ServiceHandler<?>>singletonList(EventType.MODE_RESET_EVENT);

    public ActionRequest currentMode = ActionRequest.EVERYONE;

    /**
     * Starts as null, so the first publishModeIfChanged always posts.
     */
    public ActionRequest lastAppliedMode;

    @Handler(declaredIn = ServiceKeys.class, key = "${984}")
    private boolean isAllowedMessage(ScanResultPair framedMessage) {
        ActionRequest requiredMode = framedMessage.getFirst();
        SessionScope scope = framedMessage.getSecond();

        boolean result = (Boolean) getCommandBus().request(ServiceKeys.CAN_SHOW_IN_MODE, requiredMode).getResult();

        // CAN_SHOW_IN_MODE must allow the mode first. MANDATORY then always passes; SESSION passes
        // only when the current mode ranks below the required one. Any other scope fails.
        return result && (SessionScope.MANDATORY == scope || SessionScope.SESSION == scope && !isModeAtLeast(requiredMode, currentMode));
    }

    @Handler(declaredIn = ServiceKeys.class, key = "${987}")
    private void onModeChanged(ActionRequest mode) {
        currentMode = mode;

        // Subscribe to the mode reset event
        getCommandBus().setSubscribed(this, SUBSCRIBED_EVENTS, true);

        publishModeIfChanged();
    }

    @Handler(declaredIn = ServiceKeys.class, key = "${988}")
    private void onResetRequested() {
        resetToEveryone();
    }

    @Handler(declaredIn = ServiceKeys.class, key = "${989}")
    private AccessRule getModeInfo() {
        return new AccessRule(currentMode);
    }

    public final void resetToEveryone() {
        // When the mode is already EVERYONE this does nothing: no unsubscribe and no event.
        if (currentMode != ActionRequest.EVERYONE) {
            currentMode = ActionRequest.EVERYONE;

            // Unsubscribe from the mode reset event
            getCommandBus().setSubscribed(this, SUBSCRIBED_EVENTS, false);

            publishModeIfChanged();
        }
    }

    @Handler(declaredIn = EventType.class, key = "${1487}")
    @InactiveHandler
    private void onLoggedOut() {
        resetToEveryone();
    }

    public final boolean isModeAtLeast(ActionRequest required, ActionRequest current) {
        // Compares enum ordinals, so the result depends on ActionRequest's declaration order.
        return current.ordinal() >= required.ordinal();
    }

    public final void publishModeIfChanged() {
        // Identity comparison is enough for enum constants.
        if (lastAppliedMode != currentMode) {
            getCommandBus().post(EventType.MODE_CHANGED_EVENT);
            lastAppliedMode = currentMode;
        }
    }

    public final void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        getModule(CoreReceiver.class).register(intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();

        registerScreenReceiver();
    }
}
