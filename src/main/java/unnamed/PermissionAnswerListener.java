/*
 * Callbacks for a permission request: one for a denial and one carrying the permission list, which
 * may be null. Each callback also passes the requesting ItemChangeListener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PermissionAnswerListener extends HiltScreenComponent {
    void onPermissionDenied(@NonNull ItemChangeListener scanRequester);

    void onPermissionResult(@Nullable List<String> permissions, @NonNull ItemChangeListener scanRequester);
}
