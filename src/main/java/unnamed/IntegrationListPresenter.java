/*
 * Settings list presenter that adds integration status entries to its base items and asks the scan
 * state listener to refresh whenever list entries change. The integrations list holds a single
 * entry recording whether antitheft protection is active. The notification catalog component is
 * created on first request and reused after that.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntegrationListPresenter extends unnamed.ComponentBoundFragment<NotificationCatalog> {
    public unnamed.NotificationCatalog settingsModel;

    public IntegrationListPresenter() { }

    /**
     * Combines the base setting items with the integration items.
     */
    @Override
    public List<ListItem> getItems() {
        return IntegrationItems.combine(getBaseItems(), buildIntegrations());
    }

    public final List<StatusResult> buildIntegrations() {

        List<StatusResult> integrations = new ArrayList<>();
        // The provider is queried each time items are built, so the status reflects that moment.
        boolean isAntitheftProtected = getComponentForFragment(ProtectionStatusProvider2.class).isProtected();
        integrations.add(new StatusResult(ProtectionModule2.ANTITHEFT_INTEGRATION, isAntitheftProtected));

        return integrations;
    }

    @Override
    public NotificationCatalog getComponent() {
        if (settingsModel == null) {
            settingsModel = new NotificationCatalog();
        }
        return settingsModel;
    }

    @Override
    public void onItemsChanged(@NonNull List<ListEntry> items) {
        processItems(items);
    }

    @Override
    public void onItemChanged(@NonNull ListEntry item) {
        processItems(Collections.singletonList(item));
    }

    /**
     * The passed entries are not inspected, so a single change or a batch triggers the same full
     * refresh.
     */
    public final void processItems(List<ListEntry> items) {
        getComponentForFragment(ScanStateListener.class).refreshState();
    }
}
