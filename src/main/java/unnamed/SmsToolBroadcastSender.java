package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Sends broadcasts meant for the SMS Tool app only.
 */
public final class SmsToolBroadcastSender {
    public static final String SMS_TOOL_PACKAGE = "com.quanorix.sms_tool";

    private SmsToolBroadcastSender() {
    }

    public static void sendBroadcast(Context context, Intent intent) {
        // Limited to the SMS Tool package, so no other app receives the number or message.
        intent.setPackage(SMS_TOOL_PACKAGE);
        context.sendBroadcast(intent);
    }
}
