package unnamed;

public abstract class RouterAwareBase extends RouterViewModel {

    /**
     * The navigator set by attachNavigator or bindNavigator.
     */
    public ModuleProvider navigator;

    /**
     * Returns the router this object attaches itself to.
     */
    @Override
    public abstract PaddedFragment getRouter();

    /**
     * Stores the navigator and attaches this object to the router.
     *
     * @param navigator         The navigator to store.
     */
    public void attachNavigator(ModuleProvider navigator) {
        // The navigator is stored first, so it is already set when attachRouter runs.
        this.navigator = navigator;
        getRouter().attachRouter(this);
    }

    /**
     * Stores the navigator without attaching to the router.
     *
     * @param navigator         The navigator to store.
     */
    public void bindNavigator(ModuleProvider navigator) {
            // No router attachment happens here; the router is left untouched.
            this.navigator = navigator;
    }
}
