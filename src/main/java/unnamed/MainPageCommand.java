package unnamed;

/**
 * Opens the threat-found page for one scanned item.
 */
public class MainPageCommand extends BaseScopedTask {
    public ScanItem2 hostData;

    public MainPageCommand(ScanItem2 hostData)
    {
        this.hostData = hostData;
    }

    @Override
    public void execute()
    {
        // Arguments are built from the stored scan item at run time, not at construction.
        PageNavigator.startPageWithArgs(ThreatFoundDialogFragment.class, ThreatDialogFragment.newInstance(hostData));
    }
}
