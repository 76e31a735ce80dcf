/*
 * ViewModel factory that routes each request by class name. Names in the Hilt set are built
 * through a saved-state factory, and all other classes go to the delegate. For a Hilt class it
 * builds a fresh component with the request's state handle bound, reads the name-to-provider map
 * exposed by entry point b, and returns that provider's instance.
 */
package unnamed;

import javax.inject.Provider;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import java.util.Map;
import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

  /**
   * a holds the Hilt view model class names, b the fallback factory, and c the saved-state factory
   * used for names found in a.
   */
  public final ViewModelProvider.Factory b;
  public final Set<String> a;
  public final AbstractSavedStateViewModelFactory c;

  public HiltViewModelFactory(
      @NonNull SavedStateOwner savedStateOwner,
      @Nullable Bundle defaultArgs,
      @NonNull Set<String> hiltViewModelNames,
      @NonNull ViewModelProvider.Factory delegateFactory,
      @NonNull ComponentBuilder componentBuilder) {
    this.a = hiltViewModelNames;
    this.b = delegateFactory;
    this.c =
        new AbstractSavedStateViewModelFactory(savedStateOwner, defaultArgs) {
          @NonNull
          @Override
          @SuppressWarnings("unchecked")
          public <T extends ResourceHolder> T create(
              @NonNull String key,
              @NonNull Class<T> modelClass,
              @NonNull StateHandle handle) {
            Provider<ResourceHolder> provider =
                ComponentResolver.resolveComponent(componentBuilder.bindInstance(handle).build(), b.class)
                    .a().get(modelClass.getName());
            // A name in a with no map entry means the set and the map disagree, and the request
            // fails at once with this exception.
            if (provider == null) {
              throw new IllegalStateException(
                  "Expected the @HiltViewModel-annotated class '"
                      + modelClass.getName()
                      + "' to be available in the multi-binding of "
                      + "@HiltViewModelMap but none was found.");
            }
            return (T) provider.get();
          }
        };
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // Classes are matched by their fully qualified name, the same key used in the provider map.
    if (a.contains(modelClass.getName())) {
      return c.create(modelClass);
    } else {
      return b.create(modelClass);
    }
  }

  @EntryPoint
  @InstallIn(LicenseComponent.class)
  public interface b {
    @HiltViewModelMap
    Map<String, Provider<ResourceHolder>> a();
  }

  @dagger.Module
  @InstallIn(LicenseComponent.class)
  public interface c {}
}
