/*
 * Activity context whose state manager is a new ChainBuilder bound to this activity.
 */
package unnamed;

public class DelegateActivity extends StateContext {

    @Override
    public BaseStateMachine createManager() {
        return new ChainBuilder(this);
    }
}
