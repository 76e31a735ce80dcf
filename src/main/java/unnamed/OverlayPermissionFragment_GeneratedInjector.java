package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated Hilt entry point used to inject the overlay permission page.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = OverlayPermissionFragment.class)
@GeneratedEntryPoint
public interface OverlayPermissionFragment_GeneratedInjector {
    void injectOverlayPermissionFragment(OverlayPermissionFragment fragment);
}
