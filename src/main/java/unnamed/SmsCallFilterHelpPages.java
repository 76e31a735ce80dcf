/*
 * Constant StartPage entries, each naming an HTML help file for the SMS and call filter screens.
 */
package unnamed;

public interface SmsCallFilterHelpPages {
    StartPage smsCallFilterPage = new StartPage(
        "sms_call_filter.htm");
    StartPage smsCallFilterRulesPage = new StartPage(
        "sms_call_filter_rules.htm");
    StartPage smsCallFilterRulesAddPage = new StartPage(
        "sms_call_filter_rules_add.htm");
    StartPage smsCallFilterHistoryPage = new StartPage(
        "sms_call_filter_history.htm");
}
