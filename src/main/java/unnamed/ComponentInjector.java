/*
 * Hilt entry point installed in the fragment component that lets injection be performed on an
 * AuthenticationFragment instance through injectActivity.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AuthenticationFragment.class
)
@GeneratedEntryPoint
public interface ComponentInjector {
  void injectActivity(AuthenticationFragment activity);
}
