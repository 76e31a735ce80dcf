/*
 * Hilt builder for the license component that binds the release app component as an instance
 * before build.
 */
package unnamed;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ComponentBuilder {
    ComponentBuilder bindInstance(@BindsInstance ReleaseAppComponent releaseAppComponent);

    LicenseComponent build();
}
