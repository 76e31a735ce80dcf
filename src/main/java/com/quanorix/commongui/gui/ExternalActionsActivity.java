/*
 * Handles VIEW intents from outside. It grants the app read access to the intent's URI, hands the
 * URI to ApkScanTask as an externalActionEvent when the app state is ready, clears it from the
 * intent and finishes, showing no screen of its own. The launching intent and later ones take the
 * same path through onIntentReceived.
 */
package com.quanorix.commongui.gui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.ApkScanTask;
import unnamed.AppRuntime;
import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.EventType;
import unnamed.LegacyExtensionsKt;
import unnamed.Logger2;
import unnamed.ObjectResolver;

public class ExternalActionsActivity extends BaseActivity implements ComponentHolder2 {

    @Override
    public Class<? extends BaseActivity> getActivityClass() {
        return ExternalActionsActivity.class;
    }

    @Override
    public void onContentCreated(@Nullable Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        onIntentReceived(getIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRuntime.getInstance().attachActivity(this);
    }

    @Override
    public void onIntentReceived(Intent newIntent) {
        handleViewIntent(newIntent);
        super.onIntentReceived(newIntent);
        // Every intent ends the activity, whether it was handled or not.
        finish();
    }

    public final void handleViewIntent(Intent intent) {
        // Other actions, and VIEW intents without data, are ignored.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                // A failed grant is only logged, and the URI is still passed on.
                try {
                    // make sure the app holds read permission for the uri
                    grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Throwable t) {
                    Logger2.logErrorValues(getClass(), "${1123}", t);
                }

                // If the app is not ready, the URI is not handed over, yet it is still cleared
                // from the intent below.
                if (AppRuntime.getInstance().getAppState().isReady()) {
                    getSettingsComponent(ApkScanTask.class).handleEvent(EventType.externalActionEvent, uri);
                }
                // clear the handled uri from the intent
                setIntent(getIntent().setData(null));
            }
        }
    }

    /**
     * Component lookups delegate to LegacyExtensionsKt.
     */
    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
