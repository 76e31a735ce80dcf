/*
 * Supplies the set from the set bindings module, passed through a not-null provision check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
public final class BoundElementSetFactory implements Provider<Set<BoundElement>> {
    public static Set<BoundElement> provideSet() {
        return ProvisionChecks.checkNotNull(SetBindingsModule.provideEmptySetOne());
    }
}
