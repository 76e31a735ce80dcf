/*
 * Hilt entry point installed in the fragment component, through which StartupWizardPages2
 * instances get their dependencies injected.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = StartupWizardPages2.class)
@GeneratedEntryPoint
public interface ActivationEntryPoint {
    void injectActivation(StartupWizardPages2 activation);
}
