/*
 * Dagger-generated factory whose static create builds a ScreenStateReceiver from the given
 * ScreenStateMonitor.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderFactory2 implements Factory2<ScreenStateReceiver> {
    public static ScreenStateReceiver create(ScreenStateMonitor screenStateMonitor) {
        return new ScreenStateReceiver(screenStateMonitor);
    }
}
