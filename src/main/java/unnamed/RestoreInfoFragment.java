/*
 * Startup wizard page offering to restore data from the backup file selected in
 * BackupFileViewModel. Once the view exists it fills in the file's date and size, sets the restore
 * and skip labels, and applies and registers the restore settings section. With no selected file
 * it takes the same path as pressing skip.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.io.File;

public class RestoreInfoFragment extends StartupWizardBasePage
{

    @Override
    public void onRightClicked()
    {
        showTitleRes(-1);
    }

    @Override
    public void onLeftClicked()
    {
        showTitleRes(0);
    }

    public final void showBackupInfo(Uri uri)
    {
        // A null uri goes to the skip path and leaves button visibility untouched.
        if (uri != null)
        {
            File file = new File(uri.getPath());
            // A missing file leaves date, size and size label unset but still shows both buttons.
            if (file.exists())
            {
                ((TextView)getView().findViewById(R.id.content_date)).setText(DateTimeUtils.formatDateAndTime(file.lastModified()));
                ((TextView)getView().findViewById(R.id.content_size)).setText(SizeFormatUtils.format(new ByteSizeFormatter(Long.valueOf(file.length()))));
                getView().findViewById(R.id.size_label).setVisibility(View.VISIBLE);
            }
            ((ButtonBarHost)getButtonBar()).setRightButtonVisible(true);
            ((ButtonBarHost)getButtonBar()).setLeftButtonVisible(true);
            return;
        }
        else
        {
            onLeftClicked();
            return;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() already returns the new view at this point, which showBackupInfo's lookups
        // rely on.
        showBackupInfo(getViewModel(BackupFileViewModel.class).getSelectedUri());
        getTitleView().setText(ResourceUtils.getString(R.string.restore_data));
        getDescriptionView().setText(ResourceUtils.getString(R.string.restore_data_description));
        getDetailView().setVisibility(View.GONE);
        ((ButtonBarHost)getButtonBar()).setRightButtonText(ResourceUtils.getString(R.string.common_restore));
        ((ButtonBarHost)getButtonBar()).setLeftButtonText(ResourceUtils.getString(R.string.common_skip));
        WizardSettingsSection settings = WizardSettingsSection.SETTINGS_RESTORE;
        applySection(settings);
        registerSection(settings);

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.startup_wizard_restore_info_settings_page;
    }

}
