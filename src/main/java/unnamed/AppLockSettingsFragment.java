/*
 * Shows the App Lock settings screen and keeps five menu rows in step with their settings
 * components. onCreate fetches the components, onViewCreated finds the rows and wires their
 * listeners, and onResume copies each component's current value into its row's checked state and
 * description. Switch rows write straight back to their component, except that turning intruder
 * alert on goes through a permission request whose grant or denial sets the final state. The two
 * clickable rows open picker dialogs tagged with request codes 1 and 2, and onActivityResult uses
 * those codes to apply the pick.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems2.megafon.R;

/**
 * This class represents a screen App Lock settings
 */
@AnalyticsName("App Lock settings")
public class AppLockSettingsFragment extends LegacyPermissionFragment implements ViewFactory3 {

    public SimpleMenuItemView authorizationTypeItem;
    public SimpleMenuItemView sessionTypeItem;
    public SwitchMenuItemView intruderAlertItem;
    public SwitchMenuItemView suggestionsItem;
    /**
     * Its status code both preselects the authorization picker and is looked up in LockTypes to
     * build that row's description.
     */
    public AntitheftViewModelBase authorizationSettings;
    public IntruderAlertSettings intruderAlertSettings;
    public ToggleComponent suggestionsSettings;
    public SessionSettings sessionSettings;
    public SwitchMenuItemView fingerprintsItem;
    /**
     * Stays null below API 23 because onCreate only fetches it there; the bind in onViewCreated
     * and the refresh in onResume check for null first.
     */
    public DeviceAdminState fingerprintSettings;

    // region: Binding Views
    public final void bindAuthorizationType(View layout) {
        authorizationTypeItem = layout.findViewById(R.id.menu_item_authorization_type);
        // The click opens the authorization picker, whose answer comes back in onActivityResult
        // under request code 2.
        authorizationTypeItem.setOnClickListener(this::showAuthorizationTypeDialog);
    }

    @SuppressLint("NewApi")
    public final void bindFingerprints(View layout) {
        fingerprintsItem = layout.findViewById(R.id.menu_item_fingerprints);
        // Made visible here; this method is called only when fingerprint settings exist and device
        // admin is active.
        fingerprintsItem.setVisibility(View.VISIBLE);
        fingerprintsItem.setCheckedChangeListener(this::onFingerprintsChanged);
    }

    public final void bindIntruderAlert(View layout) {
        intruderAlertItem = layout.findViewById(R.id.menu_item_intruder_alert);
        intruderAlertItem.setCheckedChangeListener(this::onIntruderAlertChanged);
    }

    public final void bindSessionType(View layout) {
        sessionTypeItem = layout.findViewById(R.id.menu_item_session_type);
        // The click opens the session picker, whose answer comes back in onActivityResult under
        // request code 1.
        sessionTypeItem.setOnClickListener(this::showSessionTypeDialog);
    }

