/*
 * Constants naming the help pages callers can open, each wrapping a file name. Some names end in
 * .html and others in .htm, so each constant must match its file exactly.
 */
package unnamed;

public interface HelpPages
{
    public static final StartPage root = new StartPage("");

    public static final StartPage settings = new StartPage("settings.html");

    public static final StartPage customerCare = new StartPage("customer_care.html");

    public static final StartPage referralCode = new StartPage("referral_code.html");

    public static final StartPage appLock = new StartPage("app_lock.html");

    public static final StartPage appLockHelp = new StartPage("app_lock_help.html");

    public static final StartPage privacyPolicy = new StartPage("privacy_policy.htm");

    public static final StartPage ceip = new StartPage("ceip.htm");

	public static final StartPage callAndSms = new StartPage("call_and_sms.htm");

	public static final StartPage antitheftSmsCommands = new StartPage("antitheft_sms_commands.htm");

}
