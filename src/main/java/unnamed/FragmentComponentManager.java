/*
 * Lazily builds and caches one fragment's dependency component. The first getValue call checks
 * that the fragment is attached and that its host is a Provider5. It then runs the
 * onAttachFragment hook and builds the component from the host's Hilt entry point. Later calls
 * return the cached object. The static helpers delegate wrapper creation to Hilt's own manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/** Manages component dependencies based on the Fragment lifecycle. */
public class FragmentComponentManager implements Provider5<Object> {
  /**
   * Volatile so the unlocked check in getValue sees a component fully published by another thread.
   */
  public volatile Object component;
  public final Object lock = new Object();
  public final Fragment fragment;

  public FragmentComponentManager(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Throws if called before the fragment has a host, or if the host does not implement Provider5.
   * onAttachFragment runs before the builder binds the fragment.
   */
  public final Object createComponent() {
    Preconditions2.checkNotNull(fragment.getHost(),
        "Hilt Fragments must be attached before creating the component.");
    Preconditions2.checkState(
        fragment.getHost() instanceof Provider5,
        "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
        fragment.getHost().getClass());
    onAttachFragment(fragment);
    return dagger.hilt.EntryPoints.get(fragment.getHost(), FragmentEntryPoint.class)
        .getBuilder()
        .bindFragment(fragment)
        .build();
  }

  @Override
  public Object getValue() {
    // Double-checked locking: the second null test under the lock stops two threads that both saw
    // null from building two components.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  public void onAttachFragment(Fragment fragment) {}

  public static ContextWrapper createContextWrapper(
      Context base, Fragment fragment) {
    return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, fragment);
  }

  public static ContextWrapper createInflaterWrapper(
      LayoutInflater base, Fragment fragment) {
    return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, fragment);
  }

  /** Unwraps context wrappers until an Activity or a plain context is reached. */
  public static final Context findBaseActivity(Context context) {
    Context c = context;
    while (c instanceof ContextWrapper && !(c instanceof Activity)) {
      c = ((ContextWrapper) c).getBaseContext();
    }
    return c;
  }

  @EntryPoint
  @InstallIn(ActivityComponent.class)
  public interface FragmentEntryPoint {
    FragmentComponentBuilder getBuilder();
  }
}
