package unnamed;

/**
 * Opens the page about the detection of potentially unwanted and unsafe applications, the
 * "more info" action of {@link PuaDetectionNotification}.
 */
public class PuaDetailTask extends BaseScopedTask {
    @Override
    public void execute() {
        PageNavigator.startPage(EnhanceSecurityDetectionFragment.class);
    }
}
