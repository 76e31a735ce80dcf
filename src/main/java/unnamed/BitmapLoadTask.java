package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Feature that carries an image file; setting the file also enables it. The bitmap is decoded on
 * first use.
 */
public class BitmapLoadTask extends FeatureRegistry.Feature {

    public String filePath;
    public Bitmap bitmap;

    public BitmapLoadTask(FeatureRegistry registry, String name) {
        super(registry, name);
    }

    @Override
    public void disable() {
        super.disable();
        filePath = null;
        bitmap = null;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        this.bitmap = null;
        enable();
    }

    public boolean isPresent() {
        return isActive() && getBitmap() != null;
    }

    public Bitmap getBitmap() {
        if (bitmap == null && filePath != null) {
            bitmap = BitmapFactory.decodeFile(filePath);
        }
        return bitmap;
    }
}
