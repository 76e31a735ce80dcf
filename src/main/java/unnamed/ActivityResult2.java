/*
 * Carries an activity result as a result code plus an optional Intent in public final fields, with
 * getters that return those same fields.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;

public class ActivityResult2 {
    public final Intent data;
    public final int resultCode;

    public ActivityResult2(int resultCode, @Nullable Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }
}
