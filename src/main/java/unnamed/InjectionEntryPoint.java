/*
 * Hilt entry point, installed in the fragment component, that injects members into
 * AntivirusMainPage instances.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AntivirusMainPage.class)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface InjectionEntryPoint {
  void inject(AntivirusMainPage page);
}
