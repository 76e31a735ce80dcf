/*
 * A selectable item list that returns the same values for every item. width is returned as the
 * view id, height as the style id, and the enabled flag decides whether an item can be selected.
 * The one-id constructor uses that id for both width and height.
 */
package unnamed;

public class SizedItemProvider<T> extends SelectableItemList<T> {
    public ListController.ItemCallback<T> callback;
    public int width;
    public int height;
    public boolean enabled = true;

    public SizedItemProvider(int id, ListController.ItemCallback<T> callback) {
        this(id, id, callback);
    }

    public SizedItemProvider(int width, int height, ListController.ItemCallback<T> callback) {
        this.callback = callback;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean canSelect(T holder) {
        // The item is ignored, so setEnabled switches selectability for all items at once.
        return enabled;
    }

    @Override
    public ListController.ItemCallback<T> getCallback() {
        return callback;
    }

    @Override
    public int getItemViewId(T holder) {
        return width;
    }

    @Override
    public int getItemStyleId(T holder) {
        return height;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
