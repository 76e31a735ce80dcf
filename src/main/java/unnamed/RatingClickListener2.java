/*
 * Click listener for a rating component. onClick passes this listener and the view to
 * ClickHandler2, and onSafeClick forwards the view to the component's simpleDialogClick.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.about.rating.gui.NewAppPreRatingComponent;

public final class RatingClickListener2 implements DebouncedClickListener {
    public final NewAppPreRatingComponent component;

    public RatingClickListener2(NewAppPreRatingComponent newAppPreRatingComponent) {
        this.component = newAppPreRatingComponent;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        NewAppPreRatingComponent.simpleDialogClick(this.component, view);
    }
}
