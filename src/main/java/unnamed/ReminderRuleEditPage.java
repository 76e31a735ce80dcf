/*
 * Fragment page that creates or edits one call-filter BlockRule. onCreate hands the view model
 * either a rule uuid or a contact's name and number, and onViewCreated then binds views, loads the
 * editable rule, wires the spinners, checkboxes, number rows and time picker, and builds the
 * checks that enable Save. The rule field is the working copy that every listener writes to;
 * saveRule copies the name and the non-blank numbers into it and passes it to the view model.
 * loadRule has to run before setupButtons because the controls are seeded from rule, and
 * setupValidators before updateWhoVisibility because that method uses enabledObserver and both
 * validators.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraDayPicker;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.gui.aura.custom_views.AuraSpinner;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@AnalyticsName("Call filter - Edit")
public class ReminderRuleEditPage extends LegacyPermissionFragment implements ToolbarPage, NavigationBarPage {
    public AuraSpinner<CallAction> whatSpinner;
    public AuraSpinner<TargetType> whoSpinner;
    public AuraSpinner<ProtectionMode> whenSpinner;
    public View whoGroupLayout;
    public View whoPersonLayout;
    public AuraSpinner<Object> groupSpinner;
    public ViewGroup numbersList;
    public AuraEditText nameEditText;
    public CallBlockRuleEditor viewModel;
    public AuraDayPicker dayPicker;
    public ViewGroup timePickerText;
    public ViewGroup customDatetimeLayout;
    /**
     * Starts as a fresh USER rule so early reads have a value; loadRule replaces it with the view
     * model's editable rule.
     */
    public BlockRule rule;
    public CheckBox incomingCheckBox;
    public CheckBox outgoingCheckBox;

    /**
     * The target type the layout and validators were last set for. It is null at first, so the
     * first updateWhoVisibility always applies a layout.
     */
    public TargetType lastWhoType;
    /**
     * Each number row's AuraEditText mapped to its phone-number TextInputField; rows are added in
     * addNumberRow and dropped in fillNumbers and removeNumberRow.
     */
    public Map<Object, InputValidator> numberViews = new HashMap();
    /**
     * One watcher shared by every number row, so any edit in any row runs disposeAll.
     */
    public TextChangeListener textWatcher = new TextChangeListener() {
        @Override
        public void onTextUpdated() {
            ReminderRuleEditPage.this.disposeAll();
        }
    };
    /**
     * numbersValidator checks that at least one number row has text, and typesValidator that a
     * direction checkbox is ticked; both are built in setupValidators.
     */
    public VoidTask numbersValidator;
    public VoidTask typesValidator;
    /**
     * Collects the checks that drive the Save button's enabled state.
     */
    public ActionQueue enabledObserver;
    /**
     * Wraps groupSpinner; updateWhoVisibility adds it to enabledObserver only while the target is
     * GROUP.
     */
    public SpinnerBinding groupSourceAdapter;

    public ReminderRuleEditPage() {
        super();
        rule = new BlockRule(RuleSettings.Role.USER);
    }

    /**
     * Calls dispose on every row's validator and then on numbersValidator, which stays null until
     * setupValidators has run.
     */
    public final void disposeAll() {
        for (Map.Entry<Object, InputValidator> entry : numberViews.entrySet()) {
            entry.getValue().dispose();
        }
        InputValidator validator = numbersValidator;
        if (validator != null) {
            validator.dispose();
        }
    }

    /**
     * Unhooks the watcher and the numberViews entry of every existing row before the views go, so
     * no stale row is kept. An empty list leaves a single blank row, and each added row refreshes
     * the icons so only the last one shows the plus.
     */
    public final void fillNumbers(List<String> list) {
        int i = 0;
        while (i < numbersList.getChildCount()) {
            AuraEditText auraEditText = (AuraEditText) numbersList.getChildAt(i);
            auraEditText.getEditText().removeTextChangedListener(textWatcher);
            numberViews.remove(auraEditText);
            i = i + 1;
        }
        numbersList.removeAllViews();
        if (list.isEmpty()) {
            addNumberRow(null);
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            addNumberRow((String) it.next());
        }
    }

    private boolean hasNumbers(Void ignored) {
        return hasFilledNumber(numbersList);
    }

    private boolean hasTypeSelected(Void ignored) {
        return incomingCheckBox.isChecked() || outgoingCheckBox.isChecked();
    }

    /**
     * Stops at the first row whose text is not empty; for rows "" and "555" it returns true at
     * index 1, and with no rows it returns false.
     */
    public static boolean hasFilledNumber(ViewGroup viewGroup) {
        boolean z = false;
        int i = 0;
        while (i < viewGroup.getChildCount()) {
            if (!StringUtils.isEmptyChars(((AuraEditText) viewGroup.getChildAt(i)).getText())) {
                z = true;
                break;
            }
            i = i + 1;
        }
        return z;
    }

    public final void setTitleForMode(boolean z) {
        ((ActionBarView) getContentContainer()).setTitle(z ? R.string.call_filter_new_rule : R.string.call_filter_edit_rule);
    }

    /**
     * Save sits on the right and Remove on the left, styled as an error button and hidden for new
     * rules. Each spinner gets its adapter and listener first and is then set to the rule's
     * current value.
     */
    public final void setupButtons() {
        ((ButtonBarHost) getViewContainer()).setRightButtonText(R.string.common_save);
        ((ButtonBarHost) getViewContainer()).setLeftButtonText(R.string.common_remove);
        ((ButtonBarHost) getViewContainer()).getLeftButton().setBackgroundResource(R.drawable.aura_button_error_secondary);
        ((ButtonBarHost) getViewContainer()).getLeftButton().setTextColor(ResourceUtils.getColor(R.color.aura_button_text_error_color));
        ((ButtonBarHost) getViewContainer()).setRightClickListener(view -> onSave(view));
        if (viewModel.isNewRule()) {
            ((ButtonBarHost) getViewContainer()).setLeftButtonVisible(false);
        } else {
            ((ButtonBarHost) getViewContainer()).setLeftButtonVisible(true);
            ((ButtonBarHost) getViewContainer()).setLeftClickListener(view -> onRemove(view));
        }
        whatSpinner.setAdapter(new CountryAdapter<CallAction>(getContext(), CallAction.asList()) {
            @Override
            public String getLabel(CallAction action) {
                return action.toString();
            }
        });
        whatSpinner.addSelectionListener(action -> onWhatSelected(action));
        whatSpinner.setSelectedItem(rule.getBlockType());
        whoSpinner.setAdapter(new CountryAdapter<TargetType>(getContext(), TargetType.asList()) {
            @Override
            public String getLabel(TargetType targetType) {
                return targetType.toString();
            }
        });
        whoSpinner.addSelectionListener(targetType -> onWhoSelected(targetType));
        whoSpinner.setSelectedItem(rule.getTargetType());
        whenSpinner.setAdapter(new CountryAdapter<ProtectionMode>(getContext(), ProtectionMode.allModes()) {
            @Override
            public String getLabel(ProtectionMode mode) {
                return mode.toString();
            }
        });
        whenSpinner.addSelectionListener(mode -> onWhenSelected(mode));
        whenSpinner.setSelectedItem(rule.getSchedule());
        List arrayList = new ArrayList(viewModel.getCallLogEntries());
        // A placeholder string goes at index 0 of the group list; onGroupSelected ignores anything
        // that is not a ContactRecord, so picking it leaves the target unchanged.
        arrayList.add(0, ResourceUtils.getString(R.string.call_filter_pick_contact_group));
        groupSpinner.setAdapter(new SpinnerAdapter2(getContext(), arrayList));
        groupSpinner.addSelectionListener(item -> onGroupSelected(item));
        groupSpinner.setSelectedItem(rule.getTarget());
        // The rule's threshold is used as the day picker's mask, and onDaysChanged writes the mask
        // back.
        dayPicker.setDaysMask(rule.getThreshold());
        dayPicker.setOnDaysChangedListener(picker -> onDaysChanged(picker));
        // One row per stored number, or a single empty row when there are none, so there is always
        // a row holding the add icon.
        int size = rule.getItems().size();
        if (size > 0) {
            int i = 0;
            while (i < size) {
                addNumberRow((String) rule.getItems().get(i));
                i = i + 1;
            }
        } else {
            addNumberRow(null);
        }
        nameEditText.setIconClickedListener(text -> onContactsIconClick(text));
        TextView textView = (TextView) timePickerText.findViewById(R.id.textView);
        textView.setOnClickListener(view -> onTimeClick(view));
        textView.setText(timeText());
        ((ImageView) timePickerText.findViewById(R.id.icon)).setOnClickListener(view -> forwardClick(textView, view));
        // Bit 4 sets the incoming box and bit 8 the outgoing box, matching the flags that the two
        // change listeners write through updateRuleFlag.
        incomingCheckBox.setChecked(rule.hasFlag(4));
        outgoingCheckBox.setChecked(rule.hasFlag(8));
        incomingCheckBox.setOnCheckedChangeListener((button, checked) -> onIncomingChecked(button, checked));
        outgoingCheckBox.setOnCheckedChangeListener((button, checked) -> onOutgoingChecked(button, checked));
    }

    public static void forwardClick(TextView view, View source) {
        view.performClick();
    }

    /**
     * Seeds the dialog with the rule's hours and attaches it with request code 1; onActivityResult
     * reads the chosen range back under that code.
     */
    public final void showTimePicker() {
        TimePickerDialogFragment dialog = new TimePickerDialogFragment();
        dialog.setTitleRes(R.string.antispam_choose_time_interval);
        dialog.setStartHour(rule.getStartHour());
        dialog.setEndHour(rule.getEndHour());
        dialog.setValueChangedByUser(true);
        dialog.setTitleRes(R.string.antispam_choose_time_interval);
        dialog.attachChildFragment(this, 1);
    }

    /**
     * Always sets the new-rule title; loadRule, which runs next in onViewCreated, replaces it with
     * the title for the actual mode.
     */
    public final void setupToolbar() {
        ((ActionBarView) getContentContainer()).setTitle(R.string.call_filter_new_rule);
        ((ActionBarView) getContentContainer()).setHelpPage(SmsCallFilterHelpPages.smsCallFilterRulesAddPage);
    }

    public final void loadRule() {
        rule = viewModel.getEditableRule();
        nameEditText.setText(rule.getName());
        setTitleForMode(viewModel.isNewRule());
    }

    /**
     * Save starts out gated only by typesValidator, and update() pushes the first result to the
     * right button. The number and group checks are added later by updateWhoVisibility to match
     * the target type.
     */
    public final void setupValidators() {
        typesValidator = new VoidTask(v -> hasTypeSelected(v));
        enabledObserver = new ActionQueue();
        enabledObserver.add(typesValidator);
        enabledObserver.addListener(((ButtonBarHost) getViewContainer()).getRightButton()::setEnabled);
        enabledObserver.update();
        numbersValidator = new VoidTask(v -> hasNumbers(v));
        groupSourceAdapter = new SpinnerBinding(groupSpinner);
    }

    public final void bindViews(View view) {
        whatSpinner = (AuraSpinner) view.findViewById(R.id.spinner_what);
        whoSpinner = (AuraSpinner) view.findViewById(R.id.spinner_who);
        whenSpinner = (AuraSpinner) view.findViewById(R.id.spinner_when);
        groupSpinner = (AuraSpinner) view.findViewById(R.id.spinner_group);
        nameEditText = (AuraEditText) view.findViewById(R.id.edittext_name);
        whoGroupLayout = view.findViewById(R.id.layout_who_group);
        whoPersonLayout = view.findViewById(R.id.layout_who_person);
        dayPicker = (AuraDayPicker) view.findViewById(R.id.day_picker);
        timePickerText = (ViewGroup) view.findViewById(R.id.time_picker_text);
        customDatetimeLayout = (ViewGroup) view.findViewById(R.id.custom_datetime_layout);
        numbersList = (ViewGroup) view.findViewById(R.id.numbers_list);
        incomingCheckBox = (CheckBox) view.findViewById(R.id.checkbox_incoming);
        outgoingCheckBox = (CheckBox) view.findViewById(R.id.checkbox_outgoing);
        // When the contact picker is enabled, both direction checkboxes are hidden (8 is
        // View.GONE).
        if (viewModel.isContactPickerEnabled()) {
            outgoingCheckBox.setVisibility(8);
            incomingCheckBox.setVisibility(8);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Bundle bundle) {
        super.onActivityResult(i, i2, bundle);
        // Reads the range only for request code 1 with result -1 (Activity.RESULT_OK), and expects
        // a non-null bundle in that case.
        if (i == 1 && i2 == -1) {
            rule.setStartHour(bundle.getInt("KEY_FIRST_VALUE"));
            rule.setEndHour(bundle.getInt("KEY_SECOND_VALUE"));
            ((TextView) timePickerText.findViewById(R.id.textView)).setText(timeText());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        viewModel = getViewModel(CallBlockRuleEditor.class);
        Bundle arguments = getArguments();
        // A "uuid" argument means an existing rule; otherwise the name, number and blank_rule flag
        // set by newInstanceWithNumber are used. Both factory methods set arguments.
        if (arguments.containsKey("uuid")) {
            viewModel.setPhoneNumber(arguments.getString("uuid"));
        } else {
            viewModel.setContact(arguments.getString("name"), arguments.getString("number"), arguments.getBoolean("blank_rule"));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews(view);
        setupToolbar();
        loadRule();
        setupButtons();
        setupValidators();
        observeRules();
        updateWhoVisibility();
        LocaleUtils.applyLegacyRtl(view);
        // Once the contacts permission is granted, the view model's openPermissionScreen runs.
        createPermissionRequest(WizardSettingsSection.CALL_FILTER_CONTACTS).onGranted(() -> onContactsUpdated());
    }

    /**
     * A blank or null number leaves only the hint. Each row gets the shared watcher and its own
     * phone-number validator, then refreshNumberRows moves the plus icon to the new last row.
     */
    public final void addNumberRow(@Nullable String str) {
        AuraEditText auraEditText = new AuraEditText(getContext());
        auraEditText.setHint((int) R.string.call_filter_phone_number);
        if (!StringUtils.isBlank(str)) {
            auraEditText.setText(str);
        }
        auraEditText.getEditText().addTextChangedListener(textWatcher);
        numberViews.put(auraEditText, new TextInputField(auraEditText, EmailValidator.PHONE_NUMBER));
        auraEditText.setPadding(0, 0, 0, ResourceUtils.getDimen(R.dimen.aura_form_elements_padding_small));
        auraEditText.requestFocus();
        numbersList.addView(auraEditText);
        refreshNumberRows();
    }

    /**
     * PERSON shows the number rows and requires a number, GROUP shows the group spinner and
     * requires its binding, and any other type hides both and needs only a direction. The swap
     * happens only when the type changes, but update() always runs.
     */
    public final void updateWhoVisibility() {
        if (lastWhoType != rule.getTargetType()) {
            if (TargetType.PERSON.equals(rule.getTargetType())) {
                whoPersonLayout.setVisibility(0);
                whoGroupLayout.setVisibility(8);
                enabledObserver.add(numbersValidator);
                enabledObserver.remove(groupSourceAdapter);
            } else if (TargetType.GROUP.equals(rule.getTargetType())) {
                whoPersonLayout.setVisibility(8);
                whoGroupLayout.setVisibility(0);
                enabledObserver.remove(numbersValidator);
                enabledObserver.add(groupSourceAdapter);
            } else {
                whoPersonLayout.setVisibility(8);
                whoGroupLayout.setVisibility(8);
                enabledObserver.remove(numbersValidator);
                enabledObserver.remove(groupSourceAdapter);
            }
            lastWhoType = rule.getTargetType();
        }
        enabledObserver.update();
    }

    /**
     * Formats the rule's start and end hours as one range for the time field.
     */
    public final String timeText() {
        return DateTimeUtils.formatHourRange(rule.getStartHour(), rule.getEndHour());
    }

    public final void observeRules() {
        // The fragment is the lifecycle owner, so the observer stops when the page is destroyed.
        viewModel.getContactSelection().observe(this, holder -> onRuleLoaded(holder));
    }

    public final void onGroupSelected(Object obj) {
        if (obj instanceof ContactRecord) {
            rule.setTarget((ContactRecord) obj);
        }
    }

    /**
     * Copies the label and each item's value into both the rule and the UI; fillNumbers rebuilds
     * the rows from the new list.
     */
    public final void onRuleLoaded(ItemListHolder holder) {
        String label = holder.getLabel();
        List arrayList = new ArrayList();
        for (NamedValue2 item : holder.getItems()) {
            arrayList.add(item.getValue());
        }
        rule.setName(label);
        rule.setItems(arrayList);
        nameEditText.setText(label);
        fillNumbers(arrayList);
    }

    /**
     * Used by the Remove button: the view model deletes the rule, then the page goes back.
     */
    public final void onCancel() {
        viewModel.deleteRule();
        getActivity().onBackPressed();
    }

    private void onIncomingChecked(CompoundButton compoundButton, boolean z) {
        updateRuleFlag(z, 4);
    }

    /**
     * Sets or clears the given flag bit on the rule, then disposes typesValidator if
     * setupValidators has already created it.
     */
    public final void updateRuleFlag(boolean z, int i) {
        if (z) {
            rule.addFlag(i);
        } else {
            rule.removeFlag(i);
        }
        InputValidator validator = typesValidator;
        if (validator != null) {
            validator.dispose();
        }
    }

    private void onOutgoingChecked(CompoundButton compoundButton, boolean z) {
        updateRuleFlag(z, 8);
    }

    /**
     * The target type does not change here, so updateWhoVisibility only re-runs the enabled check.
     */
    public final void onWhatSelected(CallAction action) {
        rule.setBlockType(action);
        updateWhoVisibility();
    }

    public final void onWhoSelected(TargetType targetType) {
        rule.setTargetType(targetType);
        updateWhoVisibility();
    }

    public final void onWhenSelected(ProtectionMode mode) {
        int i;
        rule.setSchedule(mode);
        ViewGroup viewGroup = customDatetimeLayout;
        // The custom day and time controls show only for the CUSTOM mode; 0 is VISIBLE and 8 is
        // GONE.
        if (mode == ProtectionMode.CUSTOM) {
            i = 0;
        } else {
            i = 8;
        }
        viewGroup.setVisibility(i);
    }

    /**
     * Blank rows are dropped, so rows "123", "" and "456" save as ["123", "456"]. The numbers are
     * read from the rows even when the target is not PERSON.
     */
    public final void saveRule() {
        rule.setName(nameEditText.getText().toString());
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < numbersList.getChildCount(); i++) {
            String obj = ((AuraEditText) numbersList.getChildAt(i)).getText().toString();
            if (!StringUtils.isBlank(obj)) {
                arrayList.add(obj);
            }
        }
        rule.setItems(arrayList);
        viewModel.saveRule(rule);
        getActivity().onBackPressed();
    }

    private void onDaysChanged(AuraDayPicker auraDayPicker) {
        rule.setThreshold(auraDayPicker.getDaysMask());
    }

    private void onContactsUpdated() {
        viewModel.openPermissionScreen();
    }

    private void onContactsIconClick(AuraEditText auraEditText) {
        handlePermissionRequest(WizardSettingsSection.CALL_FILTER_CONTACTS);
    }

    private void onTimeClick(View view) {
        showTimePicker();
    }

    private void onSave(View view) {
        saveRule();
    }

    private void onAddNumber(AuraEditText auraEditText) {
        addNumberRow(null);
    }

    // The last row adds a new number, every other row removes itself.
    public final void refreshNumberRows() {
        // After the icons are reassigned, disposeAll runs over all row validators and
        // numbersValidator, as it does after a text edit.
        for (int i = 0; i < numbersList.getChildCount(); i++) {
            AuraEditText auraEditText = (AuraEditText) numbersList.getChildAt(i);
            if (i == numbersList.getChildCount() - 1) {
                auraEditText.setIcon((int) R.drawable.ic_plus_btn);
                auraEditText.setIconClickedListener(text -> onAddNumber(text));
            } else {
                auraEditText.setIcon((int) R.drawable.icon_delete);
                auraEditText.setIconClickedListener(text -> removeNumberRow(text));
            }
        }
        disposeAll();
    }

    private void onRemove(View view) {
        onCancel();
    }

    /**
     * Removes the view, its watcher and its validator entry, then refreshes so the new last row
     * gets the plus icon.
     */
    public final void removeNumberRow(AuraEditText auraEditText) {
        numbersList.removeView(auraEditText);
        auraEditText.getEditText().removeTextChangedListener(textWatcher);
        numberViews.remove(auraEditText);
        refreshNumberRows();
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.page_call_filter_edit_rule;
    }

    /**
     * Builds a page for an existing rule; onCreate passes the uuid to the view model.
     */
    public static ReminderRuleEditPage newInstanceByUuid(String str) {
        ReminderRuleEditPage reminderRuleEditPage = new ReminderRuleEditPage();
        Bundle bundle = new Bundle();
        bundle.putString("uuid", str);
        reminderRuleEditPage.setArguments(bundle);
        return reminderRuleEditPage;
    }

    /**
     * Builds a page for a contact's name and number; the flag is passed on to the view model as
     * blank_rule.
     */
    public static ReminderRuleEditPage newInstanceWithNumber(String str, String str2, boolean z) {
        ReminderRuleEditPage reminderRuleEditPage = new ReminderRuleEditPage();
        Bundle bundle = new Bundle();
        bundle.putString("name", str);
        bundle.putString("number", str2);
        bundle.putBoolean("blank_rule", z);
        reminderRuleEditPage.setArguments(bundle);
        return reminderRuleEditPage;
    }

    @Override
    public ActionBarView createToolbar(Context context) {
        return FragmentViewFactory.createToolbar(this, context);
    }

    @Override
    public ViewGroup createContainer(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createNavigationBar(Context context) {
        return ViewFactory2.createNavigationBar(this, context);
    }

    @Override
    public ViewGroup getContentContainer() {
        return FragmentViewAccessor.getContentContainer(this);
    }

    @Override
    public ViewGroup getViewContainer() {
        return ViewGroupUtils.getViewContainer(this);
    }
}
