/*
 * Base dialog that lists the options from a subclass-supplied adapter as radio buttons. onCreate
 * creates the adapter, and onViewCreated fills the group and checks the preselected id. A click
 * reports result -1 with the picked id, then dismisses the dialog 400 ms later if it is still
 * started. Cancelling reports result 0 with no data.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.authorization.gui.pages.PageAuthorizationHandler;
import com.quanorix.ems2.megafon.R;

public abstract class OptionPickerDialog extends BaseDialogFragment2 implements NavigationTarget {

	/**
	 * Bundle keys: the picked id goes into the result bundle, and the preselected id goes into the
	 * arguments.
	 */
	public static String KEY_ITEM_PICKED = "KEY_ITEM_PICKED";
	public static String KEY_ITEM_PRESELECTED = "KEY_ITEM_PRESELECTED";

	public RadioGroup radioGroup;
	public OptionListAdapter optionAdapter;

	public void setTitle(int titleResource) {
		View view = getView();

		if (view != null) {
			((TextView) view.findViewById(R.id.title)).setText(titleResource);
		}
		else {
			Logger2.logDebug(OptionPickerDialog.class,"${98}");
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		radioGroup = view.findViewById(R.id.list);
		populateOptions();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new PageAuthorizationHandler(getTargetClass(), this);
		optionAdapter = createAdapter();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		onResult(0, null);
	}

	public final void populateOptions() {
		// With no preselection, -1 reaches check, and RadioGroup treats that as clearing the
		// selection. requireArguments throws if no arguments were ever set.
		final int itemPreselected = requireArguments().getInt(KEY_ITEM_PRESELECTED, -1);

		for (Object option : optionAdapter.getItems()) {
			int id = optionAdapter.getItemId(option);

			RadioButton radioButton = new RadioButton(getContext());
			// The view id is the adapter's item id, so onOptionClicked reads the chosen item
			// straight from the clicked button. Duplicate ids would make the group's checks
			// ambiguous.
			radioButton.setId(id);
			radioButton.setMinHeight(ResourceUtils.getDimension(R.dimen.aura_radio_button_min_height));
			radioButton.setText(option.toString());
			radioButton.setOnClickListener(this::onOptionClicked);
			radioGroup.addView(radioButton);
		}

		radioGroup.check(itemPreselected);
	}

	private void onOptionClicked(View view) {
		selectOption(view.getId());
	}

	public final void selectOption(int itemId) {
		final Bundle result = new Bundle();
		result.putInt(KEY_ITEM_PICKED, itemId);
		onResult(-1, result);

		// The result is sent immediately, but dismissal waits 400 ms. The lifecycle check then
		// skips dismiss if the dialog has dropped below STARTED in the meantime.
		radioGroup.postDelayed(this::dismissWhenStarted, 400);
	}

	private void dismissWhenStarted() {
		if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
			dismiss();
		}
	}

	public abstract OptionListAdapter createAdapter();

	public void setDescription(int descriptionResource) {
		View view = getView();

		if (view != null) {
			TextView textView = view.findViewById(R.id.description);
			textView.setText(descriptionResource);
			textView.setVisibility(View.VISIBLE);

		}
		else {
			Logger2.logDebug(OptionPickerDialog.class, "${99}");
		}
	}

	public void setPreselectedItem(int itemId) {
		final Bundle extras = new Bundle();
		extras.putInt(KEY_ITEM_PRESELECTED, itemId);
		// Replaces the whole arguments bundle, so any earlier arguments are lost. It must run
		// before populateOptions reads the key.
		setArguments(extras);

	}

	// --- NavigationTarget implementation ---
	@Override
	public Class getTargetClass() {
		return ActionDefaults.defaultTarget(this);
	}

	@Override
	public SessionScope getCallbacks() {
		return ActionDefaults.defaultScope(this);
	}

	@Override
	public ActionRequest getFlow() {
		return ActionDefaults.defaultAccess(this);
	}


	@Override
	public int getLayoutId() {
		return R.layout.option_picker_dialog;
	}
}
