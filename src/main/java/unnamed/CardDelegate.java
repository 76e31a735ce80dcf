/*
 * Declares what a card-rendering strategy does with a CardHost: one-time initStatic setup and
 * per-card initialize with tint, radius and elevations, then getters and setters for radius,
 * elevation, maximum elevation and background tint, minimum size queries, and hooks that recompute
 * padding when compat padding or corner-overlap prevention changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.Nullable;

public interface CardDelegate {
    void setRadius(CardHost card, float radius);

    void onCompatPaddingChanged(CardHost card);
    float getMinWidth(CardHost card);

    void updatePadding(CardHost card);
    void onPreventCornerOverlapChanged(CardHost card);
    float getMaxElevation(CardHost card);
    float getRadius(CardHost card);

    void initStatic();
    ColorStateList getBackgroundColor(CardHost card);
    void initialize(CardHost card, Context context, ColorStateList backgroundTint, float radius, float elevation, float maxElevation);
    void setBackgroundColor(CardHost card, @Nullable ColorStateList backgroundTintList);
    float getElevation(CardHost card);
    void setElevation(CardHost card, float elevation);
    float getMinHeight(CardHost card);
    void setMaxElevation(CardHost card, float elevation);
}
