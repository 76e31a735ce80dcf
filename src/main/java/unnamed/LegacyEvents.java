package unnamed;

@Deprecated
public class LegacyEvents {

    /**
     * Does nothing when no ComponentManager is available from the provider.
     */
    public static void dispatch(Class<? extends LogFormatter> aClass, Object... payload) {
        ComponentManager manager = ProviderHolder.getProvider().get(ComponentManager.class);
        if (manager != null) {
            manager.dispatchToComponent(aClass, payload);
        }
    }
}
