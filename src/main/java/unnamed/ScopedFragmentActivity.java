/*
 * Starts its module chain with a ScopedChainStep bound to this activity.
 */
package unnamed;

public class ScopedFragmentActivity extends ModuleChainActivity {

    @Override
    public ModuleChainStep createInitialStep() {
        return new ScopedChainStep(this);
    }

}
