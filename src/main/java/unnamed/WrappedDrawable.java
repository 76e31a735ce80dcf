/*
 * Drawable that hands drawing, sizing, state, tint and the other Drawable calls to one wrapped
 * drawable. It registers itself as that drawable's callback, so invalidate and schedule requests
 * from the wrapped drawable are passed on as if they came from the wrapper. Tint, hotspot and
 * auto-mirror calls go through DrawableCompat. Every forwarding method dereferences
 * wrappedDrawable, so it must be non-null before any of them is called.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class WrappedDrawable extends Drawable implements Drawable.Callback {
    /**
     * This is the drawable all forwarding methods use; setWrappedDrawable can swap it at runtime.
     */
    public Drawable wrappedDrawable;

    public WrappedDrawable(Drawable drawable) {
        setWrappedDrawable(drawable);
    }

    public Drawable getWrappedDrawable() {
        return wrappedDrawable;
    }

    public void setWrappedDrawable(Drawable drawable) {
        // The old drawable's callback is cleared first, so after being replaced it can no longer
        // invalidate or schedule through this wrapper.
        if (wrappedDrawable != null) {
            wrappedDrawable.setCallback(null);
        }
        wrappedDrawable = drawable;
        if (drawable != null) {
            // Registering this wrapper as the callback is what routes the wrapped drawable's
            // invalidateDrawable, scheduleDrawable and unscheduleDrawable calls to the methods
            // below.
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        wrappedDrawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return wrappedDrawable.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return wrappedDrawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrappedDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrappedDrawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrappedDrawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrappedDrawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return wrappedDrawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect rect) {
        return wrappedDrawable.getPadding(rect);
    }

    @Override
    public int[] getState() {
        return wrappedDrawable.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrappedDrawable.getTransparentRegion();
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // The drawable argument is ignored because only one drawable is wrapped; invalidateSelf
        // passes the request on to this wrapper's own callback.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(wrappedDrawable);
    }

    @Override
    public boolean isStateful() {
        return wrappedDrawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        wrappedDrawable.jumpToCurrentState();
    }

    @Override
    public void onBoundsChange(Rect rect) {
        // Drawable.setBounds calls onBoundsChange, so bound changes on the wrapper reach the
        // wrapped drawable.
        wrappedDrawable.setBounds(rect);
    }

    @Override
    public boolean onLevelChange(int i) {
        // The wrapped drawable's return value tells Drawable.setLevel whether the change needs a
        // redraw.
        return wrappedDrawable.setLevel(i);
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // Scheduled runnables are re-issued under the wrapper through scheduleSelf, keeping the
        // same time.
        scheduleSelf(runnable, j);
    }

    @Override
    public void setAlpha(int i) {
        wrappedDrawable.setAlpha(i);
    }

    @Override
    public void setAutoMirrored(boolean z) {
        DrawableCompat.setAutoMirrored(wrappedDrawable, z);
    }

    @Override
    public void setChangingConfigurations(int i) {
        wrappedDrawable.setChangingConfigurations(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean z) {
        wrappedDrawable.setDither(z);
    }

    @Override
    public void setFilterBitmap(boolean z) {
        wrappedDrawable.setFilterBitmap(z);
    }

    @Override
    public void setHotspot(float f, float f2) {
        DrawableCompat.setHotspot(wrappedDrawable, f, f2);
    }

    @Override
    public void setHotspotBounds(int i, int i2, int i3, int i4) {
        DrawableCompat.setHotspotBounds(wrappedDrawable, i, i2, i3, i4);
    }

    @Override
    public boolean setState(int[] iArr) {
        // Returning the wrapped result tells the caller whether the new state changed the wrapped
        // drawable's appearance.
        return wrappedDrawable.setState(iArr);
    }

    @Override
    public void setTint(int i) {
        DrawableCompat.setTint(wrappedDrawable, i);
    }

    @Override
    public void setTintList(ColorStateList colorStateList) {
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(wrappedDrawable, mode);
    }

    @Override
    public boolean setVisible(boolean z, boolean z2) {
        return super.setVisible(z, z2) || wrappedDrawable.setVisible(z, z2);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
