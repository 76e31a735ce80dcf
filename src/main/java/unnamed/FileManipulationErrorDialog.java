/*
 * Shows one file-operation error as a dialog. createArguments packs an error's type and file name
 * into a Bundle. onCreate reads them back and dismisses the dialog if either is missing.
 * onViewCreated sets a generic title, a description chosen by type and formatted with the file
 * name, and a single OK button that dismisses. The button bar is reached by casting the view group
 * from getView2 to ButtonBarHost.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

public class FileManipulationErrorDialog extends BaseDialogFragment implements ToolbarPageFactory {
    private static final String BUNDLE_EXTRA_FILE_NAME = "BUNDLE_EXTRA_FILE_NAME";
    private static final String BUNDLE_EXTRA_TYPE = "BUNDLE_EXTRA_TYPE";

    public String fileName;
    public FileManipulationErrorType errorType;

    /**
     * onCreate reads the same two keys, so arguments built here are what the dialog expects. The
     * type is stored with putSerializable and read back with a cast.
     */
    public static Bundle createArguments(FileManipulationError error) {
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_EXTRA_TYPE, error.getErrorType());
        args.putString(BUNDLE_EXTRA_FILE_NAME, error.getFileName());
        return args;
    }

    @StringRes
    public static int getErrorDescriptionResId(FileManipulationErrorType errorType) {
        int descriptionRes;
        switch (errorType) {
            /* File Removal fails */
            case REMOVAL_FAILED_NOT_ENOUGH_PERMISSIONS:
                descriptionRes = R.string.remove_file_failed_not_enough_rights_description;
                break;
            case REMOVAL_FAILED_FILE_ON_EXTERNAL_STORAGE_KIT_KAT:
                descriptionRes = R.string.remove_file_failed_external_storage_on_kit_kat_description;
                break;
             /* File Quarantine fails */
            case QUARANTINE_FILE_FAILED_FILE_ON_EXTERNAL_STORAGE_KIT_KAT:
                descriptionRes = R.string.quarantine_file_failed_external_storage_on_kit_kat_description;
                break;
            case QUARANTINE_FILE_FAILED_FULL_QUARANTINE:
                descriptionRes = R.string.quarantine_file_failed_full_quarantine_description;
                break;
            case QUARANTINE_FILE_FAILED_UNKNOWN_REASON:
                descriptionRes = R.string.quarantine_file_failed_unknown_reason_description;
                break;
            /* Application Quarantine Backup fails */
            case QUARANTINE_BACKUP_APPLICATION_FAILED_FULL_QUARANTINE:
                descriptionRes = R.string.quarantine_app_failed_full_quarantine_description;
                break;
            case QUARANTINE_BACKUP_APPLICATION_FAILED_UNKNOWN_REASON:
                descriptionRes = R.string.quarantine_app_failed_unknown_reason_description;
                break;
            /* File Quarantine Restoration fails */
            case RESTORATION_FAILED_FILE_ON_EXTERNAL_STORAGE_KIT_KAT:
                descriptionRes = R.string.quarantine_restore_failed_external_storage_on_kit_kat_description;
                break;
            case RESTORATION_FAILED_FILE_WITH_SAME_NAME_ALREADY_EXISTS:
                descriptionRes = R.string.quarantine_restore_failed_same_file_exists_description;
                break;
            case RESTORATION_FAILED_NOT_ENOUGH_MEMORY:
                descriptionRes = R.string.quarantine_restore_failed_full_memory_description;
                break;
            case RESTORATION_FAILED_EXTERNAL_MEMORY_NOT_MOUNTED:
                descriptionRes = R.string.quarantine_restore_failed_memory_not_mounted_description;
                break;
            /* Application can't be removed */
            case APPLICATION_CANT_BE_REMOVED:
                descriptionRes = R.string.unremovable_app_description;
                break;
            /* Unknown fail reason */
            default:
                descriptionRes = R.string.quarantine_restore_failed_unknown_reason_description;
        }

        return  descriptionRes;
    }

    private void onOkClicked(View view) {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the views exist. The left button is then hidden and the right one
        // becomes an OK button whose only action is dismiss.
        super.onViewCreated(view, savedInstanceState);

        ((ButtonBarHost) getView2()).setLeftButtonVisible(false);
        ((ButtonBarHost) getView2()).setRightButtonVisible(true);
        ((ButtonBarHost) getView2()).setRightButtonText(R.string.common_ok);
        ((ButtonBarHost) getView2()).setRightClickListener(this::onOkClicked);

        TextView errorTitle = (TextView) view.findViewById(R.id.dialog_header_text);
        errorTitle.setText(ResourceUtils.getString(R.string.common_error));

        final TextView descriptionTextView = (TextView) view.findViewById(R.id.description);
        // String.format places the file name into the chosen text where it has a format specifier
        // such as %s. Extra arguments are ignored when the text has no specifier.
        descriptionTextView.setText(String.format(ResourceUtils.getString(getErrorDescriptionResId(errorType)), fileName));

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // requireArguments throws IllegalStateException when the dialog was created without
        // arguments.
        Bundle args = requireArguments();
        fileName = args.getString(BUNDLE_EXTRA_FILE_NAME);
        errorType = (FileManipulationErrorType) args.getSerializable(BUNDLE_EXTRA_TYPE);
        checkArguments();
    }

    public final void checkArguments() {
        // A blank file name or a missing type makes the dialog dismiss itself and write a debug
        // log entry.
        if(StringUtils.isBlank(fileName) || errorType == null) {
            dismiss();
            Logger2.logDebug(getClass(), "${116}");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_file_manipulation_problem_dialog;
    }

    /**
     * getView2 later casts the group it returns to ButtonBarHost, so the views built by these
     * factories must provide one.
     */
    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }

    public ViewGroup getView2() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
