/*
 * Reacts to a VIEW or INSTALL_PACKAGE intent by passing the path of its data URI to the
 * ApkScanTask component on the app's background executor, then finishes at once without showing
 * anything. All component lookups delegate to LegacyExtensionsKt.getComponent.
 */
package com.quanorix.antivirusgui.gui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.ApkScanTask;
import unnamed.AppRuntime;
import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.LegacyExtensionsKt;
import unnamed.ObjectResolver;
import unnamed.ScanActions;

public class ScanApkBeforeInstallActivity extends Activity implements ComponentHolder2 {

    private void scanApkFromUri(Uri uri) {
        // Only the path part of the URI reaches the task, as the SCAN_APK action.
        getComponent(ApkScanTask.class).dispatch(ScanActions.SCAN_APK, uri.getPath());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null && ("android.intent.action.VIEW".equals(intent.getAction()) || "android.intent.action.INSTALL_PACKAGE".equals(intent.getAction()))) {
            final Uri data = intent.getData();
            if (data != null) {
                // The scan runs on the executor because the activity finishes right after this
                // block. The Runnable keeps its own reference to the URI.
                AppRuntime.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public final void run() {
                        ScanApkBeforeInstallActivity.this.scanApkFromUri(data);
                    }
                });
            }
        }
        // Reached on every path, including intents that do not match or that carry no data.
        finish();
    }

    public ComponentHolder getComponentRegistry() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    /**
     * getSingleton, getScoped and getProvider all make the same getComponent call.
     */
    public <T extends ObjectResolver> T getSingleton(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getScoped(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getProvider(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }
}
