/*
 * Analytics-named setup step, offered only when an upgrade file exists, that tags itself with a
 * fixed step id on start. Before the normal result handling it posts AutoImportFinishedEvent: TRUE
 * for result 1, FALSE for -1, and nothing for any other result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Google Auto Restore")
public class GoogleAutoRestoreStep2 extends AnalyticsStep {
    @Override
    public boolean isAvailable() {
        return UpgradeFileCleaner.hasUpgradeFile();
    }

    @Override
    public void onStepStarted() {
        super.onStepStarted();
        setStepId("ID_GOOGLE_AUTO_RESTORE_STEP");
    }

    @Override
    public void onStepResult(int result, @Nullable Object extra) {
        if (result == 1) {
            EventBus2.post(BaseSettings.AutoImportFinishedEvent, Boolean.TRUE);
        } else if (result == -1) {
            EventBus2.post(BaseSettings.AutoImportFinishedEvent, Boolean.FALSE);
        }
        super.onStepResult(result, extra);
    }
}
