/*
 * Shows a dialog where the user picks a storage location from a radio group and edits a backup
 * file name, then reports the choice to the caller through onResult. The BackupFileViewModel
 * supplies the initial selection, path text and name, and decides whether the file-exists warning
 * is shown. Changes to either the name or the storage option re-run that warning check. The Backup
 * button returns a Bundle with the name and the checked radio id, while the Cancel button and a
 * dialog cancel both return a cancelled result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

/**
 * Dialog for creating backup. Allows user to set the storage location and backup file name.
 */
@AnalyticsName("Backup dialog")
public class BackupDialogFragment extends BaseDialogFragment implements ToolbarPageFactory, DialogButtonsHolder {

    /**
     * These views and the view model are assigned in onViewCreated and stay null before it runs,
     * so the listeners and updateFileExistsWarning depend on that setup having finished.
     */
    public RadioGroup storageGroup;
    public AuraEditText fileNameEdit;

    public BackupFileViewModel backupHelper;


    /**
     * Static entry point used by the text watcher in onViewCreated to re-run the warning check on
     * the given fragment.
     */
    public static void refreshWarning(BackupDialogFragment fragment) {
        fragment.updateFileExistsWarning();
    }

    @Override
    public int getLayoutId() {
        return R.layout.backup_dialog;
    }

    /**
     * Re-checks the warning for the newly checked option, then shows or hides the storage path
     * text according to the view model's answer for that option id.
     */
    private void onStorageChanged(TextView defaultPathText, RadioGroup group, int checkedId) {
        updateFileExistsWarning();
        defaultPathText.setVisibility(backupHelper.getOptionVisibility(checkedId));
    }

    /**
     * Reports result code 0, which equals Activity.RESULT_CANCELED, with no data before closing.
     */
    private void onCancelClicked(View v) {
        onResult(0, null);
        dismiss();
    }

    private void onBackupClicked(View v) {
        Bundle result = new Bundle();
        result.putString("filename", fileNameEdit.getText().toString());
        // The value stored is the checked view id, not an index, and RadioGroup gives -1 when
        // nothing is checked.
        result.putInt("storageType", storageGroup.getCheckedRadioButtonId());
        onResult(Activity.RESULT_OK, result);
        dismiss();
    }


    /**
     * Uses the current file name and checked option id, and applies the view model's returned
     * value directly as the warning's visibility; requireView throws if the view does not exist
     * yet.
     */
    public final void updateFileExistsWarning() {
        ((TextView) requireView().findViewById(R.id.file_exist_warning)).setVisibility(backupHelper.getShareButtonVisibility(fileNameEdit.getText().toString(), storageGroup.getCheckedRadioButtonId()));
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        backupHelper = getViewModel(BackupFileViewModel.class);
        storageGroup = (RadioGroup) v.findViewById(R.id.list);
        final TextView defaultPathText = (TextView) v.findViewById(R.id.storage_description);
        // The initial option is checked before the listener is attached, so this check does not
        // reach onStorageChanged while fileNameEdit is still null.
        storageGroup.check(backupHelper.getStorageOptionId());
        defaultPathText.setText(backupHelper.getDeviceStoragePath(requireContext()));
        storageGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            onStorageChanged(defaultPathText, group, checkedId);
        });
        fileNameEdit = (AuraEditText) v.findViewById(R.id.file_name);
        // The watcher reads storageGroup and backupHelper, which are both assigned above, and it
        // is attached before the initial name is set.
        fileNameEdit.addTextWatcher(new TextChangeListener() {
            @Override
            public void onTextUpdated() {
                BackupDialogFragment.refreshWarning(BackupDialogFragment.this);
            }
        });
        fileNameEdit.setText(backupHelper.getBackupFolder());

        ((ButtonBarHost) getView2()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) getView2()).setLeftClickListener(this::onCancelClicked);
        ((ButtonBarHost) getView2()).setRightButtonText(R.string.backup_backup);
        ((ButtonBarHost) getView2()).setRightClickListener(this::onBackupClicked);
        ((ActionBarView) createFooterView()).setTitle(R.string.backup_data_menu);
        LocaleUtils.updateLayoutDirection(v);
    }

    /**
     * Covers cancellation by back press or touch outside, reporting the same cancelled result as
     * the Cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onResult(Activity.RESULT_CANCELED, null);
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

    /**
     * The title setup in onViewCreated casts this root to ActionBarView, and the button setup
     * casts getView2 to ButtonBarHost, so both containers must be of those types.
     */
    public ViewGroup createFooterView() {
        return getRootView();
    }

    public ViewGroup getView2() {
        return getViewGroup();
    }
}
