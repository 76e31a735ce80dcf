/*
 * Turns the result of a sent-SMS broadcast into an SmsResult posted on the event bus; broadcasts
 * with another action or without a receiver are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

public class SmsSentReceiver implements BroadcastCallback {

    public static class SmsResult {
        public final int resultCode;

        public int getResultCode() {
            return this.resultCode;
        }

        // The error code is accepted but not kept.
        private SmsResult(int resultCode, int errorCode) {
            this.resultCode = resultCode;
        }
    }

    @Override
    public void onReceive(@Nullable BroadcastReceiver broadcastReceiver, Intent intent, String data) {
        if ("com.quanorix.action.SMS_SENT_RESULT".equals(intent.getAction()) && broadcastReceiver != null) {
            int resultCode = broadcastReceiver.getResultCode();
            // Codes -1 and 0 give 8. Codes 1 and 3 give 9, with the errorCode extra when present.
            // Code 2 gives 11 and code 4 gives 10. Any other code stays 8 and is logged unless it
            // is one of the two listed values; for example, code 4 posts result 10 with error code
            // 0.
            int result = 8;
            int errorCode = 0;
            if (resultCode != -1 && resultCode != 0) {
                if (resultCode == 1 || resultCode == 3) {
                    result = 9;
                    if (intent.hasExtra("errorCode")) {
                        errorCode = intent.getIntExtra("errorCode", 0);
                    }
                } else if (resultCode == 2) {
                    result = 11;
                } else if (resultCode == 4) {
                    result = 10;
                } else if (resultCode != 133179 && resultCode != 133404) {
                    Logger2.logDebug(SmsSentReceiver.class, "${1426}", resultCode);
                }
            }
            EventBus2.post(EventType.smsResultReceivedEvent, new SmsResult(result, errorCode));
        }
    }
}
