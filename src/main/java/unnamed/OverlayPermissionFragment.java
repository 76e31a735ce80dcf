package unnamed;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The overlay permission page: a {@link GenericPages} whose arguments name {@code OverlayPermissionViewModel}.
 * It is injected through its own entry point instead of the one of GenericPages.
 */
@AndroidEntryPoint
public class OverlayPermissionFragment extends GenericPages {
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((OverlayPermissionFragment_GeneratedInjector) getValue()).injectOverlayPermissionFragment(this);
        }
    }
}
