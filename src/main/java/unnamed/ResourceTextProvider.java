/*
 * Supplies title, subtitle and description texts, each read from its own setting key through
 * resolveResource.
 */
package unnamed;

public class ResourceTextProvider extends BaseComponentActivity {
    public String getTitleText() {
        return resolveResource(SettingsKeys.stringSetting5);
    }

    /**
     * Looks up ComponentHolder3 again on each call to resolve the typed key.
     */
    public final <T> T resolveResource(TypedSettingKey<T> key) {
        return findComponent(ComponentHolder3.class).resolve(key);
    }

    public String getSubtitleText() {
        return resolveResource(SettingsKeys.stringSetting3);
    }

    public String getDescriptionText() {
        return resolveResource(SettingsKeys.stringSetting4);
    }
}
