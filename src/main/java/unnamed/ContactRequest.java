/*
 * Holds a company name, email and message for a contact request and converts them to and from a
 * ServerEntry under the keys companyName, email and message.
 */
package unnamed;

public class ContactRequest implements CallbackRegistry2 {
  /**
   * One shared instance, so every user of INSTANCE reads and writes the same fields.
   */
  public static final ContactRequest INSTANCE = new ContactRequest();

    public String companyName;
    public String email;
    public String message;

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Builds a fresh entry from the current fields and passes it straight to the callback.
     */
    @Override
    public void addCallback(ResultCallback11 resultCallback) {
        ServerEntry entry = new ServerEntry();
        entry.putString("companyName", getCompanyName());
        entry.putString("email", getEmail());
        entry.putString("message", getMessage());
        resultCallback.onResult(entry);
    }

    /**
     * Overwrites all three fields from the registrar's entry, using the same keys that addCallback
     * writes.
     */
    @Override
    public void removeCallback(ThreatReader registrar) {
        ServerEntry entry = registrar.getData();
        setCompanyName(entry.getString("companyName"));
        setEmail(entry.getString("email"));
        setMessage(entry.getString("message"));
    }
}
