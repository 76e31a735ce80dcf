/*
 * Shared string constants naming one permission and the intent actions for receiving and sending
 * SMS, send results, outgoing calls and phone state, call-log reads and their results, activation
 * tokens and log events. Every action except one sits in the com.quanorix namespace, so sender and
 * receiver must use these exact strings.
 */
package com.quanorix.smstoolapi;

public interface IntentAction {
    String SMS_TOOL_PERMISSION = "com.quanorix.permission.SMS_TOOL";
    /**
     * Android's own incoming-SMS broadcast action, not an app-defined one.
     */
    String SMS_RECEIVED_SYSTEM_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    String SMS_RECEIVED_ACTION = "com.quanorix.action.SMS_RECEIVED";

    String SMS_SENT_RESULT_ACTION = "com.quanorix.action.SMS_SENT_RESULT";

    /**
     * Special internal action for receiving SMS send result.
     */
    String SMS_SENT_RESULT_INTERNAL_ACTION = "com.quanorix.action.SMS_SENT_RESULT_INTERNAL";

    String SMS_SEND_ACTION = "com.quanorix.action.SMS_SEND";

    String NEW_OUTGOING_CALL_ACTION = "com.quanorix.action.NEW_OUTGOING_CALL";

    String PHONE_STATE_ACTION = "com.quanorix.action.PHONE_STATE";

    String READ_CALL_LOG_ACTION = "com.quanorix.action.READ_CALL_LOG";

    String READ_CALL_LOG_RESULT_ACTION = "com.quanorix.action.READ_CALL_LOG_RESULT";

    String SMS_TOOL_ACTIVATION_TOKEN_ACTION = "com.quanorix.action.SMS_TOOL_ACTIVATION_TOKEN";

    String SMS_TOOL_RESEND_ACTIVATION_TOKEN_ACTION = "com.quanorix.action.SMS_TOOL_RESEND_ACTIVATION_TOKEN";

    String SMS_TOOL_LOG_EVENT_ACTION = "com.quanorix.action.SMS_TOOL_LOG_EVENT";
}
