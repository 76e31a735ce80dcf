/*
 * Shows a dialog that offers to turn on pua detection and unsafe detection, saving the choice
 * through ProtectionSettingsViewModel and reporting it through the analytics dispatcher. onCreate
 * gets the view models and the flags, and onViewCreated shows only the checkboxes whose flag is
 * unset and wires the Continue and Enable all buttons. A cancel or either button sets actionTaken,
 * applies the choice and logs it, and then ends in onDismiss, which resets the dialog view model
 * and logs a dismiss event.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class EnhanceSecurityDetectionFragment extends BaseDialogFragment implements ViewFactory5, ToolbarPageFactory {

    public ProtectionSettingsViewModel protectionViewModel;
    public SettingsAccessor dialogViewModel;
    public EventDispatcher analyticsLogger;
    /**
     * Obtained in onCreate; hasAllowed governs everything about the pua checkbox and hasRequired
     * everything about the unsafe one.
     */
    public ConditionalFlags detectionState;

    public CheckBox puaCheckBox;
    public CheckBox unsafeCheckBox;

    /**
     * Set by cancel and by both buttons; onDismiss does its reset and logging only when this is
     * true.
     */
    public boolean actionTaken = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        puaCheckBox = view.findViewById(R.id.pua_checkbox);
        unsafeCheckBox = view.findViewById(R.id.unsafe_checkbox);

        // A checkbox is made visible only when its flag is unset, so the user is offered just the
        // options that are still off.
        if (!detectionState.hasAllowed()) {
            view.findViewById(R.id.pua_description).setVisibility(View.VISIBLE);
            puaCheckBox.setVisibility(View.VISIBLE);
        }

        if (!detectionState.hasRequired()) {
            view.findViewById(R.id.unsafe_description).setVisibility(View.VISIBLE);
            unsafeCheckBox.setVisibility(View.VISIBLE);
        }

        ((ButtonBarHost) getView2()).setLeftButtonText(R.string.common_continue);
        ((ButtonBarHost) getView2()).setLeftClickListener(this::onContinueClick);
        ((ButtonBarHost) getView2()).setRightButtonText(R.string.common_enable_all);
        ((ButtonBarHost) getView2()).setRightClickListener(this::onEnableAllClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        protectionViewModel = getViewModel(ProtectionSettingsViewModel.class);
        dialogViewModel = getViewModel(SettingsAccessor.class);
        analyticsLogger = getViewModel(EventDispatcher.class);
        // Must run before onViewCreated, which reads detectionState to decide visibility.
        detectionState = protectionViewModel.getFlags();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        actionTaken = true;
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The button paths set actionTaken before calling dismiss(), so pressing Continue logs
        // "continue" and then also "dismiss".
        if(actionTaken)
        {
            dialogViewModel.resetDefaults();
            sendUserAction("dismiss");
            super.onDismiss(dialog);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.enhance_security_detection_layout;
    }

    private void onEnableAllClick(View v) {
        enableAllDetections();
    }

    private void onContinueClick(View v) {
        continueDetection();
    }

    public final void continueDetection() {
        actionTaken = true;
        if(!detectionState.hasAllowed())
        {
            // Only the visible checkboxes are written back; a setting whose flag was already set
            // is not touched.
            setPuaEnabled(puaCheckBox.isChecked());
        }
        if(!detectionState.hasRequired())
        {
            setUnsafeEnabled(unsafeCheckBox.isChecked());
        }
        sendUserAction("continue");
        dismiss();
    }

    public final void enableAllDetections() {
        actionTaken = true;

        // With pua off and unsafe on (hasAllowed false, hasRequired true) this is true and
        // setAllChecked(true, true) writes both flags; with both on, nothing is written but
        // "enable all" is still logged.
        boolean anyDetectionDisabled = !detectionState.hasAllowed() || !detectionState.hasRequired();

        if (anyDetectionDisabled)
            setAllChecked(true, true);

        sendUserAction("enable all");

        dismiss();
    }

    public final void setAllChecked(boolean puaStatus, boolean unsafeStatus) {
        // The model is written first and the checkboxes are then set to match, so sendUserAction,
        // which reads the boxes, reports the new state.
        protectionViewModel.setFlags(puaStatus, unsafeStatus);
        puaCheckBox.setChecked(puaStatus);
        unsafeCheckBox.setChecked(unsafeStatus);
    }

    public final void setUnsafeEnabled(boolean enable) {
        protectionViewModel.setNotifyEnabled(enable);
        unsafeCheckBox.setChecked(enable);
    }

    public final void setPuaEnabled(boolean enable) {
        protectionViewModel.setEnabled(enable);
        puaCheckBox.setChecked(enable);
    }

    public final void sendUserAction(@NonNull String action) {
        List<KeyValue> params = new ArrayList<>();
        // Parameters follow the visible checkboxes: with only pua shown and checked, "continue"
        // gives pua=true and action=continue, and the checked pua box also sends a separate screen
        // event.
        if(!detectionState.hasAllowed()) {
            boolean pua = puaCheckBox.isChecked();
            params.add(new KeyValue("pua", puaCheckBox.isChecked()));
            if (pua) {
                Analytics.newScreenEvent()
                        .put("option", UnwantedFirstSetFeature.SettingsPage.ANTIVIRUS_SCAN_PROMPT)
                        .send(new UnwantedFirstSetFeature());
            }
        }
        if(!detectionState.hasRequired())
            params.add(new KeyValue("unsafe", unsafeCheckBox.isChecked()));
        params.add(new KeyValue("action", action));
        analyticsLogger.dispatchWithParams(AnalyticsEvent.SECURITY_ENHANCE_DETECTION_USER_ACTION, params);
    }

    @Override
    public ViewGroup createView(Context context) {
        return ViewFactoryHelper2.createViewGroup(this, context);
    }

    @Override
    public ActionBarMoreButton createController(Context context) {
        return ViewFactoryHelper2.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }

    public ViewGroup getHeaderView() {
        return getRootView();
    }

    public ViewGroup getView2() {
        return getViewGroup();
    }

}
