/*
 * Hilt entry point in the fragment component, through which SecurityReportDetailFragment receives
 * its injected members.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = SecurityReportDetailFragment.class)
@GeneratedEntryPoint
public interface ServiceEntryPoint {
    void inject(SecurityReportDetailFragment securityReportDetailFragment);
}
