/*
 * Hilt builder that binds a SavedStateHandle into the component before build() creates a
 * LicenseComponent.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ComponentBuilder {
    ComponentBuilder bindInstance(@BindsInstance SavedStateHandle releaseAppComponent);

    LicenseComponent build();
}
