/*
 * Produces square and circular bitmaps by center-cropping a source to its largest centered square
 * and drawing that into a new ARGB_8888 bitmap of the requested size. computeCenteredSquare
 * supplies the crop rectangle to both the circular and the square paths, and scaleDownIfLarger
 * routes to scaleToSquare only for oversized input.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapUtils {
    /**
     * Wide input keeps its full height and is centered horizontally, otherwise full width centered
     * vertically: 400x300 gives left 50 and Rect(50, 0, 350, 300), 300x400 gives Rect(0, 50, 300,
     * 350), and a square gives the whole bitmap.
     */
    public static Rect computeCenteredSquare(int bitmapWidth, int bitmapHeight) {
        Rect sourceRect;
        if (bitmapWidth > bitmapHeight) {
            int l = (bitmapWidth - bitmapHeight) / 2;
            sourceRect = new Rect(l, 0, l + bitmapHeight, bitmapHeight);
        } else {
            int t = (bitmapHeight - bitmapWidth) / 2;
            sourceRect = new Rect(0, t, bitmapWidth, t + bitmapWidth);
        }
        return sourceRect;
    }

    public static Bitmap createArgbBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap createCircularBitmap(Bitmap bitmapIn, int size) {
        return createCircularBitmapWithBorder(bitmapIn, size, 0, 0);
    }

    /**
     * A border is drawn only when borderSize is above zero; createCircularBitmap passes 0, so it
     * never gets one.
     */
    public static Bitmap createCircularBitmapWithBorder(Bitmap bitmapIn, int size, int borderColor, int borderSize) {
        Bitmap bitmapOut = null;
        try {
            final int color = Color.parseColor("#000000");

            bitmapOut = createArgbBitmap(size, size);
            Canvas canvas = new Canvas(bitmapOut);

            // Clear
            canvas.drawARGB(0, 0, 0, 0);
            // Color to be replaced by bitmap
            Paint paint = new Paint();
            // Activate anti-aliasing
            paint.setAntiAlias(true);
            // Filtering to improve image scaling
            paint.setFilterBitmap(true);
            // Enable dithering
            paint.setDither(true);
            paint.setColor(color);
            Rect rect = new Rect(0, 0, size, size);
            RectF rectf = new RectF(rect);
            // Draw a circle in "rect" and "color"
            final float round = size / 2;
            // The corner radius is half the size with integer division, so size 101 gives radius
            // 50; this opaque circle marks which pixels the bitmap may fill next.
            canvas.drawRoundRect(rectf, round, round, paint);

            // Replace color destination (circle) by the bitmap part
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect sourceRect = computeCenteredSquare(bitmapIn.getWidth(), bitmapIn.getHeight());
            // With SRC_IN the cropped bitmap lands only on pixels the circle already covered, so
            // the corners stay transparent.
            canvas.drawBitmap(bitmapIn, sourceRect, rect, paint);


            //Draw border
            if (borderSize > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(borderColor);
                paint.setStrokeWidth(borderSize);
                canvas.drawRoundRect(rectf, round, round, paint);
            }
        } catch (Throwable ignored) {
            // fall back to the input bitmap
            bitmapOut = null;
        }

        // Any Throwable during drawing, including a failed allocation, yields the unmodified input
        // instead of a partial result.
        return (bitmapOut == null) ? bitmapIn : bitmapOut;
    }

    public static Bitmap scaleToSquare(Bitmap bitmap, int targetSizePx) {
        if (bitmap.getWidth() == targetSizePx && bitmap.getHeight() == targetSizePx) {
            return bitmap;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Bitmap bitmapOut = createArgbBitmap(targetSizePx, targetSizePx);
        Canvas canvas = new Canvas(bitmapOut);
        Rect sourceRect = computeCenteredSquare(bitmapWidth, bitmapHeight);
        canvas.drawBitmap(bitmap, sourceRect, new Rect(0, 0, targetSizePx, targetSizePx), new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmapOut;
    }

    /**
     * Only oversized input is changed, and then the result is always square: 50x80 with target 64
     * is cropped to the centered 50x50 and scaled up to 64x64, while 50x40 comes back unchanged.
     */
    public static Bitmap scaleDownIfLarger(Bitmap bitmap, int targetSizePx) {
        if (bitmap.getWidth() > targetSizePx || bitmap.getHeight() > targetSizePx) {
            return scaleToSquare(bitmap, targetSizePx);
        }
        return bitmap;
    }
}
