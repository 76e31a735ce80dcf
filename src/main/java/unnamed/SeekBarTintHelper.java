/*
 * Adds a tick-mark drawable to a SeekBar on top of the progress-bar styling done by the
 * superclass. applyStyle reads the thumb, the tick-mark drawable and its optional tint list and
 * tint mode from the SeekBar styleable, stores them in the fields and then tints the mark.
 * setThumbDrawable swaps the mark and reattaches callbacks. drawTickMarks, updateThumbState and
 * jumpThumbToCurrentState serve as hooks for the view's draw and state-change passes, keeping the
 * mark in step with its drawable state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class SeekBarTintHelper extends ProgressBarStyler {
    public final SeekBar seekBar;
    /**
     * Drawable taken from the tick-mark attribute; drawTickMarks draws it at every step and
     * applyTintToThumb tints it.
     */
    public Drawable thumb;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * The has-flags record whether an attribute was present, so a null tint list or mode is still
     * applied when explicitly set, and nothing is tinted when neither was given.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public SeekBarTintHelper(SeekBar view) {
        super(view);
        this.seekBar = view;
    }

    @Override
    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        super.applyStyle(attrs, defStyleAttr);
        Context context = this.seekBar.getContext();
        StyledAttributeArray attributes = StyledAttributeArray.obtainStyledAttributes(context, attrs, Styleables.SEEK_BAR, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(this.seekBar, this.seekBar.getContext(), Styleables.SEEK_BAR, attrs, attributes.getWrappedTypedArray(), defStyleAttr, 0);
        Drawable drawableThumb = attributes.getDrawableIfKnown(Styleables.SEEK_BAR_THUMB);
        if (drawableThumb != null) {
            this.seekBar.setThumb(drawableThumb);
        }

        // setThumbDrawable runs before the tint fields are read, so its own applyTintToThumb call
        // sees only the earlier values; the call at the end applies the parsed tint.
        setThumbDrawable(attributes.getDrawable(Styleables.SEEK_BAR_TICK_MARK));
        if (attributes.hasValue(Styleables.SEEK_BAR_TICK_MARK_TINT_MODE)) {
            this.tintMode = TintModes.parseTintMode(attributes.getInt(Styleables.SEEK_BAR_TICK_MARK_TINT_MODE, -1), this.tintMode);
            this.hasTintMode = true;
        }

        if (attributes.hasValue(Styleables.SEEK_BAR_TICK_MARK_TINT)) {
            this.tintList = attributes.getColorStateList(Styleables.SEEK_BAR_TICK_MARK_TINT);
            this.hasTintList = true;
        }

        // The attribute array can be recycled here because every value it supplied has already
        // been copied into fields.
        attributes.recycle();
        applyTintToThumb();
    }

    public final void applyTintToThumb() {
        if (this.thumb != null && (this.hasTintList || this.hasTintMode)) {
            // mutate keeps the tint from reaching other drawables that share the same constant
            // state, and wrap lets the DrawableCompat tint calls work on older platform versions.
            this.thumb = DrawableCompat.wrap(this.thumb.mutate());
            if (this.hasTintList) {
                DrawableCompat.setTintList(this.thumb, this.tintList);
            }

            if (this.hasTintMode) {
                DrawableCompat.setTintMode(this.thumb, this.tintMode);
            }

            // Wrapping can yield a new drawable, so the view's current state is pushed onto it
            // again.
            if (this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar.getDrawableState());
            }
        }

    }

    public void drawTickMarks(Canvas canvas) {
        if (this.thumb != null) {
            int count = this.seekBar.getMax();
            // With max 0 or 1 no marks are drawn.
            if (count > 1) {
                int w = this.thumb.getIntrinsicWidth();
                int h = this.thumb.getIntrinsicHeight();
                // Bounds are centred on the origin: a 10x6 mark gets (-5,-3,5,3); a negative
                // intrinsic size gives an extent of 1 on each side.
                w = w >= 0 ? w / 2 : 1;
                h = h >= 0 ? h / 2 : 1;
                this.thumb.setBounds(-w, -h, w, h);
                // The padded width is split into max steps: width 220, paddings 10 and 10, max 4
                // gives 50, and the loop draws max+1 marks at 0, 50, ..., 200 from the left
                // padding, vertically centred.
                float spacing = (float)(this.seekBar.getWidth() - this.seekBar.getPaddingLeft() - this.seekBar.getPaddingRight()) / (float)count;
                // The canvas state is saved so the cumulative translations from the loop are
                // undone afterwards.
                int saveCount = canvas.save();
                canvas.translate((float)this.seekBar.getPaddingLeft(), (float)(this.seekBar.getHeight() / 2));

                for(int i = 0; i <= count; ++i) {
                    this.thumb.draw(canvas);
                    canvas.translate(spacing, 0.0F);
                }

                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void updateThumbState() {
        Drawable thumbDrawable = this.thumb;
        // The view is invalidated only when setState reports that the drawable actually changed.
        if (thumbDrawable != null && thumbDrawable.isStateful() && thumbDrawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(thumbDrawable);
        }

    }

    public void jumpThumbToCurrentState() {
        Drawable thumbDrawable = this.thumb;
        if (thumbDrawable != null) {
            thumbDrawable.jumpToCurrentState();
        }

    }

    public void setThumbDrawable(@Nullable Drawable thumb) {
        // The old drawable's callback is cleared so it no longer invalidates the SeekBar.
        if (this.thumb != null) {
            this.thumb.setCallback(null);
        }

        this.thumb = thumb;
        if (thumb != null) {
            // The SeekBar becomes the callback so the drawable's own invalidations redraw it;
            // layout direction and state are copied so it matches the view before tinting.
            thumb.setCallback(this.seekBar);
            DrawableCompat.setLayoutDirection(thumb, ViewCompat.getLayoutDirection(this.seekBar));
            if (thumb.isStateful()) {
                thumb.setState(this.seekBar.getDrawableState());
            }

            this.applyTintToThumb();
        }

        this.seekBar.invalidate();
    }
}
