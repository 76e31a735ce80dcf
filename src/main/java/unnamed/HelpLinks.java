package unnamed;

public interface HelpLinks {
	/**
	 * Help page for the app lock feature, addressed by its page file name.
	 */
	HelpPage appLockHelp = new HelpPage("app_lock.htm");
}
