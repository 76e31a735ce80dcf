/*
 * Inserts received clipboard content into a text view's editable text. Each clip item is coerced
 * to text, styled from API 16 on and plain before that, and flag bit 1 strips spans.
 * onReceiveContent passes source 2 back and turns source 3 into one concatenated replacement. For
 * any other source, it replaces the selection with the first non-null item and inserts each later
 * item after the cursor, preceded by a newline.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.view.ContentInfoCompat;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public final class ReceiveContentHelper implements OnReceiveContentListener {



    public static final class CoerceToText {
        // Flag bit 1 asks for plain text, so spans are dropped
        public static CharSequence coerce(@NonNull Context context, @NonNull ClipData.Item item, int flags) {
            CharSequence text = item.coerceToText(context);
            return ((flags & 1) == 0 || !(text instanceof Spanned)) ? text : text.toString();
        }
    }

    @RequiresApi(16)
    public static final class CoerceToStyledText {
        public static CharSequence coerce(@NonNull Context context, @NonNull ClipData.Item item, int flags) {
            // When plain text is requested, spans are dropped by converting to String instead of
            // using styled coercion.
            if ((flags & 1) != 0) {
                CharSequence text = item.coerceToText(context);
                return text instanceof Spanned ? text.toString() : text;
            }
            return item.coerceToStyledText(context);
        }
    }

    @NonNull
    public static CharSequence toCharSequence(@NonNull ClipData clip,
                                              @NonNull Context context,
                                              int flags) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Null items are skipped, and all others are joined with no separator.
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence coerceItem = coerceItem(context, clip.getItemAt(i), flags);
            if (coerceItem != null) {
                sb.append(coerceItem);
            }
        }
        return sb;
    }

    public static CharSequence coerceItem(@NonNull Context context, @NonNull ClipData.Item item, int flags) {
        // Styled coercion needs API 16, so older devices fall back to the plain path.
        return Build.VERSION.SDK_INT >= 16 ? CoerceToStyledText.coerce(context, item, flags)
                : CoerceToText.coerce(context, item, flags);
    }

    public static void applyToTextView(@NonNull TextView view, @NonNull ContentInfoCompat payload) {
        CharSequence text = toCharSequence(payload.getClip(), view.getContext(), payload.getFlags());
        // The view's text is cast to Editable, so the view must hold editable text.
        replaceSelection((Editable) view.getText(), text);
    }

    public static void replaceSelection(@NonNull Editable editable, @NonNull CharSequence text) {
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Normalises a backwards or missing selection: start 5 and end 2 replace 2..5, and a
        // missing selection of -1 clamps to 0.
        int max = Math.max(0, Math.min(selectionStart, selectionEnd));
        int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
        // The selection collapses to the range end before the replace, so no old range stays
        // selected.
        Selection.setSelection(editable, max2);
        editable.replace(max, max2, text);
    }

    @Nullable
    @Override
    public ContentInfoCompat onReceiveContent(@NonNull View view,
                                              @NonNull ContentInfoCompat contentInfoCompat) {
        // Level 3 is Log.DEBUG, so the content is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + contentInfoCompat);
        }
        int source = contentInfoCompat.getSource();
        // Source 2 is passed back unhandled; source 3 replaces the selection as a whole
        if (source == 2) {
            return contentInfoCompat;
        }
        if (source == 3) {
            applyToTextView((TextView) view, contentInfoCompat);
            return null;
        }
        ClipData clip = contentInfoCompat.getClip();
        int flags = contentInfoCompat.getFlags();
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        // Tracks whether the first item has been placed: with a selection of xyz and items a and
        // b, the result is a, a newline, then b.
        boolean inserted = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence coerceItem = coerceItem(context, clip.getItemAt(i), flags);
            if (coerceItem != null) {
                if (!inserted) {
                    replaceSelection(editable, coerceItem);
                    inserted = true;
                } else {
                    // Each later item goes at the current selection end, with its newline first.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceItem);
                }
            }
        }
        // Returning null reports that nothing is left unhandled.
        return null;
    }
}
