/*
 * Starts the support flow through AppLockSupportViewModel and closes the activity when the view
 * model's close event fires. onContentCreated fetches the view model, observes the close event and
 * starts the flow if the activity is already resumed. onResume starts it again on each resume once
 * isInitialized() holds. finish removes the task on API 21+ and suppresses the exit animation.
 */
package com.quanorix.ems.applock.gui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import unnamed.AppLockSupportViewModel;
import unnamed.BaseActivity;

public class AppLockSupportActivity extends BaseActivity {
    public AppLockSupportViewModel supportViewModel;

    public static Intent createIntent(@NonNull Context context) {
        // The same launch flags as the authorization screen: usable from a non-activity context,
        // reused when on top, and with no animation.
        return new Intent(context, AppLockSupportActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    private void onSupportClosed(Void ignored) {
        finish();
    }

    @Override
    public void finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            super.finish();
        }

        // Runs after either finish path, so the close never animates.
        overridePendingTransition(0, 0);
    }

    @Override
    public Class<? extends BaseActivity> getActivityClass() {
        return AppLockSupportActivity.class;
    }

    @Override
    public void onContentCreated(@Nullable Bundle savedInstance) {
        super.onContentCreated(savedInstance);
        supportViewModel = new ViewModelProvider(this).get(AppLockSupportViewModel.class);
        // The observer is tied to this activity's lifecycle, and each close event finishes the
        // activity.
        supportViewModel.getCloseEvent().observe(this, this::onSupportClosed);

        // Covers content created after the activity has already resumed, since onResume has then
        // already run.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            requestClose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // requestClose uses supportViewModel, which is set only in onContentCreated, and this call
        // runs only when isInitialized() holds.
        if (isInitialized()) {
            requestClose();
        }
    }

    public final void requestClose() {
        supportViewModel.start();
    }
}
