/*
 * Offers static view helpers of two kinds. Transition-related calls delegate to IMPL, an
 * implementation chosen once by SDK level when the class loads, and TRANSLATION_ALPHA exposes the
 * transition alpha as an animatable Property. The remaining helpers find child views by id and set
 * their text, image, color or visibility.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class ViewUtils {
    public static ViewUtilsBase IMPL;
    public static final Property<View, Float> TRANSLATION_ALPHA;

    public static void suppressLayout(@NonNull View view) {
        IMPL.a(view);
    }

    /**
     * Returns a new ViewOverlayImpl on every call rather than a cached one.
     */
    public static DrawableCallback getViewOverlay(@NonNull View view) {
        return new ViewOverlayImpl(view);
    }

    public static float getTransitionAlpha(@NonNull View view) {
        return IMPL.getTransitionAlpha(view);
    }

    /**
     * Each call wraps the view in a new WindowIdApi18.
     */
    public static BinderKey getWindowId(@NonNull View view) {
        return new WindowIdApi18(view);
    }

    public static void resetLayout(@NonNull View view) {
        IMPL.d(view);
    }

    public static void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionAlpha(@NonNull View view, float alpha) {
        IMPL.setTransitionAlpha(view, alpha);
    }

    /**
     * visibility takes the View constants such as View.VISIBLE or View.GONE, applied through IMPL.
     */
    public static void setTransitionVisibility(@NonNull View view, int visibility) {
        IMPL.setTransitionVisibility(view, visibility);
    }

    public static void transformToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        IMPL.transformMatrixToGlobal(view, matrix);
    }

    public static void transformToLocal(@NonNull View view, @NonNull Matrix matrix) {
        IMPL.transformMatrixToLocal(view, matrix);
    }

    static {
        // ViewUtilsApi29 from API 29, ViewUtilsLegacy for 21 to 28, ViewUtilsApi19 for 19 and 20,
        // and ViewUtilsBase below that.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new ViewUtilsLegacy();
        } else if (Build.VERSION.SDK_INT >= 19) {
            IMPL = new ViewUtilsApi19();
        } else {
            IMPL = new ViewUtilsBase();
        }

        // get and set route through getTransitionAlpha and setTransitionAlpha, so the property
        // uses whichever IMPL the SDK level chose; set unboxes the Float, so a null value throws.
        TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View view) {
                return ViewUtils.getTransitionAlpha(view);
            }

            @Override
            public void set(View view, Float alpha) {
                ViewUtils.setTransitionAlpha(view, alpha);
            }
        };
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return ViewCompat.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect rect) {
                ViewCompat.setClipBounds(view, rect);
            }
        };
    }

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
        if (longLoadTask.isPresent()) {
            imageView.setImageBitmap(longLoadTask.getBitmap());
        }
        imageView.setVisibility(longLoadTask.isPresent() ? View.VISIBLE : View.GONE);
    }

    public static void setTextResourceById(View parent, int viewResId, int textResourceId) {
        TextView textView = (TextView) parent.findViewById(viewResId);
        // TextView.setText(int) takes the int as a string resource id, not as a number to display.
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
