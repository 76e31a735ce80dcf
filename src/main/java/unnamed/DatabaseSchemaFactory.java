/*
 * Supplies DatabaseSchema instances for dependency injection. get() asks both providers for their
 * current values on every call and builds a new schema from them, so nothing is cached. create is
 * a static shorthand for the constructor.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;

public final class DatabaseSchemaFactory implements Provider<DatabaseSchema> {
    public final Provider<Context> contextProvider;
    public final Provider<Integer> intProvider;

    public DatabaseSchemaFactory(Provider<Context> contextProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.intProvider = intProvider;
    }

    public static DatabaseSchemaFactory create(Provider<Context> contextProvider, Provider<Integer> intProvider){
        return new DatabaseSchemaFactory(contextProvider, intProvider);
    }

    @Override
    public DatabaseSchema get() {
        return new DatabaseSchema(contextProvider.get(), intProvider.get());
    }
}
