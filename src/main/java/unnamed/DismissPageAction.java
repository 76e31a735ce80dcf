/*
 * A task that, when executed, dismisses the current page through the navigation controller
 * service.
 */
package unnamed;

public class DismissPageAction extends BaseScopedTask
{
    @Override
    public void execute()
    {
        getService(PageNavigationController.class).dismissPage();
    }
}
