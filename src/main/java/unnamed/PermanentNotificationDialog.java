/*
 * Asks the user to confirm turning off the permanent notification. The Cancel button and
 * cancelling the dialog both report result 0, and Turn off reports -1. Each button handler reports
 * its result and then dismisses the dialog. The create methods hand view building to helper
 * factories. onViewCreated casts the container to ButtonBarHost and the content view to
 * ActionBarView to set the button labels, click handlers and title.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class PermanentNotificationDialog extends BaseDialogFragment implements ToolbarPageFactory, DialogButtonsHolder {
    private void onTurnOffClicked(View view) {
        // The result is reported before dismiss() so it is sent while the dialog is still
        // attached.
        onResult(-1, null);
        dismiss();
    }

    private void onCancelClicked(View view) {
        onResult(0, null);
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ButtonBarHost) getView2()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) getView2()).setLeftClickListener(view2 -> onCancelClicked(view2));
        ((ButtonBarHost) getView2()).setRightButtonText(R.string.common_turn_off);
        ((ButtonBarHost) getView2()).setRightClickListener(view2 -> onTurnOffClicked(view2));
        ((ActionBarView) getContentView()).setTitle(R.string.settings_show_permanent_application_icon);
        // Called after every label and title is set, so it is applied to the finished view.
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling by back press or an outside touch reports the same 0 as the Cancel button.
        super.onCancel(dialogInterface);
        onResult(0, null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.permanent_notification_turn_off_prompt_dialog;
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

    public ViewGroup getContentView() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getView2() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
