/*
 * Asks the user to confirm a network scan, shows an editable network name, and reports the choice
 * through onResult before dismissing. newInstance stores the network id and name in the extras
 * bundle, and getNetworkId and getNetworkName read them back. onViewCreated wires the buttons and
 * title, then fills the name field from saved state if there is any and from the arguments
 * otherwise. onSaveInstanceState writes the current text under the same key, so edits survive
 * recreation. Start returns -1 with the id and the edited name; cancelling by button or by
 * dismissing the dialog returns 0 with no data.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Connected Home - Confirm scan")
public class NetworkScanConfirmDialog extends BaseDialogFragment implements ToolbarPageFactory, DialogButtonsHolder {
    public AuraEditText networkNameEdit;

    public final int getNetworkId() {
        // Falls back to -1 when no id was stored, for example when the dialog was built without
        // newInstance.
        return getExtras().getInt("network_id", -1);
    }

    public final String getNetworkName() {
        return getExtras().getString("network_name");
    }

    public static NetworkScanConfirmDialog newInstance(int i, String str) {
        NetworkScanConfirmDialog networkScanConfirmDialog = new NetworkScanConfirmDialog();
        networkScanConfirmDialog.putNetworkArguments(i, str);
        return networkScanConfirmDialog;
    }

    public final void putNetworkArguments(int i, String str) {
        // Writes into the bundle from getExtras and then sets that same bundle as the arguments,
        // so the getters above read these keys back.
        Bundle arguments = getExtras();
        arguments.putInt("network_id", i);
        arguments.putString("network_name", str);
        setArguments(arguments);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // networkNameEdit is assigned in onViewCreated, so this relies on the view having been
        // created before state is saved.
        bundle.putString("network_name", this.networkNameEdit.getText().toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ButtonBarHost) getViewGroup()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) getViewGroup()).setLeftClickListener(v -> onCancelClicked(v));
        ((ButtonBarHost) getViewGroup()).setRightButtonText(R.string.common_start);
        ((ButtonBarHost) getViewGroup()).setRightClickListener(v -> onStartClicked(v));
        ((LightActionBarView) getRootView()).setTitle(R.string.network_scan_confirmation_header);
        // A saved name takes precedence over the argument. For example, if the name is edited to
        // "Home" before rotation, the bundle holds "Home"; the argument is used only when there is
        // no bundle or the key is missing.
        String string = bundle != null ? bundle.getString("network_name", getNetworkName()) : getNetworkName();
        AuraEditText auraEditText = (AuraEditText) view.findViewById(R.id.network_scan_confirm_dialog_network_name);
        this.networkNameEdit = auraEditText;
        // LengthFilter(50) stops typed or pasted input from growing the inner EditText past 50
        // characters.
        auraEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        this.networkNameEdit.setText(string);
        LocaleUtils.applyLegacyRtl(view);
    }

    private void onCancelClicked(View view) {
        onResult(0, null);
        // dismiss does not go through onCancel, so the cancel button reports 0 only once.
        dismiss();
    }

    private void onStartClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("network_id", getNetworkId());
        bundle.putString("network_name", this.networkNameEdit.getText().toString());
        // The result carries the current field text, which may differ from the name passed in,
        // together with the unchanged id.
        onResult(-1, bundle);
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Covers back presses and outside touches, which cancel without any button, so the caller
        // still receives 0.
        onResult(0, null);
    }

    @Override
    public ViewGroup createView(Context context) {
        return ViewCreators.createRootView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return ViewCreators.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.network_scan_confirm_dialog;
    }
}
