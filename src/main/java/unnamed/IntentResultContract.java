/*
 * Activity result contract whose input is already the Intent to launch, so createIntent returns it
 * unchanged; parseResult wraps the result code and the possibly null data Intent in an
 * IntentResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IntentResultContract extends ResultContract<Intent, IntentResult> {

    @NonNull
    @Override
    public IntentResult parseResult(int resultCode, @Nullable Intent intent) {
        return new IntentResult(resultCode, intent);
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Intent input) {
        return input;
    }

}
