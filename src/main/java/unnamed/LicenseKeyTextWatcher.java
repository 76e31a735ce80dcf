/*
 * Reacts to edits of a license-key field by appending a dash after a completed group, and answers
 * component lookups by delegating each to LegacyExtensionsKt. The dash flag is captured once when
 * the watcher is created.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;

import java.util.regex.Pattern;

/**
 * Appends a dash while a license key is typed, after each complete group of four
 * characters from [a-zA-Z0-9] (up to four groups), when the feature flag is enabled.
 */
public class LicenseKeyTextWatcher extends TextChangeWatcher implements ComponentHolder2 {
    /**
     * Matches one group of four alphanumerics optionally followed by up to three dash-prefixed
     * groups: "ABCD" and "ABCD-EFGH" match, while "ABC" and "ABCD-E" do not.
     */
    public final Pattern keyPattern = Pattern.compile("[a-zA-Z0-9]{4}(?:\\-[a-zA-Z0-9]{4}){0,3}");
    /**
     * Read once at construction from the notificationsEnabled field of the remote flags, so a
     * later flag change does not affect an existing watcher.
     */
    public final boolean dashesEnabled = RemoteFeatureFlags.getInstance().notificationsEnabled;

    @Override
    public void onTextEdited(Editable s, String inputted) {
        String text = s.toString();
        // Proceeds only when the new text extends the given string with extra characters, so
        // deletions and equal-length edits never add a dash.
        if (text.startsWith(inputted) && text.length() != inputted.length()) {
            insertDashIfNeeded((s));
        }
    }

    public final void insertDashIfNeeded(Editable output) {
        // The whole text must match, so a dash is added only when the text ends right after a full
        // group with no trailing dash yet.
        if (dashesEnabled && keyPattern.matcher(output.toString()).matches()) {
            output.append("-");
        }
    }

    /**
     * Both context accessors return the same LegacyExtensionsKt.getContext result, and every typed
     * lookup below resolves through the same getComponent call whatever its name.
     */
    public Context getComponentContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getService(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T getModule(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T getProvider(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }
}
