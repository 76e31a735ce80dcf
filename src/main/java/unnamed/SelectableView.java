/*
 * A list item provider constructed with size 0 and a null second argument. It also declares
 * callbacks for selection by index and by item.
 */
package unnamed;

import android.view.View;

public class SelectableView extends SizedItemProvider implements ListController.ViewBinder, ListController.OnDataChangedListener{
    @Override
    public void bind(Object item, View view, ListController.ListEvent event) {
        throw null;
    }

    protected SelectableView() {
        super(0, null);
    }

    public interface IndexListener {
        /**
         * Receives the index of the selected entry.
         */
        void onIndexSelected(int i);
    }

    public interface ItemListener {
        /**
         * Receives the selected view itself.
         */
        void onItemSelected(SelectableView selectableView);
    }
}
