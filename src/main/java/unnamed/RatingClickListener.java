/*
 * Click listener bound to one fixed star rating. Raw clicks go through ClickHandler2, and
 * onSafeClick submits that rating and the clicked view to the pre-rating component.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.about.rating.gui.NewAppPreRatingComponent;

public final class RatingClickListener implements DebouncedClickListener {
    public final NewAppPreRatingComponent component;
    public final int rating;

    public RatingClickListener(NewAppPreRatingComponent component, int rating) {
        this.component = component;
        this.rating = rating;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        NewAppPreRatingComponent.starsSubmitClick(this.component, this.rating, view);
    }
}
