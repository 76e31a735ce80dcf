/*
 * Login message entry that adds a name, description and icon URL to the base entry's identifiers
 * and credentials.
 */
package unnamed;

public class LoginMessage extends BaseEntry {
    public String name;
    public String description;
    public String iconUrl;

    /**
     * The id, license id, email and password go to the base entry; the other three are kept here.
     */
    public LoginMessage(String name, String ysId, int licenseId, String iconUrl, String description, String email, String pass) {
        super(ysId, licenseId, email, pass);
        this.name = name;
        this.description = description;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getDescription() {
        return this.description;
    }
}
