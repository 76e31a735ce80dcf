/*
 * Deprecated step contract that reports its own concrete step class.
 */
package unnamed;

@Deprecated
public interface LegacyWizardStep extends LegacyMarker2, ComponentHolder2, ObjectResolver {
    @Deprecated
    Class<? extends LegacyWizardStep> getStepClass();
}
