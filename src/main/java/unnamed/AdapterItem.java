/*
 * Manages one list entry's views inside the adapter's LinearLayout container. It holds a lazily
 * inflated content view, an optional expanded view and a separator. onComplete places the views
 * after previousItem's views, or at the top or end of the container. addViews then binds the item
 * through the controller, marks it bound and reapplies the stored selection and expansion. Later
 * changes swap the content and expanded view at the same child index, and bound gates every
 * container edit.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class AdapterItem<T> implements Callback5<T> {
    public T item;
    public View contentView;
    public View expandedView;
    public View separatorView;
    public int contentLayoutRes;
    public int expandedLayoutRes;
    public int separatorLayoutRes;
    public BindListener bindListener;
    public SelectableItemList<T> adapter;
    public boolean selected = false;
    public int visibility = View.VISIBLE;
    /**
     * When set, this item's views go directly after that item's separator instead of at the top or
     * end.
     */
    public AdapterItem<?> previousItem;
    public boolean expanded = false;
    /**
     * Holds the expand flag last passed to setSelectedState or updateSelection; attachment itself
     * is tracked by bound.
     */
    public boolean attached = false;
    public boolean insertFirst;
    public boolean bound = false;

    public AdapterItem(SelectableItemList<T> adapter, int contentLayoutRes, int expandedLayoutRes, int separatorLayoutRes, T item, boolean insertFirst) {
        this.contentLayoutRes = contentLayoutRes;
        this.expandedLayoutRes = expandedLayoutRes;
        this.separatorLayoutRes = separatorLayoutRes;
        this.adapter = adapter;
        this.item = item;
        this.insertFirst = insertFirst;
    }

    @Override
    public T getItem() {
        return item;
    }

    public void setItem(T t) {
        this.item = t;
    }

    @Override
    public void onComplete() {
        if (!this.isAttached()) {
            try {
                LinearLayout container = adapter.getContainer();
                // A container holding exactly one child is emptied before this insert; with two or
                // more children nothing is removed.
                if (container.getChildCount() == 1) {
                    container.removeAllViews();
                }
                if (previousItem != null) {
                    addViews(container, previousItem.getInsertIndex());
                } else {
                    // insertFirst picks index 0; otherwise -1 makes addViews append both views.
                    addViews(container, insertFirst ? 0 : -1);
                }
            } catch (Exception e) {
                ELOG.d(AdapterItem.class, "${1129}", e);
            }
        }
    }

    public void addViews(LinearLayout container, int atIndex) {
        // A fresh separator is inflated on every call, replacing the reference to any earlier one.
        separatorView = LayoutInflater.from(container.getContext()).inflate(separatorLayoutRes, container, false);
        View view = getCurrentView();
        // The separator goes right after the view, e.g. atIndex 3 puts the view at 3 and the
        // separator at 4.
        if (atIndex >= 0) {
            container.addView(view, atIndex);
            container.addView(separatorView, (atIndex + 1));
        } else {
            container.addView(view);
            container.addView(separatorView);
        }
        setVisibility(visibility);
        adapter.getController().dispatchEvent(item, view, ListController.ListEvent.EntityToView);
        // bound must be true before updateSelection so that its expand or collapse swaps the view
        // inside the container rather than only setting the flag.
        bound = true;
        updateSelection(this.selected, this.attached);

        if (bindListener != null) {
            bindListener.onBound(this);
        }
    }

    public int getInsertIndex() {
        LinearLayout container = adapter.getContainer();
        // Returns the slot just past the separator, or past the current view when there is no
        // separator: view at 4 and separator at 5 give 6. If neither is in the container,
        // indexOfChild gives -1, so the result is 0.
        int index = separatorView != null ? container.indexOfChild(separatorView) : container.indexOfChild(getCurrentView());
        return index + 1;
    }

    public View getContentView() {
        // Inflated once and tagged with this item so the adapter's click handlers can find it;
        // handlers are set only when the adapter can select the item.
        if (contentView == null) {
            LinearLayout container = adapter.getContainer();
            contentView = LayoutInflater.from(container.getContext()).inflate(contentLayoutRes, container, false);
            contentView.setTag(this);
            if (adapter.canSelect(item)) {
                contentView.setOnClickListener(adapter);
                contentView.setOnLongClickListener(adapter);
            }
        }
        return contentView;
    }

    public View getExpandedView() {
        if (expandedView == null) {
            // Equal layout ids share one view, so expanding never changes what is shown.
            if (expandedLayoutRes == contentLayoutRes) {
                expandedView = getContentView();
            } else {
                LinearLayout container = adapter.getContainer();
                expandedView = LayoutInflater.from(container.getContext()).inflate(expandedLayoutRes, container, false);
                expandedView.setTag(this);

                if (adapter.canSelect(item)) {
                    expandedView.setOnClickListener(adapter);
                    expandedView.setOnLongClickListener(adapter);
                }
            }
        }
        return expandedView;
    }

    public View getCurrentView() {
        return isExpanded() ? getExpandedView() : getContentView();
    }

    public boolean isExpanded() {
        // With equal layouts this stays false even after expand, so getCurrentView returns the
        // content view.
        return expanded && contentLayoutRes != expandedLayoutRes;
    }

    public boolean isAttached() {
        return bound;
    }

    public boolean isSelected() {
        return selected;
    }

    public void detach() {
        if (this.isAttached()) {
            LinearLayout container = adapter.getContainer();
            int currentViewIndex = container.indexOfChild(getCurrentView());
            if (currentViewIndex >= 0) {
                container.removeViewAt(currentViewIndex);
                if (separatorView != null) {
                    // The separator follows the view, so after the first removal it has shifted
                    // into the same index.
                    container.removeViewAt(currentViewIndex);
                }
            }
        }
    }

    public View collapse() {
        View view = null;
        if (this.isAttached()) {
            // The index is read before the flag changes, while getCurrentView still returns the
            // view on screen.
            int index = adapter.getContainer().indexOfChild(getCurrentView());
            view = getContentView();
            replaceView(index, view);
        }
        // Unbound items only record the flag and return null.
        expanded = false;
        return view;
    }

    public View expand() {
        View view = null;
        if (this.isAttached()) {
            int index = adapter.getContainer().indexOfChild(getCurrentView());
            view = getExpandedView();
            replaceView(index, view);
        }
        expanded = true;
        return view;
    }

    public void setSelectedState(boolean selected, boolean expand) {
        this.selected = selected;
        this.attached = expand;
        // For an unbound item the state is only stored, and addViews applies it later.
        if (this.isAttached()) {
            View view = updateSelection(selected, expand);
            if (view != null) {
                adapter.dispatchEvent(item, view, ListController.ListEvent.EntityToView);
                adapter.notifyItemBound(item, view);
            }
        }
    }

    public final View updateSelection(boolean selected, boolean expand) {
        View view = getCurrentView();
        if (selected) {
            // The content view is marked first; expand may then inflate the expanded view, so the
            // check that follows also marks a view created by expand.
            if (contentView != null) {
                contentView.setSelected(true);
            }
            // Selecting without expand leaves the current expansion unchanged, while deselecting
            // always collapses.
            if (expand) {
                 view = expand();
            }
            if (expandedView != null) {
                expandedView.setSelected(true);
            }

        } else {
            if (contentView != null) {
                contentView.setSelected(false);
            }
            if (expandedView != null) {
                expandedView.setSelected(false);
            }
            view = collapse();
        }
        this.selected = selected;
        this.attached = expand;
        return view;
    }

    public void setVisibility(int visibility) {
        // Views are touched only when bound, but the value is always stored for later use.
        if (isAttached()) {
            if (separatorView != null) {
                separatorView.setVisibility(visibility);
            }
            if (contentView != null) {
                contentView.setVisibility(visibility);
            }
            if (expandedView != null) {
                expandedView.setVisibility(visibility);
            }
        }
        this.visibility = visibility;
    }

    public final void replaceView(int index, View newView) {
        final LinearLayout container = adapter.getContainer();
        // No-op when the container is missing, the index holds no child (e.g. -1 from
        // indexOfChild) or the same view is already there, as with shared layouts.
        if (container != null && container.getChildAt(index) != null && container.getChildAt(index) != newView) {
            container.removeViewAt(index);
            container.addView(newView, index);
        }
    }

    public interface BindListener {
        void onBound(AdapterItem<?> adapterItem);
    }

}
