/*
 * Binds a labeled single-choice selector inside a list item and passes selections on to a
 * callback. bindView has to run before the other methods: it finds the container, hides it,
 * creates the picker with this holder as its selection listener, and finds the label.
 * updateVisibility then shows or hides the container and sets the label text. Items are matched
 * and reported by their toString form.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class ItemSelectorHolder<T> extends BaseItemHolder implements SingleSelectAdapter.OnSelectedListener<T> {
    public TextView itemLabel;
    public View itemContainerView;
    public TextViewPresenter<T> itemPicker;
    public ValueCallback3<T> itemListener;

    public ItemSelectorHolder(int container, int layout, AdwareAppListAdapter adapter, ValueCallback3<T> listener) {
        super(container, layout, adapter);
        itemListener = listener;
    }

    @Override
    public void onSelected(int selected, T item) {
        // The listener may be null; selections are then dropped.
        if (itemListener != null) {
            itemListener.onSelected(selected, item);
        }
    }

    @Override
    public void bindView(View parent) {
        super.bindView(parent);

        itemContainerView = parent.findViewById(getContainerId());
        // Stays hidden until updateVisibility is called with isVisible true.
        itemContainerView.setVisibility(View.GONE);

        itemPicker = new TextViewPresenter<>();
        itemPicker.bindView(itemContainerView.findViewById(ResourceIds.selectorView));
        itemPicker.setSelectionListener(this);
        itemPicker.setTextResource(ResourceIds5.selectorText);

        itemLabel = itemContainerView.findViewById(ResourceIds.selectorLabel);
        LocaleUtils.applyLegacyRtl(parent);
    }

    @Override
    public String getSelectedText() {
        // Needs an item to be selected; the text returned is that item's toString value.
        return itemPicker.getSelectedItem().toString();
    }

    @Override
    public void selectByText(String item) {
        // Selects the first item whose toString equals the text; with no match the selection stays
        // unchanged.
        for (T intervalItem : itemPicker.getItems()) {
            if (intervalItem.toString().equals(item)) {
                itemPicker.selectItem(intervalItem);
                break;
            }
        }

    }

    @Override
    public void updateVisibility(boolean isVisible, boolean canEdit, String hint) {
        super.updateVisibility(isVisible, canEdit, hint);
        itemContainerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        itemLabel.setText(getLabelText(canEdit));
    }

    public T getSelectedItem() {
        return itemPicker.getSelectedItem();
    }

    public TextViewPresenter<T> getItemPicker() {
        return itemPicker;
    }
}
