package com.quanorix.commongui.gui.controls.fragments;

import unnamed.BaseDialogFragment;

/**
 * Class giving ability to apply format for the numbers values in the NumberPicker
 */

public class NumberPickerFormatter
	extends BaseDialogFragment
	implements NumberPicker.Formatter
{

	/**
	 * Interface used as callback for value changed event
	 */
	public interface ValueChangeListener
	{
		/**
		 * Receives the picker whose value changed.
		 */
		public void onValueChanged(NumberPickerFormatter p_picker);
	}
}
