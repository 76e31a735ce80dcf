/*
 * A provider that, on each get call, wraps the context from the wrapped provider in a new
 * ContextHolder; create is a static shortcut for the constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements Provider3
{
    public final Provider3<Context> contextProvider;
    
    public ContextFactory(final Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    
    public static ContextFactory create(final Provider3<Context> provider3) {
        return new ContextFactory(provider3);
    }
    
    @Override
    public final Object get() {
        return new ContextHolder(this.contextProvider.get());
    }
}
