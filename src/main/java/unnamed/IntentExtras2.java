/*
 * Shared intent extra keys, plus NO_REQUEST_CODE, a -1 sentinel used when no request code is
 * given.
 */
package unnamed;

public interface IntentExtras2 {
    String EXTRA_RESULT_TAG = "EXTERNAL_RESULT_TAG";
    String EXTRA_INTENT = "EXTERNAL_INTENT";
    String EXTRA_SENDER = "EXTERNAL_INTENT_SENDER";
    String EXTRA_DATA = "EXTERNAL_INTENT_DATA";
    String EXTRA_REQUEST_CODE = "EXTERNAL_INTENT_REQUEST_CODE";

    int NO_REQUEST_CODE = -1;
}
