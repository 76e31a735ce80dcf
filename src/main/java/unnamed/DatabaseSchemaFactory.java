package unnamed;

import android.content.Context;

/**
 * Builds a new schema on each get from whatever the two providers give at that moment.
 */
public final class DatabaseSchemaFactory implements Provider4<DatabaseSchema> {
    public final Provider4<Context> contextProvider;
    public final Provider4<Integer> intProvider;

    public DatabaseSchemaFactory(Provider4<Context> contextProvider, Provider4<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.intProvider = intProvider;
    }

    /**
     * Static factory, the same as calling the constructor.
     */
    public static DatabaseSchemaFactory create(Provider4<Context> contextProvider, Provider4<Integer> intProvider){
        return new DatabaseSchemaFactory(contextProvider, intProvider);
    }

    @Override
    public DatabaseSchema get() {
        return new DatabaseSchema(contextProvider.get(), intProvider.get());
    }
}
