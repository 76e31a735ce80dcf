/*
 * Hilt entry point installed in the activity component; the component implements its one method to
 * inject the members of AppLockAuthorizationActivity.
 */
package unnamed;

import com.quanorix.ems.applock.gui.activities.AppLockAuthorizationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AppLockAuthorizationActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityMembersInjector {
    void injectAppLockAuthorizationActivity(AppLockAuthorizationActivity appLockAuthorizationActivity);
}
