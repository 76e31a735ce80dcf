/*
 * Settings import/export screen that imports only files whose name ends in .ems. It deletes the
 * chosen file once an export finishes or an import succeeds. The file path travels in the settings
 * model, which both the import command and deleteTempFile use.
 */
package unnamed;

import android.net.Uri;

import com.quanorix.framework.commands.Handler;

import java.io.File;

public class ImportSettingsFragment extends SettingsTransferPresenter {

    @Override
    public void onFileSelected(Uri data) {
        String path = resolvePath(data);
        // Any other file type is ignored: no path is stored and no command is sent.
        if (FileUtils2.getFileName(path, true).endsWith(".ems")) {
            getSettingsModel().setFilePath(path);
            sendCommand(new CommandRequest(CommandRequest.SettingsOperation.IMPORT_SETTINGS_FROM_FILE, getSettingsModel()));
        }
    }

    @Override
    public void exportSettingsToFile(String path) {
        super.exportSettingsToFile(path);
        deleteTempFile();
    }

    @Override
    public void showImportSuccess() {
        super.showImportSuccess();
        deleteTempFile();
    }

    public final void deleteTempFile() {
        String filePath = getSettingsModel().getFilePath();
        // A blank path means no file was chosen, so nothing is deleted; the result of delete is
        // not checked.
        if (!StringUtils.isBlank(filePath)) {
            new File(filePath).delete();
        }
    }

    @Handler(declaredIn = UiEvents.class, key = "${805}")
    public void onSettingsKeysRequested() {
        setSettingsModel(null);
        sendCommand(new CommandRequest(CommandRequest.SettingsOperation.GET_SETTINGS_KEY_ITEMS, getSettingsModel()));
    }
}
