/*
 * A target that takes four padding values and a drawable and reports its readiness and alpha.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface IndicatorTarget {

    void setPadding(int padding, int padding1, int padding2, int padding3);

    void setDrawable(Drawable drawable);

    boolean isReady();

    float getAlpha();
}
