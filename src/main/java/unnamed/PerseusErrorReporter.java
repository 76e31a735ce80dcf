/*
 * Logs a PERSEUS_ERROR analytics event as "requestCode - subCode", with subCode taken from key
 * 1000 or defaulting to 0. Sub-codes 20000–20999 and 3000–3003 are not logged. Example: request 5
 * with no key 1000 logs "5 - 0".
 */
package unnamed;

public class PerseusErrorReporter {

    public static void reportError(int requestCode, NativeResponse errorResp) {
        int subCode = 0;
        if (errorResp.contains(1000)) {
            subCode = errorResp.getInt(1000, 0);
        }
        if ((subCode < 20000 || subCode > 20999) && (subCode < 3000 || subCode > 3003)) {
            ProviderHolder.getProvider().getProvidedViewModel(AnalyticsLogger2.class).log(AnalyticsEventType.PERSEUS_ERROR,
                    requestCode + " - " + subCode);
        }
    }
}
