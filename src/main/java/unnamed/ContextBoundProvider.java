/*
 * Provider that resolves the local testing directory on each get(), using the Context from the
 * wrapped provider; that provider must be an ApplicationContextProvider or the cast fails.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public final class ContextBoundProvider implements Provider3 {

    public final Provider3<Context> contextProvider;

    public ContextBoundProvider(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Nullable
    @Override
    public Object get() {
        return LocalTestingConfig.getLocalTestingDir(((ApplicationContextProvider) this.contextProvider).get());
    }
}
