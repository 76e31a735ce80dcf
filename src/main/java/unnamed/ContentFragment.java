/*
 * After the inherited view setup, casts the fragment's root view to ActionBarView and shows its
 * logo in place of the title. The cast fails if the root is any other type.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class ContentFragment extends SelectLicenseFragment {

	@Override
	public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		ActionBarView view = ((ActionBarView) getView());
		view.showLogoHideTitle();
	}
}
