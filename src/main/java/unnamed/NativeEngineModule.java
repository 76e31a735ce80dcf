package unnamed;

import dagger.Provides;
import dagger.hilt.InstallIn;

import java.util.HashSet;
import java.util.Set;

/**
 * The set holds only BROWSER; there is no scope annotation, so each injection builds a new set.
 */
@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class NativeEngineModule {

    @Provides
    public Set<ShareTarget> provideBrowserRoles() {
        Set<ShareTarget> roles = new HashSet<>();
        roles.add(ShareTarget.BROWSER);
        return roles;
    }


    /**
     * Binds the ConfigurationRepository instance as the ProvidedObject.
     */
    @Provides
    public ProvidedObject provideDefaultBrowser(ConfigurationRepository resolver) {
        return resolver;
    }
}
