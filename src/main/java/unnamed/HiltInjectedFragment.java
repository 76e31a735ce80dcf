/*
 * Base dialog fragment that wires in dependency injection. On attach it wraps the host context,
 * checks that the fragment is not reattached to a different activity, and injects once.
 * getContext, the layout inflater and the default view model factory all go through
 * component-manager wrappers. The component manager itself is created lazily on first use and
 * shared under a lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltInjectedFragment
    extends BaseDialogFragment
    implements Provider5 {
  public ContextWrapper contextWrapper;

  /**
   * Builds the wrapper from the base context on first call; later calls keep that first wrapper.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach; once a wrapper exists it is returned even when
    // the base context is gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching is allowed only to the activity that the existing wrapper was built from.
    Preconditions2.checkState(
        wrapper == null || FragmentComponentManager.findBaseActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createInflaterWrapper(inflater, this));
  }

  /**
   * volatile so that the unsynchronized first read in componentManager sees a fully constructed
   * instance.
   */
  public volatile FragmentComponentManager cachedComponentManager;
  public final Object componentLock = new Object();

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object getValue() {
    return componentManager().getValue();
  }

  public void inject() {
    // The injected flag makes repeated attaches inject only once.
    if (!injected) {
      injected = true;
      ComponentInjector componentInjector = (ComponentInjector)getValue();
      componentInjector.injectActivity((AuthenticationFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;
}
