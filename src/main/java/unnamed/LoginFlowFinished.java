/*
 * Named marker item whose name labels the finished login UI flow.
 */
package unnamed;

public class LoginFlowFinished implements NamedItem{
    @Override
    public String getName() {
        return "Login ui-flow finished";
    }
}
