/*
 * Collects broadcast and intent action names in one interface, so senders, receivers and filters
 * all use the same strings. Interface fields are implicitly public static final, so each value is
 * a compile-time constant. Most entries are Android system actions, some taken from platform
 * constants and some spelled out as literals, while the notification and scheduler entries use the
 * app's own action prefix.
 */
package unnamed;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

/***
 * Contains constants for broadcast action names
 */
public interface BroadcastActions {

    /**
     * System actions for charger and battery state, written as literal strings rather than taken
     * from Intent constants, so a typo here would silently never match.
     */
    public static final String ACTION_POWER_DISCONNECTED = "android.intent.action.ACTION_POWER_DISCONNECTED";
    public static final String ACTION_BATTERY_LOW = "android.intent.action.BATTERY_LOW";
    public static final String ACTION_BATTERY_OKAY = "android.intent.action.BATTERY_OKAY";
    /**
     * NFC adapter and location provider changes; these literals must equal the platform strings
     * exactly for a receiver filter to match.
     */
    public static final String ACTION_ADAPTER_STATE_CHANGED = "android.nfc.action.ADAPTER_STATE_CHANGED";
    public static final String ACTION_PROVIDERS_CHANGED = "android.location.PROVIDERS_CHANGED";
    public static final String ACTION_WALLPAPER_CHANGED = "android.intent.action.WALLPAPER_CHANGED";
    /**
     * App-defined notification actions. CLICKED/DELETED and CLICK/DELETE are different strings, so
     * the sender and the receiver must use the same constant or the broadcast is not matched.
     */
    public static final String ACTION_NOTIFICATION_CLICKED = "com.quanorix.ems2.action.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_DELETED = "com.quanorix.ems2.action.NOTIFICATION_DELETED";
    public static final String ACTION_NOTIFICATION_ACCEPT_BUTTON_CODE = "com.quanorix.ems2.action.NOTIFICATION_ACTION_ACCEPT_BUTTON_CODE";
    public static final String ACTION_NOTIFICATION_DECLINE_BUTTON_CODE = "com.quanorix.ems2.action.NOTIFICATION_ACTION_DECLINE_BUTTON_CODE";
    public static final String ACTION_NOTIFICATION_ACTION = "com.quanorix.ems2.action.NOTIFICATION_ACTION";
    public static final String ACTION_NOTIFICATION_CLICK = "com.quanorix.ems2.action.NOTIFICATION_CLICK";
    public static final String ACTION_NOTIFICATION_DELETE = "com.quanorix.ems2.action.NOTIFICATION_DELETE";
    public static final String ACTION_NOTIFICATION_BUTTON_ACTION = "com.quanorix.ems2.action.NOTIFICATION_BUTTON_ACTION";
    /**
     * Taken from platform constants, so the values follow the framework's own definitions.
     */
    public static final String ACTION_SMS_RECEIVED = Telephony.Sms.Intents.SMS_RECEIVED_ACTION;
    public static final String ACTION_PHONE_STATE = TelephonyManager.ACTION_PHONE_STATE_CHANGED;
    public static final String ACTION_NEW_OUTGOING_CALL = "android.intent.action.NEW_OUTGOING_CALL";
    public static final String ACTION_PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";
    public static final String ACTION_PACKAGE_CHANGED = "android.intent.action.PACKAGE_CHANGED";
    public static final String ACTION_PACKAGE_REMOVED = "android.intent.action.PACKAGE_REMOVED";
    public static final String ACTION_MEDIA_EJECT = "android.intent.action.MEDIA_EJECT";
    public static final String ACTION_MEDIA_MOUNTED = "android.intent.action.MEDIA_MOUNTED";
    public static final String ACTION_MEDIA_BAD_REMOVAL = "android.intent.action.MEDIA_BAD_REMOVAL";
    public static final String ACTION_CLOSE_SYSTEM_DIALOGS = "android.intent.action.CLOSE_SYSTEM_DIALOGS";
    public static final String ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";
    public static final String ACTION_SCREEN_OFF = "android.intent.action.SCREEN_OFF";
    public static final String ACTION_SCREEN_ON = "android.intent.action.SCREEN_ON";
    public static final String ACTION_USER_PRESENT = "android.intent.action.USER_PRESENT";
    public static final String ACTION_SHUTDOWN = "android.intent.action.ACTION_SHUTDOWN";
    
    /**
     * Marks these user-switch actions as meaningful only from API level 17, so lint flags their
     * use on older levels.
     */
    @RequiresApi(17)
    public static final String ACTION_USER_FOREGROUND = "android.intent.action.USER_FOREGROUND";
    @RequiresApi(17)
    public static final String ACTION_USER_BACKGROUND = "android.intent.action.USER_BACKGROUND";
    
    /**
     * The platform constant is deprecated; the suppression only silences the warning and leaves
     * the value unchanged.
     */
    @SuppressWarnings("deprecation")
    public static final String ACTION_CONNECTIVITY_CHANGE = ConnectivityManager.CONNECTIVITY_ACTION;
        
    /**
     * App-specific scheduler actions under the same prefix as the notification actions.
     */
    public static final String ACTION_SCHEDULER_WAKE_UP = "com.quanorix.ems2.action.SCHEDULER_WAKE_UP";
    public static final String ACTION_SCHEDULER_ALARM = "com.quanorix.ems2.action.SCHEDULER_ALARM";

    public static final String ACTION_CALL = Intent.ACTION_CALL;
    /**
     * A literal dialer action string, not a public platform constant.
     */
    public static final String ACTION_EMERGENCY_DIAL = "com.android.phone.EmergencyDialer.DIAL";
    
    /**
     * The constant name differs from the platform one: ACTION_TIME_SET holds
     * Intent.ACTION_TIME_CHANGED.
     */
    public static final String ACTION_TIME_SET = Intent.ACTION_TIME_CHANGED;

    public static final String ACTION_SEARCH = Intent.ACTION_SEARCH;
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    
    /**
     * Counterpart of ACTION_POWER_DISCONNECTED; both use the ACTION_-prefixed system names.
     */
    public static final String ACTION_POWER_CONNECTED = "android.intent.action.ACTION_POWER_CONNECTED";
}
