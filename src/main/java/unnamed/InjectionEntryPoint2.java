/*
 * Hilt-generated entry point, installed in the fragment component, whose one inject method
 * supplies the dependencies of a GenericPages instance.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GenericPages.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface InjectionEntryPoint2 {
  void inject(GenericPages genericPages);
}
