/*
 * Click listener that hands each raw click to DebouncedClickListenerDefaults.onClick with itself
 * as the listener. Its onSafeClick passes the view, together with the held presenter, to
 * Presenter.handleClick.
 */
package unnamed;

import android.view.View;

public final class DelegatingClickListener implements DebouncedClickListener {

	public DelegatingClickListener(Presenter presenter) {
		this.presenter = presenter;
	}

	// primary fields --------------------------------------------------------------------------------------------------

	public final Presenter presenter;

	// implemented interfaces ------------------------------------------------------------------------------------------

	@Override
	public void onClick(View view) {
		DebouncedClickListenerDefaults.onClick(this, view);
	}

	@Override
	public final void onSafeClick(View view) {
		Presenter.handleClick(presenter, view);
	}
}
