package unnamed;

/**
 * Supplies the token state as a Task2 of TokenResult.
 */
public interface StateProvider {
    Task2<TokenResult> observeState();
}
