/*
 * Feature that keeps a string value alongside its active state. Setting a value enables the
 * feature, disabling it clears the value, and isPresent needs both an active state and a non-empty
 * value.
 */
package unnamed;

import unnamed.FeatureRegistry.Feature.ActivationMode;

public class NamedTask extends FeatureRegistry.Feature {

    public String value = "";

    public NamedTask(FeatureRegistry switcher, String id) {
        super(switcher, id);
    }

    public NamedTask(FeatureRegistry switcher, String id, ActivationMode mode) {
        super(switcher, id, mode);
    }

    @Override
    public void disable() {
        super.disable();
        this.value = "";
    }

    public boolean isPresent() {
        return isActive() && !android.text.TextUtils.isEmpty(value);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        enable();
    }
}
