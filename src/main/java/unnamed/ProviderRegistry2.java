/*
 * Looks up providers and instances by class, either one at a time or as the set of all bound to a
 * type.
 */
package unnamed;

import java.util.Set;

public interface ProviderRegistry2 {

    <T> Provider<T> getProvider(Class<T> type);
    <T> T getInstance(Class<T> type);
    <T> Set<T> getAllInstances(Class<T> type);

    <T> Provider<Set<T>> getAllProvider(Class<T> type);

}
