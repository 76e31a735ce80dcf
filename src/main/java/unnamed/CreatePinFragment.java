/*
 * Runs a two-step PIN creation dialog. The first complete entry is kept in firstPinCode and the
 * board is cleared, and a second entry must match it before the PIN goes to the view model and the
 * dialog closes. PinBoardView reports every change to onPinCodeChanged, which either shows masked
 * digits or hands a finished entry to handlePinEntered. A mismatch discards the first PIN and
 * shows an error, which retryUpdateTask replaces after two seconds. firstPinCode survives
 * recreation through the saved-state bundle, and the result methods delegate to
 * DeviceAdminHelper2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.authorization.gui.components.pin.PinBoardView;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Authorization - Create Pin")
public class CreatePinFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PinBoardView.PinCodeChangedListener {
    public TextView messageView;
    public PinBoardView pinBoard;
    /**
     * Null while the first entry is pending; non-null means the board is asking for confirmation.
     * It is written to the saved-state bundle as plain text.
     */
    public String firstPinCode;

    public AntitheftViewModelBase authManager;
    /**
     * Posted after a mismatch and kept in a final field, so the same instance can be cancelled on
     * new input and in onDestroyView.
     */
    public final Callback1 retryUpdateTask = () -> updatePinUi();

    public final void updatePinUi() {
        // Rebuilds the message and button state from the current board contents; called on view
        // restore, after the first entry, after the mismatch delay and when the input drops to
        // zero digits.
        final TextInputState inputInfo = pinBoard.getPinCode();
        final int inputLen = inputInfo.getLength();
        final String message;
        if (inputLen > 0) {

            message = maskPin(inputInfo);
        } else {

            //Enter code case
            final int resId = (firstPinCode == null) ? R.string.app_lock_enter_pin : R.string.app_lock_confirm_pin;
            message = ResourceUtils.getString(resId);
        }
        final int textColor = ResourceUtils.getColor(R.color.aura_text_headline);
        messageView.setText(message);
        messageView.setTextColor(textColor);
        pinBoard.setColor(textColor);
        // Item 9 is enabled only while at least one digit is present, and item 11 once four or
        // more are entered; for example, two digits enable 9 and disable 11.
        pinBoard.setItemEnabled(9, inputLen > 0);
        pinBoard.setItemEnabled(11, inputLen >= 4);
    }

    public final void handlePinEntered(TextInputState inputInfo) {
        // First complete entry: remember it and clear the board, so the same listener path
        // collects the confirmation.
        if (firstPinCode == null) {
            firstPinCode = inputInfo.getText();

            pinBoard.clearPinCode();
            updatePinUi();
        } else {
            if (inputInfo.getText().equals(firstPinCode)) {
                // On a matching confirmation the PIN and the value 1 go to the view model, then
                // the dialog either returns a result to its requester or pops itself off the back
                // stack.
                authManager.updateSender(1, firstPinCode);
                authManager.setLockState(1);
                authManager.sendCommand(ActionRequest.USER);
                if (isResultRequested()) {
                    returnResult();
                } else {
                    getNavigationView().getNavigator().popBackStack();
                }

            } else {
                // Resetting firstPinCode makes the next entry start over as a new first PIN rather
                // than another confirmation attempt.
                firstPinCode = null;
                //No Match pin error
                final int textColor = ResourceUtils.getColor(R.color.aura_text_error);
                final String MsgText = ResourceUtils.getString(R.string.app_lock_no_match_pin);
                messageView.setText(MsgText);
                messageView.setTextColor(textColor);

                //Reset UI after 2 sec
                DelayedTaskController.getInstance().postDelayed(retryUpdateTask, 2000);
            }

            // Runs after both a match and a mismatch, so the board is empty for whatever comes
            // next.
            pinBoard.clearPinCode();
        }
    }

    @Override
    public ViewGroup getActionBarView() {
        return FragmentViewAccessor.getView(this);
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
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored before calling super; onViewStateRestored reads the same key back.
        outState.putString("raw_pin_code", firstPinCode);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ActionBarView actionBar = (ActionBarView) getActionBarView();

        actionBar.showLogoHideTitle();

        messageView = view.findViewById(R.id.authorization_create_pin_page_message);

        pinBoard = view.findViewById(R.id.authorization_create_pin_page_pin_board);
        pinBoard.setPinCodeChangedListener(this);

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Without a bundle, firstPinCode keeps its field value, which is null on a fresh instance.
        if (savedInstanceState != null) {
            this.firstPinCode = savedInstanceState.getString("raw_pin_code");
        }

        // Needs messageView and pinBoard, which onViewCreated has already looked up.
        updatePinUi();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authManager = getViewModel(AntitheftViewModelBase.class);
    }

// ------ PinCodeChangedListener ------

    @Override
    public void onPinCodeChanged(TextInputState response) {
        final int inputLen = response.getLength();

        // A dirty state with four or more digits counts as a finished entry; anything else only
        // updates the display.
        if (response.isDirty() && (inputLen >= 4)) {
            handlePinEntered(response);
        } else {
            if (inputLen > 0) {
                // Typing again cancels a pending reset, so the delayed updatePinUi from a mismatch
                // does not overwrite the masked input.
                DelayedTaskController.getInstance().cancel(retryUpdateTask);

                final String message = maskPin(response);
                final int textColor = ResourceUtils.getColor(R.color.aura_text_headline);
                messageView.setText(message);
                messageView.setTextColor(textColor);
                pinBoard.setItemEnabled(9, true);
                pinBoard.setItemEnabled(11, inputLen >= 4);
            } else {
                // With zero digits the normal prompt is rebuilt, including the choice between the
                // enter and confirm messages.
                updatePinUi();
            }
        }
    }

// ------ Lifecycle ------

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away, so the delayed task cannot run against released
        // views.
        DelayedTaskController.getInstance().cancel(retryUpdateTask);
        super.onDestroyView();
    }

// ------ Helpers ------

    public final String maskPin(TextInputState response) {
        // Limit the PIN mask to 10 chars.
        String onlyPinString = response.getText();
        // For example, an eleven-digit entry shows only its first ten digits; "1234" becomes four
        // dots, each padded by a space on both sides.
        if (onlyPinString.length() > 10) {
            onlyPinString = onlyPinString.substring(0, 10);
        }
        // Add spaces around our PIN dot.
        return onlyPinString.replaceAll(".", " \u25cf ");
    }

    @Override
    public void setResult(int requestId, Object data) {
        // These result-related overrides all delegate to DeviceAdminHelper2 and pass this
        // fragment.
        DeviceAdminHelper2.sendResult(this, requestId, data);

    }

    @Override
    public boolean isResultRequested() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.authorization_create_pin_page;
    }

    @Override
    public void setResultExtras(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);

    }

    @Override
    public void setResultCode(int num) {
        DeviceAdminHelper2.finishWithResult(this, num);
    }

    @Override
    public void returnResult() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public boolean hasResult() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
