package unnamed;

import androidx.annotation.NonNull;

public class DelegatingCondition implements BackgroundCondition {

    public final NativeLibraryLoader2 delegate;

    public DelegatingCondition(@NonNull NativeLibraryLoader2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isConditionMet() {
        return delegate.loadNativeLibrary();
    }
}
