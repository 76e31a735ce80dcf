/*
 * Click listener for a buy button component. onClick hands each click to ClickHandler2, and
 * onSafeClick passes the view on to the component's monthly purchase dispatch.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.AmazonBuyButtonComponent;

public final class AmazonBuyClickListener2 implements DebouncedClickListener
{
	public final AmazonBuyButtonComponent component;


	public AmazonBuyClickListener2(AmazonBuyButtonComponent component)
	{

		this.component = component;

	}

	@Override
	public void onClick(View v)
	{
		ClickHandler2.handleClick(this, v);
	}

	@Override
	public final void onSafeClick(View v)
	{
		AmazonBuyButtonComponent.dispatchMonthlyClick(component, v);
	}
}
