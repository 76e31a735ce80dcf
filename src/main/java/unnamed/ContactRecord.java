package unnamed;

/**
 * A group of contacts: its id, the account it belongs to, its title and how many contacts it
 * holds.
 */
public class ContactRecord {

    public int contactId;

    public String account;

    public String title;

    public int countContacts;

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCountContacts() {
        return countContacts;
    }

    public void setCountContacts(int countContacts) {
        this.countContacts = countContacts;
    }
}
