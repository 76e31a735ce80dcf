package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches for text changes. After each change {@link #onTextEdited(Editable, String)}
 * is called with the edited text and the text it had before.
 */
public abstract class TextChangeWatcher implements TextWatcher {

    /**
     * Starts empty so the first edit reports an empty previous text.
     */
    public String lastText = "";

    public abstract void onTextEdited(Editable editable, String lastText);

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // not used but required
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // not used but required
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Keep the old text before overwriting it so the callback gets both values.
        final String store = lastText;
        lastText = s.toString();
        onTextEdited(s, store);
    }
}
