/*
 * Declares which components the antivirus feature contributes, which ones it depends on, and which
 * settings it exposes. It also supplies two change listeners as services and names
 * EventRoutingModule as its module class.
 */
package unnamed;

import com.quanorix.antiviruscore.core.modules.ThreatManager;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the antivirus components.
 */
public class AntivirusModule extends ScopedModuleBase
{
    public AntivirusModule(UpdateRequestFactory updateRequestFactory)
    {
        super(updateRequestFactory);
    }

    @Override
    public boolean initialize()
    {
        // The base initialization runs first, before this module adds its own declarations.
        super.initialize();

        // The provides, requires and exposes calls are chained onto the group, so all three apply
        // only under ConstantProvider.enabled.
        inGroup(ConstantProvider.enabled)
            .provides(ThreatManager.class, ExternalMediaHandler.class, ExternalMediaController.class, ScanScheduler.class, ThreatMonitorController.class, ExternalMediaScanController.class)
            .requires(unnamed.AntivirusCommandHandler.class, AntivirusScanHandler.class, UpdateScheduler.class, UpgradeStateHandler.class, AntivirusStatus.class)
            .exposes(ModuleSettings.class);

        exposes(FeatureGate2.class, FeatureGate2.class);

        return true;
    }

    @Override
    public List<ChangeListener> getServices() 
    {
        // Each call builds new instances of the upgrader and the change listener.
        return Arrays.asList(new ChangeListener[]{new AntivirusUpgrader(), new AntivirusChangeListener()});
    }

    @Override
    public Class<EventRoutingModule> getModuleClass() 
    {
        return EventRoutingModule.class;
    }
}
