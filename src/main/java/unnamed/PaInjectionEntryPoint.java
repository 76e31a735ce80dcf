/*
 * Installed in the fragment component, so the injector method is resolved from the fragment's Hilt
 * component; the origin annotation ties it to ThreatFoundDialogFragment.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for field injection into ThreatFoundDialogFragment.
 */
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@OriginatingElement(
   topLevelClass = ThreatFoundDialogFragment.class
)
@GeneratedEntryPoint
public interface PaInjectionEntryPoint {
    void inject(ThreatFoundDialogFragment fragment);
}
