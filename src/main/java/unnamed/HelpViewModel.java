package unnamed;

/**
 * Opens help pages for the screens that show a help action.
 */
public class HelpViewModel extends ResourceHolder {
    /**
     * Sends the open-help-page command; UriLinkHandler resolves the page url and opens it.
     */
    public void showHelpPage(StartPage page) {
        EventBus2.send(BaseSettings.TypeToVoid, page);
    }
}
