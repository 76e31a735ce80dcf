package unnamed;

public class RestoreSettingsStep extends AnalyticsStep {
    @Override
    public boolean isApplicable() {
        // The step applies once a restore-data result exists.
        return AppEventBus.query(SettingKey.RESTORE_DATA).getResult() != null;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_RESTORE_SETTINGS_STEP");
    }
}
