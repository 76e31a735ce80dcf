/*
 * Callback that receives a result bundle together with the key it was requested under.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface ResultListener2 {
    void onResultReceived(@NonNull String requestKey, @NonNull Bundle result);
}
