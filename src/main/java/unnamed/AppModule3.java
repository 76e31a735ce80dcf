/*
 * Dagger module installed in the application-scoped component that exposes a constructor-supplied
 * Context as the application-context binding and, through ApplicationLookup, as the Application
 * instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;

@dagger.Module
@InstallIn(ApplicationScopeComponent.class)
public final class AppModule3 {

    public final Context context;

    public AppModule3(Context context) {
        this.context = context;
    }

    @Provides
    public Application provideApplication(){
        return ApplicationLookup.getApplication(this.context);
    }

    @Provides
    @ApplicationContext
    public Context provideApplicationContext() {
        return context;
    }
}
