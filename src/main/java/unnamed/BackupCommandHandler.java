/*
 * Handles backup and restore results that arrive as commands declared in SettingCommands,
 * reporting them through AppToastNotifier, and opens MainPage when a close is requested.
 */
package unnamed;

import android.widget.Toast;

import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.commands.Handler;

public class BackupCommandHandler extends BaseCommandHandler
{
	@Handler(declaredIn = SettingCommands.class, key = "${17}")
	public void onBackupResult(String result)
	{
		// A blank result counts as a failed backup, and the error message goes through copyText.
		if(StringUtils.isBlank(result))
		{
			resolve(AppToastNotifier.class).copyText(ResourceUtils.getString(R.string.backup_data_error));
		}
		else if(!result.startsWith(BackupHelper.getExportDirectory()))
		{
			// A non-blank result outside the export directory is shown next to the success text; a
			// result that starts with the export directory shows nothing.
			resolve(AppToastNotifier.class).showToastMessage(ResourceUtils.getString(R.string.backup_data_success), result, Toast.LENGTH_LONG);
		}
	}

	@Handler(declaredIn = SettingCommands.class, key = "${15}")
	public void onBackupInvalid()
	{
		resolve(AppToastNotifier.class).showToastResource(R.string.backup_not_valid_file);
	}

	@Handler(declaredIn = SettingCommands.class, key = "${16}")
	public void onRestoreResult(boolean success)
	{
		if(success)
		{
			resolve(AppToastNotifier.class).showToastResource(R.string.restore_data_success);
		}
		else
		{
			// A failed restore shows the same message as an invalid backup file.
			resolve(AppToastNotifier.class).showToastResource(R.string.backup_not_valid_file);
		}
	}

	@Handler(declaredIn = SettingCommands.class, key = "${14}")
	public void onCloseRequested()
	{
		PageNavigator.openPage(MainPage.class);
	}
}
