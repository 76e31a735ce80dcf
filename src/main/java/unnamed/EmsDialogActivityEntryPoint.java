/*
 * A Hilt entry point installed in the activity component, through which an EmsDialogActivity gets
 * its dependencies injected by calling inject.
 */
package unnamed;

import com.quanorix.ems.gui.EmsDialogActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmsDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EmsDialogActivityEntryPoint {
  void inject(EmsDialogActivity injectedActivity);
}
