/*
 * Installs a package into Robolectric's package manager and checks that RootDetector, which reads
 * packages through PackageInfoHelper, flags it as a superuser app.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootDetectorTest {
    @Test
    public void anInstalledSuperuserAppMarksTheDeviceRootedAndNamesTheReason() {
        Application app = RuntimeEnvironment.getApplication();
        RootDetector detector = new RootDetector(new PackageInfoHelper(app));
        assertFalse(detector.hasSuPackage());

        PackageInfo su = new PackageInfo();
        su.packageName = "eu.chainfire.supersu";
        shadowOf(app.getPackageManager()).installPackage(su);

        // The same detector answered false before the install, so it does not keep that answer and
        // looks again on each call.
        assertTrue(detector.hasSuPackage());
        assertFalse(detector.hasRootHidingApp());
        // detectionReason is static, so it holds the reason from the last detection on any
        // instance.
        assertEquals("isAnyPackageInstalled - eu.chainfire.supersu", RootDetector.detectionReason);
    }
}
