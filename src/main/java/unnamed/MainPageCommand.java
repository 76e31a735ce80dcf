/*
 * Task that, when run, opens the ThreatFoundDialogFragment page with arguments built from the held
 * entry by ThreatDialogFragment.newInstance.
 */
package unnamed;

public class MainPageCommand extends BaseScopedTask {
    public ListEntry hostData;

    public MainPageCommand(ListEntry hostData)
    {
        this.hostData = hostData;
    }

    @Override
    public void execute()
    {
        PageNavigator.startPageWithArgs(ThreatFoundDialogFragment.class, ThreatDialogFragment.newInstance(hostData));
    }
}
