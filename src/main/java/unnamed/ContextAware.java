/*
 * Declares one callback that hands a non-null Android Context to the implementing object.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextAware {
    void attachContext(@NonNull Context context);
}
