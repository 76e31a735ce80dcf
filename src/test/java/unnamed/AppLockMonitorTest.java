/*
 * Feeds fake usage events into Robolectric's UsageStatsManager and checks what
 * AppLockMonitor.queryRecentItems makes of them. For each package only the latest resumed activity
 * is kept, a resume of the app-lock authorization screen yields no item, and a pause alone adds
 * nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLockMonitorTest {
    @Test
    public void foregroundAppsKeepTheirLastResumedActivityAndSkipTheLockScreen() {
        UsageStatsManager usage = (UsageStatsManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.USAGE_STATS_SERVICE);
        // Two resumes of the same package 100 ms apart; the single expected item carries the later
        // one, Accounts.
        resume(usage, 1000, "com.bank", "com.bank.Login");
        resume(usage, 1100, "com.bank", "com.bank.Accounts");
        // A resume of the lock authorization screen, which must not show up in the result.
        resume(usage, 1200, "com.app", "com.quanorix.ems.applock.gui.activities.AppLockAuthorizationActivity");
        // This is only a pause with no resume, so com.chat must not appear either.
        shadowOf(usage).addEvent(EventBuilder.buildEvent().setTimeStamp(1300).setPackage("com.chat")
                .setClass("com.chat.Main").setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build());

        // The window from 0 to 2000 spans every timestamp above, so any event absent from the
        // result was filtered out, not left out of range.
        List<ItemEvent> items = new AppLockMonitor(usage, null).queryRecentItems(0, 2000);

        assertEquals(1, items.size());
        assertEquals("com.bank", items.get(0).getPackageName());
        assertEquals("com.bank.Accounts", items.get(0).getActivityName());
    }

    private static void resume(UsageStatsManager usage, long time, String pkg, String activity) {
        shadowOf(usage).addEvent(EventBuilder.buildEvent().setTimeStamp(time).setPackage(pkg)
                .setClass(activity).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
    }
}
