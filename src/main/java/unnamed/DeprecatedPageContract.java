/*
 * Deprecated marker interface that adds nothing to LegacyWizardStep, with deprecation warnings
 * suppressed.
 */
package unnamed;

@SuppressWarnings("deprecation")
@Deprecated
public interface DeprecatedPageContract extends LegacyWizardStep {
}
