/*
 * Lets the user pick one licence from a list passed in the fragment arguments and start its
 * activation. onCreate reads the list and the wizard flag using the keys written by
 * createArguments. onViewCreated sets up the bottom bar with Activate disabled and a Skip button,
 * then builds one row per licence and preselects the licence with the latest expiry. selectLicense
 * keeps selectedView and selectedLicense together and enables Activate. Activate sends event 10
 * with the chosen licence, Skip goes to step -1, and the key-activation link goes to step 2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectLicenseFragment extends BaseDialogFragment
		implements ScreenContract, ViewFactory3, ToolbarContract
{
	/**
	 * Assigned in onCreate and empty when the arguments carry no list.
	 */
	public List<ExpiringValue> licenses;
	// view with currently selected license
	public ViewGroup selectedView;
	public ExpiringValue selectedLicense;
	public boolean wizardCompleted;

	public SelectLicenseFragment()
	{
	}

	/**
	 * Creates bundle for this fragment from list of licenses and wizard state flag.
	 * @param licenses List of licenses.
	 * @param wizardCompleted true if the startup wizard is already completed.
	 * @return Bundle for this fragment.
	 */
	public static Bundle createArguments(List<ExpiringValue> licenses, boolean wizardCompleted)
	{
		Bundle b = new Bundle();
		BundleUtils.putTypedList(b, "licenses", new TypedList<ExpiringValue>(ExpiringValue.class, licenses));
		// The key must match the one read in onCreate.
		b.putBoolean("BUNDLE_KEZ_STARTUP_WIZARD_COMPLETED", wizardCompleted);
		return b;
	}

	private void onActivateLinkClicked(View view)
	{
		goToStep(2);
	}

	private void onLicenseItemClicked(ExpiringValue license, ViewGroup itemView, View view)
	{
		selectLicense(license, itemView);
	}

	private void onActivateClicked(View view)
	{
		navigateToActivation();
	}

	private void onSkipClicked(View view)
	{
		goToStep(-1);
	}

	public final void navigateToActivation()
	{
		// Activate is only enabled after selectLicense, so a tap on that button always sends a
		// non-null licence.
		sendEvent(10, this.selectedLicense);
	}

	public final void showActivateWithKeyLink()
	{
		View pageLayout = getRootView();
		TextView link = (TextView)pageLayout.findViewById(R.id.activate_with_license_key_link);
		link.setVisibility(View.VISIBLE);
		link.setOnClickListener(view -> onActivateLinkClicked(view));
	}

	public void populateLicenseList(View rootView)
	{
		ViewGroup listLayout = rootView.findViewById(R.id.list_layout);
		Calendar now = Calendar.getInstance();

		ExpiringValue bestLicense = null;
		ViewGroup bestLicenseView = null;
		LayoutInflater inflater = LayoutInflater.from(this.getContext());

		for (ExpiringValue license : licenses)
		{
			// Passing the parent with attachToRoot false gives the row the parent's layout params
			// and returns the row itself, which is then added by hand.
			ViewGroup licenseView = (ViewGroup)inflater.inflate(R.layout.myeset_license_list_item, listLayout, false);

			licenseView.setOnClickListener(view -> onLicenseItemClicked(license, licenseView, view));

			listLayout.addView(licenseView);

			TextView nameLabel = (TextView)licenseView.findViewById(R.id.name);
			nameLabel.setText(license.getValue());

			TextView expirationDateLabel = licenseView.findViewById(R.id.expiration_date);

			// For an expired licence, both the date and its caption are hidden.
			if (license.isExpired())
			{
				TextView textView = licenseView.findViewById(R.id.expiration_date_label);
				textView.setVisibility(View.GONE);
				expirationDateLabel.setVisibility(View.GONE);
			} else
			{
				// format expiration date according to current locale
				long time = license.getExpiryTime();
				Date date = new Date(time);
				// Uses the default locale's medium date style.
				DateFormat format = SimpleDateFormat.getDateInstance();
				expirationDateLabel.setText(format.format(date));
			}

			// The strict comparison keeps the earlier row on ties: with expiry times 100, 300, 300
			// the second row wins. Expired licences still compete, and an empty list selects
			// nothing, so Activate stays disabled.
			if (bestLicense == null || bestLicense.getExpiryTime() < license.getExpiryTime())
			{
				bestLicense = license;
				bestLicenseView = licenseView;
			}
		}

		if (bestLicense != null)
		{
			selectLicense(bestLicense, bestLicenseView);
		}
	}

	public final void selectLicense(ExpiringValue license, ViewGroup licenseView)
	{
		// Clears the old row's highlight so only one row is shown as selected.
		if (selectedView != null)
			selectedView.setSelected(false);

		selectedView = licenseView;
		selectedLicense = license;
		licenseView.setSelected(true);
		ButtonBarHost bottomBar = (ButtonBarHost)getBottomBar();
		bottomBar.getRightButton().setEnabled(true);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		((ActionBarView)getTopBar()).setTitle(R.string.myeset_actionbar_title);
		ActionBarView toolbar = (ActionBarView)getTopBar();

		ButtonBarHost bottomBar = (ButtonBarHost)getBottomBar();
		//set up right button "Activate"
		bottomBar.setRightButtonText(R.string.activation_activate);
		bottomBar.setRightClickListener(view1 -> onActivateClicked(view1));
		// Must come before populateLicenseList, which can enable the button through its
		// preselection. Disabling it afterwards would leave Activate off despite a selected
		// licence.
		bottomBar.getRightButton().setEnabled(false);
		bottomBar.setLeftButtonText(R.string.common_skip);
		bottomBar.setLeftClickListener(view1 -> onSkipClicked(view1));
		populateLicenseList(view);

		//show "Activate with license key" link, if it is wizard
		if(!wizardCompleted)
			showActivateWithKeyLink();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		// Deserialize and store arguments
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		TypedList<ExpiringValue> licenses = new TypedList<ExpiringValue>(ExpiringValue.class);
		if (arguments.containsKey("licenses"))
		{
			BundleUtils.readTypedList(arguments, "licenses", licenses);
		}
		// Defaults to true when the flag is absent, which hides the key-activation link.
		wizardCompleted = arguments.getBoolean("BUNDLE_KEZ_STARTUP_WIZARD_COMPLETED", true);

		this.licenses = licenses;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.myeset_select_license_page;
	}

	@Override
	public ViewGroup createView(Context context) {
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
	}
}
