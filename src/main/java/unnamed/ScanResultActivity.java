/*
 * Activity helper holding a lazily created ResultLoader and routing a selection of items.
 * handleSelection always forwards the selection with an intent for the main activity; when
 * selected is true it also opens app details for this package and, after 300 ms, shows a list
 * dialog built from the selection.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

@Deprecated
public class ScanResultActivity extends BaseComponentActivity {
    public ResultLoader loader;

    private void dispatchScanResults(List results) {
        IntentLauncher.showDialogActivity(ItemListOption.class,
                ItemListOption.createParams(lookupComponent(PermissionChecker3.class).prepare(results)));
    }

    public void initLoader(WizardSettingsSection settings) {
        // Both init methods create the loader only once; a later call with other settings or
        // another permission is ignored.
        if (loader == null) {
            loader = new ResultLoader(getComponentHost(), PermissionFeatureRegistry
                    .getInstance().getPermission(settings));
        }
    }

    public void initLoaderFromState(MessageEnvelope permission) {
        if (loader == null) {
            loader = new ResultLoader(getComponentHost(), permission);
        }
    }

    public final void openResultScreen(List<String> selectedItems) {
        Intent intent = new Intent(getApplicationContext(), PageNavigator.getMainActivityClass());
        lookupService(IntentHandler2.class).handleIncomingIntent(selectedItems, intent);
    }

    public void handleSelection(List<String> selectedItems, boolean selected) {
        openResultScreen(selectedItems);
        if (selected) {
            SettingsIntents.openAppDetails(lookupObject(DeviceInfo2.class).getPackageName());
            // The dialog is posted 300 ms after the details screen is requested rather than shown
            // at once.
            DelayedTaskController.getInstance().postDelayed(
                    () -> ScanResultActivity.this.dispatchScanResults(selectedItems), 300L);
        }
    }

    public ResultLoader getLoader() {
        return loader;
    }
}
