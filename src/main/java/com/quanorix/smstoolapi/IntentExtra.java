/*
 * Bundle key strings for intent extras; as interface fields they are implicitly public static
 * final, so every user shares one value per key.
 */
package com.quanorix.smstoolapi;

public interface IntentExtra {
    String SMS_NUMBER_EXTRA = "SMS_NUMBER";
    String SMS_MESSAGE_BODY_EXTRA = "SMS_MESSAGE_BODY";
    String ID_EXTRA = "ID";
    String AGE_EXTRA = "AGE";
    String MAX_COUNT_EXTRA = "MAX_COUNT";
    String CALL_LOG_ITEMS_EXTRA = "CALL_LOG_ITEMS";
    String IS_ACTIVE_EXTRA = "IS_ACTIVE";
    String APP_VERSION_CODE_EXTRA = "APP_VERSION_CODE";
    String APP_VERSION_NAME_EXTRA = "APP_VERSION_NAME";
    String LOG_DATA_EXTRA = "LOG_DATA";
}
