package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the item under a touch event and tells which regions of it the touch falls in.
 *
 * @param <K> type of the item's selection key
 */
public abstract class TouchItemDetector<K> {

    /**
     * Details of the item under the event, or null when the touch is over no item.
     */
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /**
     * True when the touch is over an item that has a selection key.
     */
    public boolean isSelectable(@NonNull MotionEvent e) {
        ItemDetails<K> details = getItemDetails(e);
        return details != null && details.getSelectionKey() != null;
    }

    /**
     * True when the touch falls in the drag region of an item.
     */
    public boolean handleLongPress(@NonNull MotionEvent e) {
        ItemDetails<K> details = getItemDetails(e);
        return details != null && details.inDragRegion(e);
    }

    /**
     * Position and selection key of one item; by default no part of it is a drag region or a
     * selection hotspot.
     *
     * @param <K> type of the selection key
     */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();

        public boolean inDragRegion(@NonNull MotionEvent e) {
            return false;
        }

        public boolean inSelectionHotspot(@NonNull MotionEvent e) {
            return false;
        }
    }
}
