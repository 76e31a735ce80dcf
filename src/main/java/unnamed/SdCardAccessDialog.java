/*
 * Asks the user to grant SD-card access by choosing the card's root in the system document-tree
 * picker. onCreate resolves the ExternalMedia from the path stored by createArguments, and
 * onViewCreated sets the title and the Cancel and Select buttons. Select opens the picker, and the
 * picker's result is handed to ExternalMediaViewModel and then checked for a root selection. Each
 * way out goes through finishWithResult, which returns the media path under KEY_PATH and dismisses
 * the dialog.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.externalmedia.entity.ExternalMedia;

/**
 * Dialog with user message and "Select" button.
 * Pressing "Select" button will open a system SD card access picker.
 */
@TargetApi(Build.VERSION_CODES.Q)
public class SdCardAccessDialog extends BaseDialogFragment implements ToolbarPageFactory, ButtonBarHostProvider {

    /**
     * The same key carries the path into the dialog as an argument and back out in the result
     * bundle.
     */
    private static final String KEY_PATH = "KEY_PATH";
    /**
     * Request code for the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int SD_CARD_RESULT_CODE = 1;

    public ExternalMediaViewModel mExternalMediaViewModel;
    public ExternalMedia mExternalMedia;


    /**
     * The returned bundle is meant as this dialog's arguments; onCreate reads the path back with
     * an empty-string default.
     */
    public static Bundle createArguments(String topFolderPath) {
        final Bundle result = new Bundle();
        result.putString(KEY_PATH, topFolderPath);

        return result;
    }

    private void onSelectClick(View view) {
        openDocumentTree();
    }

    private void onCancelClick(View view) {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Open system file selector for user to grant sd-card access
     */
    public final void openDocumentTree() {
        Intent openDocumentTree = mExternalMediaViewModel.createOpenTreeIntent(mExternalMedia.getPath());

        // When the view model builds no intent, the dialog ends with result 10 instead of opening
        // the picker.
        if (openDocumentTree != null) {
            startActivityForResult(openDocumentTree, SD_CARD_RESULT_CODE);
        } else {
            finishWithResult(10);
        }
    }

    /**
     * Finish this dialog of Dialog UI engine with result.
     *
     * @param resultCode result code. Can be RESULT_OK or RESULT_CANCELED or any other.
     */
    public final void finishWithResult(int resultCode) {
        final Bundle arguments = new Bundle();
        // An empty string stands in when no media was resolved, so the result bundle always
        // contains KEY_PATH.
        arguments.putString(KEY_PATH, (mExternalMedia != null) ? mExternalMedia.getPath() : "");

        setDialogResult(resultCode, arguments);
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getRootView()).setTitle(R.string.antivirus_grant_sd_card_access);
        ((ButtonBarHost) getViewGroup()).setRightButtonText(R.string.common_select);
        ((ButtonBarHost) getViewGroup()).setRightClickListener(this::onSelectClick);
        ((ButtonBarHost) getViewGroup()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) getViewGroup()).setLeftClickListener(this::onCancelClick);

        // Media that onCreate could not resolve ends the dialog at once with result 10, after the
        // buttons are already set.
        if (mExternalMedia == null) {
            finishWithResult(10);
        }

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        if (SD_CARD_RESULT_CODE == requestCode) {
            // The view model sees every picker result, cancels included, before the result code is
            // checked.
            mExternalMediaViewModel.onTreeResult(resultCode, resultData);
            if (resultCode == Activity.RESULT_OK) {
                // Choosing a folder other than the root keeps the dialog open with a changed
                // title, so the user can press Select again.
                if (mExternalMediaViewModel.isRootSelected(mExternalMediaViewModel.getSelectedTreeUri())) {
                    finishWithResult(Activity.RESULT_OK);
                } else {
                    ((ActionBarView) getRootView()).setTitle(R.string.antivirus_grant_sd_card_access_incorrect_directory);
                }
            } else {
                // Any non-OK picker result closes the dialog as cancelled.
                finishWithResult(Activity.RESULT_CANCELED);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mExternalMediaViewModel = getViewModel(ExternalMediaViewModel.class);
        // A missing path argument becomes "", which is passed to findMedia as is.
        mExternalMedia = mExternalMediaViewModel.findMedia(requireArguments().getString(KEY_PATH, ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.antivirus_grant_access_sdcard_root_dialog;
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context) {
        return ViewFactories.createContent(this, context);
    }
}
