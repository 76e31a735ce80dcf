/*
 * Wraps an existing Dialog in a DialogFragment so the fragment manager shows it, forwarding
 * cancellation to an optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

public class ErrorDialogFragment extends DialogFragment {

    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    @Nullable
    public Dialog defaultDialog;

    @NonNull
    public static ErrorDialogFragment newInstance(@RecentlyNonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener dialogCancelListener) {

        ErrorDialogFragment fragment = new ErrorDialogFragment();
        // A null dialog throws here with the given message; the dialog's own cancel and dismiss
        // listeners are then cleared so cancel events reach the fragment's onCancel.
        Dialog dialog2 = com.google.android.gms.common.internal.Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        fragment.dialog = dialog2;
        if (dialogCancelListener != null) {
            fragment.cancelListener = dialogCancelListener;
        }
        return fragment;

    }

    @Override
    public void onCancel(@RecentlyNonNull DialogInterface dialog) {
        // The listener is optional; with none set, cancelling does nothing extra.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog currentDialog = this.dialog;
        // When the fragment was not built through newInstance, dialog is null: the fragment stops
        // showing itself as a dialog and returns a placeholder AlertDialog, created once and
        // reused on later calls.
        if (currentDialog == null) {
            setShowsDialog(false);
            if (defaultDialog == null) {
                defaultDialog = new AlertDialog.Builder(getActivity()).create();
            }
            return defaultDialog;
        } else
            return currentDialog;
    }

    @Override
    public void show(@RecentlyNonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
