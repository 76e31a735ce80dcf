/*
 * Fetches on-demand actions and forwards each one as an update task. A refresh is triggered by an
 * ACTION push message, by the enabled state turning true, or by a subscription event. It proceeds
 * only when PolicyAccessSettings reports protection. Results come back through configCallback:
 * each item is converted by the Converter5 registered for its type and then posted, and
 * lastTimestamp carries the newest item time into the next request.
 */
package unnamed;

import android.util.Pair;

import com.quanorix.framework.commands.Handler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceStatusController extends BaseTask {

    public PushMessageHandler.MessageListener actionListener = rawMessage -> onAction(rawMessage);
    public Map<String, Converter5> providers = new HashMap<>();
    /**
     * Newest item timestamp seen so far; it stays 0 until a response contains a non-zero
     * timestamp.
     */
    public long lastTimestamp = 0;

    public CommandScheduler.CommandCallback<List<SourceConfig>> configCallback = new CommandScheduler.CommandCallback<List<SourceConfig>>() {
        @Override
        public void onResult(CommandResult<List<SourceConfig>> commandResult) {
            applyItems(commandResult.getPayload());
        }

        @Override
        public void onDelay(long delay) {

        }
    };

    public Consumer<Boolean> enabledListener = enabled -> refreshIfEnabled(enabled);

    @Override
    public void unregisterListeners() {
        getModule(PolicyAccessSettings.class).getEnabledState().removeObserver(enabledListener);
        super.unregisterListeners();
    }

    @Override
    public void registerListeners() {
        PushMessages.addListener(ActivationSpec.Kind.ACTION, actionListener);
        getModule(PolicyAccessSettings.class).getEnabledState().addObserver(enabledListener);
    }

    private void onAction(ActivationSpec message) {
        refreshData();
    }

    public final void refreshData() {
        if (getModule(PolicyAccessSettings.class).isProtected()) {
            AppConfigFactory.postEvent(new GetOnDemandActionsRequest(configCallback, lastTimestamp));
        }
    }

    public final void refreshIfEnabled(boolean enabled) {
        if (enabled) {
            refreshData();
        }
    }

    @Handler(declaredIn = SettingKeys3.class, key = "${222}")
    public void onSubscriptionEvent() {
        refreshData();
    }

    public final void applyItem(SourceConfig item) {
        // Looked up by item type. A converter that returns null drops the item, and a type with no
        // converter is posted wrapped as Payload(item, 1).
        Converter5 converter = providers.get(item.getType());

        if (converter != null) {
            Payload payload = converter.convert(item);
            if (payload != null) {
                postItem(payload);
            }
        } else {
            postItem(new Payload(item, 1));
        }
    }

    public final void applyItems(List<SourceConfig> items) {
        // Example: timestamps 5, 9 and 7 set lastTimestamp to 9; an empty list, or all-zero
        // timestamps, leave it unchanged.
        long timestamp = 0;

        for (SourceConfig item : items) {
            applyItem(item);
            if (timestamp < item.getTimestamp()) {
                timestamp = item.getTimestamp();
            }
        }

        if (timestamp != 0) {
            lastTimestamp = timestamp;
        }
    }

    @Handler(declaredIn = SerializerRegistry.class, key = "${242}")
    public void registerProvider(Pair<String, Converter5> newProvider) {
        // The first converter registered for a type wins; later ones for the same type are only
        // logged as errors.
        if (!providers.containsKey(newProvider.first)) {
            providers.put(newProvider.first, newProvider.second);
        } else {
            Logger2.logErrorWithTrace(ServiceStatusController.class, "${268}");
        }
    }

    @Handler(declaredIn = SerializerRegistry.class, key = "${243}")
    public void onItemEvent(Payload newItem) {
        postItem(newItem);
    }

    public final void postItem(Payload newItem) {
        AppConfigFactory.postEvent(new UpdateOnDemandActionsStateTask(null, newItem));
    }
}
