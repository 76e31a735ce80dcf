/*
 * Hilt entry point installed in the activity component, through which the component injects the
 * members of EmsDialogActivity; Hilt's generated code implements the single method.
 */
package unnamed;

import com.quanorix.ems.gui.EmsDialogActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EmsDialogActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityInjector {
    void injectEmsDialogActivity(EmsDialogActivity emsDialogActivity);
}
