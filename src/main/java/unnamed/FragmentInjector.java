package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment scope used to inject the dashboard fragment.
 */
@OriginatingElement(topLevelClass = NewDashboardFragment.class)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentInjector {
    void injectDashboardBannerFragment(NewDashboardFragment fragment);
}
