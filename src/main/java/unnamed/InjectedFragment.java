/*
 * Hilt-based fragment base that lazily builds a FragmentComponentManager, wraps the fragment's
 * context and layout inflater through it, and injects the fragment's members on first attach. Both
 * onAttach overloads create the context wrapper before they call inject, and injection runs only
 * once per instance.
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

/** An {@link Fragment} that needs injection should extend from this. */
public abstract class InjectedFragment extends BaseDialogFragment implements Provider5 {
  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * volatile together with componentLock lets the double-checked creation in getComponentManager
   * publish one fully built manager across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Injects the member fields once; subsequent calls do nothing.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later attach skips injection.
      injected = true;
      InjectionEntryPoint2 entryPoint2 =
          (InjectionEntryPoint2) getValue();
      entryPoint2.inject((GenericPages) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A retained fragment that is reattached to a different activity fails this check, because the
    // existing wrapper still points at the first activity.
    Preconditions2.checkState(
        contextWrapper == null
            || FragmentComponentManager.findBaseActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();

    inject();
  }

  @Override
  public Context getContext() {
    // Returns null only before any context exists. Once the wrapper is built, it is returned even
    // when the superclass no longer has a context.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }

    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get an inflater built over the FragmentComponentManager wrapper instead of
    // the plain superclass inflater.
    return LayoutInflater.from(
        FragmentComponentManager.createInflaterWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object getValue() {
    return getComponentManager().getValue();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
