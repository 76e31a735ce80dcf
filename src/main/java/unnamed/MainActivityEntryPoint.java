/*
 * Hilt entry point installed in the activity component, through which MainActivity receives its
 * member injection.
 */
package unnamed;

import com.quanorix.ems.gui.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(

    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)

public interface MainActivityEntryPoint {
    void injectMainActivity(MainActivity mainActivity);
}
