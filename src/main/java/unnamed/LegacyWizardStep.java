package unnamed;

/**
 * Step that names its class.
 */
@Deprecated
public interface LegacyWizardStep extends LegacyMarker2, ComponentProvider {
    @Deprecated
    Class<? extends LegacyWizardStep> getStepClass();
}
