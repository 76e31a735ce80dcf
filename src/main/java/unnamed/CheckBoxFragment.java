/*
 * Presenter for a labelled checkbox. onViewClicked binds the checkbox and label from the given
 * root view and makes clicks on the label or the root toggle the checkbox, so it must run before
 * isChecked, setChecked or setLabelText are used.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanorix.commongui.gui.common.fragments.GuiPresenter;

/**
 * This fragment is for displaying a checkbox
 */
public class CheckBoxFragment extends GuiPresenter implements ViewClickListener
{
	public CheckBox checkBox;
	public TextView label;

	@Override
	public void onViewClicked(View rootView)
	{
		checkBox = rootView.findViewById(ResourceIds.CHECK_BOX);
		label = rootView.findViewById(ResourceIds.LABEL);

		label.setOnClickListener(clickListener);
		rootView.setOnClickListener(clickListener);

		CompatUtils.invalidateIfSupported(rootView);
	}

	public boolean isChecked()
	{
		return checkBox.isChecked();
	}

	public void setChecked(boolean checked)
	{
		checkBox.setChecked(checked);
	}

	public void setLabelText(int textResId)
	{
		label.setText(textResId);
	}

	public View.OnClickListener clickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Flips whatever state the checkbox currently holds, so each click on the label or the
			// root toggles it once.
			checkBox.setChecked(!checkBox.isChecked());
		}
	};
}
