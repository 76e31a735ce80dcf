/*
 * Dialog that lets the user restore data either from the backup path passed in the arguments under
 * "file" or by browsing storage, and reports the choice through onResult before closing.
 * onViewCreated gets the view model, wires the cancel and restore buttons and the toolbar title,
 * then binds both menu items. Result codes: -1 with a Bundle means proceed (with "file" set for a
 * known path, without it for browsing), and 0 with null means cancelled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Restore dialog")
public class RestoreDialog extends BaseDialogFragment implements ToolbarPageFactory, DialogButtonsHolder {
    /**
     * Assigned in onViewCreated; both bind methods dereference it, so they must run after that
     * assignment.
     */
    public BackupFileViewModel backupService;

    /**
     * Sends an empty Bundle with no "file" key, which is how the caller tells browsing apart from
     * restoring a known file.
     */
    private void onBrowseClicked(View v) {
        onResult(-1, new Bundle());
        dismiss();
    }

    /**
     * filePath is the value captured when the item was bound, not reread from the arguments.
     */
    private void onLastBackupClicked(final String filePath, View v) {
        Bundle result = new Bundle();
        result.putString("file", filePath);
        onResult(-1, result);
        dismiss();
    }

    private void onCancelClicked(View v) {
        onResult(0, null);
        dismiss();
    }

    /**
     * The restore button is enabled only when bindLastBackupItem found a non-blank path, so
     * normally a real path is sent.
     */
    private void onRestoreClicked(View v) {
        Bundle result = new Bundle();
        result.putString("file", getArguments().getString("file"));

        onResult(-1, result);
        dismiss();
    }

    public final void bindBrowseItem(View rootView) {
        final SimpleMenuItemView restoreFromFile = rootView.findViewById(R.id.menu_item_browse);
        // Visibility comes from the view model, so storage browsing can be hidden entirely.
        restoreFromFile.setVisibility(backupService.getStorageVisibility());
        restoreFromFile.setOnClickListener(this::onBrowseClicked);
    }

    public final void bindLastBackupItem(View rootView) {
        final SimpleMenuItemView restoreFromLastBackup = rootView.findViewById(R.id.menu_item_last_backup);
        final String filePath = getArguments().getString("file");
        // Null, empty or whitespace-only paths count as no backup: for "" the item is hidden and
        // the restore button disabled.
        if (!StringUtils.isBlank(filePath)) {
            restoreFromLastBackup.setDescription(backupService.formatModifiedDate(filePath));
            restoreFromLastBackup.setOnClickListener((view) -> onLastBackupClicked(filePath, view));
            ((ButtonBarHost) getView2()).getRightButton().setEnabled(true);
        } else {
            restoreFromLastBackup.setVisibility(View.GONE);
            ((ButtonBarHost) getView2()).getRightButton().setEnabled(false);
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle state) {
        super.onViewCreated(rootView, state);

        // Must come before the bind calls below, which use backupService.
        backupService = getViewModel(BackupFileViewModel.class);

        ((ButtonBarHost) getView2()).setLeftButtonText(R.string.common_cancel);
        ((ButtonBarHost) getView2()).setLeftClickListener(this::onCancelClicked);

        ((ButtonBarHost) getView2()).setRightButtonText(R.string.restore_data_menu);
        ((ButtonBarHost) getView2()).setRightClickListener(this::onRestoreClicked);

        ((ActionBarView) getToolbarView()).setTitle(R.string.restore_data_menu);

        // Runs after the button bar is configured because it toggles the right button's enabled
        // state.
        bindLastBackupItem(rootView);
        bindBrowseItem(rootView);

        LocaleUtils.applyLegacyRtl(rootView);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back press or outside tap reports cancellation the same way as the Cancel button, but
        // without calling dismiss.
        onResult(0, null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.restore_dialog;
    }

    @Override
    public ViewGroup createContentView(Context context) {
        return ViewCreators.createRootView(this, context);
    }

    @Override
    public ActionBarView createToolbar2(Context context) {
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
    public ViewGroup getToolbarView() {
        return FragmentViewAccessor.getView(this);
    }

    /**
     * Returns the button bar container, cast to ButtonBarHost wherever buttons are configured.
     */
    @Override
    public ViewGroup getView2() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
