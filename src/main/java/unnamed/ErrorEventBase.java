/*
 * Error step that, when shown, passes its data as an error code to the destination named by its
 * key.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class ErrorEventBase extends AnalyticsStep {
    public ErrorEventBase(String key) {
        mKey = key;
    }

    public final String mKey;

    @NonNull
    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        Bundle args = new Bundle();
        // Data must be a non-null Long: other types fail the cast, and null fails on unboxing.
        args.putLong("error_code", (Long) getData());
        navigateWithArguments(mKey, args);
    }
}
