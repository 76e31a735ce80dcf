/*
 * Handles antivirus UI commands and threat events by opening pages or, when a page can't be shown,
 * storing the event in a notification. Methods annotated with Handler are bound to keys declared
 * in ScanActions. handleCommand2 also subscribes to the threat stream and to item-list updates. A
 * detected threat opens a dialog at once if the display is visible or the latest
 * accessibility-state event was true; otherwise it is kept in pendingScan or postponedScan.
 * pendingItem remembers the deferred threat, so a later list update that contains it hides that
 * notification.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.ems.antivirus.newgui.mainpage.AntivirusMainFragment;
import com.quanorix.framework.commands.Handler;

import java.util.List;

public class AntivirusCommandHandler extends BaseCommandHandler {

    /**
     * The threat last deferred by onThreatDetected, or null; clearPendingIfListed resets it.
     */
    public ListEntry pendingItem;
    public OnAccessThreatNotification pendingScan = new OnAccessThreatNotification();
    public DangerousAppNotification postponedScan = new DangerousAppNotification();

    @Handler(declaredIn = ScanActions.class, key = "${539}")
    private void openMainPage() {
        PageStackBuilder pageStackBuilder = PageStackBuilder.create()
                .addPage(AntivirusMainFragment.class);

        // The integer setting counts as enabled when non-zero; when it is zero, the setup page is
        // stacked above the main page.
        boolean intruderSettingEnabled = ((Integer) EventBus2.getSetting(ServiceConverters.integerConverter)
                .getValue()).intValue() != 0;

        if (!intruderSettingEnabled) {
            pageStackBuilder.addPage(SetupPage.class);
        }

        PageNavigator.restorePageStack(pageStackBuilder.getEntries());
    }

    @Handler(declaredIn = ScanActions.class, key = "${538}")
    private void openMainPageWithSecurityResult() {
        PageStackBuilder pageStackBuilder = PageStackBuilder.create()
                .addPage(AntivirusMainFragment.class)
                .addPage(AntivirusSettingsPage.class);

        PageNavigator.restorePageStack(pageStackBuilder.getEntries());
    }

    @Handler(declaredIn = ScanActions.class, key = "${537}")
    private void openMainPageFromSource(String fragmentClassName) {
        Bundle args = new Bundle();
        // The caller's class name reaches the main page under "source_class_name".
        args.putString("source_class_name", fragmentClassName);
        PageNavigator.openPageRetainStack(AntivirusMainFragment.class, args, false);
    }

    /**
     * Matches entries with contentEquals; any match hides the pending notification and forgets the
     * item. Nothing happens when no threat was deferred.
     */
    public final void clearPendingIfListed(List<ListEntry> entries) {
        if (pendingItem != null) {
            for (ListEntry item : entries) {
                if (item.contentEquals(pendingItem)) {
                    pendingScan.setShown(false);
                    pendingItem = null;
                }
            }
        }
    }

    @Handler(declaredIn = ScanActions.class, key = "${535}")
    public void openItemDetails(ListEntry item) {
        PageNavigator.startPageWithArgs(SystemThreatRemoveFragment.class, ThreatDialogFragment.newInstance(item));
    }

    @Override
    public void handleCommand2() {
        super.handleCommand2();
        // Each detected item goes to handleDetectedItem, and each item-list update goes to
        // clearPendingIfListed.
        getModule(ThreatScanModule.class).getThreatStream()
                .observe(this::handleDetectedItem);

        getModule(ItemListSource2.class).getItemUpdates()
                .observe(this::clearPendingIfListed);
    }

    public final void handleDetectedItem(ListEntry item) {
        // Boolean.TRUE.equals treats a missing accessibility event (null) as false.
        if (getService(DisplayHelper.class).isVisible() || Boolean.TRUE.equals(getEventStates().getLatest(EventType.accessibilityEnabledStateChangedEvent))) {
            PageNavigator.startPageWithArgs(DangerousAppDialogFragment.class, ThreatDialogFragment.newInstance(item));
        } else {
            // When deferred, the item is stored in the notification and the notification is shown.
            postponedScan.setItem(item);
            postponedScan.setShown(true);
        }
    }

    @Handler(declaredIn = ScanActions.class, key = "${530}")
    public void onThreatDetected(ListEntry item) {
        // Items judged unwanted are dropped unless the feature setting is enabled; all other items
        // pass.
        if (!AppFilter.isUnwanted(item) || getFeature(FeatureGate2.class).isSettingEnabled()) {
            if (getService(DisplayHelper.class).isVisible() || Boolean.TRUE.equals(getEventStates().getLatest(EventType.accessibilityEnabledStateChangedEvent))) {
                PageNavigator.startPageWithArgs(ThreatFoundDialogFragment.class, ThreatDialogFragment.newInstance(item));
            } else {
                // Remembering the item lets clearPendingIfListed hide the notification once the
                // item appears in a list update.
                pendingItem = item;
                pendingScan.setItem(item);
                pendingScan.setShown(true);
            }
        }
    }
}
