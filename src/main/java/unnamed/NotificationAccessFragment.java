package unnamed;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The notification access permission page: a {@link GenericPages} whose arguments name {@code NotificationAccessPermissionViewModel}.
 * It is injected through its own entry point instead of the one of GenericPages.
 */
@AndroidEntryPoint
public class NotificationAccessFragment extends GenericPages {
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((NotificationAccessFragment_GeneratedInjector) getValue()).injectNotificationAccessFragment(this);
        }
    }
}
