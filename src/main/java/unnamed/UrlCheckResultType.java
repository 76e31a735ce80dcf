/*
 * Kinds of URL check results: parental web filter URL checks, password tries and exceptions, plus
 * antiphishing and browser URL checks.
 */
package unnamed;

public enum UrlCheckResultType {
    PARENTAL_WEB_FILTER_CHECK_URL_RESULT,
    PARENTAL_WEB_FILTER_TRY_PASSWORD_RESULT,
    PARENTAL_WEB_FILTER_EXCEPTION_RESULT,
    ANTIPHISHING_CHECK_URL_RESULT,
    BROWSER_CHECK_URL_RESULT;

    UrlCheckResultType() {
    }
}
