package unnamed;

// Represents a SIM card entry
public class SimEntry {
    public String number;
    public String name;
    public int index;
    public boolean trusted;

    // Constructor for creating a SIM entry with name, index, and trusted status
    public SimEntry(String name, String ignored, int index, boolean trusted) {
        this.name = name;
        this.index = index;
        this.trusted = trusted;
    }

    public int getIndex() {
        return index;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public boolean isTrusted() {
        return trusted;
    }
}
