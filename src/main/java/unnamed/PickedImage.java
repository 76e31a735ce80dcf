package unnamed;

import android.graphics.Bitmap;

/**
 * Image returned by the photo picker: either the path of an image file or a decoded bitmap.
 */
public class PickedImage {
    public final String path;
    public final Bitmap bitmap;

    public PickedImage(String path) {
        this.path = path;
        this.bitmap = null;
    }

    public PickedImage(Bitmap bitmap) {
        this.path = null;
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
