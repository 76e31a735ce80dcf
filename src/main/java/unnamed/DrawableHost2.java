package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Common interface to work with Drawable and View if they depend on each other.
 */
public interface DrawableHost2 {

    /**
     * Implementations pair a Drawable with the View that hosts it.
     */
    void setDrawable(Drawable drawable);

    void setSize(int width, int height);

    void setBounds(int left, int top, int right, int bottom);

    boolean isVisible();

    boolean isActive();

    View getHostView();

    Drawable getDrawable();
}
