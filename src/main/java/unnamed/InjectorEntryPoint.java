/*
 * Hilt entry point in the fragment component; Hilt calls inject to fill
 * ManageExternalStorageFragment's injected members.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@OriginatingElement(
   topLevelClass = ManageExternalStorageFragment.class
)
@GeneratedEntryPoint
public interface InjectorEntryPoint {
    void inject(ManageExternalStorageFragment fragment);
}
