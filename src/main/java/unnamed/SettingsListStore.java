/*
 * Reads registration attributes from EventBus2 and finds one by field type. Saving writes
 * type–text pairs under registrationAttributesKey, not blockedListKey.
 */
package unnamed;

import android.util.Pair;

import java.util.List;

public class SettingsListStore extends BaseComponentActivity {

    public List<RegistrationAttribute> loadEntries() {
        return EventBus2.getValue(SecuritySettings.blockedListKey);
    }

    /**
     * Returns the first attribute with an equal type, or null if none matches.
     */
    public RegistrationAttribute findByKey(FormField type) {

        for (RegistrationAttribute attribute : loadEntries()) {
            if (attribute.getType().equals(type)) {
                return attribute;
            }
        }
        return null;
    }

    public void saveEntries(List<Pair<FormField, String>> toAttributes) {

        EventBus2.setValue(ActivationEvent.registrationAttributesKey, toAttributes);
    }
}
