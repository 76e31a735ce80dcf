/*
 * Hilt-generated entry point, installed in the fragment component, whose one inject method
 * supplies the dependencies of a PatternUnlockFragment.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PatternUnlockFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ServiceEntryPoint2 {
  void inject(PatternUnlockFragment patternUnlockFragment);
}
