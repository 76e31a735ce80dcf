package unnamed;

/**
 * A contact stored on the SIM card: its name and phone number.
 */
public class SimContact {
    public final String name;
    public final String number;

    public SimContact(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
