/*
 * Provides a debug screen that writes mock license files and shows the license state that results.
 * onViewCreated binds the views, moves the calendar forward by 30 days, fills the two selectors
 * and the checkbox, and then renders the current license. Each preset button runs
 * applyLicenseType, and the Save button builds a license from the two selections. Both paths turn
 * on trial mode in the controller, write the license through activateLicense, post the
 * special-offer settings, refresh the labels and then show or hide the original-license button.
 * The calendar and the two selected strings are shared between the selector callbacks, the date
 * picker and the license builders.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.ems2.megafon.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class LicenseDebugFragment extends BaseDialogFragment implements PageViewFactory {

    /**
     * Assigned in onCreate; every handler and refresh method reads it, so none of them can run
     * before onCreate.
     */
    public LicenseController licenseViewModel;

    public TextView licenseView;
    public TextView licenseTypeView;
    public TextView publicIdView;
    public TextView expirationDateView;
    public TextView expirationWarningView;
    public TextView statusView;
    public TextView productCodeView;
    public TextView productNameView;
    public TextView customerEmailView;
    public TextView licenseIdView;
    public TextView virtualView;
    public TextView seatView;
    public View settingsView;
    public SelectableTextItem<String> subscriptionTypeSpinner;
    public CheckBox specialOfferCheckBox;
    public TextView dateSpinner;
    public DatePickerDialogFragment datePicker;
    public Button originalLicenseButton;
    /**
     * Holds the expiration date that the user picked; updateDateText mirrors it into dateSpinner,
     * and that text is what gets written into the license.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Holds the display string of the chosen license type, which is later matched against the same
     * resource strings to derive the plan, type name and code; setupLicenseSelector resets it to
     * the free label.
     */
    public String selectedLicenseType = ResourceUtils.getString(R.string.debug_license_free);
    /**
     * Holds the display string of the chosen renewal period; getRenewalMonths maps it to a month
     * count.
     */
    public String selectedRenewal = ResourceUtils.getString(R.string.debug_renew_every_month);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        licenseViewModel = getViewModel(LicenseController.class);
    }

    /**
     * Index 0 is the "choose one" prompt, so picking it keeps the previous type. Visibility 0 is
     * VISIBLE and 8 is GONE, which means the renewal spinner only shows while the subscription
     * type is selected.
     */
    private void onLicenseTypeSelected(int i, String str) {
        if (i != 0) {
            this.selectedLicenseType = str;
            this.subscriptionTypeSpinner.setTextVisibility(this.selectedLicenseType.equals(ResourceUtils.getString(R.string.debug_license_subscription)) ? 0 : 8);
        }
    }

    /**
     * Checking the box hides both the settings block and the special-offer checkbox (GONE), and
     * unchecking shows them again; the checkbox's checked state itself is left as it was.
     */
    private void onRemoveAllLicensesChanged(CompoundButton compoundButton, boolean z) {
        int i = 8;
        this.settingsView.setVisibility(z ? 8 : 0);
        CheckBox checkBox = this.specialOfferCheckBox;
        if (!z) {
            i = 0;
        }
        checkBox.setVisibility(i);
    }

    /**
     * As with the type selector, index 0 is the prompt and is ignored, so selectedRenewal always
     * keeps a real option.
     */
    private void onRenewalSelected(int i, String str) {
        if (i != 0) {
            this.selectedRenewal = str;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ActionBarView) getHeaderView()).setTitle(R.string.debug_license);
        this.licenseView = (TextView) view.findViewById(R.id.license);
        this.licenseTypeView = (TextView) view.findViewById(R.id.license_type);
        this.publicIdView = (TextView) view.findViewById(R.id.license_public_id);
        this.expirationDateView = (TextView) view.findViewById(R.id.license_expiration_date);
        this.expirationWarningView = (TextView) view.findViewById(R.id.license_expiration_warning);
        this.statusView = (TextView) view.findViewById(R.id.license_status);
        this.productCodeView = (TextView) view.findViewById(R.id.license_product_code);
        this.productNameView = (TextView) view.findViewById(R.id.license_product_name);
        this.customerEmailView = (TextView) view.findViewById(R.id.license_customer_email);
        this.licenseIdView = (TextView) view.findViewById(R.id.license_id);
        this.virtualView = (TextView) view.findViewById(R.id.license_virtual);
        this.seatView = (TextView) view.findViewById(R.id.license_seat);
        this.settingsView = view.findViewById(R.id.license_settings);
        TextView textView = (TextView) view.findViewById(R.id.license_selector);
        this.dateSpinner = (TextView) view.findViewById(R.id.date_spinner);
        this.specialOfferCheckBox = (CheckBox) view.findViewById(R.id.activate_special_offer);
        this.originalLicenseButton = (Button) view.findViewById(R.id.original_license_button);
        Button button = (Button) view.findViewById(R.id.btn_perform_get_license);
        view.findViewById(R.id.btn_free_lic_screen).setOnClickListener(v -> onFreeClick(v));
        view.findViewById(R.id.btn_trial_lic_screen).setOnClickListener(v -> onTrialClick(v));
        view.findViewById(R.id.btn_premium_lic_screen).setOnClickListener(v -> onPremiumClick(v));
        view.findViewById(R.id.btn_ar_lic_screen).setOnClickListener(v -> onAutoRenewalClick(v));
        view.findViewById(R.id.btn_subscription_lic_screen).setOnClickListener(v -> onSubscriptionClick(v));
        view.findViewById(R.id.save_button).setOnClickListener(v -> onSaveClick(v));
        textView.setOnClickListener(v -> onLicenseSelectorClick(v));
        this.dateSpinner.setOnClickListener(v -> onDateClick(v));
        this.originalLicenseButton.setOnClickListener(v -> onOriginalLicenseClick(v));
        button.setOnClickListener(v -> onGetLicenseClick(v));
        // default expiration date: 30 days from now
        this.calendar.setTimeInMillis(this.calendar.getTimeInMillis() + 2592000000L);
        // Writes the date text before any license is built, because getDateText reads the label
        // and not the calendar.
        updateDateText();
        // The selectors are set up after the date so that refreshLicenseInfo and
        // updateOriginalButton show the stored license state as soon as the page opens.
        setupLicenseSelector(view);
        setupSubscriptionSpinner(view);
        setupRemoveAllCheckBox(view);
        refreshLicenseInfo();
        updateOriginalButton();
    }

    private void onFreeClick(View view) {
        applyLicenseType(LicenseType.FREE);
    }

    private void onTrialClick(View view) {
        applyLicenseType(LicenseType.TRIAL);
    }

    private void onPremiumClick(View view) {
        applyLicenseType(LicenseType.PREMIUM);
    }

    private void onAutoRenewalClick(View view) {
        applyLicenseType(LicenseType.AUTO_RENEWAL);
    }

    private void onSubscriptionClick(View view) {
        applyLicenseType(LicenseType.SUBSCRIPTION);
    }

    /**
     * activateTrial runs before the write so that the mock file takes effect, and finishActivation
     * runs last, after the labels have been refreshed from the new state.
     */
    private void onSaveClick(View view) {
        this.licenseViewModel.activateTrial();
        activateSelected();
        saveLicenseDetails();
        refreshLicenseInfo();
        updateOriginalButton();
        this.licenseViewModel.finishActivation();
        Toast.makeText(requireContext(), ResourceUtils.getText(R.string.debug_mocked_license_loaded), 0).show();
    }

    /**
     * A tap on the selector label applies the subscription preset straight away, just as the
     * subscription button does.
     */
    private void onLicenseSelectorClick(View view) {
        applyLicenseType(LicenseType.SUBSCRIPTION);
    }

    private void onDateClick(View view) {
        showDatePicker();
    }

    /**
     * Undoes the mock by deactivating trial mode, so the button hides itself and the labels show
     * the real license again; cancelNotification also clears any pending notification.
     */
    private void onOriginalLicenseClick(View view) {
        this.licenseViewModel.deactivateTrial();
        updateOriginalButton();
        refreshLicenseInfo();
        this.licenseViewModel.finishActivation();
        this.licenseViewModel.cancelNotification();
        Toast.makeText(requireContext(), ResourceUtils.getText(R.string.debug_original_license_loaded), 0).show();
    }

    private void onGetLicenseClick(View view) {
        showSeatIdDialog();
    }

    /**
     * Calendar.set(year, month, day) leaves the time-of-day fields alone, so the stored time keeps
     * whatever hour it had before; the picker's arguments are passed through as they arrive.
     */
    private void onDateSet(int i, int i2, int i3) {
        this.calendar.set(i, i2, i3);
        updateDateText();
    }

    public final void updateOriginalButton() {
        setOriginalButtonVisible(this.licenseViewModel.isTrialActive());
    }

    /**
     * Only visible while trial mode is active, which is the only state in which there is an
     * original license to restore.
     */
    public final void setOriginalButtonVisible(boolean z) {
        if (z) {
            this.originalLicenseButton.setVisibility(0);
        } else {
            this.originalLicenseButton.setVisibility(8);
        }
    }

    public enum LicenseType {
        FREE,
        TRIAL,
        PREMIUM,
        AUTO_RENEWAL,
        SUBSCRIPTION
    }

    /**
     * Each preset maps to a plan, a type name and a code that becomes the builder's seat count.
     * FREE gives FREE, "FULL_PAID" and 0. TRIAL gives PREMIUM, "TRIAL" and 0. PREMIUM gives
     * PREMIUM, "FULL_PAID" and 0. AUTO_RENEWAL uses code 8 and SUBSCRIPTION uses code 16. The
     * flags argument is always 0.
     */
    public final void applyLicenseType(LicenseType licenseType) {
        LicensePlan plan = LicensePlan.PREMIUM;
        String str = "FULL_PAID";
        int i = 0;
        int i2 = 0;
        this.licenseViewModel.activateTrial();
        switch (licenseType) {
            case FREE:
                activateLicense(LicensePlan.FREE, str, i, i2, getDateText());
                break;
            case TRIAL:
                activateLicense(plan, "TRIAL", i, i2, getDateText());
                break;
            case PREMIUM:
                activateLicense(plan, str, i, i2, getDateText());
                break;
            case AUTO_RENEWAL:
                activateLicense(plan, str, 8, i2, getDateText());
                break;
            case SUBSCRIPTION:
                activateLicense(plan, str, 16, i2, getDateText());
                break;
        }
        // Runs after the write, so the posted settings, the refreshed labels and the button state
        // all match the new mock license.
        saveLicenseDetails();
        refreshLicenseInfo();
        updateOriginalButton();
        Toast.makeText(requireContext(), ResourceUtils.getText(R.string.debug_mocked_license_loaded), 0).show();
        // Opens the startup screen through reflection; any failure, such as a class with no public
        // no-argument constructor, is swallowed, which leaves the license written and this screen
        // still showing.
        try {
            getNavigationView().showFragment((Fragment) this.licenseViewModel.getStartupActivityClass().newInstance());
        } catch (Exception ignored) {
        }
    }

    /**
     * The remote-config limit for the plan is truncated to an int and stored as the product code.
     * Code 16 replaces the date text with the fixed far-future expiry; every other code uses str2
     * unchanged. The XML that results is written together with the plan.
     */
    public final void activateLicense(LicensePlan licensePlan, String str, int i, int i2, String str2) {
        int limitForTier = (int) RemoteConfig.getInstance().getLimitForTier(licensePlan);
        // subscriptions expire at 9999-12-31 23:59:59 UTC
        String expirationDate = i == 16 ? DateTextUtils.formatDate(253402300799000L) : str2;
        DebugLicenseUtils.writeDebugLicense(new LicenseFileBuilder().setLicenseType(str).setSeatCount(i).setFlags(i2).setExpirationDate(expirationDate).setProductCode(limitForTier).buildLicenseXml(), licensePlan);
    }

    /**
     * Only the free label maps to LicensePlan.FREE; trial, NFR, MSP and unverified all get
     * PREMIUM. For example, MSP with "every two months" writes PREMIUM, "FULL_PAID", code 1 and
     * flags 2.
     */
    public final void activateSelected() {
        LicensePlan licensePlan = LicensePlan.PREMIUM;
        if (getSelectedLicenseType().equals(ResourceUtils.getString(R.string.debug_license_free))) {
            licensePlan = LicensePlan.FREE;
        }
        activateLicense(licensePlan, getLicenseTypeName(), getLicenseTypeCode(), getRenewalMonths(), getDateText());
    }

    public final String getDateText() {
        return this.dateSpinner.getText().toString();
    }

    /**
     * Returns the same codes that the presets use: 1 for MSP, 16 for subscription, 8 for auto
     * renewal and 0 for anything else. contentEquals and equals both compare the text content
     * here.
     */
    public final int getLicenseTypeCode() {
        String type = getSelectedLicenseType();
        if (type.contentEquals(ResourceUtils.getText(R.string.debug_license_msp))) {
            return 1;
        }
        if (type.equals(ResourceUtils.getString(R.string.debug_license_subscription))) {
            return 16;
        }
        return type.equals(ResourceUtils.getString(R.string.debug_license_auto_renewal)) ? 8 : 0;
    }

    /**
     * Anything other than trial or NFR, including free, MSP and unverified, is written as
     * "FULL_PAID".
     */
    public final String getLicenseTypeName() {
        String type = getSelectedLicenseType();
        if (type.equals(ResourceUtils.getString(R.string.debug_license_trial))) {
            return "TRIAL";
        }
        return type.equals(ResourceUtils.getString(R.string.debug_license_nfr)) ? "NFR" : "FULL_PAID";
    }

    public final String getSelectedLicenseType() {
        return this.selectedLicenseType;
    }

    public final String getSelectedRenewal() {
        return this.selectedRenewal;
    }

    /**
     * Maps the renewal label to months (1, 2, 3, 6 or 12), and the result goes into the builder's
     * flags. 0 is the fallback when no label matches.
     */
    public final int getRenewalMonths() {
        String renewal = getSelectedRenewal();
        if (renewal.contentEquals(ResourceUtils.getText(R.string.debug_renew_every_month))) {
            return 1;
        }
        if (renewal.equals(ResourceUtils.getString(R.string.debug_renew_every_two_months))) {
            return 2;
        }
        if (renewal.equals(ResourceUtils.getString(R.string.debug_renew_every_three_months))) {
            return 3;
        }
        if (renewal.equals(ResourceUtils.getString(R.string.debug_renew_every_six_months))) {
            return 6;
        }
        return renewal.equals(ResourceUtils.getString(R.string.debug_renew_every_year)) ? 12 : 0;
    }

    /**
     * A checked special-offer box posts freshly created settings to the status value; otherwise
     * null is posted, which clears any earlier offer.
     */
    public final void saveLicenseDetails() {
        if (isSpecialOfferChecked()) {
            CountryFilter settings = DebugLicenseUtils.createLicenseSettings();
            ((MutableLiveValue) getViewModel(StatusViewModel2.class).getStatus()).postValue(settings);
            return;
        }
        ((MutableLiveValue) getViewModel(StatusViewModel2.class).getStatus()).postValue(null);
    }

    /**
     * Item 0 is the prompt, so the real options start at index 1; this lines up with the index
     * check in onLicenseTypeSelected.
     */
    public final void setupLicenseSelector(View view) {
        List<String> items = new LinkedList<>();
        items.add(ResourceUtils.getString(R.string.common_choose_one));
        items.add(ResourceUtils.getString(R.string.debug_license_free));
        items.add(ResourceUtils.getString(R.string.debug_license_trial));
        items.add(ResourceUtils.getString(R.string.debug_license_premium));
        items.add(ResourceUtils.getString(R.string.debug_license_nfr));
        items.add(ResourceUtils.getString(R.string.debug_license_auto_renewal));
        items.add(ResourceUtils.getString(R.string.debug_license_subscription));
        items.add(ResourceUtils.getString(R.string.debug_license_msp));
        items.add(ResourceUtils.getString(R.string.debug_license_unverified));
        SelectableTextItem<String> selector = new SelectableTextItem<>();
        selector.bindView(view.findViewById(R.id.license_selector));
        selector.setItems(items);
        selector.setPrompt(R.string.common_choose_one);
        // Resets the selection to free on every view creation, so the selector and the field agree
        // before the listener is attached.
        this.selectedLicenseType = ResourceUtils.getString(R.string.debug_license_free);
        selector.selectItem(this.selectedLicenseType);
        selector.setSelectionListener((i, str) -> onLicenseTypeSelected(i, str));
    }

    public final void setupRemoveAllCheckBox(View view) {
        ((CheckBox) view.findViewById(R.id.remove_all_licenses)).setOnCheckedChangeListener((compoundButton, z) -> onRemoveAllLicensesChanged(compoundButton, z));
    }

    /**
     * Built the same way as the license selector, with the prompt at index 0 and "every month" as
     * the default, so getRenewalMonths returns 1 until the user changes it.
     */
    public final void setupSubscriptionSpinner(View view) {
        List<String> items = new LinkedList<>();
        items.add(ResourceUtils.getString(R.string.common_choose_one));
        items.add(ResourceUtils.getString(R.string.debug_renew_every_month));
        items.add(ResourceUtils.getString(R.string.debug_renew_every_two_months));
        items.add(ResourceUtils.getString(R.string.debug_renew_every_three_months));
        items.add(ResourceUtils.getString(R.string.debug_renew_every_six_months));
        items.add(ResourceUtils.getString(R.string.debug_renew_every_year));
        this.subscriptionTypeSpinner = new SelectableTextItem<>();
        this.subscriptionTypeSpinner.bindView(view.findViewById(R.id.subscription_type));
        this.subscriptionTypeSpinner.setItems(items);
        this.subscriptionTypeSpinner.setPrompt(R.string.common_choose_one);
        this.selectedRenewal = ResourceUtils.getString(R.string.debug_renew_every_month);
        this.subscriptionTypeSpinner.selectItem(this.selectedRenewal);
        this.subscriptionTypeSpinner.setSelectionListener((i, str) -> onRenewalSelected(i, str));
    }

    public final boolean isSpecialOfferChecked() {
        return this.specialOfferCheckBox.isChecked();
    }

    /**
     * The seat ID may be left empty, as the hint says; whatever text is there, empty included, is
     * passed on unchanged.
     */
    public final void showSeatIdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        final EditText editText = new EditText(requireContext());
        builder.f("Enter seatId");
        builder.k("Perform GetLicenseFile");
        editText.setHint("SeatId optional");
        builder.l(editText);
        builder.i("Perform", (dialogInterface, i) -> onSeatIdEntered(editText, dialogInterface, i));
        builder.g("Cancel", (dialogInterface, i) -> dismissDialog(dialogInterface, i));
        builder.m();
    }

    /**
     * Sends the raw text from the field to the controller's background activation request.
     */
    private void onSeatIdEntered(EditText editText, DialogInterface dialogInterface, int i) {
        this.licenseViewModel.requestBackgroundActivation(editText.getText().toString());
    }

    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * A null status or product name is shown as the literal text "null" instead of failing.
     * setPublicId, setVirtual and setSeatId all set the seat view's color, and setSeatId runs last
     * and sets a color in both of its branches, so it decides the final color.
     */
    public final void refreshLicenseInfo() {
        LicenseInfo licenseDetails = this.licenseViewModel.getLicenseDetails();
        setLicense(this.licenseViewModel.getLicenseType());
        setLicenseType(this.licenseViewModel.getLicenseInfo().toString());
        setPublicId(licenseDetails.getPublicId());
        setExpirationDate(DateTextUtils.formatDateTime(licenseDetails.getExpirationTime()));
        // The warning label shows the remote-config trialDays value, not anything taken from the
        // license itself.
        setExpirationWarning(String.valueOf(RemoteConfig.getInstance().trialDays));
        setStatus(licenseDetails.getStatus() == null ? "null" : licenseDetails.getStatus().toString());
        setProductCode(String.valueOf(licenseDetails.getProductCode()));
        setProductName(licenseDetails.getProductName() == null ? "null" : licenseDetails.getProductName());
        setCustomerEmail(this.licenseViewModel.getCustomerEmail());
        setLicenseId(licenseDetails.getLicenseId());
        setVirtual(licenseDetails.isVirtual());
        setSeatId(this.licenseViewModel.getSeatId());
    }

    public final void setCustomerEmail(String str) {
        this.customerEmailView.setText(str);
    }

    public final void setExpirationDate(String str) {
        this.expirationDateView.setText(str);
    }

    public final void setExpirationWarning(String str) {
        this.expirationWarningView.setText(str);
    }

    public final void setLicenseType(String str) {
        this.licenseTypeView.setText(str);
    }

    public final void setLicense(String str) {
        this.licenseView.setText(str);
    }

    public final void setLicenseId(String str) {
        this.licenseIdView.setText(str);
    }

    public final void setStatus(String str) {
        this.statusView.setText(str);
    }

    /**
     * Shows the flag as "true" or "false" and colors the seat view, not the virtual view: red when
     * the license is virtual, black otherwise.
     */
    public final void setVirtual(boolean z) {
        this.virtualView.setText(String.valueOf(z));
        if (z) {
            this.seatView.setTextColor(ResourceUtils.getColor(R.color.debug_red));
        } else {
            this.seatView.setTextColor(ResourceUtils.getColor(R.color.debug_black));
        }
    }

    public final void setProductCode(String str) {
        this.productCodeView.setText(str);
    }

    public final void setProductName(String str) {
        this.productNameView.setText(str);
    }

    /**
     * The isBlank check comes before the comparison; only a public ID of exactly "N/A" turns the
     * seat view red.
     */
    public final void setPublicId(String str) {
        if (!StringUtils.isBlank(str) && str.equals("N/A")) {
            this.seatView.setTextColor(ResourceUtils.getColor(R.color.debug_red));
        } else {
            this.seatView.setTextColor(ResourceUtils.getColor(R.color.debug_black));
        }
        this.publicIdView.setText(str);
    }

    /**
     * A null, empty or blank seat ID is replaced with a visible red message, so a missing seat is
     * easy to spot.
     */
    public final void setSeatId(String str) {
        if (StringUtils.isBlank(str)) {
            this.seatView.setText("Seat id is null or empty");
            this.seatView.setTextColor(ResourceUtils.getColor(R.color.debug_red));
            return;
        }
        this.seatView.setText(str);
        this.seatView.setTextColor(ResourceUtils.getColor(R.color.debug_black));
    }

    public final void updateDateText() {
        // Formats with Locale.US as yyyy-MM-dd so that the digits and layout do not depend on the
        // device locale, since this text ends up as the license expiration date.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(this.calendar.getTimeInMillis()));
        TextView textView = this.dateSpinner;
        textView.setText(StringUtils.formatWithLocale(false, format));
    }

    /**
     * The picker is created once and its listener is registered only on that first call. The
     * maximum date is worked out again on each show, 311,040,000,000 ms being 3600 × 86,400,000
     * ms, and the current calendar is passed in so that the dialog opens on the selected date.
     */
    public final void showDatePicker() {
        if (this.datePicker == null) {
            this.datePicker = new DatePickerDialogFragment();
            this.datePicker.setListener((i, i2, i3) -> onDateSet(i, i2, i3));
        }
        // latest selectable date: 3600 days from now
        this.datePicker.setMaxDate(System.currentTimeMillis() + 311040000000L);
        this.datePicker.setCalendar(this.calendar);
        this.datePicker.showDialog(getDialogFragmentManager(), R.string.common_set);
    }

    @Override
    public int getLayoutResId() {
        // The layout inflated for this page; its IDs must match the findViewById calls in
        // onViewCreated.
        return R.layout.debug_license_page2;
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup getHeaderView() {
        // onViewCreated casts this header to ActionBarView to set the title.
        return FragmentViewAccessor.getView(this);
    }
}
