/*
 * Entry point in the activity component through which Hilt supplies the dependencies of
 * RecoveryActivity; its one method receives the activity to inject.
 */
package unnamed;

import com.quanorix.ems.recovery.gui.activity.RecoveryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RecoveryActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RecoveryActivityInjector {
    void injectRecoveryActivity(RecoveryActivity recoveryActivity);
}
