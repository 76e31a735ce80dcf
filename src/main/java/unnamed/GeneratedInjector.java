/*
 * Hilt entry point installed in the fragment component that supplies DebugActionsFragment's
 * members injection.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DebugActionsFragment.class
)
public interface GeneratedInjector {
  void inject(DebugActionsFragment debugActionsFragment);
}
