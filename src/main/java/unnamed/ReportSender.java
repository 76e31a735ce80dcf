/*
 * Activity whose sendReports call launches the home screen through its component provider.
 */
package unnamed;

public class ReportSender extends BaseComponentActivity {

    public void sendReports() {
        HomeLauncher.launchHome(getComponentProvider());
    }

}
