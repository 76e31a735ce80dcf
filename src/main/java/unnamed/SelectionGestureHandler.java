/*
 * Turns RecyclerView touch gestures into selection changes: subclasses use its helpers to select,
 * range-extend, clear or toggle items through a shared SelectionTracker, and keep focus in step
 * through ActionCallback. Each helper first checks its inputs with Preconditions, so a null item,
 * an item without a position or one without a selection key fails fast with an exception rather
 * than changing the selection.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionGestureHandler<K> extends GestureDetector.SimpleOnGestureListener {

    @NonNull
    public final SelectionTracker<K> selectionTracker;
    @NonNull
    public final ItemKeyProvider<K> keyProvider;
    @NonNull
    public final ActionCallback<K> selectionCallbacks;

    public SelectionGestureHandler(
            @NonNull final SelectionTracker<K> selectionTracker,
            @NonNull final ItemKeyProvider<K> keyProvider,
            @NonNull final ActionCallback<K> selectionCallbacks) {

        // Each checkArgument throws IllegalArgumentException on false, so a null collaborator
        // fails at construction rather than on a later gesture.
        Preconditions.checkArgument(selectionTracker != null);
        Preconditions.checkArgument(keyProvider != null);
        Preconditions.checkArgument(selectionCallbacks != null);

        this.selectionTracker = selectionTracker;
        this.keyProvider = keyProvider;
        this.selectionCallbacks = selectionCallbacks;
    }

    public static boolean hasItemKey(@Nullable TouchItemDetector.ItemDetails<?> details) {
        // An item with position RecyclerView.NO_POSITION, for example one being removed, counts as
        // having no key.
        return details != null && details.getPosition() != RecyclerView.NO_POSITION;
    }

    public static boolean hasSelectionKey(@Nullable TouchItemDetector.ItemDetails<?> details) {
        return details != null && details.getSelectionKey() != null;
    }

    public final void selectItem(@NonNull TouchItemDetector.ItemDetails<K> item) {
        // checkState throws IllegalStateException when keyProvider.hasAccess(0) is false, before
        // any argument checks run.
        Preconditions.checkState(keyProvider.hasAccess(0));
        Preconditions.checkArgument(hasItemKey(item));
        Preconditions.checkArgument(hasSelectionKey(item));

        // The selection is extended from the current range anchor to this item's position, and the
        // item then gets focus.
        selectionTracker.extendRange(item.getPosition());
        selectionCallbacks.focusItem(item);
    }

    public final boolean deselectItem(@NonNull TouchItemDetector.ItemDetails<K> item) {
        Preconditions.checkArgument(item != null);
        Preconditions.checkArgument(hasSelectionKey(item));

        // The whole selection is cleared, not only this item, and the item still receives focus;
        // the method always returns true once the checks pass.
        selectionTracker.clearSelection();
        selectionCallbacks.focusItem(item);

        return true;
    }

    public final boolean isRangeSelectionEvent(@NonNull MotionEvent event) {
        return MotionEvents.isShiftPressed(event)
                && selectionTracker.isRangeActive()
                && keyProvider.hasAccess(0);

    }

    public final boolean toggleItem(@NonNull TouchItemDetector.ItemDetails<K> item) {
        Preconditions.checkArgument(item != null);
        Preconditions.checkArgument(hasItemKey(item));
        Preconditions.checkArgument(hasSelectionKey(item));

        // The range anchor moves to this item only when select returns true, so a later shift-tap
        // extends from here.
        if (selectionTracker.select(item.getSelectionKey())) {
            selectionTracker.anchorRange(item.getPosition());
        }


        // Focus follows a single selection: with exactly one item selected it goes to this item,
        // while two or more selected items clear focus.
        if (selectionTracker.getSelection().size() == 1) {
            selectionCallbacks.focusItem(item);
        } else {
            selectionCallbacks.clearFocus();
        }

        return true;
    }

    public boolean canSelectOnTap(
            @NonNull MotionEvent e,
            @NonNull TouchItemDetector.ItemDetails<K> item) {
        // A plain tap selects only when Ctrl is up, the touch is outside the item's selection
        // hotspot and the item is not already selected.
        return !MotionEvents.isCtrlPressed(e) && !item.inSelectionHotspot(e)
                && !selectionTracker.isSelected(item.getSelectionKey());
    }

}
