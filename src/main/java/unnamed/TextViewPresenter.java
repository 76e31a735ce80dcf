/*
 * Drives a single-select adapter through a bound TextView: selecting an item shows its text,
 * clicks on the enabled view open the options, and the enabled flag switches between two theme
 * colours. bindView must run before setEnabledState or setTextVisibility, which use the TextView
 * without a null check.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class TextViewPresenter<T> extends SingleSelectAdapter<T> {

    public TextView textView;
    public int enabledColor = ThemeColors.TEXT_ENABLED;
    public int disabledColor = ThemeColors.TEXT_DISABLED;
    public boolean enabled = true;

    @Override
    public void selectItem(final T item) {
        // A null selection is ignored, leaving the previous selection and text unchanged.
        if (item == null) {
            return;
        }
        super.selectItem(item);
        setText(item.toString());
    }

    public void bindView(final View view) {
        textView = (TextView) view;
        // The view's id is passed as the selected position.
        setSelectedPosition(view.getId());
        view.setOnClickListener(this);
        // Reapplies the stored enabled flag so a state set earlier shows on the newly bound view.
        setEnabledState(enabled);
    }

    public void setEnabledState(final boolean enabled) {
        this.enabled = enabled;
        textView.setEnabled(enabled);
        if (enabled) {
            textView.setTextColor(ResourceUtils.resolveColor(enabledColor));
        } else {
            textView.setTextColor(ResourceUtils.resolveColor(disabledColor));
        }
    }

    public void setText(final String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextVisibility(final int visibility) {
        textView.setVisibility(visibility);
    }

    @Override
    public void handleClick(final View view) {
        // Options open only for the bound view while enabled; the base handler still runs for
        // every click.
        if (view == textView && enabled) {
            showOptions(textView);
        }
        super.handleClick(view);
    }
}
