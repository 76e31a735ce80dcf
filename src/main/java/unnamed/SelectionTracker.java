/*
 * Declares the contract for a key-based selection over a RecyclerView, with observers told of
 * changes and a predicate that can veto state changes, plus a Builder that wires a concrete
 * tracker into the view. The Builder checks its required parts when constructed and exposes its
 * optional parts as public fields that can be replaced afterward. build() creates a
 * DefaultSelectionTracker, binds it to the adapter and attaches gesture handling. Touch events
 * feed a GestureDetector whose GestureRouter dispatches by tool type to a touch or mouse selection
 * handler, while further listeners on the same touch listener handle helper and range work. Most
 * settings are read only once, inside build(), so they must be set before it is called.
 */
package unnamed;

import static androidx.core.util.Preconditions.checkArgument;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

public abstract class SelectionTracker<K> {

    public abstract void addObserver(SelectionObserver observer);

    public abstract void anchorRange(int index);

    public abstract void clearProvisionalSelection();

    public abstract boolean clearSelection();

    public abstract boolean deselect(@NonNull K key);

    public abstract void extendProvisionalRange(int index);

    public abstract void extendRange(int index);

    public abstract RecyclerView.AdapterDataObserver getAdapterDataObserver();

    public abstract SelectionSnapshot<K> getSelection();

    public abstract boolean hasSelection();

    public abstract boolean isRangeActive();

    public abstract boolean isSelected(@Nullable K key);

    public abstract void mergeProvisionalSelection();

    public abstract void onRestoreInstanceState(@Nullable Bundle state);

    public abstract void onSaveInstanceState(@NonNull Bundle outState);

    public abstract boolean select(@NonNull K key);

    public abstract void setProvisionalSelection(@NonNull Set<K> keys);

    public abstract void startRange(int index);

    /**
     * Every observer callback defaults to doing nothing, so a subclass overrides only the events
     * it needs.
     */
    public abstract static class SelectionObserver<K> {

        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRefresh() {
        }

        public void onSelectionRestored() {
        }
    }

    /**
     * Besides the per-key and per-position checks, canSelectMultiple also decides in build()
     * whether drag selection is created and whether the touch handler's flush runnable does
     * anything.
     */
    public abstract static class SelectionPredicate<K> {

