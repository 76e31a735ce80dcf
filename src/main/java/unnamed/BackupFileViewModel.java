/*
 * Supplies a backup import and export screen with storage paths, file names and view visibilities.
 * It sends path, export and import requests as commands to the shared ApkScanTask component, and
 * replies come back through the two @Handler methods, which post to selectedPath and copyResult.
 * Every storage path becomes an empty string while write-storage permission is missing.
 * restoreState decides whether a file name waits for copyPendingFile or is stored at once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.commands.Handler;

import java.io.File;

public class BackupFileViewModel extends BaseComponentActivity implements LegacyContract {

    /**
     * Set by restoreState: true when the saved storage type matched and the name was kept pending,
     * false when the path was stored right away.
     */
    public boolean fileSelected;

    public MutableLiveValue<String> selectedPath = new MutableLiveValue<>();
    public MutableLiveValue<Boolean> copyResult = new MutableLiveValue<>();

    /**
     * Name kept by restoreState for copyPendingFile; it is empty when there was no saved state.
     */
    public String pendingFileName;

    public BackupFileViewModel() {
        // Registers this instance with the same ApkScanTask component that the query and execute
        // calls below use.
        findComponent(ApkScanTask.class).register(this);
    }

    /**
     * Only the storage option is shown. Any other id gives INVISIBLE, which, unlike GONE, still
     * keeps its layout space.
     */
    public int getOptionVisibility(int index) {
        return index == R.id.option_storage ? View.VISIBLE : View.INVISIBLE;
    }

    public int getStorageOptionId(){
        return hasStoragePermission() ? R.id.option_storage : R.id.option_share;
    }

    public int getStorageVisibility(){
        return isFilePickerAvailable() ? View.VISIBLE : View.GONE;
    }

    /**
     * Gives an empty string when permission is missing; with permission it is null if the key is
     * absent.
     */
    public String getDeviceStoragePath(Bundle arguments) {
        if (!hasStoragePermission()) {
            return "";
        }
        return arguments.getString("deviceStoragePath");
    }

    public String getDownloadsPath() {
        if(!hasStoragePermission()){
            return "";
        }
        return Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + File.separator;
    }

    public String getFileName(@Nullable Bundle internalState) {
        if (internalState != null) {
            return internalState.getString("file");
        }
        return "";
    }

    public String formatModifiedDate(String path) {
        File file = new File(path);
        return DateTimeUtils.formatDateAndTime(file.lastModified());
    }

    /**
     * The MIME extras widen the match beyond the single type set here, and CATEGORY_OPENABLE
     * limits results to content that can be opened as a stream.
     */
    public Intent createFilePickerIntent(){
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType("application/vnd.ems.backup")
                .putExtra(Intent.EXTRA_MIME_TYPES,
                        new String[]{"application/vnd.ems.backup", "application/octet-stream", "application/emsbackup"})
                .addCategory(Intent.CATEGORY_OPENABLE);
    }

    public String getBackupFolder() {
        return BackupHelper.buildDateFileStem();
    }

    public String getSelectedPathValue(){
        return (String) findComponent(ApkScanTask.class).query(SettingKey.selectedPath).getValue();
    }

    public Uri getSelectedUri(){
        return (Uri) findComponent(ApkScanTask.class).query(SettingKey.selectedUri).getValue();
    }

    public boolean isFileSelected(){
        return fileSelected;
    }

    /**
     * With no saved bundle the caller's storageType is used, so the first branch runs and the name
     * is empty. The else branch can only be reached with a non-null bundle, so its getString call
     * never sees null.
     */
    public void restoreState(@Nullable Bundle internalState, int storageType) {
        int type = internalState != null ? internalState.getInt("storageType") : storageType;

        if(type == storageType) {
            pendingFileName = internalState != null ? internalState.getString("filename") : "";
            fileSelected = true;
        }else {
            storePath(BackupHelper.buildBackupFileName(BackupHelper.getExportDirectory(), internalState.getString("filename")));
            fileSelected = false;
        }
    }

    /**
     * isExport picks the export directory, otherwise the downloads folder, whose base is an empty
     * string without permission.
     */
    public boolean backupExists(boolean isExport, String filename) {
        String currentDir = getDownloadsPath();
        if(isExport){
            currentDir = BackupHelper.getExportDirectory();
        }

        String filePath = BackupHelper.buildBackupFileName(currentDir, filename);

        File file = new File(filePath);
        return file.exists();
    }

    /**
     * getStorageVisibility hides the storage row when no activity can handle the picker intent.
     */
    public boolean isFilePickerAvailable() {
        return !ServiceLocator.getAppContext()
                .getPackageManager()
                .queryIntentActivities(createFilePickerIntent(), PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }

    public final boolean hasStoragePermission(){
        PermissionChecker permissionChecker = findComponent(PermissionChecker.class);
        return permissionChecker.isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Handler(
            key = "${17}",
            declaredIn = SettingCommands.class
    )
    public void onFileSelected(String path) {
        resolveComponent(CounterStore.class).onExportFinished();
        // postValue hands the value over for main-thread delivery, so this handler may be invoked
        // from another thread.
        selectedPath.postValue(path);
        // Files written to the export directory are offered for sharing right away
        if(!StringUtils.isBlank(path) && path.startsWith(BackupHelper.getExportDirectory())) {
            IntentLauncher.shareFile(getApplicationContext(), path);
        }
    }

    @Handler(
            key = "${16}",
            declaredIn = SettingCommands.class
    )
    public void onPermissionResult(boolean hasPermission) {
        resolveComponent(CounterStore.class).onImportFinished();
        // This boolean is what observers of the LiveData returned by importFile receive.
        copyResult.postValue(hasPermission);
    }

    public LiveData<Boolean> importFile(Uri uri){
        // Returns at once; the result arrives later through onPermissionResult.
        findComponent(ApkScanTask.class).execute(SettingKey.importUri, uri);
        return copyResult;
    }

    public void copyPendingFile(){
        // A blank or null name means restoreState left nothing pending, so no path is stored.
        if(!StringUtils.isBlank(pendingFileName)) {
            storePath(BackupHelper.buildBackupFileName(getDownloadsPath(), pendingFileName));
        }
    }

    public void openSharedFile(String path, Context context) {
        if(!StringUtils.isBlank(path) && path.startsWith(BackupHelper.getExportDirectory())) {
            IntentLauncher.shareFile(context, path);
        }
    }

    public int getShareButtonVisibility(String filename, int option){
        // The share option checks the export directory and any other option checks downloads.
        // Example: a blank name gives GONE; the name "a" with option_share gives VISIBLE only if
        // the export-directory file built from "a" exists.
        return StringUtils.isBlank(filename) || !backupExists(option == R.id.option_share, filename) ? View.GONE : View.VISIBLE;
    }

    /**
     * Sends the path as the exportPath command; restoreState and copyPendingFile both store their
     * paths through here.
     */
    public void storePath(String path) {
        ApkScanTask impl = findComponent(ApkScanTask.class);
        impl.execute(SettingKey.exportPath, path);
    }

    public LiveData<String> getSelectedPathData() {
        return selectedPath;
    }
}
