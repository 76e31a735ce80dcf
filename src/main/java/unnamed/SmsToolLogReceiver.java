/*
 * Handles one broadcast action by joining the intent's LOG_DATA string array into a single debug
 * log line. Other actions and a missing array are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

public class SmsToolLogReceiver implements BroadcastCallback, ReceiverComponent {
    @Override
    public void onReceive(@Nullable BroadcastReceiver broadcastReceiver, Intent intent, String action) {
        if ("com.quanorix.action.SMS_TOOL_LOG_EVENT".equals(action)) {
            String[] logData = intent.getStringArrayExtra("LOG_DATA");
            if (logData != null) {
                StringBuilder logMessage = new StringBuilder();
                for (String s : logData) {
                    if (null == s) {
                        // Null elements are logged as "NULL". For example, {"a", null} becomes "a
                        // NULL ", with each element followed by a space.
                        s = "NULL";
                    }
                    logMessage.append(s).append(" ");
                }
                DebugLog.log(SmsToolFeature.class, logMessage.toString());
            }
        }
    }
}
