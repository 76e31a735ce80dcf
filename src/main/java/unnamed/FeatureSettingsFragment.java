/*
 * Navigation page named from the remote config's resolved name, reporting the webRenew type and
 * allowing back only when canGoBack() returns true.
 */
package unnamed;

public class FeatureSettingsFragment extends NavigationLinkPage {

    public FeatureSettingsFragment() {
        super(RemoteConfig.getInstance().resolvedName);
    }

    @Override
    public ModuleType getPageType() {
        return ActivationType3.webRenew;
    }

    @Override
    public boolean isBackAllowed() {
        return canGoBack();
    }
}
