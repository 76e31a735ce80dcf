/*
 * Marks an analytics-named restore step that applies only when an upgrade file exists, opens the
 * auto restore step when shown and posts the outcome on the event bus.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Google Auto Restore")
public class GoogleAutoRestoreStep2 extends AnalyticsStep {
    @Override
    public boolean isApplicable() {
        return UpgradeFileCleaner.hasUpgradeFile();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_GOOGLE_AUTO_RESTORE_STEP");
    }

    @Override
    public void handle(int result, @Nullable Object extra) {
        // Result 1 posts TRUE and -1 posts FALSE; any other code posts nothing, and the base
        // handler runs in every case.
        if (result == 1) {
            EventBus2.post(BaseSettings.AutoImportFinishedEvent, Boolean.TRUE);
        } else if (result == -1) {
            EventBus2.post(BaseSettings.AutoImportFinishedEvent, Boolean.FALSE);
        }
        super.handle(result, extra);
    }
}
