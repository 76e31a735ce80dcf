/*
 * Launches an external Intent or IntentSender named in its extras for a result. Once the app state
 * is ready, it dispatches that result on the EventBus as an externalActivityResultEvent and
 * finishes. A SERVICE_KILLED flag in saved state marks a recreated instance, which does not launch
 * again.
 */
package com.quanorix.commongui.gui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import unnamed.ActivityResult;
import unnamed.AppRuntime;
import unnamed.EventBus;
import unnamed.EventType;
import unnamed.Logger2;

// Activity requesting delivery of result (in case of requesting result from service)
public class ServiceActivity extends Activity {

    // true when the activity was recreated from a saved instance state
    public boolean serviceKilled;

    private void deliverResult(int requestCode, int resultCode, Intent data) {
        EventBus.dispatch(EventType.externalActivityResultEvent,
                new ActivityResult(requestCode, resultCode, data));
        finishService();
    }

    public final void finishService() {
        serviceKilled = false;
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Delivery is deferred through runWhenReady on the app state.
        AppRuntime.getInstance().getAppState().runWhenReady(() -> deliverResult(requestCode, resultCode, data));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRuntime.getInstance().attachActivity(this);
        // Only the key's presence counts, and onSaveInstanceState always writes it.
        serviceKilled = savedInstanceState != null &&
                savedInstanceState.containsKey("SERVICE_KILLED");
        onNewIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Nothing starts without a request code or in a recreated instance, so the external screen
        // is not launched a second time after recreation.
        if (intent.hasExtra("EXTERNAL_INTENT_REQUEST_CODE") && !serviceKilled) {
            try {
                if (intent.hasExtra("EXTERNAL_INTENT")) {
                    // EXTERNAL_INTENT wins over EXTERNAL_INTENT_SENDER when both are present; the
                    // -1 default is never used, since the request code key was already checked.
                    startActivityForResult((Intent)intent.getParcelableExtra("EXTERNAL_INTENT"),
                            intent.getIntExtra("EXTERNAL_INTENT_REQUEST_CODE", -1));
                } else if (intent.hasExtra("EXTERNAL_INTENT_SENDER")) {
                    startIntentSenderForResult((IntentSender)intent.getParcelableExtra(
                            "EXTERNAL_INTENT_SENDER"),
                            intent.getIntExtra("EXTERNAL_INTENT_REQUEST_CODE", -1),
                            new Intent(), 0, 0, 0);
                }
            } catch (Exception e) {
                // A failed launch is logged, and the activity stays open without a result.
                Logger2.logErrorValues(ServiceActivity.class, "${1109}", e);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("SERVICE_KILLED", true);
        super.onSaveInstanceState(outState);
    }
}
