/*
 * StateHolder for StateData, built by passing false to the base constructor.
 */
package unnamed;

public final class StateDataHolder extends StateHolder<StateData> {
    public StateDataHolder() {
        super(false);
    }
}
