/*
 * Reads and writes an ImageView's image tint list and tint mode across API levels. From API 21 the
 * platform ImageView methods are used. Below API 21 only views implementing SupportImageTintable
 * are handled; for other views the getters return null and the setters do nothing. On API 21
 * exactly, each setter also refreshes the current drawable afterwards.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageViewCompat {

    @Nullable
    public static ColorStateList getImageTintList(@NonNull ImageView imageView) {
        if (Build.VERSION.SDK_INT >= 21) {
            return imageView.getImageTintList();
        } else {
            return imageView instanceof SupportImageTintable ? ((SupportImageTintable) imageView).getSupportImageTintList() : null;
        }
    }

    @Nullable
    public static PorterDuff.Mode getImageTintMode(@NonNull ImageView imageView) {
        if (Build.VERSION.SDK_INT >= 21) {
            return imageView.getImageTintMode();
        } else {
            return imageView instanceof SupportImageTintable ? ((SupportImageTintable) imageView).getSupportImageTintMode() : null;
        }
    }

    public static void setImageTintList(@NonNull ImageView imageView, @Nullable ColorStateList tintList) {
        if (Build.VERSION.SDK_INT >= 21) {
            imageView.setImageTintList(tintList);

            // On API 21 only, when a drawable and a tint list are both present, the view's
            // drawable state is copied into a stateful drawable and the drawable is set on the
            // view again so the tint is applied to it once more.
            if (Build.VERSION.SDK_INT == 21) {
                Drawable imageDrawable = imageView.getDrawable();
                boolean hasTint = imageView.getImageTintList() != null;
                if (imageDrawable != null && hasTint) {
                    if (imageDrawable.isStateful()) {
                        imageDrawable.setState(imageView.getDrawableState());
                    }

                    imageView.setImageDrawable(imageDrawable);
                }
            }
        } else if (imageView instanceof SupportImageTintable) {
            ((SupportImageTintable) imageView).setSupportImageTintList(tintList);
        }
    }

    public static void setImageTintMode(@NonNull ImageView imageView, @Nullable PorterDuff.Mode mode) {
        if (Build.VERSION.SDK_INT >= 21) {
            imageView.setImageTintMode(mode);

            if (Build.VERSION.SDK_INT == 21) {
                Drawable imageDrawable = imageView.getDrawable();
                // The check is on the tint list, not the mode, so a mode change with no tint list
                // set skips the refresh.
                boolean hasTint = imageView.getImageTintList() != null;
                if (imageDrawable != null && hasTint) {
                    if (imageDrawable.isStateful()) {
                        imageDrawable.setState(imageView.getDrawableState());
                    }

                    imageView.setImageDrawable(imageDrawable);
                }
            }
        } else if (imageView instanceof SupportImageTintable) {
            ((SupportImageTintable) imageView).setSupportImageTintMode(mode);
        }
    }

}
