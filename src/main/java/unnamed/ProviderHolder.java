/*
 * Deprecated static holder of one shared ComponentHolder, a ViewModelProviderImpl created when the
 * class loads and returned by getProvider.
 */
package unnamed;

/**
 * Хранит общий {@link ComponentHolder}.
 */
@Deprecated
public final class ProviderHolder {
    public static ComponentHolder provider = new ViewModelProviderImpl();

    @Deprecated
    public static ComponentHolder getProvider() {
        return provider;
    }
}
