/*
 * Generated Hilt entry point, installed in the activity component, whose one method lets that
 * component inject the fields of a SafeLauncherActivity.
 */
package unnamed;

import com.quanorix.ems.next.feature.payprotection.presentation.SafeLauncherActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SafeLauncherActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SafeLauncherActivityInjector {
    void injectSafeLauncherActivity(SafeLauncherActivity safeLauncherActivity);
}
