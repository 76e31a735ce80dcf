/*
 * Adapts ItemChangeListener callbacks: an added item goes to AppMonitor.handleAppChanged with the
 * stored module, while removals, replacements and updates go to SessionEvents static methods with
 * this forwarder and the event or list.
 */
package unnamed;

import com.quanorix.commoncore.core.module.modules.AppMonitor;

import java.util.List;

public final class ModuleEventForwarder implements ItemChangeListener {
    public final AppMonitor module;

    public ModuleEventForwarder(AppMonitor module) {
        this.module = module;
    }

    @Override
    public final void onItemAdded(ItemEvent event) {
        AppMonitor.handleAppChanged(module, event);
    }

    @Override
    public void onItemRemoved(ItemEvent event) {
        SessionEvents.onStartSession(this, event);
    }

    @Override
    public void onItemsReplaced(List list) {
        SessionEvents.onSyncList(this, list);
    }

    @Override
    public void onItemUpdated(ItemEvent event) {
        SessionEvents.onEndSession(this, event);
    }
}
