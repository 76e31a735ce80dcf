/*
 * Wraps an image so its reported width and height can be fixed at construction and a crop
 * rectangle can be set and read back, with every accessor synchronized on the instance.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image proxy with an overridable size and a settable crop rect.
 * @see androidx.camera.core.e
 */
public final class CroppedImageProxy extends androidx.camera.core.e {

    @Nullable
    public Rect cropRect;

    public final int width;
    public final int height;
    public final TimedSample imageInfo;

    public CroppedImageProxy(androidx.camera.core.h image, TimedSample imageInfo) {
        this(image, null, imageInfo);
    }

    /**
     * When selfReportedDimensions is null, width and height come from the parent's d() and b();
     * otherwise the given size is used, e.g. a 640x480 Size makes d() return 640 and b() 480.
     */
    public CroppedImageProxy(androidx.camera.core.h image, @Nullable Size selfReportedDimensions, TimedSample imageInfo) {
        super(image);
        if (selfReportedDimensions == null) {
            this.width = super.d();
            this.height = super.b();
        } else {
            this.width = selfReportedDimensions.getWidth();
            this.height = selfReportedDimensions.getHeight();
        }
        this.imageInfo = imageInfo;
    }

    @NonNull
    @Override
    public synchronized Rect L() {
        // Return a copy so that it isn't modified accidentally.
        if (cropRect == null) {
            // With no crop set, the full image bounds are returned, built from the overridden
            // width and height.
            return new Rect(0, 0, d(), b());
        }

        return new Rect(this.cropRect);
    }

    @Override
    public synchronized int b() {
        return height;
    }

    @Override
    public synchronized int d() {
        return width;
    }

    @Override
    public synchronized void s(@Nullable Rect rect) {
        if (rect != null) {
            rect = new Rect(rect);

            // Limit the crop rect to the size of the image.
            if (!rect.intersect(0, 0, d(), b())) {
                rect.setEmpty();
            }
        }

        cropRect = rect;
    }

    @NonNull
    @Override
    public TimedSample v() {
        return imageInfo;
    }
}
