package unnamed;

/**
 * MyEset connect state after the association: shows the licence activation page, whose result
 * leads on to the device connected page.
 */
public class SummaryStep extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("launch_activation");
    }
}
