/*
 * Base FrameLayout for page sections that can inflate a layout when constructed, binds to a
 * lifecycle owner, and saves its children's view state inside its own. A subclass returns a layout
 * from getLayout; a caller then runs attach or attachToOwner, which stores the owner and, given a
 * non-zero id, registers this view as a lifecycle observer. When onAttach is called it fires
 * onAttachContext and onAttached once. obtainViewModel builds view models from the stored owner.
 * Saving packs child states and subclass extras into one Bundle, which onRestoreInstanceState
 * unpacks in the same shape.
 */
package com.quanorix.uiframework.pages;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityLogger;
import unnamed.DestroyObserver;
import unnamed.LifecycleHolder;
import unnamed.LifecycleStateSource;
import unnamed.ResourceHolder;

public abstract class PageComponent extends FrameLayout implements DestroyObserver {
    public boolean initialized = false;
    public LifecycleHolder lifecycleOwner;

    public PageComponent(@NonNull Context context) {
        this(context, null);
    }

    public PageComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // getLayout runs inside this constructor before subclass fields are initialized, so it
        // should not depend on them; the default -1 skips inflation.
        if (getLayout() != -1) {
            inflateLayout(context, attrs, defStyle);
        }

        // View saves and restores state only for views that have an id, so an id is needed as
        // well.
        setSaveEnabled(true);
    }

    // Child states are kept inside this view's own saved state.
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only this view is thawed; its children get their state back in onRestoreInstanceState
        // from this view's SavedState, not from this container.
        dispatchThawSelfOnly(container);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view is frozen, so children never write into the shared container, where views
        // with the same id elsewhere would clash.
        dispatchFreezeSelfOnly(container);
    }

    public final void observeLifecycle() {
        // Removing first keeps repeated calls from registering twice; lifecycleOwner must already
        // be set, as attach does before calling this.
        lifecycleOwner.getLifecycle().removeObserver(this);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * These callbacks only forward to the DestroyObserver defaults; subclasses override them to
     * react to lifecycle changes.
     */
    @Override
    public void onStart(LifecycleHolder owner) {
        DestroyObserver.super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleHolder owner) {
        DestroyObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleHolder owner) {
        DestroyObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleHolder owner) {
        DestroyObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleHolder owner) {
        DestroyObserver.super.onDestroy(owner);
    }

    /**
     * Returns null and logs an error when there is no owner, or when the owner is neither a
     * Fragment nor a FragmentActivity.
     */
    public <T extends ResourceHolder> T obtainViewModel(Class<T> modelClass) {
        if (lifecycleOwner != null) {
            final ViewModelProvider.Factory state;
            // A LifecycleStateSource owner supplies the factory; a null factory, or an owner of
            // another type, leaves the provider's default factory in use.
            if (lifecycleOwner instanceof LifecycleStateSource) {
                state = ((LifecycleStateSource) lifecycleOwner).getState();
            } else {
                state = null;
            }

            if (lifecycleOwner instanceof Fragment) {
                // Example: a Fragment owner whose getState returns factory F yields new
                // ViewModelProvider(fragment, F).get(modelClass); getState is called a second time
                // here, so it must return the same non-null factory.
                return state == null
                        ? new ViewModelProvider((Fragment) lifecycleOwner).get(modelClass)
                        : new ViewModelProvider((Fragment) lifecycleOwner, ((LifecycleStateSource) lifecycleOwner).getState())
                                .get(modelClass);
            } else if (lifecycleOwner instanceof FragmentActivity) {
                return state == null
                        ? new ViewModelProvider((FragmentActivity) lifecycleOwner).get(modelClass)
                        : new ViewModelProvider((FragmentActivity) lifecycleOwner, ((LifecycleStateSource) lifecycleOwner).getState())
                                .get(modelClass);
            } else {
                // Owners that are neither Fragment nor FragmentActivity get no view model, even
                // when they supply a factory.
                ActivityLogger.getInstance().withSource(getClass()).error("${150}");
                return null;
            }
        } else {
            ActivityLogger.getInstance().withSource(getClass()).error("${151}");
            return null;
        }
    }

    public LifecycleHolder getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public final void onAttach(@NonNull LifecycleHolder owner) {
        // The flag is set before the hooks run and is not cleared in this class, so only the first
        // onAttach call on an instance reaches them.
        if (!initialized) {
            initialized = true;
            onAttachContext(owner, getContext());
            onAttached(owner);
        }
    }

    @CallSuper
    public void onAttachContext(@NonNull LifecycleHolder owner, @NonNull Context context) {
    }

    @CallSuper
    public void onAttached(LifecycleHolder owner) {

    }

    public void inflateLayout(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyle) {
        // With this as root, View.inflate adds the inflated views as children of this FrameLayout.
        inflate(context, getLayout(), this);
    }

    @LayoutRes
    public int getLayout() {
        // -1 tells the constructor to skip inflation.
        return -1;
    }

    @CallSuper
    public void attachToOwner(@NonNull LifecycleHolder owner) {
        // Passes the current view id as restoreId, so the view needs a usable id before this call.
        attach(owner, getId());
    }

    @CallSuper
    public void attach(@NonNull LifecycleHolder owner, @IdRes int restoreId) {
        // The owner is stored even when the id is rejected, so obtainViewModel still works without
        // lifecycle observation.
        this.lifecycleOwner = owner;

        // Only 0 is rejected and logged; an unset id reads as View.NO_ID, which is -1, and passes
        // this check.
        if (restoreId != 0) {
            setId(restoreId);
            observeLifecycle();
        } else {
            ActivityLogger.getInstance().withSource(getClass()).error("${149}");
        }
    }

    @Override
    @Deprecated
    public final Parcelable onSaveInstanceState() {
        // The returned Bundle holds a SavedState under KEY_SUPER_STATE, so subclass extras must
        // use other keys.
        Bundle bundle = new Bundle();
        Parcelable superState = super.onSaveInstanceState();
        SavedState ownState = new SavedState(superState);
        ownState.childStates = new SparseArray<>();
        // All direct children write into one SparseArray keyed by view id, so two descendants with
        // the same id overwrite each other.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(ownState.childStates);
        }

        bundle.putParcelable("KEY_SUPER_STATE", ownState);
        onSaveExtras(bundle);

        return bundle;
    }

    public void onSaveExtras(Bundle bundle) {
    }

    @Override
    @Deprecated
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            final Parcelable superState = bundle.getParcelable("KEY_SUPER_STATE");

            // A Bundle without the key, or any non-Bundle state, goes to the superclass unchanged.
            if (superState != null) {
                // Assumes the key holds the SavedState written by onSaveInstanceState.
                final SavedState ownState = (SavedState) superState;
                super.onRestoreInstanceState(ownState.getSuperState());
                // Children restore after the superclass state, each reading its entry by id from
                // the shared array.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).restoreHierarchyState(ownState.childStates);
                }
            } else {
                super.onRestoreInstanceState(state);
            }

            // onRestoreExtras runs for every Bundle, whether or not it carried the wrapped state.
            onRestoreExtras(bundle);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public void onRestoreExtras(@Nullable Bundle bundle) {
    }

    /**
     * Parcelable state that carries the children's saved states alongside the View superclass
     * state.
     */
    public static class SavedState extends BaseSavedState {
        /**
         * ClassLoaderCreator lets the child states be read with the caller's class loader; the
         * plain createFromParcel passes null instead.
         */
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR
                = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source, null);
            }
        };
        /**
         * Null after the Parcelable-only constructor until onSaveInstanceState fills it.
         */
        public SparseArray childStates;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            // Read after the superclass fields, matching the order in which writeToParcel writes
            // them.
            childStates = in.readSparseArray(loader);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSparseArray(childStates);
        }
    }
}
