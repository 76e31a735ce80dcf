package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * This fragment is shown at the end of wizard.
 */

public class WizardFinishedFragment extends StartupWizardBasePage
{
	/**
	 * Passes -1 to showTitleRes when Finish is pressed.
	 */
	private void onRightClick(View eventView)
	{
		showTitleRes(-1);
	}

	@Override
	public boolean isActive()
	{
		return true;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.wizard_finished_page;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		// The base page must build the button bar first, because the casts below rely on it being
		// a ButtonBarHost.
		super.onViewCreated(view, savedInstanceState);
		((ButtonBarHost)getButtonBar()).setRightClickListener(eventView -> WizardFinishedFragment.this.onRightClick(eventView));
		((ButtonBarHost)getButtonBar()).setRightButtonText(R.string.common_finish);
		((ButtonBarHost)getButtonBar()).setRightButtonVisible(true);
		((ButtonBarHost)getButtonBar()).setLeftButtonVisible(false);
	}
}
