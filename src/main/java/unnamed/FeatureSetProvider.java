package unnamed;

import java.util.Set;

public interface FeatureSetProvider extends NamedExtras {
    /**
     * Returns the set of supported {@link Encoding} values.
     *
     * @return the set.
     */
    Set<Encoding> getFeatures();
}
