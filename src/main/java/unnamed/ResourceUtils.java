/*
 * Many methods are aliases that forward to a single lookup without changing it. What differs
 * between methods is the kind of result: String methods drop styling spans, the getText family
 * keeps them, and formatText(CharSequence) parses HTML.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

/**
 * Static access to the application's resources, through the context that ServiceLocator holds.
 */
public final class ResourceUtils {

    public static Resources getResources() {
        return ServiceLocator.getAppContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    /**
     * Format specifiers in the resource are filled as String.format does; getFormattedText and
     * formatText(int, ...) also come through here, so their results carry no styling.
     */
    public static String getString(int id, Object... args) {
        return getResources().getString(id, args);
    }

    public static String getStringRes(int id) {
        return getString(id);
    }

    /**
     * Unlike getString, keeps the spans of a styled resource; getStyledText and resolveText(int)
     * forward here.
     */
    public static CharSequence getText(int id) {
        return getResources().getText(id);
    }

    public static CharSequence getStyledText(int id) {
        return getText(id);
    }

    public static CharSequence resolveText(int id) {
        return getText(id);
    }

    /**
     * Returns the text unchanged, so text that needs no lookup can be passed the same way.
     */
    public static CharSequence resolveText(CharSequence text) {
        return text;
    }

    public static String getFormattedString(int id, Object... args) {
        return getString(id, args);
    }

    public static String formatString(int id, Object... args) {
        return getString(id, args);
    }

    public static String format(int id, Object... args) {
        return getString(id, args);
    }

    /**
     * Formats with String.format in the default locale; no resource is read.
     */
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static CharSequence getFormattedText(int id, Object... args) {
        return getString(id, args);
    }

    public static CharSequence formatText(int id, Object... args) {
        return getString(id, args);
    }

    /** Renders the HTML markup of the text (links, bold) for a TextView. */
    public static CharSequence formatText(CharSequence text) {
        // A null text gives null instead of failing.
        return text == null ? null : Html.fromHtml(text.toString());
    }

    public static CharSequence getHtmlString(int id) {
        // The resource is read as a plain String first, so only markup written as HTML is
        // rendered; styling spans in the resource are lost.
        return formatText(getString(id));
    }

    /** A quantity string formatted with the quantity when no other arguments are given. */
    public static String getQuantityString(int id, int quantity, Object... args) {
        // Example: getQuantityString(id, 3) formats with {3}, so a plural like "%d files" gives "3
        // files"; with explicit args, the quantity only picks the form.
        return getResources().getQuantityString(id, quantity, args.length == 0 ? new Object[]{quantity} : args);
    }

    public static String getPlural(int id, int quantity) {
        return getQuantityString(id, quantity);
    }

    /** Plurals take the quantity form; a plain string is formatted with the quantity. */
    public static CharSequence getQuantityText(int id, int quantity, Object... args) {
        Object[] values = args.length == 0 ? new Object[]{quantity} : args;
        // The resource type decides the path, so one call serves both plurals and plain strings; a
        // plain string with %d and quantity 5 gives its text with 5 filled in.
        return "plurals".equals(getResources().getResourceTypeName(id))
                ? getResources().getQuantityString(id, quantity, values) : getString(id, values);
    }

    public static int getColor(int id) {
        // Returns the colour as a packed ARGB int, not as a resource id.
        return ContextCompat.getColor(ServiceLocator.getAppContext(), id);
    }

    public static int resolveColor(int id) {
        return getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(ServiceLocator.getAppContext(), id);
    }

    public static Bitmap getBitmap(int id) {
        // Decodes a new Bitmap on each call and returns null when the resource cannot be decoded.
        return BitmapFactory.decodeResource(getResources(), id);
    }

    /** The dimension in pixels, truncated. */
    public static int getDimension(int id) {
        // Example: 10.7 px becomes 10 here, while getDimensionPixelSize rounds it to 11.
        return (int) getResources().getDimension(id);
    }

    public static int getDimen(int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimensionValue(int id) {
        return getDimension(id);
    }

    /**
     * Rounds to whole pixels and gives at least 1 for a nonzero size; getDimen, getDimenPixels and
     * getDimensionPx all forward here.
     */
    public static int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static int getDimenPixels(int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimensionPx(int id) {
        return getDimensionPixelSize(id);
    }
}
