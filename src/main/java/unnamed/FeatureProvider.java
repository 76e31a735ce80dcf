package unnamed;

import java.util.List;

/**
 * Supplies the ordered list of plugin sources the application starts with.
 */
public interface FeatureProvider {
    List<LegacyPluginSource> getFeatures();
}
