/*
 * Activity that owns its own LifecycleRegistry and offers key events to the decor view first
 * through KeyEventHelper. dispatchKeyEvent falls back to KeyEventHelper.dispatchKeyEvent, passing
 * this activity as the Target, while shortcut events fall back directly to the platform. onCreate
 * injects ReportFragment, and onSaveInstanceState moves the registry to CREATED before saving.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Activity that owns a lifecycle registry and routes key events through {@link KeyEventHelper}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class LifecycleActivity extends Activity implements LifecycleHolder, KeyEventHelper.Target {
    /**
     * Created in the constructor with this activity as owner.
     */
    public LifecycleRegistry mLifecycleRegistry;

    public LifecycleActivity() {
        new PackedArrayMap<>();
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Calls the platform dispatch directly, skipping the override below, so the helper can
        // reach it without re-entering dispatchKeyEvent.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        // Short-circuits: the helper fallback runs only when the decor view is null or did not
        // consume the event, and then it may receive a null view.
        return (decorView != null && KeyEventHelper.dispatchToView(decorView, event))
                || KeyEventHelper.dispatchKeyEvent(this, decorView, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        return (decorView != null && KeyEventHelper.dispatchToView(decorView, event))
                || super.dispatchKeyShortcutEvent(event);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so androidx's ReportFragment is attached to report lifecycle
        // events for this activity.
        androidx.lifecycle.ReportFragment.injectIfNeededIn(this);
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Set before super saves, so the registry is already CREATED while the bundle is written.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }
}