        public abstract boolean canSelectMultiple();

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);
    }

    /**
     * Fields are public and mostly non-final, so optional parts can be replaced directly between
     * construction and build().
     */
    public static final class Builder<K> {

        public final String d;
        public final RecyclerView a;
        public final Context c;
        public final RecyclerView.Adapter<?> b;

        public TouchItemDetector<K> i;
        public ItemKeyProvider<K> h;
        public final SelectionStorage<K> e;

        // Optional components/data
        public SelectionPredicate<K> f = SelectionPredicates.createAllowAllCallback();
        public EventBridge g = new EventBridge();

        // Callbacks/listeners etc.
        public TouchEventFilter l;
        public SelectionTouchListener<K> k;
        public ContextClickListener m;
        public BandController n;
        /**
         * j defaults to ActionCallback.empty() and is handed to the touch, mouse and drag handlers
         * alike.
         */
        public ActionCallback<K> j = ActionCallback.empty();

        /**
         * o is passed only to DragSelectionHandler.create, so it has no effect when drag selection
         * is not created.
         */
        public int o = ResourceIds3.resourceId;

        // Tool types routed to the touch handlers.
        public int[] p = new int[] {
                MotionEvent.TOOL_TYPE_FINGER,
                MotionEvent.TOOL_TYPE_UNKNOWN
        };

        // Tool types routed to the mouse handlers.
        public int[] q = new int[] {
                MotionEvent.TOOL_TYPE_MOUSE
        };

        /**
         * Each argument is checked with checkArgument, which throws IllegalArgumentException on
         * failure. The id must also contain a non-whitespace character: for example, "  " trims to
         * empty and is rejected.
         */
        public Builder(
                @NonNull String selectionId,
                @NonNull RecyclerView recyclerView,
                @NonNull ItemKeyProvider<K> keyProvider,
                @NonNull TouchItemDetector<K> itemDetailsLookup,
                @NonNull SelectionStorage<K> storage) {

            checkArgument(selectionId != null);
            checkArgument(!selectionId.trim().isEmpty());
            checkArgument(recyclerView != null);

            d = selectionId;
            a = recyclerView;
            c = a.getContext();
            // The adapter is read once here, so the RecyclerView must already have its adapter
            // set. An adapter set later is not seen by this builder.
            b = recyclerView.getAdapter();

            checkArgument(b != null);

            checkArgument(keyProvider != null);
            checkArgument(itemDetailsLookup != null);
            checkArgument(storage != null);

            i = itemDetailsLookup;
            h = keyProvider;
            e = storage;
            // n gets a default built from the same RecyclerView and lookup. It is used only when
            // drag selection is created.
            n = new BandController.Builder(recyclerView, itemDetailsLookup);
        }

        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            checkArgument(predicate != null);
            f = predicate;
            return this;
        }

        public SelectionTracker<K> build() {

            DefaultSelectionTracker<K> selectionTracker = new DefaultSelectionTracker<>(
                    d,
                    h,
                    f,
                    e);

            // Connects the new tracker with the adapter b captured at construction and the key
            // provider h, before any input handling is attached.
            SelectionRelay.bindSelectionRelay(b, selectionTracker, h);

            EdgeScroller autoScroller =
                    new EdgeScroller(
                            EdgeScroller.forRecyclerView(
                                    a));

            // The router receives the GestureDetector's callbacks and forwards each one to the
            // handler registered for the event's tool type. The detector itself is fed by
            // gestureTouchListener.
            GestureRouter gestureRouter = new GestureRouter<>();
            GestureDetector gestureDetector = new GestureDetector(c, gestureRouter);
            GestureTouchListener gestureTouchListener = new GestureTouchListener(gestureDetector);

            final SelectionHelper selectionHelper =
                    SelectionHelper.create(
                            selectionTracker,
                            i,
                            a,
                            autoScroller,
                            g);

            a.addOnItemTouchListener(gestureTouchListener);

            // Each unset listener gets a default that returns false for every event, so the
            // handlers built below never receive null.
            if (l == null) {
                l = new TouchEventFilter() {
                    @Override
                    public boolean accept(@NonNull MotionEvent event) {
                        return false;
                    }
                };
            }

            if (k == null) {
                k = new SelectionTouchListener<K>() {
                    @Override
                    public boolean onSelectionTouch(
                            @NonNull TouchItemDetector.ItemDetails<K> details,
                            @NonNull MotionEvent event) {
                        return false;
                    }
                };
            }

            if (m == null) {
                m = new ContextClickListener() {
                    @Override
                    public boolean onContextClick(@NonNull MotionEvent event) {
                        return false;
                    }
                };
            }

            TouchSelectionHandler<K> touchSelector = new TouchSelectionHandler<>(
                    selectionTracker,
                    h,
                    i,
                    f,
                    new Runnable() {
                        // This runnable reads f when it runs, not when it is built, and does
                        // nothing while the predicate allows only single selection.
                        @Override
                        public void run() {
                            if (f.canSelectMultiple()) {
                                selectionHelper.flush();
                            }
                        }
                    },
                    l,
                    k,
                    j,
                    new Runnable() {
                        @Override
                        public void run() {
                            a.performHapticFeedback(0);
                        }
                    });

            // With the default p, finger and unknown tools reach the touch handler through the
            // router, and selectionHelper receives their raw touch events.
            for (int toolType : p) {
                gestureRouter.register(toolType, touchSelector);
                gestureTouchListener.addListener(toolType, selectionHelper);
            }

            MouseSelectionHandler<K> mouseSelector =
                    new MouseSelectionHandler<>(
                            selectionTracker,
                            h,
                            i,
                            m,
                            k,
                            j);

            for (int toolType : q) {
                gestureRouter.register(toolType, mouseSelector);
            }

            DragSelectionHandler dragSelectionHandler = null;

            // Drag selection needs both h.hasAccess(0) and multi-select. Otherwise
            // dragSelectionHandler stays null, and RangeTouchHandler is given null.
            if (h.hasAccess(0) && f.canSelectMultiple()) {
                dragSelectionHandler = DragSelectionHandler.create(
                        a,
                        autoScroller,
                        o,
                        h,
                        selectionTracker,
                        f,
                        n,
                        j,
                        g);
            }

            final RangeTouchHandler rangeTouchListener = new RangeTouchHandler(
                    i,
                    l,
                    dragSelectionHandler);

            // The range listener is added only for the tool types in q, which is mouse alone by
            // default, so finger events never reach it.
            for (int toolType : q) {
                gestureTouchListener.addListener(toolType, rangeTouchListener);
            }

            // Only the tracker is returned. The handlers stay reachable through the listener
            // attached to the RecyclerView.
            return selectionTracker;
        }
    }
}
