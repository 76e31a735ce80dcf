package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/**
 * Base activity that waits for the application state before it continues.
 */

public abstract class BaseActivity extends BaseAppCompatActivity {

    /**
     * Set by onResult and completed once by clearPending, which then drops it.
     */
    public Operation<SharedInstanceHolder> pendingCallback;
    public ConfigLoader2.LoadCallback loadCallback;
    public Consumer<Boolean> visibleObserver;
    public AppStateViewModel viewModel;

    @CallSuper
    public void onIntentReceived(Intent intent) {}
    /**
     * Subclasses must know next, after the activity, in order to start it.
     *
     * @return Class<? extends BaseActivity>
     */
    public abstract Class<? extends BaseActivity> getActivityClass();

    /**
     * Intent to start the next activity, carrying over the current extras.
     *
     * @return Intent
     */
    public Intent createNextIntent() {
        Intent intent = new Intent(getApplicationContext(), getActivityClass());

        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        return intent;
    }


    /**
     * Runs onContentCreated at most once, on the first foreground value. A null or false value still
     * removes the observer and skips onContentCreated. Errors are logged, not rethrown.
     */
    public final void observeViewModel(@Nullable final Bundle savedInstanceState) {
        viewModel.getForegroundState().observe(this, visibleObserver = new Consumer<Boolean>() {
            @Override
            public void onValue(Boolean foreground) {
                // Remove observer immediately, no need to run it twice
                viewModel.getForegroundState().removeObserver(visibleObserver);
                if (foreground != null && foreground) {
                    try {
                        onContentCreated(savedInstanceState);
                    } catch (Throwable e) {
                        Logger2.logThrowable(getClass(), e);
                    }
                }
            }
        });

        // Kept in a field so onResult and onDestroy can unregister the same instance.
        viewModel.addListener(loadCallback = o -> onResult(o));
    }

    /**
     * Unregisters first so a later result cannot start the next activity twice.
     */
    private void onResult(Operation holderOperation) {
        this.pendingCallback = holderOperation;
        viewModel.removeListener(loadCallback);
        restartWithIntent(createNextIntent());
    }


    /**
     * Current foreground state.
     *
     * @return boolean, false when the state is not known yet
     */
    public boolean isInitialized() {
        // A state that is not known yet reads as false.
        return viewModel.getForegroundState().getValue() != null ? ((Boolean) viewModel.getForegroundState().getValue()).booleanValue() : false;
    }


    public void clearPending() {
        if (pendingCallback != null) {
            pendingCallback.add(SharedInstanceHolder.INSTANCE);
            pendingCallback = null;
        }
    }

    @CallSuper
    public void onContentCreated(@Nullable Bundle savedInstanceState) {
        // Applied only up to API 25.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            new androidx.lifecycle.ViewModelProvider(this).get(ResourcesConfigurator.class).applyResources(getResources());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // saved state is dropped while the application has not been created
        if (!AppRuntime.getInstance().getAppState().isCreated()) {
            savedInstanceState = null;
        }

        super.onCreate(savedInstanceState);
        // Must exist before observeViewModel, which reads it immediately.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(AppStateViewModel.class);
        observeViewModel(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Null only when observeViewModel never ran.
        if (loadCallback != null) {
            viewModel.removeListener(loadCallback);
        }
        super.onDestroy();
        // Runs after super.onDestroy, so the pending operation is completed even when this
        // activity is finishing.
        clearPending();
    }


    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Waits for the first foreground value of any kind, then runs once. On failure, it starts
        // the target without the current extras.
        viewModel.getForegroundState().observe(this, new Consumer<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                viewModel.getForegroundState().removeObserver(this);
                try {
                    onIntentReceived(intent);
                } catch (Throwable throwable) {
                    Logger2.logThrowable(getClass(), throwable);

                    restartWithIntent(new Intent(getApplicationContext(), getActivityClass()));
                }
            }
        });
    }

    /**
     * Finishes this activity and starts the given one
     */
    public void restartWithIntent(Intent intent) {
        // The activity finishes even when the target is not started.
        overridePendingTransition(0, 0);
        finish();
        // start the target activity only if the lifecycle is at least STARTED
        if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            overridePendingTransition(0, 0);
            startActivity(intent);
        }
    }

}
