/*
 * Adapts a PurchaseManager to SafeClickListener: plain clicks are routed through
 * ClickHandler2.handleClick with this listener, and the safe-click callback passes the view to
 * PurchaseManager.handleSafeClick for the held target.
 */
package unnamed;

import android.view.View;

public final class BoundClickListener2 implements SafeClickListener {

    public final PurchaseManager target;

    public BoundClickListener2(PurchaseManager target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        PurchaseManager.handleSafeClick(target, view);
    }
}
