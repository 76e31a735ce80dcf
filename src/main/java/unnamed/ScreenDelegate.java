/*
 * A StateContext whose manager is a new ModuleChainStep bound to this delegate.
 */
package unnamed;

public class ScreenDelegate extends StateContext {

    @Override
    public ModuleChainStep createManager() {
        return new ModuleChainStep(this);
    }

}
