package unnamed;

public class DelegateActivity extends StateContext {

    @Override
    public BaseStateMachine createDelegate() {
        return new ChainBuilder(this);
    }
}
