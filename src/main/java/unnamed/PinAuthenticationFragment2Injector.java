/*
 * Entry point in the fragment component through which Hilt injects the dependencies of
 * PinAuthenticationFragment2.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PinAuthenticationFragment2.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PinAuthenticationFragment2Injector {
    /**
     * Receives the fragment whose fields are to be filled.
     */
    void injectPinAuthenticationFragment2(PinAuthenticationFragment2 pinAuthenticationFragment2);
}
