/*
 * A background condition that is met when the delegate's loadNativeLibrary call returns true,
 * asked again on every check.
 */
package unnamed;

import androidx.annotation.NonNull;

public class DelegatingCondition implements BackgroundCondition {

    public final NativeLogCallback delegate;

    public DelegatingCondition(@NonNull NativeLogCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isConditionMet() {
        return delegate.loadNativeLibrary();
    }
}
