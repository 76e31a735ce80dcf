package unnamed;

import java.util.Locale;

/**
 * Interface for providing a specific Locale object based on an index.
 */
public interface LocaleProvider {
    /**
     * Retrieves the Locale object corresponding to the specified index.
     *
     * @param index The index of the desired Locale object.
     * @return The Locale object corresponding to the index.
     */
    public Locale get(int index);

    /**
     * The returned object's meaning is left to implementations.
     */
    public Object getSource();
}
