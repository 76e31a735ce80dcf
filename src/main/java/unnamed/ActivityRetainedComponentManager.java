/*
 * Builds one Hilt ActivityRetainedComponent per activity and keeps it in a ViewModel, so the same
 * component survives configuration changes and is released when the activity's ViewModel store is
 * cleared. getValue lazily asks the ViewModelProvider for a ComponentViewModel. Only when the
 * store holds none does the factory build a new component from the singleton-level builder entry
 * point. When that ViewModel is cleared, it looks up the component's retained lifecycle and tells
 * each registered Completion listener it is done, on the main thread.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.components.SingletonComponent;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Provides the {@link ActivityRetainedComponent}, kept in a ViewModel of the activity. */
public final class ActivityRetainedComponentManager
    implements Provider5<ActivityRetainedComponent> {

  /** Entry point to the builder of the ActivityRetainedComponent. */
  @InstallIn(SingletonComponent.class)
  @EntryPoint
  public interface ActivityRetainedBuilderEntryPoint {
    ActivityRetainedComponentBuilder retainedComponentBuilder();
  }

  /** Entry point to retrieve the retained lifecycle. */
  @InstallIn(ActivityRetainedComponent.class)
  @EntryPoint
  public interface RetainedLifecycleEntryPoint {
    Callbacks2 getRetainedLifecycle();
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class ActivityRetainedModule {
  }

  /**
   * A ViewModel that holds the ActivityRetainedComponent and notifies its retained lifecycle
   * when it is cleared.
   */
  public static final class ComponentViewModel extends ResourceHolder {
    public final ActivityRetainedComponent component;

    public ComponentViewModel(ActivityRetainedComponent component) {
      this.component = component;
    }

    @Override
    public void onCleared() {
      super.onCleared();
      // The cast below requires the Callbacks2 bound in the component to be an
      // ActivityRetainedLifecycle, since only that type has dispatchDone.
      Callbacks2 lifecycle =
          ComponentResolver
              .resolveComponent(component, RetainedLifecycleEntryPoint.class)
              .getRetainedLifecycle();
      ((ActivityRetainedLifecycle) lifecycle).dispatchDone();
    }

    public ActivityRetainedComponent getComponent() {
      return component;
    }
  }

  @ActivityRetainedScoped
  public static final class ActivityRetainedLifecycle implements Callbacks2 {

    public final Set<Completion> listeners = new HashSet<>();

    @Inject
    public ActivityRetainedLifecycle() {
    }

    /** Dispatches the done event to all listeners. */
    public void dispatchDone() {
      // Listeners run only on the main thread, in HashSet iteration order, which is unspecified.
      dagger.hilt.android.internal.ThreadUtil.ensureMainThread();
      for (Completion listener : listeners) {
        listener.onDone();
      }
    }
  }

  public final ViewModelProvider viewModelProvider;
  @Nullable
  public volatile ActivityRetainedComponent component;
  public final Object componentLock = new Object();

  public ActivityRetainedComponentManager(ComponentActivity activity) {
    viewModelProvider = createViewModelProvider(activity, activity);
  }

  public final ActivityRetainedComponent createComponent() {
    // The provider returns the ComponentViewModel already in the activity's store if there is one,
    // so a recreated activity gets the same component.
    return viewModelProvider.get(ComponentViewModel.class).getComponent();
  }

  @Override
  public ActivityRetainedComponent getValue() {
    // The second null check inside the lock stops two threads that both saw null from each
    // creating a component. Because the field is volatile, readers that skip the lock see the
    // assigned value.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  public final ViewModelProvider createViewModelProvider(androidx.lifecycle.ViewModelStoreOwner owner, Context context) {
    return new ViewModelProvider(
        owner,
        new ViewModelProvider.Factory() {
          @NonNull
          @Override
          public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            ActivityRetainedComponent component =
                ComponentProvider2.getComponent(context, ActivityRetainedBuilderEntryPoint.class)
                    .retainedComponentBuilder()
                    .build();

            // The factory ignores modelClass and always builds a ComponentViewModel. The unchecked
            // cast holds because this provider is only asked for that class.
            return (T) new ComponentViewModel(component);
          }
        });
  }
}
