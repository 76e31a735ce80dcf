/*
 * Chooses a LegacyPluginSource implementation from the distribution name in the given remote
 * config. A fixed, read-only table maps each distribution key to a class. resolveProvider creates
 * an instance of the matching class by reflection. It falls back to the default source when the
 * key is unknown or instantiation fails.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CarrierProviderResolver
{
    /**
     * Built once in the static initializer and wrapped read-only. Lookups are exact HashMap
     * matches, so case matters.
     */
    public static final Map<String, Class<? extends LegacyPluginSource>> carrierClasses;
    public RemoteFeatureFlags carrierConfig;

    static {
        final Map<String, Class<? extends LegacyPluginSource>> hashMap = new HashMap<String, Class<? extends LegacyPluginSource>>();
        hashMap.put("GooglePlay", ManualUpdateDialog.class);
        hashMap.put("Amazon", ThirdPartyStoreConfig.class);
        hashMap.put("Web", ComponentRegistrar.class);
        hashMap.put("Orange", PartnerOperatorConfig.class);
        hashMap.put("Telekom", AppModuleInitializer.class);
        hashMap.put("Beeline", ModuleConfiguration.class);
        hashMap.put("WebJapan", JapaneseWebConfig.class);
        hashMap.put("Tele2", AppModuleConfigurator.class);
        hashMap.put("Tele2_KZ", KazakhOperatorConfig.class);
        hashMap.put("O2_SK", SlovakOperatorConfig.class);
        hashMap.put("Megafon", AppModuleConfig.class);
        hashMap.put("Mts", AppInitializer.class);
        hashMap.put("Mts_BY", AppModulesConfig.class);
        carrierClasses = Collections.unmodifiableMap((Map<? extends String, ? extends Class<? extends LegacyPluginSource>>)hashMap);
    }
    
    public CarrierProviderResolver(final RemoteFeatureFlags carrierConfig) {
        this.carrierConfig = carrierConfig;
    }
    
    public LegacyPluginSource resolveProvider() {
        LegacyPluginSource provider = PluginSources.getDefault();
        // A null distribution also finds no class, because HashMap accepts null keys and none is
        // stored here.
        final Class clazz = CarrierProviderResolver.carrierClasses.get(this.carrierConfig.distribution);
        if (clazz != null) {
            try {
                // newInstance needs an accessible no-argument constructor. Any Throwable it
                // raises, errors included, is logged and the default source is returned instead.
                provider = (LegacyPluginSource)clazz.newInstance();
                return provider;
            }
            catch (Throwable t) {
                Logger2.logError(CarrierProviderResolver.class, "${649}", t);
                return provider;
            }
        }
        // Distributions that aren't in the table are logged at debug level and keep the default
        // source.
        Logger2.logDebug(CarrierProviderResolver.class, "${650}");
        return provider;
    }
}
