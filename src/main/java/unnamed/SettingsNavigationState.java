package unnamed;

/**
 * MyEset connect state before the association: shows the device name page. The page's result 10
 * starts the association with the name it gives.
 */
public class SettingsNavigationState extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("enter_device_name");
    }
}
