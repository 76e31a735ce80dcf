/*
 * Handles settings import and export requests. matches dispatches on the request action and always
 * returns true. Settings come from the classes listed by the SettingsRepository module; each
 * class's category annotation groups its static ConfigSetting fields by key, and classes of the
 * same category merge into one map. Export turns the payload into JSON. Imports merge a string
 * payload, or the lines of a file, into the settings map through SettingsFileManager and put the
 * holder back on the request.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * class responsible for import-export application's settings in one file with different set of settings
 */
public class SettingsTransferHandler extends ValueMatcher<CommandRequest> {

    public String exportSettings(PayloadHolder handler) {
        String payload = null;
        // Any exception while building the JSON is swallowed, so the caller receives a null
        // payload.
        try {
            payload = SettingsFileManager.buildSettingsJson((List) handler.getPayload());
        } catch (Exception ignored) {
        }
        return payload;
    }

    /**
     * Finds settings category annotation from class
     *
     * @param cls class, which defines single settings category of settings
     * @return category annotated or {@code null}
     */
    public final SettingsCategories findCategory(Class<?> cls) {
        // The first SettingsCategoryIdentifier annotation found supplies the category. Classes
        // without one yield null.
        for (Annotation ann : cls.getAnnotations()) {
            if (ann instanceof SettingsCategoryIdentifier) {
                return ((SettingsCategoryIdentifier) ann).value();
            }
        }

        return null;
    }

    public Map<SettingsCategories, Map<String, ConfigSetting<?>>> getAllSettings() {
        return getSettings(false);
    }

    public Map<SettingsCategories, Map<String, ConfigSetting<?>>> getSettings(boolean isDevelopment) {
        Map<SettingsCategories, Map<String, ConfigSetting<?>>> returnVal = new HashMap<>();
        try {
            // An exception anywhere in this loop is swallowed, and the map built up to that point
            // is returned, possibly empty.
            Collection<Class<?>> categories = AppRuntime.getInstance().getModule(SettingsRepository.class).getSettingsClasses();
            for (Class<?> cls : categories) {
                SettingsCategories category = this.findCategory(cls);
                if (category != null) {
                    Map<String, ConfigSetting<?>> catItem = collectSettings(cls, isDevelopment);
                    // When two classes share a category, their settings are merged into the first
                    // map, and keys from the later class overwrite equal keys.
                    Map<String, ConfigSetting<?>> old = returnVal.get(category);
                    if (old != null) {
                        old.putAll(catItem);
                    } else {
                        returnVal.put(category, catItem);
                    }
                } else {
                    // Classes without a category annotation are only logged and contribute no
                    // settings.
                    Logger2.logErrorValues(SettingsTransferHandler.class, "${1373}", cls.getName());
                }
            }
        } catch (Exception ignored) {
        }

        return returnVal;
    }

    /**
     * Collects all fields from class by reflection
     *
     * @param cls         category class
     * @param isDevelopment {@code true} - if devel settings should be in collection too.
     * @return a map of collected settings. Never {@code null}
     */
    public final Map<String, ConfigSetting<?>> collectSettings(Class cls, boolean isDevelopment) {
        Map<String, ConfigSetting<?>> settings = new HashMap<>();

        Field[] declFields = cls.getDeclaredFields();

        for (Field field : declFields) {
            // Only fields whose declared type is exactly ConfigSetting are read. Fields declared
            // with a subclass or a wrapper type are skipped.
            if (field.getType() == ConfigSetting.class) {
                try {
                    // Passing null as the instance reads a static field. Inaccessible fields are
                    // skipped through the IllegalAccessException handler below.
                    ConfigSetting<?> setting = (ConfigSetting<?>) field.get(null);
                    // Configuration settings are always included, and development settings only
                    // when isDevelopment is true. For example, with isDevelopment false a
                    // DEVEL_SETTING field is left out.
                    if (setting.getScope() == SettingScope.CONFIGURATION_SETTING) {
                        settings.put(setting.getKey(), setting);
                    } else if (isDevelopment) {
                        if (setting.getScope() == SettingScope.DEVEL_SETTING) {
                            settings.put(setting.getKey(), setting);
                        }
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }

        return settings;
    }

    public boolean importSettings(CommandRequest request) {
        boolean processed = false;
        PayloadHolder payloadHolder = request.getHandler();
        if (payloadHolder != null) {
            // The incoming payload must be a String. It is merged against the non-development
            // settings, and the merge result replaces the payload before the holder is set back on
            // the request.
            payloadHolder.setPayload(SettingsFileManager.mergeSettingsMap(getAllSettings(), (String) payloadHolder.getPayload()));
            request.setPayload(payloadHolder);
            processed = true;
        }
        return processed;
    }

    public boolean importSettingsFromFile(CommandRequest request) {
        boolean processed = false;
        PayloadHolder payloadHolder = request.getHandler();
        if (payloadHolder != null) {
            // The first tag is used as the file path. Without a tag the request is left
            // unprocessed and false is returned.
            String tag = payloadHolder.getFirstTag();
            if (tag != null) {
                // Imports from a file merge against the settings map that includes development
                // settings, unlike the string import.
                payloadHolder.setPayload(SettingsFileManager.mergeSettingsMap(getSettings(true), FileUtils2.readFileLines(tag)));
                request.setPayload(payloadHolder);
                processed = true;
            }
        }
        return processed;
    }

    @Override
    public boolean matches(CommandRequest request) {
        // Unknown actions fall through unchanged. Since true is returned whatever happens, the
        // result says nothing about whether an action ran.
        switch (request.getAction()) {
            case IMPORT_SETTINGS:
                importSettings(request);
                break;
            case EXPORT_SETTINGS:
                PayloadHolder handler = request.getHandler();
                handler.setPayload(exportSettings(handler));
                request.setPayload(handler);
                break;
            case GET_SETTINGS_KEY_ITEMS:
                request.getHandler().setPayload(getAllSettings());
                break;
            case IMPORT_SETTINGS_FROM_FILE:
                importSettingsFromFile(request);
                break;
            default:
                break;
        }

        return true;
    }
}
