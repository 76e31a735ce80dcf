package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewUtils {
    /**
     * In these helpers viewResId must name a view under parent of the cast type.
     */
    public static void hideView(View parent, int viewResId) {
        parent.findViewById(viewResId).setVisibility(View.GONE);
    }


    public static void setImageResourceById(View parent, int viewResId, int imageResourceId) {
        ImageView imageView = (ImageView) parent.findViewById(viewResId);
        imageView.setImageResource(imageResourceId);
    }

    /**
     * Without a bitmap the view is hidden but keeps any image it had.
     */
    public static void bindImage(View parent, int viewResId, BitmapLoadTask longLoadTask) {
        ImageView imageView = (ImageView) parent.findViewById(viewResId);
        if (longLoadTask.hasBitmap()) {
            imageView.setImageBitmap(longLoadTask.getBitmap());
        }
        imageView.setVisibility(longLoadTask.hasBitmap() ? View.VISIBLE : View.GONE);
    }

    public static void setTextResourceById(View parent, int viewResId, int textResourceId) {
        TextView textView = (TextView) parent.findViewById(viewResId);
        textView.setText(textResourceId);
    }

    public static void setTextById(View parent, int viewResId, CharSequence text) {
        TextView textView = (TextView) parent.findViewById(viewResId);
        textView.setText(text);
    }

    public static void setTextColorById(TextView textView, int colorId) {
        textView.setTextColor(ResourceUtils.getColor(colorId));
    }

    /**
     * A null view is ignored. Hiding uses GONE, so the view also gives up its layout space.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
