/*
 * Builds the anti-theft main screen: a status banner, a feature description, and switch rows for
 * SIM removal, unlock attempts, contact details, intruder photo and trusted contacts, each bound
 * to AntitheftSettingsViewModel. onCreate fetches the view models and registers two observers: the
 * item list sets the banner level, and settings data changes re-sync two of the switches.
 * onViewCreated builds the toolbar, the link helper and both shared listeners before it wires the
 * rows, and onResume re-reads the stored switch states. Switch toggles run through
 * onMenuSwitchChanged, row taps through onMenuItemClicked, and links inside row descriptions
 * through onPageAction.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.antitheft.newgui.components.StatusPageComponent;
import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

import java.util.List;

@FirstDive("Antitheft main")
@AnalyticsName("Antitheft - Main")
public class AntitheftMainFragment extends BaseDialogFragment implements ActionBarHost {

    /**
     * The row and status fields are assigned by the setup methods during onViewCreated and are
     * null before that.
     */
    public SwitchMenuItemView contactDetailsItem;
    /**
     * One listener instance, created in createSwitchListener, is shared by every switch row.
     */
    public SwitchMenuItemView.CheckedChangeListener checkedChangeListener;
    /**
     * Receives a label and the new state for each handled switch change, and a label when the
     * trusted-contacts help is opened.
     */
    public ScanStatusController analytics;
    public HelpViewModel navigator;
    public AntitheftSettingsViewModel settingsViewModel;

    public SwitchMenuItemView simRemovedItem;
    public ItemListViewModel statusViewModel;

    public StatusPageComponent statusComponent;

    /**
     * Assigned only when trusted contacts are available, so it stays null otherwise.
     */
    public SwitchMenuItemView trustedContactsItem;
    public LogStorage trustedContacts;
    public View.OnClickListener menuItemClickListener;
    public LinkSpanHelper linkifier;

    public SwitchMenuItemView unlockAttemptsItem;
    public ItemStore trustedSimsViewModel;

    /**
     * Turning a switch off always stores false at once. Turning some switches on first sends the
     * user to a setup screen and stores nothing here. Ids not listed return before anything is
     * reported.
     */
    private void onMenuSwitchChanged(SwitchMenuItemView switchMenuItemView, boolean z) {
        String str;
        switch (switchMenuItemView.getId()) {
            case R.id.antitheft_main_menu_item_contact_details:
                if (!z) {
                    this.settingsViewModel.setShowContactDetails(false);
                } else if (this.trustedContacts.getState().isEmpty()) {
                    getNavigationView().showFragment(new AntitheftContactDetailsFragment());
                } else {
                    this.settingsViewModel.setShowContactDetails(true);
                }
                str = "AT show contact details";
                break;
            case R.id.antitheft_main_menu_item_intruder_photo:
                this.settingsViewModel.setTakePhotoEnabled(z);
                str = "AT take photo";
                break;
            case R.id.antitheft_main_menu_item_sim_removed:
                if (!z) {
                    this.settingsViewModel.setSimRemovedEnabled(false);
                } else {
                    // Enabling SIM-removed pushes the trusted SIM list onto the back stack, then
                    // shows the wizard over it; true is not stored in this branch.
                    openTrustedSimsList();
                    getNavigationView().showFragment(AntiTheftWizardFragment.newInstance(false));
                }
                str = "AT SIM removed";
                break;
            case R.id.antitheft_main_menu_item_trusted_contacts:
                if (!z) {
                    this.settingsViewModel.setTrustedContactsEnabled(false);
                } else if (this.trustedSimsViewModel.getCount() == 0) {
                    openTrustedContactsList();
                    getNavigationView().showFragment(new TrustedContactEditFragment());
                } else {
                    this.settingsViewModel.setTrustedContactsEnabled(true);
                }
                str = "AT trusted SIM";
                break;
            case R.id.antitheft_main_menu_item_unlock_attempts:
                this.settingsViewModel.setUnlockAttemptsEnabled(z);
                str = "AT unlock attempts";
                break;
            default:
                return;
        }
        this.analytics.showStatus(str, z);
    }

    /**
     * Tapping the body of a row whose switch is on opens that row's management screen; tapping it
     * while the switch is off only turns the switch on.
     */
    private void onMenuItemClicked(View view) {
        switch (view.getId()) {
            case R.id.antitheft_main_menu_item_contact_details:
                if (this.contactDetailsItem.isChecked()) {
                    getNavigationView().showFragment(new AntitheftContactDetailsFragment());
                } else {
                    this.contactDetailsItem.setChecked(true);
                }
                break;
            case R.id.antitheft_main_menu_item_sim_removed:
                if (this.simRemovedItem.isChecked()) {
                    openTrustedSimsList();
                } else {
                    this.simRemovedItem.setChecked(true);
                }
                break;
            case R.id.antitheft_main_menu_item_trusted_contacts:
                if (this.trustedContactsItem.isChecked()) {
                    openTrustedContactsList();
                } else {
                    this.trustedContactsItem.setChecked(true);
                }
                break;
            case R.id.antitheft_main_menu_item_trusted_contacts_info:
                this.navigator.showHelpPage(HelpPages.callAndSms);
                this.analytics.showInfo("Trusted contacts");
                break;
            case R.id.antitheft_main_status:
                // The details page opens only for INFO or WARNING; a SUCCESS banner ignores taps.
                if (StatusPageComponent.StatusLevel.SUCCESS != this.statusComponent.getStatus()) {
                    getNavigationView().showFragment(new AntitheftStatusDetailsPage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The link target string is not used; every tap opens the same destination.
     */
    private void onLearnMoreClicked(String str) {
        Navigator.getInstance().open(this, 0);
    }

    /**
     * Action strings come from links embedded in the row descriptions through the LinkSpanHelper
     * default handler. The management actions do nothing while the matching switch is off.
     */
    private void onPageAction(String str) {
        switch (str) {
            case "ENABLE_TRUSTED_CONTACTS":
                // Same help page and report as a tap on the trusted-contacts info row.
                this.navigator.showHelpPage(HelpPages.callAndSms);
                this.analytics.showInfo("Trusted contacts");
                break;
            case "MANAGE_TRUSTED_CONTACTS":
                if (this.trustedContactsItem.isChecked()) {
                    openTrustedContactsList();
                }
                break;
            case "EDIT_CONTACT_DETAILS":
                if (this.contactDetailsItem.isChecked()) {
                    getNavigationView().showFragment(new AntitheftContactDetailsFragment());
                }
                break;
            case "MANAGE_SIM_CARDS":
                if (this.simRemovedItem.isChecked()) {
                    openTrustedSimsList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The Void payload only signals that settings changed; only the SIM-removed and
     * trusted-contacts switches are re-synced.
     */
    private void onDataChanged(Void r1) {
        refreshSwitches();
    }

    /**
     * Reads the state from the view model on every call, so changes made on other pages show up
     * when the page resumes.
     */
    public final void refreshContactDetailsSwitch() {
        this.contactDetailsItem.setChecked(this.settingsViewModel.isShowContactDetails());
        this.contactDetailsItem.setCheckedChangeListener(this.checkedChangeListener);
    }

    public final void refreshSimRemovedSwitch() {
        // The availability check comes first because simRemovedItem is assigned even when the row
        // is hidden; the null check covers a call before onViewCreated.
        if (!this.settingsViewModel.isSimCheckAvailable() || this.simRemovedItem == null) {
            return;
        }
        this.simRemovedItem.setChecked(this.settingsViewModel.isSimRemovedEnabled());
        this.simRemovedItem.setCheckedChangeListener(this.checkedChangeListener);
    }

    public final void refreshTrustedContactsSwitch() {
        // trustedContactsItem is null whenever the feature is unavailable, so both checks guard
        // the dereference.
        if (!this.settingsViewModel.isTrustedContactsAvailable() || this.trustedContactsItem == null) {
            return;
        }
        this.trustedContactsItem.setChecked(this.settingsViewModel.isTrustedContactsEnabled());
        this.trustedContactsItem.setCheckedChangeListener(this.checkedChangeListener);
    }

    public final void refreshUnlockAttemptsItem() {
        this.unlockAttemptsItem.setChecked(this.settingsViewModel.isUnlockAttemptsEnabled());
        this.unlockAttemptsItem.setCheckedChangeListener(this.checkedChangeListener);
        // The title string is formatted with the current attempt limit, so it must be rebuilt on
        // each refresh.
        this.unlockAttemptsItem.setTitle(ResourceUtils.getFormattedString(R.string.antitheft_menu_item_after_unlock_attempts, this.settingsViewModel.getUnlockAttemptsLimit()));
    }

    /**
     * Stops at the first warning item. For [info, warning, info] z becomes true at the second item
     * and the loop breaks. An empty list returns false.
     */
    public final boolean containsWarning(List<SecuritySettingItem> list) {
        boolean z = false;
        for (SecuritySettingItem item : list) {
            z = item.isWarning();
            if (z) {
                break;
            }
        }
        return z;
    }

    public final void setupToolbar() {
        ((ActionBarView) getHeaderView()).setTitle(R.string.menu_antitheft);
        ((ActionBarView) getHeaderView()).setHelpPage(HelpTopics.antitheftMain);
        ((ActionBarView) getHeaderView()).setMenu(new ToolbarMenuHandler() {
            @Override
            public int getThemeResId() {
                // Passes the anonymous handler itself, not the fragment.
                return PopupMenuStyles.getPopupMenuStyle(this);
            }

            @Override
            public void populateMenu(Menu menu) {
                menu.add(0, R.id.feature_settings, 1, R.string.menu_settings);
                menu.add(0, R.id.feature_disable, 1, R.string.common_disable);
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                // Disabling opens one of two pages, chosen by the E1 feature flag of
                // MyEsetViewModel.
                if (itemId == R.id.feature_disable) {
                    if (AntitheftMainFragment.this.getViewModel(MyEsetViewModel.class).isFeatureE1Enabled()) {
                        AntitheftMainFragment.this.getPageNavigator().showPage(new AntiTheftModule());
                        return true;
                    }
                    AntitheftMainFragment.this.getPageNavigator().showPage(new AntiTheftController());
                    return true;
                }
                // Returning false leaves ids not handled here to other handlers.
                if (itemId != R.id.feature_settings) {
                    return false;
                }
                AntitheftMainFragment.this.getPageNavigator().showPage(new AntitheftSettingsPage());
                return true;
            }
        });
    }

    @Override
    public ActionRequest createViewModel() {
        return ActionRequest.USER;
    }

    public final void createSwitchListener() {
        // Must run before setupIntruderPhotoItem and the refresh methods, which attach this field
        // to the rows.
        this.checkedChangeListener = (switchMenuItemView, z) -> onMenuSwitchChanged(switchMenuItemView, z);
    }

    public final void createMenuItemClickListener() {
        // Must run before setupStatusComponent and the row setups, which attach this field as
        // their click listener.
        this.menuItemClickListener = clicked -> onMenuItemClicked(clicked);
    }

    public final void setupContactDetailsItem(View view) {
        // collectLinks turns link markup in the description into clickable spans.
        // LinkMovementMethod is needed on the TextView for taps on those spans to register.
        SpannableString collectLinks = this.linkifier.collectLinks(new SpannableString(ResourceUtils.getText(R.string.antitheft_menu_item_show_contact_details_description)));
        SwitchMenuItemView switchMenuItemView = (SwitchMenuItemView) view.findViewById(R.id.antitheft_main_menu_item_contact_details);
        this.contactDetailsItem = switchMenuItemView;
        switchMenuItemView.setOnClickListener(this.menuItemClickListener);
        this.contactDetailsItem.setDescription(collectLinks);
        this.contactDetailsItem.getDescription().setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setupFeatureDescription(View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_feature_description);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so a tapped link shows no highlight.
        textView.setHighlightColor(0);
        // The description text gets link styling in the aura_normal color, and each link tap goes
        // to onLearnMoreClicked.
        textView.setText(RtfFormatter.buildSpannable(ResourceUtils.getString(R.string.antitheft_description_learn_more), R.color.aura_normal, false, str -> onLearnMoreClicked(str)));
        ((ImageView) view.findViewById(R.id.iv_feature_icon)).setImageResource(R.drawable.featureicon_antitheft);
    }

    public final void initLinkifier() {
        LinkSpanHelper linkSpanHelper = new LinkSpanHelper();
        this.linkifier = linkSpanHelper;
        // Every link collected by this helper later reports its action string to onPageAction, so
        // this must run before any setup that calls collectLinks.
        linkSpanHelper.setDefaults(str -> onPageAction(str));
    }

    public final void setupIntruderPhotoItem(View view) {
        SwitchMenuItemView switchMenuItemView = (SwitchMenuItemView) view.findViewById(R.id.antitheft_main_menu_item_intruder_photo);
        switchMenuItemView.setDescription(ResourceUtils.getString(R.string.antitheft_menu_item_take_photo_description));
        // The intruder photo state is read only here, once per view creation, not in onResume.
        switchMenuItemView.setChecked(this.settingsViewModel.isTakePhotoEnabled());
        switchMenuItemView.setCheckedChangeListener(this.checkedChangeListener);
    }

    public final void setupStatusComponent(View view) {
        this.statusComponent = (StatusPageComponent) view.findViewById(R.id.antitheft_main_status);
        this.statusComponent.attach(this);
        this.statusComponent.setOnClickListener(this.menuItemClickListener);
        // Triggers a new item list so updateStatus sets the banner. statusComponent must already
        // be assigned because updateStatus dereferences it.
        this.statusViewModel.refresh();
    }

    public final void setupSimRemovedItem(View view) {
        this.simRemovedItem = (SwitchMenuItemView) view.findViewById(R.id.antitheft_main_menu_item_sim_removed);
        if (!this.settingsViewModel.isSimCheckAvailable()) {
            // 8 is View.GONE: the row takes no space, and no listener or description is attached.
            this.simRemovedItem.setVisibility(8);
            return;
        }
        SpannableString collectLinks = this.linkifier.collectLinks(new SpannableString(ResourceUtils.getText(R.string.antitheft_menu_item_after_sim_removed_description)));
        this.simRemovedItem.setOnClickListener(this.menuItemClickListener);
        this.simRemovedItem.setDescription(collectLinks);
        this.simRemovedItem.getDescription().setMovementMethod(LinkMovementMethod.getInstance());
        // 0 is View.VISIBLE.
        this.simRemovedItem.setVisibility(0);
    }

    public final void setupTrustedContactsItems(View view) {
        // Three outcomes: an available feature shows the switch row; a feature that can be enabled
        // shows an info row that opens help; otherwise the whole section is hidden.
        if (this.settingsViewModel.isTrustedContactsAvailable()) {
            SpannableString collectLinks = this.linkifier.collectLinks(new SpannableString(ResourceUtils.getText(R.string.antitheft_menu_item_trusted_contacts_description)));
            SwitchMenuItemView switchMenuItemView = (SwitchMenuItemView) view.findViewById(R.id.antitheft_main_menu_item_trusted_contacts);
            this.trustedContactsItem = switchMenuItemView;
            switchMenuItemView.setOnClickListener(this.menuItemClickListener);
            this.trustedContactsItem.setDescription(collectLinks);
            this.trustedContactsItem.getDescription().setMovementMethod(LinkMovementMethod.getInstance());
            this.trustedContactsItem.setVisibility(0);
        } else if (this.settingsViewModel.canEnableTrustedContacts()) {
            SpannableString collectLinks2 = this.linkifier.collectLinks(new SpannableString(ResourceUtils.getText(R.string.antitheft_menu_item_enable_trusted_contacts_description)));
            SimpleMenuItemView simpleMenuItemView = (SimpleMenuItemView) view.findViewById(R.id.antitheft_main_menu_item_trusted_contacts_info);
            simpleMenuItemView.setOnClickListener(this.menuItemClickListener);
            simpleMenuItemView.setDescription(collectLinks2);
            simpleMenuItemView.getDescription().setMovementMethod(LinkMovementMethod.getInstance());
            simpleMenuItemView.setVisibility(0);
        } else {
            // Hides the section that contains both trusted-contacts rows.
            view.findViewById(R.id.antitheft_main_menu_section_sms_commands).setVisibility(8);
        }
    }

    public final void setupUnlockAttemptsItem(View view) {
        SwitchMenuItemView switchMenuItemView = (SwitchMenuItemView) view.findViewById(R.id.antitheft_main_menu_item_unlock_attempts);
        this.unlockAttemptsItem = switchMenuItemView;
        // The checked state, listener and title are set later by refreshUnlockAttemptsItem in
        // onResume.
        switchMenuItemView.setDescription(ResourceUtils.getString(R.string.antitheft_menu_item_after_unlock_attempts_description));
    }

    public final void openTrustedContactsList() {
        // Added to the back stack under a name, so Back returns to this page.
        getPageNavigator().preparePage(new AntitheftTrustedContactsFragment()).addToBackStack("antitheft_trusted_contact_list_page").commit();
    }

    public final void openTrustedSimsList() {
        getPageNavigator().preparePage(new TrustedSimListFragment()).addToBackStack("antitheft_trusted_sim_list_page").commit();
    }

    public final void updateStatus(List<SecuritySettingItem> list) {
        StatusPageComponent.StatusLevel statusLevel;
        int i;
        // An empty list gives SUCCESS with the fully-optimized text. A list with one warning item
        // gives WARNING, and a list with only non-warning items gives INFO, both with the
        // not-optimized text.
        if (list.isEmpty()) {
            statusLevel = StatusPageComponent.StatusLevel.SUCCESS;
            i = R.string.web_portal_your_device_is_fully_optimized;
        } else {
            statusLevel = containsWarning(list) ? StatusPageComponent.StatusLevel.WARNING : StatusPageComponent.StatusLevel.INFO;
            i = R.string.web_portal_your_device_is_not_fully_optimized;
        }
        this.statusComponent.setStatus(statusLevel, i);
    }

    public final void refreshSwitches() {
        refreshSimRemovedSwitch();
        refreshTrustedContactsSwitch();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ItemListViewModel itemListViewModel = getViewModel(ItemListViewModel.class);
        this.statusViewModel = itemListViewModel;
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        itemListViewModel.getItems().observe(this, list -> updateStatus(list));
        AntitheftSettingsViewModel settingsModel = getViewModel(AntitheftSettingsViewModel.class);
        this.settingsViewModel = settingsModel;
        // Each emission re-syncs the SIM-removed and trusted-contacts switches through
        // onDataChanged.
        settingsModel.getDataChanges().observe(this, v -> onDataChanged(v));
        this.analytics = getViewModel(ScanStatusController.class);
        this.trustedContacts = getViewModel(LogStorage.class);
        this.trustedSimsViewModel = getViewModel(ItemStore.class);
        this.navigator = getViewModel(HelpViewModel.class);
    }

    @Override
    public void onResume() {
        // Re-reads four of the switch states. The row views exist by now because onViewCreated
        // runs before onResume.
        super.onResume();
        refreshSimRemovedSwitch();
        refreshUnlockAttemptsItem();
        refreshContactDetailsSwitch();
        refreshTrustedContactsSwitch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.antitheft_main_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // Order matters: initLinkifier must precede every row setup that calls collectLinks, and
        // both listeners must exist before setupStatusComponent and the rows attach them.
        super.onViewCreated(view, bundle);
        setupToolbar();
        setupFeatureDescription(view);
        initLinkifier();
        createMenuItemClickListener();
        createSwitchListener();
        setupStatusComponent(view);
        setupSimRemovedItem(view);
        setupUnlockAttemptsItem(view);
        setupContactDetailsItem(view);
        setupIntruderPhotoItem(view);
        setupTrustedContactsItems(view);
        // Runs last so the layout adjustment covers every view configured above.
        LocaleUtils.applyLegacyRtl(view);
    }
}
