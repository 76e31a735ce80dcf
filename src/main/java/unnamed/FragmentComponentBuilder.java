/*
 * Hilt component builder: bindFragment supplies the Fragment instance to the graph, and build
 * creates the FragmentComponent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface FragmentComponentBuilder {
  FragmentComponentBuilder bindFragment(@BindsInstance Fragment fragment);

  FragmentComponent build();
}
