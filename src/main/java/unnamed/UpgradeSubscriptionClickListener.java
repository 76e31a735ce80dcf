/*
 * Click listener for an upgrade buy button. onClick passes itself and the view to
 * ClickHandler2.handleClick. The upgrade action sits in onSafeClick, which forwards the held
 * component and the view to EisUpgradeSubscriptionBuyButtonComponent.onUpgradeClicked.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.EisUpgradeSubscriptionBuyButtonComponent;

public final class UpgradeSubscriptionClickListener implements DebouncedClickListener {
    public final EisUpgradeSubscriptionBuyButtonComponent component;

    public UpgradeSubscriptionClickListener(EisUpgradeSubscriptionBuyButtonComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        EisUpgradeSubscriptionBuyButtonComponent.onUpgradeClicked(this.component, view);
    }
}
