/*
 * Holds the shared help page entry for the Connected Home screens.
 */
package unnamed;

public interface ConnectedHomeHelpPages {
    StartPage HELP_PAGE = new StartPage("connected_home.htm");
}
