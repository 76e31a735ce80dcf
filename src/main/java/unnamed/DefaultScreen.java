/*
 * Screen whose presenter is a BaseStateMachine with its pipeline switched off.
 */
package unnamed;

public class DefaultScreen extends StateContext {

    @Override
    public ScreenPresenter createPresenter() {

        return new BaseStateMachine(this) {
            @Override
            public boolean isPipelineEnabled() {
                return false;
            }
        };

    }

}
