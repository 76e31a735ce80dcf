/*
 * Reacts to scheduler broadcasts: when the action string is either the wake-up action or the alarm
 * action, the ExternalModule obtained through Scheduler handles a scheduler wake-up, and any other
 * action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

public class SchedulerWakeUpReceiver implements BroadcastCallback, ReceiverComponent
{
    @Override // unnamed.BroadcastCallback
    public void onReceive(@Nullable BroadcastReceiver broadcastReceiver, Intent intent, String str)
    {
        if ("com.quanorix.ems2.action.SCHEDULER_WAKE_UP".equals(str) || "com.quanorix.ems2.action.SCHEDULER_ALARM".equals(str)) {
            Scheduler.get(ExternalModule.class).onSchedulerWakeUp();
        }
    }
}
