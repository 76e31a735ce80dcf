/*
 * Login-email screen variant with its own layout. Once the view exists it shows the logo instead
 * of a title, labels the right button as log in and the left as skip, and binds the left button to
 * onConnectClicked, which passes action code 11 to performAction.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class MyEsetLogInFragment extends LoginEmailFragment
{
	@Override
	public int getLayoutId()
	{
		return R.layout.startup_myeset_log_in_page;
	}

	@Override
	public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(rootView, savedInstanceState);

		((ActionBarView) getTitleHost()).showLogoHideTitle();
		((ButtonBarHost) getButtonHost()).setRightButtonText(R.string.myeset_log_in);
		((ButtonBarHost) getButtonHost()).setLeftButtonText(R.string.common_skip);

		((ButtonBarHost)getButtonHost()).setLeftClickListener(	this::onConnectClicked);
	}

	private void onConnectClicked(View view)
	{
		performAction(11);
	}
}
