/*
 * Dialog for a dangerous app, with Keep and Remove buttons. onCreate fetches the
 * ScanRequestHandler. onViewCreated adds the file item and then binds the buttons. Remove passes
 * the current threat to the handler and dismisses; Keep only dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class DangerousAppDialogFragment extends ThreatDialogFragment {
    public ScanRequestHandler viewModel;

    @Override
    public void populateHeader(View view) {

    }

    private void onKeepClicked(View view) {
        dismiss();
    }

    private void onRemoveClicked(View view) {
        removeApp();
    }

    public final void removeApp() {
        ListEntry threat = getThreat();

        // viewModel is assigned in onCreate, so this relies on onCreate having run before a button
        // click.
        viewModel.onScanRequested(threat);
        dismiss();
    }

    /**
     * Each call casts getView2 to ButtonBarHost, so that view must implement it or a
     * ClassCastException is thrown.
     */
    public final void bindButtons() {
        ((ButtonBarHost) getView2()).setLeftButtonText(R.string.common_keep);
        ((ButtonBarHost) getView2()).setLeftClickListener(this::onKeepClicked);

        ((ButtonBarHost) getView2()).setRightButtonText(R.string.common_remove);
        ((ButtonBarHost) getView2()).setRightClickListener(this::onRemoveClicked);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addFileItem(view);
        // The buttons are wired only after the superclass has set up the view.
        bindButtons();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(ScanRequestHandler.class);
    }

    @Override
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.antivirus_dialog_dangerous_app_found;
    }
}