    public final void bindSuggestions(View layout) {
        suggestionsItem = layout.findViewById(R.id.menu_item_suggestions);
        suggestionsItem.setCheckedChangeListener(this::onSuggestionsChanged);
    }
    // endregion

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getActionBarView()).setTitle(R.string.menu_settings);
        ((ActionBarView) getActionBarView()).setHelpPage(HelpLinks.appLockHelp);
        View layout = view;

        bindSuggestions(layout);
        bindSessionType(layout);
        bindAuthorizationType(layout);
        // When this check fails fingerprintsItem stays null, which onResume tests before touching
        // the row.
        if (fingerprintSettings != null && fingerprintSettings.isAdminActive()) {
            bindFingerprints(layout);
        }
        // The permission request registered below is what onIntruderAlertChanged triggers; a grant
        // runs enableIntruderAlert and a denial runs disableIntruderAlert, each writing both the
        // setting and the row.
        bindIntruderAlert(layout);

        //request permission for intruder alert
        createPermissionRequest(WizardSettingsSection.APP_LOCK_INTRUDER_ALERT)
                .onGranted(this::enableIntruderAlert)
                .onDenied(this::disableIntruderAlert);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public ActionRequest createViewModel() {
        return ActionRequest.USER;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK
        if (-1 == resultCode && data != null) {
            // Code 1 is the session picker opened by showSessionTypeDialog and code 2 the
            // authorization picker; a missing pick key reads as 0.
            if (1 == requestCode) {
                int selectedSessionType = data.getInt(OptionPickerDialog.KEY_ITEM_PICKED, 0);
                // Saves the picked code, then redraws the row from the same code so the
                // description is current without waiting for onResume.
                sessionSettings.setSessionType(selectedSessionType);
                AppLockSessionTypes.SessionType sessionType = AppLockSessionTypes.findByCode(selectedSessionType);
                sessionTypeItem.setDescription(sessionType.toString());
            } else if (2 == requestCode) {

                int selectedAuthorizationType = data.getInt(OptionPickerDialog.KEY_ITEM_PICKED, 0);

                // A pick of 1 opens the PIN creation screen and 2 the pattern screen; any other
                // value, including the default 0, does nothing here.
                if (1 == selectedAuthorizationType) {
                    getNavigationView().showFragment(new CreatePinFragment());
                } else if (2 == selectedAuthorizationType) {
                    getNavigationView().showFragment(new CreatePatternFragment());
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here because onViewCreated and onResume run later in the lifecycle and both read
        // these fields.
        sessionSettings = getComponent(SessionSettings.class);
        suggestionsSettings = getComponent(ToggleComponent.class);
        intruderAlertSettings = getComponent(IntruderAlertSettings.class);
        authorizationSettings = getComponent(AntitheftViewModelBase.class);
        // Below API 23 (M) fingerprintSettings remains null, so the fingerprint row is never
        // bound.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            fingerprintSettings = getComponent(DeviceAdminState.class);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made while away, such as a lock created on
        // the PIN or pattern screen opened from onActivityResult.
        boolean suggestionEnabled = suggestionsSettings.isSwitchOn();
        suggestionsItem.setChecked(suggestionEnabled);
        suggestionsItem.setDescription(getSuggestionText(suggestionEnabled));

        AppLockSessionTypes.SessionType sessionType = AppLockSessionTypes.findByCode(sessionSettings.getSessionType());
        sessionTypeItem.setDescription(sessionType.toString());
        LockTypes.LockType lockType = LockTypes.findLockType(authorizationSettings.getStatus());
        authorizationTypeItem.setDescription(lockType.toString());
        // fingerprintsItem is null when bindFingerprints was skipped, so both must be present
        // before the row is updated.
        if (fingerprintSettings != null && fingerprintsItem != null) {
            boolean enabled = fingerprintSettings.isDeviceAdminEnabled();
            fingerprintsItem.setChecked(enabled);
            fingerprintsItem.setDescription(getEnabledText(enabled));
        }
        boolean enabled = intruderAlertSettings.isEnabled();
        intruderAlertItem.setChecked(enabled);
        intruderAlertItem.setDescription(getEnabledText(enabled));
    }

    // region: Actions
    private void onFingerprintsChanged(SwitchMenuItemView view, boolean enabled) {
        // Only reachable once the row was bound, which required fingerprintSettings to be
        // non-null.
        fingerprintSettings.setDeviceAdminEnabled(enabled);
        fingerprintsItem.setDescription(getEnabledText(enabled));
    }

    /**
     * Runs when the intruder alert permission is granted: stores true and ticks the switch to
     * match.
     */
    private void enableIntruderAlert() {
        intruderAlertSettings.setEnabledState(true);
        intruderAlertItem.setChecked(true);
        intruderAlertItem.setDescription(getEnabledText(true));
    }

    /**
     * Runs on denial: stores false and unticks the switch, undoing the user's toggle.
     */
    private void disableIntruderAlert() {
        intruderAlertSettings.setEnabledState(false);
        intruderAlertItem.setChecked(false);
        intruderAlertItem.setDescription(getEnabledText(false));
    }

    private void onIntruderAlertChanged(SwitchMenuItemView view, boolean enabled) {
        // Switching on stores nothing yet; the permission result decides through
        // enableIntruderAlert or disableIntruderAlert. Switching off needs no permission and is
        // stored at once.
        if(enabled) {
            requestPermission(WizardSettingsSection.APP_LOCK_INTRUDER_ALERT);
        } else {
        intruderAlertSettings.setEnabledState(enabled);
        intruderAlertItem.setDescription(getEnabledText(enabled));
    }
    }

    private void onSuggestionsChanged(SwitchMenuItemView view, boolean enabled) {
        suggestionsSettings.setEnabledState(enabled);
        suggestionsItem.setDescription(getSuggestionText(enabled));
    }

    private void showAuthorizationTypeDialog(View view) {
        AuthorizationTypePickerDialog dialog = new AuthorizationTypePickerDialog();
        // The current status preselects the matching item; the pick returns to this fragment under
        // request code 2.
        int status = authorizationSettings.getStatus();
        dialog.setPreselectedItem(status);
        dialog.attachChildFragment(AppLockSettingsFragment.this, 2);
    }

    private void showSessionTypeDialog(View view) {
        SessionTypePickerDialog dialog = new SessionTypePickerDialog();
        dialog.setPreselectedItem(sessionSettings.getSessionType());
        dialog.attachChildFragment(AppLockSettingsFragment.this, 1);
    }
    // endregion

    // region: Helpers
    public final String getEnabledText(boolean enabled) {
        // true gives the common enabled string, false the common disabled one.
        return ResourceUtils.getString(enabled ? R.string.common_enabled : R.string.common_disabled);
    }

    /**
     * Only the enabled case differs from getEnabledText: it shows the suggestion description
     * instead of an enabled label.
     */
    public final String getSuggestionText(boolean enabled) {
        return ResourceUtils
                .getString(enabled ? R.string.app_lock_show_suggestion_description : R.string.common_disabled);
    }
    // endregion

    //region VIEWS
    @Override
    public int getLayoutId() {
        return R.layout.app_lock_settings;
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
    public ViewGroup getActionBarView() {
        return FragmentViewAccessor.getView(this);
    }
    //endregion
}
