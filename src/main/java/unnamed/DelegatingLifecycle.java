/*
 * Singleton Activatable that forwards activate and deactivate, unchanged, to the injected
 * ManageStoragePermissionFeature.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DelegatingLifecycle implements Activatable {
    public final ManageStoragePermissionFeature delegate;

    @Inject
    public DelegatingLifecycle(ManageStoragePermissionFeature delegate) {
        this.delegate = delegate;
    }

    @Override
    public void activate() {
        delegate.activate();
    }

    @Override
    public void deactivate() {
        delegate.deactivate();
    }
}
