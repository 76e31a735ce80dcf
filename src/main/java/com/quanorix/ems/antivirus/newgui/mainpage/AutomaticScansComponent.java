/*
 * Antivirus settings section for automatic scans: a scan-on-charging switch and a scheduled-scan
 * switch whose detail panel holds a weekday picker and a start-time field. Values are read from
 * and written back to a settings view model obtained when the context attaches, so onAttachContext
 * must run before onAttached builds the views. A license view model puts both switches into
 * restricted mode for any plan other than PREMIUM, and in that mode a tap opens a purchase dialog.
 * The owner hosts the time picker and purchase dialog, and the request code matches picked times
 * back here.
 */
package com.quanorix.ems.antivirus.newgui.mainpage;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.gui.aura.custom_views.AuraDayPicker;
import com.quanorix.ems.guipages.view.RestrictedSwitchMenuItemView;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.BaseDialogFragment;
import unnamed.BaseDialogFragment2;
import unnamed.LicensePlan;
import unnamed.ProtectionViewModel;
import unnamed.SubscriptionViewModel2;
import unnamed.LifecycleHolder;
import unnamed.DateTimeUtils;
import unnamed.PurchaseFragmentFactory;
import unnamed.ResourceUtils;
import unnamed.ScanStatusController;
import unnamed.SettingsAccessor;
import unnamed.TimePickerConfigurator;
import unnamed.ViewUtils;

public class AutomaticScansComponent extends PageComponent {

    public ViewGroup scheduledScanDetails;
    public RestrictedSwitchMenuItemView scanWhileChargingItem;
    public RestrictedSwitchMenuItemView scheduleSettingsItem;
    /**
     * Stores the charging flag, the schedule flag, the weekday mask (primary limit) and the start
     * time in minutes after midnight (secondary limit).
     */
    public SettingsAccessor scanSettings;
    public TextView timePickerText;
    @Nullable
    public BaseDialogFragment2 owner;
    /**
     * Identifies results from the time picker this component opened; onTimePicked ignores any
     * other code.
     */
    public int timePickerRequestCode;
    public ProtectionViewModel licenseState;

