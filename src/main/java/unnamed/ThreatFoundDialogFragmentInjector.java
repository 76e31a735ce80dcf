/*
 * Hilt entry point, installed in the fragment component, through which Hilt injects a
 * ThreatFoundDialogFragment.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@OriginatingElement(topLevelClass = ThreatFoundDialogFragment.class)
public interface ThreatFoundDialogFragmentInjector {
    void injectThreatFoundDialogFragment(ThreatFoundDialogFragment threatFoundDialogFragment);
}
