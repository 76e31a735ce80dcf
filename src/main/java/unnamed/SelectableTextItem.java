/*
 * A text list item that styles its text view by state. Enabled items get the selected style,
 * primary when isFirstOrNullSelected holds and secondary otherwise. Disabled items get the
 * unselected style. Binding applies the selected style whenever a text view exists, and bindView
 * hides the view whose data equals the first item.
 */
package unnamed;

import android.view.View;

/**
 * Item with text that can be selectable
 * @param <T> data type
 */
public class SelectableTextItem<T> extends TextViewPresenter<T> {

    @Override
    public void bind(T data) {
        super.bind(data);

        // Only this path checks textView for null. The style calls from setEnabledState assume a
        // text view is present.
        if (textView != null) {
            applySelectedStyle();
        }
    }

    @Override
    public void setEnabledState(boolean enable) {
        super.setEnabledState(enable);
        if (enable) {
            // The selected style is applied after the base class has updated the enabled state.
            applySelectedStyle();
        } else {
            applyUnselectedStyle();
        }
    }

    public final void applyUnselectedStyle() {
        textView.setTextColor(ResourceUtils.getColor(TextColors.COLOR_UNSELECTED));
        AnimationUtils2.setBackgroundKeepPadding(textView, TextBackgrounds.BACKGROUND_UNSELECTED);
    }

    @Override
    public void bindView(T data, View v, ListEvent event) {
        // The size check avoids calling get(0) on an empty list. Matching uses equals, and the
        // view is hidden before the base class binds it.
        if (getItems().size() > 0 && getItems().get(0).equals(data)) {
            v.setVisibility(View.GONE);
        }
        super.bindView(data, v, event);
    }

    public final void applySelectedStyle() {
        if (isFirstOrNullSelected()) {
            textView.setTextColor(ResourceUtils.getColor(TextColors.COLOR_SELECTED_PRIMARY));
            AnimationUtils2.setBackgroundKeepPadding(textView, TextBackgrounds.BACKGROUND_SELECTED_PRIMARY);
        } else {
            textView.setTextColor(ResourceUtils.getColor(TextColors.COLOR_SELECTED_SECONDARY));
            AnimationUtils2.setBackgroundKeepPadding(textView, TextBackgrounds.BACKGROUND_SELECTED_SECONDARY);
        }
    }
}
