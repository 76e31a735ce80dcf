/*
 * Replaces a ProgressBar's indeterminate and progress drawables with rebuilt versions read from
 * its styled attributes. wrapDrawable walks the drawable tree. Hosts get their inner drawable
 * replaced in place, and layer lists are rebuilt layer by layer. Each BitmapDrawable reached
 * becomes a rounded ShapeDrawable painted by a tiling shader, wrapped in a horizontal ClipDrawable
 * when it sits under a progress id or in an animation frame. wrapAnimation rebuilds an animation
 * frame by frame through the same path, and the first bitmap met is kept in firstBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;

/**
 * Rebuilds the drawables of a ProgressBar so that bitmap tiles are drawn as rounded,
 * optionally clipped shapes.
 */
public class ProgressBarStyler
{
    /**
     * applyStyle reads index 0 as the indeterminate drawable and index 1 as the progress drawable,
     * so this order must match those indices.
     */
    public static final int[] progressAttrs =
            {
                    android.R.attr.indeterminateDrawable,
                    android.R.attr.progressDrawable
            };

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Set by the first BitmapDrawable that wrapDrawable meets and never reset afterwards; it is
     * null until then.
     */
    @Nullable
    public Bitmap firstBitmap;

    public ProgressBarStyler(@NonNull ProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }

    @NonNull
    public final Shape createCornerShape()
    {
        // Eight values, one x and y radius pair for each of the four corners, all 5 px. With null
        // inset and inner radii, RoundRectShape draws a solid rounded rectangle.
        float[] radii = {
                5, 5,
                5, 5,
                5, 5,
                5, 5
        };
        return new RoundRectShape(radii, null, null);
    }

    @Nullable public Bitmap getFirstBitmap()
    {
        return firstBitmap;
    }

    public void applyStyle(AttributeSet attrs, int defStyleAttr)
    {
        // Uses defStyleRes 0, so only attrs and defStyleAttr supply values. The array must be
        // recycled after both reads.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), attrs, progressAttrs, defStyleAttr, 0);

        Drawable indeterminateDrawable = a.getDrawable(0 /* indeterminateDrawableIndex*/);
        if (indeterminateDrawable != null)
            progressBar.setIndeterminateDrawable(wrapAnimation(indeterminateDrawable));

        Drawable progressDrawable = a.getDrawable(1 /* progressDrawableIndex*/);
        // The top-level drawable is wrapped with clip false. Clipping is decided per layer inside
        // a LayerDrawable, by layer id.
        if (progressDrawable != null)
            progressBar.setProgressDrawable(wrapDrawable(progressDrawable, false));

        a.recycle();
    }

    @NonNull
    public final Drawable wrapDrawable(@NonNull Drawable drawable, boolean clip)
    {
        // A host keeps its identity: only its inner drawable is replaced, and a host with no inner
        // drawable is returned as it is.
        if (drawable instanceof DrawableHost) {
            final DrawableHost host = (DrawableHost) drawable;
            final Drawable inner = host.getDrawable();
            if (inner != null) {
                host.setDrawable(wrapDrawable(inner, clip));
            }
            return drawable;
        } else {
            if (drawable instanceof LayerDrawable) {
                final LayerDrawable inner = (LayerDrawable) drawable;
                int i = 0;
                final int n = inner.getNumberOfLayers();
                final Drawable[] outer = new Drawable[n];
                // Only the progress and secondaryProgress layers are clipped, so the bar's level
                // sets how much of them shows while the other layers stay full.
                for (i = 0; i < n; i++) {
                    final int id = inner.getId(i);
                    outer[i] = wrapDrawable(inner.getDrawable(i),
                            id == android.R.id.progress || id == android.R.id.secondaryProgress);
                }
                final LayerDrawable layerDrawable = new LayerDrawable(outer);
                // The ids are copied onto the new LayerDrawable so that layers can still be looked
                // up by id, such as android.R.id.progress.
                for (i = 0; i < n; i++) {
                    layerDrawable.setId(i, inner.getId(i));
                }
                return layerDrawable;
            } else if (drawable instanceof BitmapDrawable) {
                final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                final Bitmap tileBitmap = bitmapDrawable.getBitmap();
                if (firstBitmap == null) {
                    firstBitmap = tileBitmap;
                }

                final ShapeDrawable shapeDrawable = new ShapeDrawable(
                        createCornerShape());
                final Drawable shapeDrawableCast = shapeDrawable;
                // The shader repeats the tile horizontally and clamps it vertically. The source
                // drawable's color filter is carried over so that tinting survives the rebuild.
                final BitmapShader bitmapShader = new BitmapShader(tileBitmap,
                        Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(bitmapShader);
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint()
                        .getColorFilter());

                // A ClipDrawable anchored left shows a width in proportion to its level, from 0 to
                // 10000; for example, level 5000 shows the left half.
                return (clip) ? new ClipDrawable(shapeDrawableCast,
                        Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawableCast;
            }
        }
        // Drawables of any other type are returned unchanged.
        return drawable;
    }

    @NonNull
    public final Drawable wrapAnimation(@NonNull Drawable drawable)
    {
        // Any non-animation drawable is returned unchanged.
        if (!(drawable instanceof AnimationDrawable)) return drawable;
        final AnimationDrawable animation = (AnimationDrawable) drawable;
        final int frameCount = animation.getNumberOfFrames();
        final AnimationDrawable newAnimation = new AnimationDrawable();
        newAnimation.setOneShot(animation.isOneShot());
        for (int i = 0; i < frameCount; i++) {
            Drawable frame = this.wrapDrawable(animation.getFrame(i), true);
            // Frames are clipped, and a ClipDrawable at level 0 draws nothing, so each frame is
            // set to level 10000 to show its full width.
            frame.setLevel(10000);
            newAnimation.addFrame(frame, animation.getDuration(i));
        }
        newAnimation.setLevel(10000);
        return newAnimation;
    }
}
