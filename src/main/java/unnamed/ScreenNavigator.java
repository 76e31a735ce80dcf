/*
 * Sends navigation commands: navigate forwards its arguments to CommandDispatcher.send with
 * NavigationTarget as the fixed target.
 */
package unnamed;

public class ScreenNavigator extends CommandDispatcher {
    public static final Class<? extends LogFormatter> TARGET_CLASS = NavigationTarget.class;
    
    public void navigate(Object... params) {
        super.send(TARGET_CLASS, params);
    }
}
