/*
 * Sends clicks through ClickHandler2.handleClick, and forwards onSafeClick to the pre-rating
 * component's static dismiss handler with the clicked view.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.about.rating.gui.NewAppPreRatingComponent;

public final class PreRatingClickListener implements DebouncedClickListener {
    public final NewAppPreRatingComponent component;

    public PreRatingClickListener(NewAppPreRatingComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        NewAppPreRatingComponent.dismissClick(this.component, view);
    }
}
