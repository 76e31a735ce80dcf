/*
 * Supplies the settings repository's file paths as the file names for a FileCreatingTask, looking
 * them up through the global app runtime on each call.
 */
package unnamed;

import java.util.List;

public class StringListProvider extends FileCreatingTask {
    @Override
    public List<String> getFileNames() {
        return AppRuntime.getInstance().getComponent(SettingsRepository.class).getSettingsFilePaths();
    }
}
