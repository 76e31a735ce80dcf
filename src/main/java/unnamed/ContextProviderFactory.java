/*
 * Creates a new PackageVersionCache from the wrapped context provider's context on every get call.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements Provider8 {
    public final Provider8<Context> injectableContextBaseProvider;
    
    public ContextProviderFactory(Provider8<Context> injectableContextBaseProvider) {
        this.injectableContextBaseProvider = injectableContextBaseProvider;
    }
    
    @Override
    public final Object get() {
        // The cast requires the wrapped provider to be an ApplicationContextProvider; any other
        // implementation fails here with ClassCastException.
        Context context = ((ApplicationContextProvider)this.injectableContextBaseProvider).get();
        return new PackageVersionCache(context);
    }
}
