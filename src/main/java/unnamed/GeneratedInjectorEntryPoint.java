/*
 * Hilt entry point, installed in the fragment component, through which a PinAuthenticationFragment
 * receives its member injections.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@OriginatingElement(topLevelClass = PinAuthenticationFragment.class)
public interface GeneratedInjectorEntryPoint {
  void inject(PinAuthenticationFragment fragment);
}
