/*
 * Animates a grid of dots for TextureAnimationView's render thread. Each dot circles its own grid
 * point and swells and shrinks as it goes. setSize builds the dots and a vertical gradient paint.
 * The thread then calls update and draw once per frame, waiting getFrameDelay milliseconds between
 * frames. Until setSize has run, dots is null and both update and draw do nothing.
 */
package com.quanorix.ems.gui.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorBlendUtils;
import unnamed.SinCosTable;

public class TextureAnimation implements TextureAnimationView.TextureRenderer {
    public final int color;
    public final int fadedColor;
    public final int spacing;
    public final long frameDelay;
    public List<Dot> dots;
    public Paint paint;

    public static class Dot {
        public final float baseX;
        public final float baseY;
        public float phase;
        public float x;
        public float y;
        public float radius;

        public Dot(float x, float y, float phase) {
            this.baseX = x;
            this.baseY = y;
            this.phase = phase;
        }

        public static void advance(Dot dot) {
            dot.advance();
        }


        public final void advance() {
            // Each step is π/20, so one full circle takes 40 frames. At the default 40 ms delay
            // that is about 1.6 seconds.
            this.phase += 0.15707964f;
            // Resetting to 0 keeps the phase within [0, 2π) for the table lookups.
            if (((double) this.phase) >= 6.283185307179586d) {
                this.phase = 0.0f;
            }
            float sinLookup = SinCosTable.sinLookup(this.phase);
            float cosLookup = SinCosTable.cosLookup(this.phase);
            // Moves the dot around a circle of radius 10 centred on its grid point.
            this.x = (10.0f * cosLookup) + this.baseX;
            this.y = (sinLookup * 10.0f) + this.baseY;
            // The radius runs from 0 when cos is -1 to 3 when cos is 1. For example, cos 0 gives
            // 1.5.
            this.radius = (3.0f * (cosLookup + 1.0f)) / 2.0f;
        }


        public static void draw(Dot dot, Canvas canvas, Paint paint) {
            dot.draw(canvas, paint);
        }


        public final void draw(Canvas canvas, Paint paint) {
            canvas.drawCircle(this.x, this.y, this.radius, paint);
        }
    }

    public TextureAnimation() {
        this(30, -1, 40L);
    }

    public TextureAnimation(int spacing, int color, long frameDelay) {
        this.spacing = spacing;
        this.color = color;
        // A copy of the colour with zero alpha, used as the far end of the gradient.
        this.fadedColor = ColorBlendUtils.withAlpha(color, 0);
        this.frameDelay = frameDelay;
    }

    public long getFrameDelay() {
        return this.frameDelay;
    }

    public void setSize(int sizeW, int sizeH) {
        this.dots = new ArrayList();
        // Columns start half a spacing in from the left and stop once x reaches width plus half a
        // spacing. With spacing 30 and width 300, x runs 15, 45, … 285.
        float x = (float) (this.spacing / 2);
        while (x < ((float) (sizeW + (this.spacing / 2)))) {
            float startY = (float) ((-this.spacing) / 2);
            for (float y = startY; y < ((float) (sizeH + (this.spacing / 2))); y += (float) this.spacing) {
                // Offsets from the centre use integer halves. A dot 100 px away starts at phase
                // π/2. Beyond 400 px the phase starts above 2π and is reset to 0 on the first
                // advance.
                float dx = x - ((float) (sizeW / 2));
                float dy = y - ((float) (sizeH / 2));
                // The starting phase grows with the distance from the centre, so the dots move as a radial wave
                this.dots.add(new Dot(x, y, (float) (((float) Math.sqrt((dx * dx) + (dy * dy))) * 0.015707963267948967d)));
            }
            x += (float) this.spacing;
        }
        this.paint = new Paint(1);
        // The paint fades vertically from the full colour at the top to transparent at the bottom,
        // and MIRROR reflects the gradient past those ends.
        this.paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) sizeH, this.color, this.fadedColor, Shader.TileMode.MIRROR));
    }

    public void update() {
        if (this.dots != null) {
            for (Dot dot : this.dots) {
                Dot.advance(dot);
            }
        }
    }

    public void draw(Canvas canvas) {
        if (this.dots != null) {
            // Clears the previous frame to transparent, because the view is non-opaque and would
            // otherwise keep old pixels.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            for (Dot dot : this.dots) {
                Dot.draw(dot, canvas, this.paint);
            }
        }
    }
}