    public AutomaticScansComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.antivirus_automatic_scans_component;
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);

        // Both setups read scanSettings, so onAttachContext must already have set it.
        setupScanWhileCharging();
        setupScheduleSettings();
    }

    public final String getStateText(boolean state) {
        String stateText = ResourceUtils.getString(state ? R.string.common_enabled : R.string.common_disabled);
        return stateText;
    }

    public final void setupDayPicker() {
        AuraDayPicker dayPicker = scheduledScanDetails.findViewById(R.id.day_picker);
        // The picker's mask is loaded from the stored primary limit, and each change is saved
        // straight back.
        dayPicker.setDaysMask(scanSettings.getPrimaryLimit());
        dayPicker.setOnDaysChangedListener(picker -> onDaysChanged(picker));
    }

    private void onDaysChanged(AuraDayPicker daysPicker) {
        scanSettings.setPrimaryLimit(daysPicker.getDaysMask());
    }

    public final void setupScanWhileCharging() {
        // The switch's initial state comes from isSoundEnabled, while changes are saved through
        // setScanOnChargingEnabled.
        boolean isChecked = scanSettings.isSoundEnabled();
        scanWhileChargingItem = findViewById(R.id.scan_while_charging);
        scanWhileChargingItem.setChecked(isChecked);
        scanWhileChargingItem.setDescription(getStateText(isChecked));
        // In restricted mode a tap goes to the purchase flow.
        scanWhileChargingItem.setRestrictedModeOnClickListener(view -> onScanWhileChargingRestrictedClick(view));
        scanWhileChargingItem.setCheckedChangeListener((menuItemView, b) -> onScanWhileChargingChanged(menuItemView, b));
    }

    private void onScanWhileChargingRestrictedClick(View v) {
        openScanScheduleDetail();
    }

    private void onScanWhileChargingChanged(SwitchMenuItemView menuItemView, boolean isChecked) {
        scanWhileChargingItem.setDescription(getStateText(isChecked));
        scanSettings.setScanOnChargingEnabled(isChecked);
        // Each toggle also reports its label and new state through the status controller.
        obtainViewModel(ScanStatusController.class).showStatus("On-charger scan", isChecked);
    }

    public final void setupScheduleSettings() {
        // isLocked holds the schedule flag; it sets both the switch and whether the detail panel
        // shows.
        boolean isChecked = scanSettings.isLocked();
        scheduleSettingsItem = findViewById(R.id.schedule_settings);
        scheduleSettingsItem.setChecked(isChecked);
        scheduleSettingsItem.setDescription(getStateText(isChecked));
        scheduleSettingsItem.setRestrictedModeOnClickListener(view -> onScheduleRestrictedClick(view));
        scheduleSettingsItem.setCheckedChangeListener((menuItemView, b) -> onScheduleChanged(menuItemView, b));

        scheduledScanDetails = (ViewGroup)findViewById(R.id.scheduled_scan_details);
        ((ViewGroup)scheduledScanDetails.getParent()).setLayoutTransition(new LayoutTransition());
        // The pickers are set up even when the panel starts hidden, so they already hold the
        // stored values when it appears.
        setupDayPicker();
        setupTimePicker();
        ViewUtils.setVisible(scheduledScanDetails, scanSettings.isLocked());
    }

    private void onScheduleRestrictedClick(View v) {
        openScanScheduleDetail();
    }

    private void onScheduleChanged(SwitchMenuItemView menuItemView, boolean isChecked) {
        scheduleSettingsItem.setDescription(getStateText(isChecked));
        ViewUtils.setVisible(scheduledScanDetails, isChecked);
        // The panel follows the switch at once, before the new flag is saved.
        scanSettings.setLocked(isChecked);
        obtainViewModel(ScanStatusController.class).showStatus("Scheduled scans", isChecked);
    }

    public final void setupTimePicker() {
        ViewGroup timePickerSection = (ViewGroup)scheduledScanDetails.findViewById(R.id.time_picker_text);
        View.OnClickListener onClickListener = view -> onTimePickerClick(view);
        timePickerText = timePickerSection.findViewById(R.id.textView);
        timePickerText.setOnClickListener(onClickListener);
        timePickerText.setText(getTimeText());
        ImageView icon = timePickerSection.findViewById(R.id.icon);
        // Both the time text and its icon open the same picker.
        icon.setOnClickListener(onClickListener);
    }

    private void onTimePickerClick(View v) {
        showTimePicker();
    }

    public final void openScanScheduleDetail() {
        BaseDialogFragment dialog = PurchaseFragmentFactory.createFragment(obtainViewModel(SubscriptionViewModel2.class).getCurrentSubscription(),
                "Antivirus - automatic scan");
        // The factory can return null for the current subscription, in which case nothing is
        // shown.
        if (dialog != null) {
            owner.getNavigationView().showFragment(dialog);
        }
    }

    public void onTimePicked(int requestCode, int controllerId, Bundle arguments) {
        if (requestCode == timePickerRequestCode) {
            // The picker returns hours and minutes separately; 7 and 30 store 450.
            int minutes = arguments.getInt("KEY_FIRST_VALUE") * 60 + arguments.getInt("KEY_SECOND_VALUE");
            scanSettings.setSecondaryLimit(minutes);
            timePickerText.setText(getTimeText());
        }
    }

    public final void showTimePicker() {
        TimePickerConfigurator timePickerBuilder = new TimePickerConfigurator();
        timePickerBuilder.setHeaderResId(R.string.common_set_time);

        int timeInMinutes = scanSettings.getSecondaryLimit();
        // Splits the stored minutes back into picker fields; 450 becomes 7 and 30.
        int hour = timeInMinutes / 60;
        int minutes = timeInMinutes % 60;
        timePickerBuilder.setFirstValue(hour);
        timePickerBuilder.setSecondValue(minutes);

        timePickerBuilder.attachChildFragment(owner, timePickerRequestCode);
    }

    private String getTimeText() {
        return DateTimeUtils.formatOffsetTime(scanSettings.getSecondaryLimit());
    }

    private void onLicenseModeChanged(LicensePlan licensePlan) {
        // Any plan other than PREMIUM restricts both switches.
        boolean isRestrictedMode = licensePlan != LicensePlan.PREMIUM;
        scanWhileChargingItem.setRestrictedMode(isRestrictedMode);
        scheduleSettingsItem.setRestrictedMode(isRestrictedMode);

        if (isRestrictedMode) {
            // Restricted mode hides the panel whatever the switch says; otherwise the panel
            // follows the schedule switch again.
            ViewUtils.setVisible(scheduledScanDetails, false);
        } else {
            ViewUtils.setVisible(scheduledScanDetails, scheduleSettingsItem.isChecked());
        }
    }

    public void setOwner(@NonNull BaseDialogFragment2 dialogFragment) {
        owner = dialogFragment;
    }

    public void setTimePickerRequestCode(int requestCode) {
        timePickerRequestCode = requestCode;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        scanSettings = obtainViewModel(SettingsAccessor.class);
        licenseState = obtainViewModel(ProtectionViewModel.class);
        // owner serves as the lifecycle owner for the license observer, so setOwner must be called
        // before the context attaches.
        licenseState.getState().observe(owner, t -> onLicenseModeChanged(t));
    }
}
