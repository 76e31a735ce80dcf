/*
 * Holds the personal, contact and flag data of a license request in public mutable fields with
 * plain accessors; nothing is validated or copied. avatarUrl and token have getters but no
 * setters, so they can only be assigned through the fields. isExportAccount is the only derived
 * value.
 */
package unnamed;

public class LicenseRequest {

    /**
     * All string fields start as null, since nothing initialises them.
     */
    public String firstName;

    public String lastName;

    public String email;

    public String phone;

    public String address;

    public String city;

    public String title;

    public boolean notify;

    public boolean active;

    public String avatarUrl;

    public String country;

    public boolean trial;

    public String token;


    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isNotify() {
        return notify;
    }

    public boolean isActive() {
        return active;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Compares email with one fixed address, ignoring case; a null email gives false because
     * equalsIgnoreCase returns false for null.
     */
    public boolean isExportAccount() {
        return "export@company.example".equalsIgnoreCase(email);
    }

    public String getToken() {
        return token;
    }

    public void setTrial(final boolean trial) {
        this.trial = trial;
    }

    public boolean isTrial() {
        return trial;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
