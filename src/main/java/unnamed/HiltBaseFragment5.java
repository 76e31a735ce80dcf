package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt fragment base of PatternUnlockFragment: injects once on first attach and wraps its context
 * so lookups reach the fragment component.
 */
public abstract class HiltBaseFragment5 extends BaseDialogFragment2 implements Provider5 {
	public ContextWrapper contextWrapper;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// A retained fragment reattached to a different activity would keep the old component, so
		// reattachment must target the same base activity.
		Preconditions2.checkState(
				contextWrapper == null || FragmentComponentManager.findBaseActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		ensureContextWrapper();
		inject();
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	@Override
	public Context getContext() {
		// Before attach with no wrapper yet, null is returned rather than wrapping a missing
		// context.
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	/**
	 * The wrapper is built once and then reused for every later getContext call.
	 */
	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	/**
	 * Double-checked locking; the volatile field makes the fully built manager visible to other
	 * threads.
	 */
	public final FragmentComponentManager componentManager() {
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

	@Override
	public final Object getValue() {
		return componentManager().getValue();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get the wrapped context so they can reach the fragment component too.
		return LayoutInflater.from(FragmentComponentManager.createInflaterWrapper(inflater, this));
	}

	/**
	 * The flag is set before injecting so both onAttach overloads running together inject only
	 * once.
	 */
	public void inject() {
		if (!injected) {
			injected = true;
			((ServiceEntryPoint2) getValue()).inject((PatternUnlockFragment) Casts.cast(this));
		}
	}
}
