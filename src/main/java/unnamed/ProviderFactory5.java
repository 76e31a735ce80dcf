package unnamed;

public class ProviderFactory5 extends BaseFragmentHost {
    @Override
    public BaseStateMachine createBinder() {
        // Each call creates a new scenario bound to this host.
        return new PaymentProtectionScenario(this);
    }
}
