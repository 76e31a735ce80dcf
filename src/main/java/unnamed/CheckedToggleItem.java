/*
 * List item that listens for compound-button check changes; ToggleCallback receives the toggled
 * item.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckedToggleItem extends BaseListItem implements CompoundButton.OnCheckedChangeListener {

    public interface ToggleCallback {
        void onToggled(CheckedToggleItem checkedToggleItem);
    }
}
