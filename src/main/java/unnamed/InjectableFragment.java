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
 * Hilt-style base: wraps the context, injects once on attach, and builds its component lazily.
 */
public abstract class InjectableFragment extends BaseDialogFragment implements Provider5 {
    /**
     * The ContextWrapper attached to this Fragment when {@link #onAttach(Activity)} or
     * {@link #onAttach(Context)} is called; {@link #getContext()} returns it instead of the
     * superclass's context.
     *
     * <p>Null if no ContextWrapper is attached; see {@link #initBaseContext()}.
     */
    public ContextWrapper baseContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Injection happens only once, even when onAttach runs again.
     */
    public boolean injected = false;

    /** Injects the fragment. */
    public void injectOnce() {
        // The cast means only a SecurityReportDetailFragment can be injected; other subclasses
        // fail here.
        if (!injected) {
            injected = true;
            ((ServiceEntryPoint) getValue())
                    .inject((SecurityReportDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null while detached and no wrapper was ever made; otherwise the wrapper, which
        // stays after detach.
        if (super.getContext() == null && baseContext == null) {
            return null;
        }
        initBaseContext();
        return baseContext;
    }

    /**
     * Checks that the fragment is not attached again to a different activity, then creates
     * the ContextWrapper and injects the fragment.
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // A retained fragment reattached to a different activity would keep an old wrapper, so
        // that case fails.
        Preconditions2.checkState(wrapper == null || FragmentComponentManager.findBaseActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        initBaseContext();
        injectOnce();
    }


    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initBaseContext();
        injectOnce();
    }

    /**
     * Created once; later attaches reuse the first wrapper.
     */
    private void initBaseContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /** Get the Layout Inflater for the fragment with a custom context wrapper */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt around a wrapper so inflated views can reach this fragment's
        // component.
        LayoutInflater clone = LayoutInflater.from(FragmentComponentManager.createInflaterWrapper(inflater, this));
        return clone;
    }

    @Override
    public final Object getValue() {
        return getComponentManager().getValue();
    }

    /**
     * Double-checked locking; the volatile field lets the unlocked read see a fully built manager.
     */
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

    /** Creates a component manager that is used by {@link #getComponentManager()} */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
