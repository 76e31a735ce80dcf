/*
 * Installs a round-rectangle drawer into the static ShapeRenderers.roundRect slot when
 * setupRenderer runs, replacing whatever was there for every caller.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.RequiresApi;

@RequiresApi(17)
public class RoundRectRenderer extends BaseRenderer {

    @Override
    public void setupRenderer() {
        ShapeRenderers.roundRect = new ShapeRenderers.ShapeRenderer() {
            @Override
            public void draw(final Canvas canvas, final RectF bounds, final float radius, final Paint paint) {
                // The same radius is used on both axes, so the corners are circular arcs.
                canvas.drawRoundRect(bounds, radius, radius, paint);
            }
        };
    }

}
