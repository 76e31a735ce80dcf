/*
 * Keeps the launcher's dynamic shortcuts in line with license and protection state. Once
 * handleCommand2 runs, the security status stream, settings changes and a handler event all call
 * scheduleRefresh, which passes rebuildShortcuts to TaskScheduler. rebuildShortcuts picks the
 * entries in a fixed order, and publishShortcuts replaces every dynamic shortcut with them. The
 * entries are static, so all instances share them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.quanorix.ems.gui.MainActivity;
import com.quanorix.ems.next.feature.payprotection.presentation.SafeLauncherActivity;
import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.N_MR1)
public class ShortcutsFeature extends BaseCommandHandler {
    public static ShortcutEntry updateShortcut = new ShortcutEntry("id_update"
            , R.string.antivirus_updates
            , R.drawable.ic_shortcut_update
            , "update_modules");

    public static ShortcutEntry activityLogShortcut = new ShortcutEntry("id_activity_log"
            , R.string.activity_log
            , R.drawable.ic_shortcut_activity
            , "activity_log");

    public static ShortcutEntry securityReportShortcut = new ShortcutEntry("id_security_report"
            , R.string.tile_security_report
            , R.drawable.ic_shortcut_report
            , "security_report");

    public static ShortcutEntry paymentShortcut = new ShortcutEntry("id_payment_protection"
            , R.string.banking_protection_label
            , R.drawable.ic_shortcut_payment
            , Intent.ACTION_MAIN);

    public static ShortcutEntry scanShortcut = new ShortcutEntry("id_scan"
            , R.string.scan_card_scan_device
            , R.drawable.ic_shortcut_scan
            , "start_scan");

    static {
        new ShortcutEntry("id_debug"
                , R.string.debug
                , R.drawable.menu_button_debug
                , "shortcut_debug");
    }

    public SecurityStatusRepository viewModel;
    public List<ShortcutEntry> shortcuts = new ArrayList<>();
    /**
     * The same callback object is passed on every schedule call.
     */
    public Callback2 refreshAction = this::rebuildShortcuts;

    @Override
    public void handleCommand2() {
        super.handleCommand2();

        // viewModel must be set before any rebuild runs, because isProtectionActive reads it; that
        // is why the first scheduleRefresh comes after the subscriptions.
        viewModel = getFeature(SecurityStatusRepository.class);
        viewModel.observeState().subscribe(this::onStateChanged);
        getFeature(SettingsChangeSource.class).observeChanges().subscribe(this::onSettingsChanged);

        scheduleRefresh();
    }

    private void onStateChanged(AvailabilityState availabilityState) throws Throwable {
        scheduleRefresh();
    }

    private void onSettingsChanged(String s) throws Throwable {
        scheduleRefresh();
    }

    @Handler(declaredIn = ScanActions.class, key = "${1462}")
    public void onRefreshEvent() {
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        TaskScheduler.getInstance().schedule(refreshAction, 60000L, true);
    }

    public final void rebuildShortcuts() {
        // Cleared first so the list shows only the current state. For example, a free plan with
        // active protection gives update, activity log, security report, payment and scan;
        // otherwise-paid and inactive gives only activity log, security report and scan.
        shortcuts.clear();

        if (getComponent(LicenseInfo4.class).isFreePlan()) {
            shortcuts.add(updateShortcut);
        }
        shortcuts.add(activityLogShortcut);
        shortcuts.add(securityReportShortcut);

        if (isProtectionActive()) {
            shortcuts.add(paymentShortcut);
        }

        shortcuts.add(scanShortcut);

        publishShortcuts();
    }

    public final void publishShortcuts() {
        Context context = getApplicationContext();

        // When pin requests are not supported, nothing is published and the existing dynamic
        // shortcuts stay as they are.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // Removing everything first makes entries dropped from the list disappear from the
            // launcher.
            ShortcutManagerCompat.removeAllDynamicShortcuts(context);

            ArrayList<ShortcutInfoCompat> shortcutList = new ArrayList<>();
            for (ShortcutEntry shortcutEntry : shortcuts) {

                // The payment entry is found by reference to the static field and opens
                // SafeLauncherActivity; every other entry opens MainActivity.
                Intent shortcutIntent = new Intent(context,
                        shortcutEntry == ShortcutsFeature.paymentShortcut
                                ? SafeLauncherActivity.class : MainActivity.class);

                // Launcher shortcut intents must have an action, so every intent uses ACTION_VIEW;
                // the entry's own action goes in the "ems_shortcut_action" extra instead.
                shortcutIntent.setAction(Intent.ACTION_VIEW);
                String action = shortcutEntry.getAction();
                shortcutIntent.putExtra("ems_shortcut_action", action);

                // The entry id keeps each shortcut's identity, and the label string is resolved at
                // publish time.
                ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, shortcutEntry.getId())
                        .setShortLabel(ResourceUtils.getString(shortcutEntry.getLabelRes()))
                        .setIcon(IconCompat.createWithResource(context, shortcutEntry.getIconRes()))
                        .setIntent(shortcutIntent)
                        .build();

                shortcutList.add(shortcut);
            }

            ShortcutManagerCompat.addDynamicShortcuts(context, shortcutList);
        }
    }

    public final boolean isProtectionActive() {
        // Protection counts as active when the computed status is ACTIVE or higher.
        return viewModel.computeStatus().isAtLeast(AvailabilityState.ACTIVE);
    }
}
