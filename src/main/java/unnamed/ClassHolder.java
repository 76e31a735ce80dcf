/*
 * Holds a class reference and returns it unchecked-cast to a FragmentHostActivity subtype.
 */
package unnamed;

public class ClassHolder {
    public Class<?> type;

    public <T extends FragmentHostActivity> Class<T> getType() {
        Class<T> cls = (Class<T>) this.type;
        return cls;
    }
}
