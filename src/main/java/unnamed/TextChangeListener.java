/*
 * Adapts TextWatcher to a single callback: the before and during hooks are final no-ops, and
 * afterTextChanged calls onTextUpdated without passing the text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextChangeListener implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        onTextUpdated();
    }

    public abstract void onTextUpdated();
}
