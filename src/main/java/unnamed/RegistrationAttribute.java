package unnamed;

/**
 * One field of the account registration form as the server describes it: which field, its
 * current value, whether it is shown and must be filled, and the pattern a valid value matches.
 */
public class RegistrationAttribute {
    public final FormField type;
    public final String value;
    public final boolean visible;
    public final boolean mandatory;
    public final String pattern;

    public RegistrationAttribute(FormField type, String value, boolean visible, boolean mandatory, String pattern) {
        this.type = type;
        this.value = value;
        this.visible = visible;
        this.mandatory = mandatory;
        this.pattern = pattern;
    }

    public FormField getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getPattern() {
        return pattern;
    }

    @Override
    public String toString() {
        return type + "=" + value;
    }
}
