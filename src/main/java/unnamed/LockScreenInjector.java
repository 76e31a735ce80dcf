/*
 * Hilt entry point, installed in the fragment component, through which a FingerprintAuthFragment
 * has its fields injected.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FingerprintAuthFragment.class)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface LockScreenInjector {

// ------ Injection ------

    void inject(FingerprintAuthFragment fragment);
}
