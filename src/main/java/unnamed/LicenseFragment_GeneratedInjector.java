package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated Hilt entry point used to inject the license page.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = LicenseFragment.class)
@GeneratedEntryPoint
public interface LicenseFragment_GeneratedInjector {
    void injectLicenseFragment(LicenseFragment fragment);
}
