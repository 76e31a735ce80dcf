package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.Context;
import android.telecom.TelecomManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.quanorix.commoncore.core.periodic_refresh.PeriodicRefreshScheduler;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallScreeningManagerTest {
    @Test
    public void callFilterNeedsTheScreeningRoleAndReportsItOnceWhenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException initializedByAnEarlierTest) {
            // WorkManager keeps one instance for the whole test run.
        }
        RoleManager roles = app.getSystemService(RoleManager.class);
        RoleSelectionScreen roleScreen = new RoleSelectionScreen(app, () -> roles,
                (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE));
        CallScreeningManager manager = new CallScreeningManager(roleScreen,
                new PeriodicRefreshScheduler(WorkManager.getInstance(app)));

        TestObserver<PermissionGate.Availability> states = manager.observeAvailability().test();
        assertEquals(PermissionGate.Availability.PERMISSION_NEEDED, manager.getAvailability());

        shadowOf(roles).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        assertEquals(PermissionGate.Availability.AVAILABLE, manager.getAvailability());
        manager.getAvailability();
        states.assertValues(PermissionGate.Availability.PERMISSION_NEEDED, PermissionGate.Availability.AVAILABLE);
    }
}
