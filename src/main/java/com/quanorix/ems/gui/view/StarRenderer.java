/*
 * Draws a one-shot burst of five-pointed stars for ValueAnimationView. setSize scatters the stars
 * at random positions, and draw receives the animator's progress, which runs linearly from 0 to 5
 * once over the duration. Each star is visible only while the progress is within one unit after
 * its own start offset. During that window it grows from nothing to full radius while fading out.
 * setSize must run before draw, because the stars array is filled only there.
 */
package com.quanorix.ems.gui.view;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public class StarRenderer implements ValueAnimationView.AnimationConfig {
    public static final int DEFAULT_COLOR = Color.parseColor("#F9B123");

    public final long duration;
    public final Paint paint;
    public final Star[] stars;
    public final float starRadius;

    public static class Star {
        public float progress;
        public float rotation;
        public float size;
        public float x;
        public float y;

        public Star(float x, float y, float size, float rotation, float progress) {
            this.x = x;
            this.y = y;
            this.size = size;
            this.rotation = rotation;
            this.progress = progress;
        }

       public static void draw(Star star, Canvas canvas, float value, Paint paint) {
           star.drawProgress(canvas, value, paint);
        }

        public final void drawProgress(Canvas canvas, float value, Paint paint) {
            // The value becomes local to this star. For example, with a start of 0.5 and a
            // progress of 1.25, the local value is 0.75. The alpha is then (int)(255 - 191.25) =
            // 63, and the radius is 0.75 of the size. Outside 0 to 1 the star is skipped.
            value -= this.progress;
            if (value >= 0.0f && value <= 1.0f) {
                paint.setAlpha((int) (255.0f - value * 255.0f));
                canvas.drawPath(buildPath(this.x, this.y, this.size * value, this.rotation), paint);
            }
        }

        public final Path buildPath(float centerX, float centerY, float radius, float angle) {
            // Adding 90 degrees puts the first tip straight up when rotation is 0, because y is
            // subtracted below.
            angle += 90.0f;
            PointF[] points = new PointF[5];
            // Stepping by 144 degrees visits the five tips in the order that draws a star
            for (int i = 0; i < 5; i++) {
                double radians = Math.toRadians((double) ((i * 2 * 72.0f) + angle));
                double d = (double) radius;
                // Sine is subtracted because canvas y grows downward.
                points[i] = new PointF((float) (centerX + (Math.cos(radians) * d)), (float) (centerY - (d * Math.sin(radians))));
            }
            Path path = new Path();
            for (int i2 = 0; i2 < 5; i2++) {
                if (i2 == 0) {
                    path.moveTo(points[i2].x, points[i2].y);
                } else {
                    path.lineTo(points[i2].x, points[i2].y);
                }
            }
            return path;
        }

    }

    public StarRenderer() {
        this(10, 30.0f, DEFAULT_COLOR, 3000);
    }

    public StarRenderer(int count, float starRadius, int color, long duration) {
        this.stars = new Star[count];
        this.starRadius = starRadius;
        this.duration = duration;
        // Flags 5 are ANTI_ALIAS_FLAG plus DITHER_FLAG.
        this.paint = new Paint(5);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
    }

    public void setSize(int sizeW, int sizeH) {
        Random random = new Random();
        float offset;
        for (int i = 0; i < this.stars.length; i++) {
            // Keeps the centre at least starRadius from each edge. With a width of 300 and a
            // radius of 30, x falls in [30, 270).
            float x = (random.nextFloat() * (((float) sizeW) - (this.starRadius * 2.0f))) + this.starRadius;
            float y = (random.nextFloat() * (((float) sizeH) - (2.0f * this.starRadius))) + this.starRadius;
            float rotation = random.nextFloat() * 360.0f;
            offset = random.nextFloat() * 5.0f;
            // Start offsets fall in [-1, 4). Stars with a negative start are already part way
            // through at progress 0. Every window ends before 5, which matches the last keyframe.
            this.stars[i] = new Star(x, y, this.starRadius, rotation, offset - 1.0f);
        }
    }

    public void draw(Canvas canvas, float progress) {
        for (Star star : this.stars) {
            Star.draw(star, canvas, progress, this.paint);
        }
    }

    public TimeInterpolator getInterpolator() {
        return new LinearInterpolator();
    }

    public float[] getKeyframes() {
        // Keyframe 5 matches the largest start offset plus the one-unit window of each star.
        return new float[]{0.0f, 5.0f};
    }

    public long getDuration() {
        return this.duration;
    }

    public int getRepeatMode() {
        return 0;
    }

    /**
     * A repeat count of 0 means the animator plays once and stops.
     */
    public int getRepeatCount() {
        return 0;
    }
}
