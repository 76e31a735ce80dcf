/*
 * Renders cards on API 21 and later. Radius, color and shadow size are kept in a CardBackground
 * drawable set on the host, while elevation and outline clipping use the view itself. initialize
 * must run first, because every other accessor casts the host's background drawable to
 * CardBackground. Each shadow change updates the drawable and then recomputes the padding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class LollipopCardDelegate implements CardDelegate {
    @Override
    public void setRadius(CardHost cardHost, float radius) {
        getCardBackground(cardHost).setRadius(radius);
    }

    @Override
    public void updatePadding(CardHost cardHost) {
        // This method and refreshPadding both reapply the current shadow size, which reruns
        // updateShadow and then applyInsets.
        setShadowSize(cardHost,getShadowSize(cardHost));
    }

    @Override
    public float getMaxElevation(CardHost cardHost) {
        // The maximum elevation is reported as twice the radius, for example radius 8 gives 16.
        // getMinElevation returns the same value.
        return getRadius(cardHost) * 2f;
    }

    @Override
    public void refreshPadding(CardHost cardHost) {
        setShadowSize(cardHost,getShadowSize(cardHost));
    }

    @Override
    public void applyInsets(CardHost cardHost) {
        // Without compat padding the host gets zero padding on all sides, and the shadow values
        // are ignored.
        if (!cardHost.usesCompatPadding()) {
            cardHost.setPadding(0,0,0,0);
            return;
        }

        final float shadowSize = getShadowSize(cardHost);
        final float radius = getRadius(cardHost);

        // Math.ceil rounds fractional padding up, so 3.2 becomes 4 and the padding never falls
        // short of the computed value.
        int horizontalPadding = (int) Math.ceil(CardUtils.calculateHorizontalPadding(shadowSize,radius, cardHost.getMaxElevation()));
        int verticalPadding = (int) Math.ceil(CardUtils.calculateVerticalPadding(shadowSize,radius,cardHost.getMaxElevation()));
        cardHost.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
    }

    @Override
    public float getElevation(CardHost cardHost) {
        // Elevation is read from and written to the View, not the drawable.
        return cardHost.getView().getElevation();
    }

    @Override
    public float getRadius(CardHost cardHost) {
        return getCardBackground(cardHost).getRadius();
    }

    @Override
    public ColorStateList getBackgroundColor(CardHost cardHost) {
        return getCardBackground(cardHost).getColor();
    }

    @Override
    public void onInit() {

    }

    @Override
    public void initialize(CardHost cardHost, Context ctx, ColorStateList colorStateList, float rad, float elev, float maxElev) {
        // This is the only place that installs the CardBackground the other methods depend on.
        cardHost.setBackground(new CardBackground(colorStateList,rad));

        final View cardView = cardHost.getView();
        cardView.setClipToOutline(true);
        cardView.setElevation(elev);
        // maxElev is used as the initial shadow size, which also sets the initial padding.
        setShadowSize(cardHost, maxElev);
    }

    @Override
    public void setBackgroundColor(CardHost cardHost, @Nullable ColorStateList color) {
        getCardBackground(cardHost).setColor(color);
    }

    @Override
    public float getMinElevation(CardHost cardHost) {
        return getRadius(cardHost) * 2f;
    }

    @Override
    public void setElevation(CardHost cardHost, float elev) {
        cardHost.getView().setElevation(elev);
    }

    @Override
    public float getShadowSize(CardHost cardHost) {
        return getCardBackground(cardHost).getShadowSize();
    }

    @Override
    public void setShadowSize(CardHost cardHost, float shadowSize) {
        final CardBackground bg = getCardBackground(cardHost);
        // The host's own getMaxElevation is passed here, not this delegate's radius-based value.
        bg.updateShadow(shadowSize, cardHost.usesCompatPadding(), cardHost.getMaxElevation());
        applyInsets(cardHost);
    }

    public final CardBackground getCardBackground(CardHost cardHost) {
        // This cast throws ClassCastException if the host's background was replaced by a drawable
        // of another type.
        return (CardBackground) cardHost.getBackgroundDrawable();
    }



}
