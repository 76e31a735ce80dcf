/*
 * Reads plain-text clipboard content through the app context and reports whether any is present.
 * It returns an empty string whenever there is no usable text or reading fails.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {


    public static String getClipboardText() {
        String text = "";
        try {
            ClipboardManager clipboard = (ClipboardManager) ServiceLocator.getAppContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null &&
                    clipboard.hasPrimaryClip() &&
                    clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // Only the first clip item is read, and a null text becomes an empty string.
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                text = item.getText() == null ? "" : item.getText().toString();
                // Strips every whitespace character, including inner ones, so "ab 12" becomes
                // "ab12".
                text = text.trim().replaceAll("\\s", "");
            }
        } catch (Throwable ex) {
            Logger2.logError(ImagePickerHelper.class, "${1014}", ex);
        }
        return text;
    }

    /**
     * Checks for text in the clipboard
     *
     * @return true if text is present on the clipboard, false otherwise.
     */
    public static boolean hasClipboardText() {
        // Whitespace has already been stripped, so clipboard text made only of whitespace counts
        // as absent.
        return !StringChecks.isBlank(getClipboardText());
    }
}
