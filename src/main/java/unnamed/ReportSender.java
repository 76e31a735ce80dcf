package unnamed;

public class ReportSender extends BaseViewModel {

    /**
     * Only launches the home screen through the component provider.
     */
    public void sendReports() {
        HomeLauncher.launchHome(getComponentProvider());
    }

}
