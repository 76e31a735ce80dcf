package unnamed;

import android.view.View;

/**
 * Simple listener forwarding safe click events to a ClickReceiver.
 */
public final class ForwardingClickListener implements DebouncedClickListener
{
	public final ClickReceiver owner;

	/**
	 * Forwards clicks from actual view to object 'owner'.
	 * @param owner Object used to get clicks.
	 */
	public ForwardingClickListener(ClickReceiver owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// ClickHandler2 decides whether this raw click becomes an onSafeClick.
		ClickHandler2.handleClick(this, v);
	}

	@Override
	public final void onSafeClick(View v)
	{
		// Only clicks that passed through ClickHandler2 reach the owner.
		ClickReceiver.onViewClicked(owner, v);
	}

}
