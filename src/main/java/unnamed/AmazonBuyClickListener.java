/*
 * Routes taps on a buy button through DebouncedClickHandler, which decides when to call back into
 * onSafeClick; only that callback reaches the component's yearly-purchase dispatch.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.AmazonBuyButtonComponent;

public final class AmazonBuyClickListener implements DebouncedClickListener {
    public final AmazonBuyButtonComponent component;

    public AmazonBuyClickListener(AmazonBuyButtonComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        DebouncedClickHandler.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        // dispatchYearlyClick is static, so the component stored at construction is passed in
        // explicitly along with the tapped view.
        AmazonBuyButtonComponent.dispatchYearlyClick(component, view);
    }
}
