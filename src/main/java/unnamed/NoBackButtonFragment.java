/*
 * Once the base view is built, switches the action bar to show the logo instead of the title and
 * hides its back button; both casts need getView() to be an ActionBarView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Fragment without back button
 *
 */
public class NoBackButtonFragment extends WaitPageFragment {

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((ActionBarView)getView()).showLogoHideTitle();
		((ActionBarView)getView()).getBackButton().setVisibility(View.GONE);
	}
}
