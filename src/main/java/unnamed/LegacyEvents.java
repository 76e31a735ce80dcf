/*
 * Sends a payload to ComponentManager.dispatchToComponent for a LogFormatter class, using the
 * manager provided through ProviderHolder.
 */
package unnamed;

@Deprecated
public class LegacyEvents {

    public static void dispatch(Class<? extends LogFormatter> aClass, Object... payload) {
        ComponentManager manager = ProviderHolder.getProvider().getProvidedViewModel(ComponentManager.class);
        // When no ComponentManager is provided, the call is silently dropped.
        if (manager != null) {
            manager.dispatchToComponent(aClass, payload);
        }
    }
}
