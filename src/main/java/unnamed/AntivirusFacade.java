package unnamed;

import dagger.Lazy;
import com.quanorix.antiviruscore.core.modules.PathAccessChecker;
import com.quanorix.antiviruscore.core.modules.ThreatManager2;

import javax.inject.Inject;

/**
 * Hands the antivirus bindings that legacy code looks up by class to the module registry.
 */
public class AntivirusFacade extends ComponentNode {
    @Inject
    public Lazy<ThreatManager2> m_unresolvedThreatsLazy;
    @Inject
    public Lazy<PathAccessChecker> m_threatAccessFactory;
    @Inject
    public Lazy<DnaSampleReporter> m_scannerTelemetryEventHandlerLazy;

    @Inject
    public AntivirusFacade() {
    }

    @Override
    public void injectSelf() {
    }

    /**
     * Runs after injection has filled the providers. Registering earlier would register null
     * providers.
     */
    @Override
    public void afterInject() {
        registerModule(ThreatManager2.class, m_unresolvedThreatsLazy);
        registerModule(PathAccessChecker.class, m_threatAccessFactory);
        registerModule(DnaSampleReporter.class, m_scannerTelemetryEventHandlerLazy);
    }
}
