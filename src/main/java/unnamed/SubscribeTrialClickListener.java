/*
 * Click listener for a trial-subscription button component. onClick passes itself and the view to
 * DebouncedClicks.handleClick. onSafeClick forwards the view to the component's static
 * handlePurchaseClick.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.SubscribeTrialEisButtonComponent;

public final class SubscribeTrialClickListener implements DebouncedClickListener {
    public final SubscribeTrialEisButtonComponent component;

    public SubscribeTrialClickListener(SubscribeTrialEisButtonComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        DebouncedClicks.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        SubscribeTrialEisButtonComponent.handlePurchaseClick(component, view);
    }
}
