package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated Hilt entry point used to inject the notification access permission page.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = NotificationAccessFragment.class)
@GeneratedEntryPoint
public interface NotificationAccessFragment_GeneratedInjector {
    void injectNotificationAccessFragment(NotificationAccessFragment fragment);
}
