package unnamed;

/**
 * Steps of account setup; the current value decides what the screen shows next.
 */
public enum AccountSetupStep
{
	/**
	 * User can click on Next
	 */
	READY,

	/**
	 * Single Sign-on account is not available. Requesting an account from user
	 */
	PICK_ACCOUNT,

	/**
	 * Need to display an authorization dialog to user to allow usage of selected account
	 * */
	AUTHENTICATION,

	/**
	 * The selected account is not associated yet. Starting license setup
	 */
	ASSOCIATION,

	/**
	 * Selected account does not exist yet. Need to create a new account for it
	 */
	CREATE_ACCOUNT
}
