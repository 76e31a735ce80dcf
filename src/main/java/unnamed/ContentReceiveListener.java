/*
 * Single-method callback that takes a non-null ContentInfoCompat payload and may return a payload
 * or null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ContentInfoCompat;

public interface ContentReceiveListener {

    @Nullable
    ContentInfoCompat receiveContent(@NonNull ContentInfoCompat payload);

}
