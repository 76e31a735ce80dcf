/*
 * Shows the manual update dialog and reports how it closed: the update-manually button ends it
 * with result -1, cancelling reports 0, and the premium button closes it and opens a purchase
 * fragment for the current subscription.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Dialog for the in-app manual update
 */
public class ManualUpdateDialog2 extends BaseDialogFragment {
    private void openManualUpdateDialog(View view) {
        // Dismisses first, so when the factory returns null the dialog is closed and nothing
        // replaces it.
        dismiss();
        BaseDialogFragment manualDialog = PurchaseFragmentFactory.createFragment(getViewModel(SubscriptionViewModel2.class).getCurrentSubscription(),
                "Manual Update Dialog");
        if (manualDialog != null) {
            getNavigationView().showFragment(manualDialog);
        }
    }

    private void handleUpdateManually(View view) {
        finishWithOk();
    }

    public final void finishWithOk() {
        // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED, and the result is
        // reported before the dialog goes away.
        onResult(-1, null);
        dismiss();
    }

    public final void setupPremiumButton(View rootView) {
        rootView.findViewById(com.quanorix.ems2.megafon.R.id.upgrade_to_premium_button).setOnClickListener(new PageClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, set in onStart once the dialog
        // window exists.
        getDialog().getWindow().setLayout(-1, -2);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPremiumButton(view);
        view.findViewById(com.quanorix.ems2.megafon.R.id.update_manually).setOnClickListener(view1 -> handleUpdateManually(view1));
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        onResult(0, null);
        super.onCancel(dialogInterface);
    }

    public static void onUpgradeClicked(ManualUpdateDialog2 dialog, View view) {
        dialog.openManualUpdateDialog(view);
    }

    @Override
    public int getLayoutId() {
        return com.quanorix.ems2.megafon.R.layout.manual_update_dialog;
    }
}
