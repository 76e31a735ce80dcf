/*
 * Collects the string keys used to put and read Intent extras and actions, so senders and
 * receivers share one spelling.
 */
package unnamed;

public interface IntentExtras {

    /**
     * Same value as Intent.EXTRA_PHONE_NUMBER.
     */
    String PHONE_NUMBER_EXTRA = "android.intent.extra.PHONE_NUMBER";

    /**
     * Same value as TelephonyManager.EXTRA_INCOMING_NUMBER.
     */
    String INCOMING_NUMBER = "incoming_number";


    String PAGE_STATE = "PAGE_STATE";

    /**
     * Same value as TelephonyManager.EXTRA_STATE.
     */
    String STATE         = "state";

    String CLIENT_OPERATION = "EXTRA_CLIENT_OPERATION";

    String CLIENT_DATA = "EXTRA_CLIENT_DATA";

    /**
     * Key of the raw PDU array in SMS-received broadcasts.
     */
    String PDUS = "pdus";


    String DETAIL_PAGE_LOADER = "DETAIL_PAGE_LOADER";

    String WIZARD_MODE = "WIZARD_MODE";

    String DETACHED_DIALOG_NAME = "DETACHED_DIALOG_NAME";



    String IGNORE_WIZARDS = "IGNORE_WIZARDS";

    String LEAVE_ADMIN_DIALOG_VISIBLE = "LEAVE_ADMIN_DIALOG_VISIBLE";

    String NOTIFICATION_ID = "NOTIFICATION_ID";

    String NOTIFICATION_TYPE = "NOTIFICATION_TYPE";

    String ANDROID_NOTIFICATION_ID = "ANDROID_NOTIFICATION_ID";

    String NOTIFICATION_ACTION = "com.quanorix.core.NOTIFICATION_ACTION";

    String PURCHASE_DESTINATION = "PURCHASE_DESTINATION";

    String SHORTCUT_APP_PACKAGE = "SHORCUT_APP_PACKAGE";

}
