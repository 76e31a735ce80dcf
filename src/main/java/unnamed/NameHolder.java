/*
 * Holds one name string, set at construction; the field is public and writable.
 */
package unnamed;

public class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
