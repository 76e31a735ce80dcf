package unnamed;

import java.util.List;

/**
 * Supplies the options an {@link OptionPickerDialog} shows and the id of each one. The id becomes
 * the radio button id, so it must be unique within the list.
 */
public abstract class OptionListAdapter<T> {

    public abstract List<T> getItems();

    public abstract int getItemId(T item);
}
