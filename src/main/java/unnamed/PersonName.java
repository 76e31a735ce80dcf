/*
 * Holds the parts of a person's name. Prefix and suffix are set when the object is built, and the
 * first, middle and last names are filled in later by setNames.
 */
package unnamed;

public class PersonName {
    public String firstName;
    public String lastName;
    public String middleName;
    public String prefix;
    public String suffix;

    /**
     * Only prefix and suffix are set here, so the three name getters return null until setNames is
     * called.
     */
    public PersonName(String prefix, String suffix) {
        this.suffix = suffix;
        this.prefix = prefix;
    }

    public void setNames(String firstName, String middleName, String lastName) {
        // Each name goes through StringUtils.nullToEmpty before it is stored.
        this.firstName = StringUtils.nullToEmpty(firstName);
        this.middleName = StringUtils.nullToEmpty(middleName);
        this.lastName = StringUtils.nullToEmpty(lastName);
    }

    public String getSuffix() {
        return this.suffix;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getMiddleName() {
        return this.middleName;
    }
}
