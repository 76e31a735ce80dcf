/*
 * Static helpers that fill views from optional sources, showing a view with visibility 0
 * (View.VISIBLE) when its source is present and hiding it with 8 (View.GONE) otherwise.
 */
package unnamed;

import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.ems.guipages.view.SimpleMenuItemView;

public class ViewBinder {
    public static void bindImage(ImageView imageView, BitmapLoadTask bitmapLoadTask) {
        if (bitmapLoadTask.isPresent()) {
            imageView.setImageBitmap(bitmapLoadTask.getBitmap());
            imageView.setVisibility(0);
            return;
        }
        imageView.setVisibility(8);
    }

    public static void bindMenuItem(SimpleMenuItemView simpleMenuItemView, NamedTask namedTask, NamedTask namedTask2, boolean z) {
        // Only the first task decides visibility; the description comes from the second without
        // checking that it is present.
        if (namedTask.isPresent()) {
            simpleMenuItemView.setTitle(namedTask.getValue());
            simpleMenuItemView.setDescription(namedTask2.getValue());
            simpleMenuItemView.setEnabled(z);
            simpleMenuItemView.setVisibility(0);
        } else {
            simpleMenuItemView.setVisibility(8);
        }
    }

    public static void bindText(TextView textView, NamedTask namedTask) {
        if (namedTask.isPresent()) {
            // Escaped newlines are turned into real ones before every RTF tag is converted to
            // spans.
            textView.setText(new SpannableString(RtfFormatter.buildSpannableAllTags(RtfFormatter.unescapeNewlines(namedTask.getValue()))));
            textView.setVisibility(0);
            return;
        }
        textView.setVisibility(8);
    }
}
