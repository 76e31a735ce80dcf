/*
 * An OpenLinkCommand built with the remote flags' apiKey that reports customizationActivationLink
 * as its module type.
 */
package unnamed;

public class DefaultSettingsFragment extends OpenLinkCommand {

    public DefaultSettingsFragment() {
        super(RemoteFeatureFlags.getInstance().apiKey);
    }

    @Override
    public ModuleType getModuleType() {
        return ActivationType.customizationActivationLink;
    }
}
