/*
 * Debug page where a tester picks an experiment and a variant from two selectors and, on Save,
 * triggers the matching dialog or notification with the chosen variant. onViewCreated builds both
 * selectors from hard-coded lists, each preselecting its first entry, then wires the save button
 * to applySelectedDebugAction. That method dispatches on the experiment name string, so the names
 * added in fillExperimentOptions must match the switch cases character for character.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class DebugAbTestingPage extends BasePage {

	/**
	 * Assigned only in setupExperimentSelector during onViewCreated, so it is null before the view
	 * exists and getExperimentName would fail then.
	 */
	public TextViewPresenter<String> experimentSelector;
	public TextViewPresenter<String> variantSelector;


	@Override
	public int getLayoutId() {
		return R.layout.debug_ab_testing_layout;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((ActionBarView) getActionBarView()).setTitle(R.string.debug_ab_testing);
		fillExperimentOptions();
		fillVariantOptions();
		view.findViewById(R.id.save_button).setOnClickListener(this::onSaveClicked);
	}

	private void onSaveClicked(View view) {
		applySelectedDebugAction();
	}

	public final String getExperimentName() {
		return experimentSelector.getValue();
	}

	public final String getVariantName() {
		return variantSelector.getValue();
	}

	public final void applySelectedDebugAction() {
		String experimentName = getExperimentName();
		// Only three of the seven listed experiments have a case; the other four fall to the empty
		// default, so Save does nothing for them.
		switch (experimentName) {
			case "Upgrade to premium different pages":
				new UpgradePremiumDialog().show(getVariantName());
				// Besides the dialog, a purchase page built from the debug page component's source
				// is pushed onto navigation, but only when the factory returns one.
				BaseDialogFragment purchaseFragment = PurchaseFragmentFactory.createFragment(
						findComponent(DebugPageComponent.class).getPageSource(),
						"Debug AB testing page");
				if (purchaseFragment != null) {
					getNavigation().pushFragment(purchaseFragment);
				}
				break;
			case "Manual update dialog":
				new ManualUpdateDialog().show(getVariantName());
				break;
			case "Expired notification text":
				// For this experiment the variant name is passed on as the notification text, not
				// shown in a dialog.
				debugInfoProvider.reportError(getVariantName());
				break;
			default:
		}
	}

	public final void setupExperimentSelector(List<String> items) {
		experimentSelector = new TextViewPresenter<>();
		experimentSelector.bindView(getRootView().findViewById(R.id.ab_experiment_selector));
		experimentSelector.setItems(items);
		experimentSelector.setHintRes(R.string.common_choose_one);
		// Position 0 opens the page with the first list entry chosen, e.g. "Upgrade to premium
		// different pages" or "Default".
		experimentSelector.setSelectedPosition(0);
	}

	public final void setupVariantSelector(List<String> items) {
		variantSelector = new TextViewPresenter<>();
		variantSelector.bindView(getRootView().findViewById(R.id.ab_variant_selector));
		variantSelector.setItems(items);
		variantSelector.setHintRes(R.string.common_choose_one);
		variantSelector.setSelectedPosition(0);
	}

	public final void fillExperimentOptions() {
		List<String> experiments = new ArrayList<>();
		experiments.add("Upgrade to premium different pages");
		experiments.add("Manual update dialog");
		experiments.add("Dashboard button color");
		experiments.add("Dashboard button text");
		experiments.add("PS upgrade description");
		experiments.add("Expired notification text");
		experiments.add("PS upgrade icon");
		setupExperimentSelector(experiments);
	}

	public final void fillVariantOptions() {
		List<String> variants = new ArrayList<>();
		variants.add("Default");
		variants.add("Variant_A");
		variants.add("Variant_B");
		variants.add("Variant_C");
		variants.add("Variant_D");
		variants.add("Variant_E");
		setupVariantSelector(variants);
	}
}
