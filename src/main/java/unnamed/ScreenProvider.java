/*
 * Supplies a component of the requested resolver type asynchronously, as a Single.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;

public interface ScreenProvider {
    <T extends ObjectResolver> Single<T> provideScreen(Class<T> screenClass);
}
