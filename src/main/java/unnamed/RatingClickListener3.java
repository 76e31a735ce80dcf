/*
 * Click listener bound to one rating component. onClick hands the event to
 * ClickHandler2.handleClick, and onSafeClick calls the component's showRedirectClick with the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.about.rating.gui.NewAppPreRatingComponent;

public final class RatingClickListener3 implements DebouncedClickListener {

    public final NewAppPreRatingComponent component;

    public RatingClickListener3(NewAppPreRatingComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        NewAppPreRatingComponent.showRedirectClick(this.component, view);
    }
}
