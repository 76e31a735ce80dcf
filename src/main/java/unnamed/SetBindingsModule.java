/*
 * @ElementsIntoSet merges each returned set into the multibound set. Contributing
 * Collections.emptySet() adds no elements, but it lets Set<BoundElement> and
 * Set<ActivationController> be injected in SingletonComponent.
 */
package unnamed;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.multibindings.ElementsIntoSet;

import java.util.Collections;
import java.util.Set;

/**
 * Provides empty default sets, so that these multibindings exist even without contributions.
 */
@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class SetBindingsModule {
    @Provides
    @ElementsIntoSet
    public static Set<BoundElement> provideEmptySetOne() {
        return Collections.emptySet();
    }

    @Provides
    @ElementsIntoSet
    public static Set<ActivationController> provideEmptySetTwo() {
        return Collections.emptySet();
    }
}
