/*
 * Keeps features by lowercased name. A Feature registers itself when it is built with a non-null
 * registry. A feature counts as active only when both its enabled flag (set by enable/disable) and
 * its alwaysActive flag are true. ALWAYS features get alwaysActive at construction, while other
 * modes get it only through setModeEnabled. find returns the NOT_FOUND sentinel instead of null
 * for an unknown name.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class FeatureRegistry
{
    /**
     * Built with a null registry, so it is never registered, and its name is stored as
     * "resource_not_found".
     */
    public static Feature NOT_FOUND = new Feature(null, "RESOURCE_NOT_FOUND");

    public static class Feature
    {
        /**
         * Creates a feature and registers it in the given registry, if any.
         *
         * @param registry       registry to register the feature in, may be null
         * @param name           feature name
         * @param activateAlways activation mode of the feature
         */
        public Feature(FeatureRegistry registry, String name, ActivationMode activateAlways)
        {
            mode = activateAlways;
            // Only ALWAYS features start with this flag set. Features of the other two modes start
            // inactive until setModeEnabled is called for their mode.
            alwaysActive = (mode == ActivationMode.ALWAYS);
            // Names are lowercased once here. Because find uses its id exactly as given, lookups
            // need the lowercase form.
            this.name = name.toLowerCase();

            if (registry != null)
            {
                // Registration happens inside the constructor, so a duplicate name is dropped by
                // register while the new object still exists for the caller.
                registry.register(this);
            }
        }

        public static void applyState(Feature feature, boolean active)
        {
            feature.setUserEnabled(active);
        }

        public Feature(FeatureRegistry registry, String name)
        {
            this(registry, name, FeatureRegistry.Feature.ActivationMode.ALWAYS);
        }

        public ActivationMode getMode()
        {
            return mode;
        }

        public String getName()
        {
            return name;
        }

        public boolean isAlwaysActive()
        {
            return alwaysActive;
        }

        /**
         * Needs both flags. For example, a WHEN_DEAL_IS_ACTIVE feature after enable() stays
         * inactive until setModeEnabled(WHEN_DEAL_IS_ACTIVE, true) sets alwaysActive.
         */
        public boolean isActive()
        {
            return enabled && isAlwaysActive();
        }

        public void enable()
        {
            enabled = true;
        }
        public void disable()
        {
            enabled = false;
        }

        /**
         * For ALWAYS features the flag is left unchanged and only a debug message is logged.
         */
        public final void setUserEnabled(boolean b)
        {
            if (getMode() != ActivationMode.ALWAYS)
            {
                alwaysActive = b;
            }
            else
            {
                Logger2.logDebug(getClass(), "${1418}");
            }
        }

        /**
         * Every feature starts disabled, so none is active before enable() is called on it.
         */
        public boolean enabled = false;

        public ActivationMode mode = ActivationMode.ALWAYS;


        public boolean alwaysActive = false;

        public String name;

        public enum ActivationMode
        {
            ALWAYS, WHEN_DEAL_IS_ACTIVE, WHEN_DEAL_IS_NOT_ACTIVE
        }
    }

    public Map<String, Feature> features = new HashMap<String, Feature>();

    public Feature find(String id)
    {
        String key = id;
        Feature feature = features.get(key);
        if (feature == null)
        {
            feature = NOT_FOUND;
        }
        return feature;
    }

    public void register(Feature feature)
    {
        // The first feature registered under a name is kept; a later one with the same name is
        // only logged.
        if (!features.containsKey(feature.getName()))
        {
            features.put(feature.getName(), feature);
        }
        else
        {
            Logger2.logDebug(getClass(), "${1419}", feature.getName());
        }
    }

    /**
     * Clears only the enabled flag; mode-based alwaysActive values stay as they are.
     */
    public void disableAll()
    {
        Collection<Feature> features = this.features.values();

        for (Feature feature : features)
        {
            feature.disable();
        }
    }

    /**
     * Applies the flag to every registered feature of the given mode. Passing ALWAYS changes
     * nothing and only logs for each feature.
     */
    public void setModeEnabled(Feature.ActivationMode mode, boolean enabled)
    {
        Collection<Feature> features = this.features.values();
        for (Feature feature : features)
        {
            if (mode == feature.getMode())
            {
                FeatureRegistry.Feature.applyState(feature, enabled);
            }
        }
    }
}
