/*
 * Handles the SMS tool activation-token action by posting the IS_ACTIVE boolean extra on the event
 * bus, or by logging an error when that extra is missing; other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

public class SmsTokenActivationReceiver implements BroadcastCallback, BroadcastComponent {
    @Override
    public void onReceive(@Nullable BroadcastReceiver broadcastReceiver, Intent intent, String str) {
        if ("com.quanorix.action.SMS_TOOL_ACTIVATION_TOKEN".equals(str)) {
            // The presence check matters because getBooleanExtra would quietly return false for a
            // missing extra, which would look like an inactive token.
            if (intent.hasExtra("IS_ACTIVE")) {
                EventBus2.post(EventType.smsToolActivationTokenReceivedEvent, Boolean.valueOf(intent.getBooleanExtra("IS_ACTIVE", false)));
            } else {
                Logger2.logErrorWithTrace(SmsTokenActivationReceiver.class, "${1425}");
            }
        }
    }
}
