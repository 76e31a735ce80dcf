/*
 * Holds a shared StartPage constant pointing at the app lock help topic.
 */
package unnamed;

public interface HelpLinks {
	StartPage appLockHelp = new StartPage("app_lock.htm");
}
