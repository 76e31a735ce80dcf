/*
 * A settings step that acts only while the stored live grid configured flag is exactly false; then
 * a -1 result stores the user's choice, and showing the page navigates to the live grid step.
 */
package unnamed;

import androidx.annotation.Nullable;

public class LiveGridSettingsFragment extends AnalyticsStep {
    @Override
    public void handle(int i, @Nullable Object obj) {
        super.handle(i, obj);
        if (isApplicable() && i == -1) {
            // Any obj other than Boolean.TRUE, including null, saves false.
            getComponent(SettingsStore.class).setValue(SettingKeys.LIVE_GRID_ENABLED, Boolean.TRUE.equals(obj));
        }
    }

    @Override
    public boolean isApplicable() {
        return Boolean.FALSE.equals(getComponent(SettingsStore.class).getSetting(SettingKeys.LIVE_GRID_CONFIGURED).getValue());
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_LIVE_GRID_ENABLED_STEP");
    }
}
