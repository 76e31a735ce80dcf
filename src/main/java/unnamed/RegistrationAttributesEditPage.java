/*
 * Shows a registration form whose fields are switched on per attribute from the view model, checks
 * text fields against regex patterns, and saves what was entered. onCreatePage obtains the view
 * model, the country provider and a fresh ActionQueue. onViewCreatedPage then sets up the toolbar,
 * and bindViews tags each view with its FormField and hides everything. bindAttributes adds
 * bindings and reveals the visible fields and their groups, and the bindings' validity drives the
 * register button. A register click goes through collectAttributes and saveEntries, then finishes
 * the page with result -1.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.gui.aura.custom_views.AuraSpinner;
import com.quanorix.ems2.megafon.R;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class RegistrationAttributesEditPage extends BaseDialogFragment implements ScreenContract, ToolbarContract, ViewFactory3 {

	/**
	 * These three are assigned in onCreatePage and must exist before onViewCreatedPage, which
	 * binds views against them.
	 */
	public SettingsListStore viewModel;
	public CountryProvider countryProvider;
	public ActionQueue bindings;
	public AuraSpinner<Countries.Country> countrySpinner;
	public AuraEditText firstNameField;
	public AuraEditText lastNameField;
	public AuraEditText companyField;
	public AuraEditText emailField;
	public AuraEditText phoneField;
	public AuraEditText address1Field;
	public AuraEditText address2Field;
	public AuraEditText cityField;
	public AuraEditText zipField;
	public AuraEditText stateField;
	public AuraEditText noteField;

	public CheckBox confirmLicenseChangesCheck;
	public CheckBox confirmNewsCheck;
	/**
	 * Stays null until the spinner reports a selection, and collectAttributes then falls back to
	 * the provider's current country.
	 */
	public Countries.Country selectedCountry;
	public View nameGroup;
	public View companyGroup;
	public View otherGroup;
	public View countryLabel;

	/**
	 * Membership in these three lists decides which container getGroupFor returns; a FormField in
	 * none of them has no group.
	 */
	public final List<FormField> nameFields = Arrays.asList(FormField.FNAME, FormField.LNAME);
	public final List<FormField> companyFields = Arrays.asList(FormField.COMPANY_NAME, FormField.EMAIL, FormField.CONFIRM_EMAIL,
		FormField.PNUMB, FormField.ADDRESS1, FormField.ADDRESS2, FormField.CITY,
		FormField.ZIP, FormField.STATE, FormField.NOTE
	);
	public final List<FormField> consentFields = Arrays.asList(FormField.CONFIRM_LICENSE_CHANGES_EMAIL_NOTIFICATIONS, FormField.CONFIRM_EMAIL_NEWS);
	/**
	 * Filled by bindViews with every tagged input view; it is null before that, so the lookup and
	 * hide methods need bindViews to have run.
	 */
	public View[] fieldViews;
	public final AuraSpinner.SelectionListener<Countries.Country> countryListener = new AuraSpinner.SelectionListener<Countries.Country>() {
		@Override
		public void onSelected(Countries.Country item) {
			selectedCountry = item;
		}
	};

	/**
	 * @param pattern string in regex format
	 */
	public static StringValidator<String> createPatternValidator(String pattern) {
		return s -> matchesPattern(pattern, s);
	}

	public static boolean matchesPattern(String pattern, String string) {
		// Pattern.matches tests the entire string: with "[0-9]+", "123" passes but "12a" fails. A
		// blank pattern short-circuits to true.
		return StringUtils.isBlank(pattern) || Pattern.matches(pattern, string);
	}

	private void onRegisterClick(View view) {
		submitAttributes();
	}

	/**
	 * COUNTRY is checked first and maps to its label view rather than a group container; the lists
	 * are then tried in order.
	 */
	public final View getGroupFor(FormField type) {

		if (type == FormField.COUNTRY) {
			return countryLabel;
		}

		if (nameFields.contains(type)) {
			return nameGroup;
		}

		if (companyFields.contains(type)) {
			return companyGroup;
		}

		if (consentFields.contains(type)) {
			return otherGroup;
		}

		return null;
	}

	public final View findFieldView(FormField attributeType) {
		for (View view : fieldViews) {
			// Fields are matched by the FormField tag set in bindViews, so this must only run
			// after bindViews has filled fieldViews. Otherwise the loop fails on a null array.
			if (view.getTag().equals(attributeType)) {
				return view;
			}
		}
		// No view carries this tag; callers treat null as "skip this attribute".
		return null;
	}

	public SettingsListStore getViewModel() {
		return viewModel;
	}

	/**
	 * Walks the view model's attributes in their own order and skips hidden ones and those with no
	 * tagged view. A checkbox yields "1" or "0", a text field its raw text, and the country
	 * spinner the ISO code of the chosen country. A spinner with any type other than COUNTRY adds
	 * nothing.
	 */
	public final List<Pair<FormField, String>> collectAttributes() {
		List<Pair<FormField, String>> result = new LinkedList<>();
		for (RegistrationAttribute entries : viewModel.getAttributes()) {
			if (!entries.isVisible()) {
				continue;
			}
			FormField attribute = entries.getType();
			View view = findFieldView(attribute);
			if (view == null) {
				Logger2.logDebug(RegistrationAttributesEditPage.class, "${668}", entries.getType(),
					"${669}");
				continue;
			}

			if (view instanceof CheckBox) {
				result.add(new Pair<>(attribute, ((CheckBox) view).isChecked() ? "1" : "0"));
			} else if (view instanceof AuraEditText) {
				result.add(new Pair<>(attribute, ((AuraEditText) view).getText().toString()));
			} else if (view instanceof AuraSpinner) {
				if (attribute == FormField.COUNTRY) {
					// With no selection yet, this uses the same country the spinner was
					// preselected with in bindAttribute.
					Countries.Country country = selectedCountry == null ? countryProvider.getCurrentCountry() : selectedCountry;
					result.add(new Pair<>(attribute, country.getIsoCode()));
				}
			}
		}

		return result;
	}

	public void applyAttributeVisibility(View view, RegistrationAttribute attribute) {
		setGroupVisibility(view, attribute.getType(), attribute.isVisible());
	}

	/**
	 * Groups are only made visible again by setGroupVisibility, so passing true keeps every
	 * container hidden until a visible field needs it.
	 */
	public final void hideAllFields(boolean includeGroups) {
		for (View viewField : fieldViews) {
			viewField.setVisibility(View.GONE);
		}

		if (includeGroups) {
			nameGroup.setVisibility(View.GONE);
			companyGroup.setVisibility(View.GONE);
			otherGroup.setVisibility(View.GONE);
			countryLabel.setVisibility(View.GONE);
		}
	}

	/**
	 * Attributes with no matching view are skipped. Every view in fieldViews is one of the three
	 * checked types, so each found view gets bound.
	 */
	public void bindAttributes() {
		List<RegistrationAttribute> attributes = viewModel.getAttributes();
		for (RegistrationAttribute attribute : attributes) {
			View view = findFieldView(attribute.getType());
			if (view == null) {
				continue;
			}

			if (view instanceof AuraEditText || view instanceof AuraSpinner || view instanceof CheckBox) {
				bindAttribute(view, attribute);
			}
		}
	}

	/**
	 * The tags set here are the only link between a FormField and its view for findFieldView. The
	 * method ends by hiding everything, so only attributes marked visible reappear.
	 */
	public final void bindViews(View root) {
		firstNameField = root.findViewById(R.id.activation_first_name);
		firstNameField.setTag(FormField.FNAME);
		lastNameField = root.findViewById(R.id.activation_last_name);
		lastNameField.setTag(FormField.LNAME);
		companyField = root.findViewById(R.id.activation_company);
		companyField.setTag(FormField.COMPANY_NAME);
		emailField = root.findViewById(R.id.activation_email);
		emailField.setTag(FormField.EMAIL);

		phoneField = root.findViewById(R.id.activation_pnumb);
		phoneField.setTag(FormField.PNUMB);
		address1Field = root.findViewById(R.id.activation_address1);
		address1Field.setTag(FormField.ADDRESS1);
		address2Field = root.findViewById(R.id.activation_address2);
		address2Field.setTag(FormField.ADDRESS2);

		cityField = root.findViewById(R.id.activation_city);
		cityField.setTag(FormField.CITY);
		zipField = root.findViewById(R.id.activation_zip);
		zipField.setTag(FormField.ZIP);
		countrySpinner = root.findViewById(R.id.country_spinner);
		countrySpinner.setTag(FormField.COUNTRY);
		// Keeps selectedCountry in step with the user's pick for collectAttributes.
		countrySpinner.addSelectionListener(countryListener);
		stateField = root.findViewById(R.id.activation_state);
		stateField.setTag(FormField.STATE);

		noteField = root.findViewById(R.id.activation_note);
		noteField.setTag(FormField.NOTE);
		confirmLicenseChangesCheck = root.findViewById(R.id.activation_confirm_license_changes_email_notifications);
		confirmLicenseChangesCheck.setTag(FormField.CONFIRM_LICENSE_CHANGES_EMAIL_NOTIFICATIONS);

		confirmNewsCheck = root.findViewById(R.id.activation_confirm_email_news);
		confirmNewsCheck.setTag(FormField.CONFIRM_EMAIL_NEWS);

		nameGroup = root.findViewById(R.id.name_group);
		companyGroup = root.findViewById(R.id.company_info_group);
		otherGroup = root.findViewById(R.id.other_group);
		countryLabel = root.findViewById(R.id.country_label);

		// findFieldView scans this array in order and returns the first view whose tag matches.
		fieldViews = new View[] {
			firstNameField, lastNameField, companyField, emailField, phoneField,
			address1Field, address2Field, cityField, zipField, countrySpinner,
			stateField, noteField, confirmLicenseChangesCheck, confirmNewsCheck
		};

		hideAllFields(true);
	}

	/**
	 * A text field gets a validating TextWatcherBinding built from the attribute's pattern. A
	 * spinner gets a SpinnerBinding, and if it is the country spinner it also gets an adapter over
	 * all countries with the provider's current country preselected. A checkbox gets no binding.
	 */
	public final void bindAttribute(View view, RegistrationAttribute attribute) {
		if (view instanceof AuraEditText) {
			bindings.add(new TextWatcherBinding((AuraEditText) view, createPatternValidator(attribute.getPattern())));
		} else if (view instanceof AuraSpinner) {
			if (attribute.getType() == FormField.COUNTRY) {
				List<Countries.Country> countries = Countries.getAll();
				Countries.Country currentCountry = countryProvider.getCurrentCountry();
				AuraSpinner<Countries.Country> auraSpinner = (AuraSpinner<Countries.Country>) view;

				CountryAdapter< Countries.Country> spinnerAdapter = new CountryAdapter<Countries.Country>(getPageContext(), countries) {
					@Override
					public String getLabel(Countries.Country item) {
						return item.toString();
					}
				};

				auraSpinner.setAdapter(spinnerAdapter);
				auraSpinner.setSelectedItem(currentCountry);
			}
			bindings.add(new SpinnerBinding((AuraSpinner<?>) view));
		} else if (view instanceof CheckBox) {

		}

		// Show or hide the field and its group.
		applyAttributeVisibility(view, attribute);
	}

	public final void submitAttributes() {
		viewModel.saveEntries(collectAttributes());
		// Finishes the page by passing -1 to DeviceAdminHelper2.finishWithResult, so a successful
		// save reuses the error path as its close.
		showError(-1);
	}

	@Override
	public void onClose() {
		DeviceAdminHelper2.cancel(this);
	}

	@Override
	public boolean isBusy() {
		return DeviceAdminHelper2.hasDialogFragment(this);
	}

	@Override
	public void showError(int messageResId) {
		DeviceAdminHelper2.finishWithResult(this, messageResId);
	}

	@Override
	public int getLayoutId() {
		return R.layout.registration_attributes_edit_page;
	}

	@Override
	public void onViewCreatedPage(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreatedPage(view, savedInstanceState);
		((ActionBarView)getView()).setTitle(R.string.activation_register_license);
		((ActionBarView) getView()).getBackButton().setVisibility(View.GONE);
		((ButtonBarHost) getToolbarContainer()).setLeftButtonVisible(false);
		((ButtonBarHost) getToolbarContainer()).setRightButtonVisible(true);
		((ButtonBarHost) getToolbarContainer()).setRightButtonText(R.string.activation_register);
		((ButtonBarHost) getToolbarContainer()).setRightClickListener(this::onRegisterClick);
		bindViews(view);
		bindAttributes();
		// Runs after bindAttributes so that it observes every binding; refresh then pushes the
		// current validity to the register button.
		bindings.observeValidity(((ButtonBarHost) getToolbarContainer()).getRightButton()::setEnabled);
		bindings.refresh();
		LocaleUtils.applyLegacyRtl(view);
	}

	/**
	 * Showing a field also shows its group, but hiding a field never hides the group, because
	 * other fields may share it. For example, with FNAME hidden and LNAME visible, nameGroup ends
	 * up visible.
	 */
	public void setGroupVisibility(View childView, FormField attribute, boolean visible) {
		if (visible) {
			View group = getGroupFor(attribute);
			if (group != null) {
				group.setVisibility(View.VISIBLE);
			}
		}
		childView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPageResult(int operationId, Object result) {
		DeviceAdminHelper2.sendResult(this, operationId, result);
	}

	@Override
	public void onCreatePage(@Nullable Bundle savedInstanceState) {
		super.onCreatePage(savedInstanceState);
		viewModel = getViewModel(SettingsListStore.class);
		countryProvider = obtainViewModel(CountryProvider.class);
		bindings = new ActionQueue();
	}

	@Override
	public void restoreState(Bundle savedInstanceState) {
		DeviceAdminHelper2.saveState(this, savedInstanceState);
	}

	@Override
	public boolean hasPendingState() {
		return DeviceAdminHelper2.canHandleBack(this);
	}

	@Override
	public ViewGroup createView(Context context) {
		return ActivityProvider.newView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return ActivityProvider.newPresenter(this, context);
	}

	@Override
	public ViewGroup createFooterContainer(Context context) {
		return PageContentHelper.newFooterContainer(this, context);
	}

	@Override
	public ButtonBarHost createPageHost(Context context) {
		return PageContentHelper.newPageHost(this, context);
	}

	@Override
	public ViewGroup getView() {
		return ContentContainerHelper.resolveView(this);
	}

	@Override
	public ViewGroup getToolbarContainer() {
		return ContainerProvider.resolveToolbarContainer(this);
	}

}
