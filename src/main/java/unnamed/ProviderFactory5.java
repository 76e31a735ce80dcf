package unnamed;

public class ProviderFactory5 extends StateContext {
    @Override
    public BaseStateMachine createManager() {
        // Each call creates a new scenario bound to this host.
        return new PaymentProtectionScenario(this);
    }
}
