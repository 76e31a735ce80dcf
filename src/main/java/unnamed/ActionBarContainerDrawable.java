/*
 * Paints an ActionBarContainer's background by drawing the container's own background drawables,
 * chosen from its split and stacked flags each time it draws or reports an outline. Alpha and
 * color filter calls are ignored, so those properties have to be set on the container's drawables
 * themselves.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarContainerDrawable extends Drawable {
    /**
     * Read on every draw and outline call rather than copied, so changes to the container's flags
     * or drawables show up on the next redraw.
     */
    public final ActionBarContainer container;

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public ActionBarContainerDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // In split mode only the split background is drawn
        if (actionBarContainer.mIsSplit) {
            Drawable drawable = actionBarContainer.mSplitBackground;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            // A split container with no split background draws nothing, even when the normal
            // background is set.
            return;
        }
        Drawable drawable2 = actionBarContainer.mBackground;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        ActionBarContainer actionBarContainer2 = this.container;
        Drawable drawable3 = actionBarContainer2.mStackedBackground;
        // The stacked background is drawn after the main one, so it paints over it; it needs both
        // a drawable and the stacked flag.
        if (drawable3 != null && actionBarContainer2.mIsStacked) {
            drawable3.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so the framework makes no opacity assumption.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    @RequiresApi(api = 21)
    public void getOutline(@NonNull Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.mIsSplit) {
            Drawable drawable = actionBarContainer.mSplitBackground;
            if (drawable != null) {
                drawable.getOutline(outline);
                return;
            }
            return;
        }
        // The outline follows the same split choice as draw but never includes the stacked
        // background.
        Drawable drawable2 = actionBarContainer.mBackground;
        if (drawable2 != null) {
            drawable2.getOutline(outline);
        }
    }
}
