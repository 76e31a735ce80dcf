/*
 * Turns long presses and single taps on list items into selection changes on a SelectionTracker,
 * using TouchItemDetector to find the item under the touch. A long press extends a range, selects
 * a not-yet-selected item (running onRangeStart when multiple selection is allowed), or otherwise
 * hands the event to dragHandler. Any handled long press runs onSelectionChanged. While a
 * selection exists, a single tap extends it, deselects the tapped item or toggles it. With no
 * selection, a tap in the item's selection hotspot toggles the item and any other tap goes to
 * tapHandler.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import androidx.recyclerview.selection.ItemKeyProvider;

public final class TouchSelectionHandler<K> extends SelectionGestureHandler<K> {
    public final TouchItemDetector<K> detailsLookup;
    public final TouchEventFilter dragHandler;
    public final Runnable onRangeStart;
    public final Runnable onSelectionChanged;
    public final SelectionTracker.SelectionPredicate<K> selectionPredicate;
    public final SelectionTouchListener<K> tapHandler;

    public TouchSelectionHandler(@NonNull SelectionTracker<K> selectionTracker, @NonNull ItemKeyProvider<K> itemKeyProvider, @NonNull TouchItemDetector<K> touchItemDetector, @NonNull SelectionTracker.SelectionPredicate<K> selectionPredicate, @NonNull Runnable onRangeStart, @NonNull TouchEventFilter dragHandler, @NonNull SelectionTouchListener<K> tapHandler, @NonNull ActionCallback<K> actionCallback, @NonNull Runnable onSelectionChanged) {
        super(selectionTracker, itemKeyProvider, actionCallback);
        // checkArgument throws IllegalArgumentException for a null dependency, so a bad setup
        // fails at construction rather than on the first touch.
        Preconditions.checkArgument(touchItemDetector != null);
        Preconditions.checkArgument(selectionPredicate != null);
        Preconditions.checkArgument(onRangeStart != null);
        Preconditions.checkArgument(tapHandler != null);
        Preconditions.checkArgument(dragHandler != null);
        Preconditions.checkArgument(onSelectionChanged != null);
        this.detailsLookup = touchItemDetector;
        this.selectionPredicate = selectionPredicate;
        this.onRangeStart = onRangeStart;
        this.tapHandler = tapHandler;
        this.dragHandler = dragHandler;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent motionEvent) {
        // Long presses off any selectable item are ignored, whereas taps there clear the
        // selection.
        if (!this.detailsLookup.isSelectable(motionEvent)) {
            return;
        }
        TouchItemDetector.ItemDetails<K> itemDetails = this.detailsLookup.getItemDetails(motionEvent);
        if (itemDetails == null) {
            return;
        }
        boolean handled = false;
        if (isRangeSelectionEvent(motionEvent)) {
            selectItem(itemDetails);
            handled = true;
        } else if (!this.selectionTracker.isSelected(itemDetails.getSelectionKey()) && this.selectionPredicate.canSetStateForKey(itemDetails.getSelectionKey(), true)) {
            // toggleItem can refuse the change; then onRangeStart is skipped and
            // onSelectionChanged does not run.
            if (toggleItem(itemDetails)) {
                if (this.selectionPredicate.canSelectMultiple()) {
                    this.onRangeStart.run();
                }
                handled = true;
            }
        } else {
            // Reached when the item is already selected or the predicate refuses to select it, so
            // such a long press is passed to dragHandler.
            this.dragHandler.accept(motionEvent);
            handled = true;
        }
        if (handled) {
            this.onSelectionChanged.run();
        }
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent motionEvent) {
        if (!this.detailsLookup.isSelectable(motionEvent)) {
            // A tap off any selectable item clears the whole selection and leaves the event
            // unconsumed.
            this.selectionTracker.clearSelection();
            return false;
        }
        TouchItemDetector.ItemDetails<K> itemDetails = this.detailsLookup.getItemDetails(motionEvent);
        if (itemDetails == null) {
            return false;
        }
        // Once anything is selected, every tap on an item is consumed and acts on the selection
        // instead of reaching tapHandler.
        if (this.selectionTracker.hasSelection()) {
            if (isRangeSelectionEvent(motionEvent)) {
                selectItem(itemDetails);
            } else if (this.selectionTracker.isSelected(itemDetails.getSelectionKey())) {
                // A selected item is removed with deselect directly, so a tap in selection mode
                // can empty the selection.
                this.selectionTracker.deselect(itemDetails.getSelectionKey());
            } else {
                toggleItem(itemDetails);
            }
            return true;
        }
        // With no selection, only a hotspot tap starts one; the boolean from toggleItem or from
        // tapHandler becomes the consumed flag.
        return itemDetails.inSelectionHotspot(motionEvent) ? toggleItem(itemDetails) : this.tapHandler.onSelectionTouch(itemDetails, motionEvent);
    }
}
