/*
 * Builds a list of file paths from app storage, in this order: a fixed sysengine3.raw path in the
 * data directory, each file there whose name ends in .dat, and each file ending in .txt in the
 * external logs directory. Storage paths and other components are looked up through
 * LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SysEngineFileProvider extends FileCreatingTask implements ComponentHolder2 {

  @Override
  public List<String> getFileNames() {
    ArrayList arrayList = new ArrayList();
    // This path is added whether or not the file exists.
    arrayList.add(getDataDirectory() + File.separator + "sysengine3.raw");
    for (File file : FileUtils.listFiles(getDataDirectory(), (dir, name) ->
                    name.endsWith(".dat"))) {
      arrayList.add(file.getAbsolutePath());
    }
    for (File logFile : FileUtils.listFiles(getFileStorage().getExternalFilesDir("logs"), (dir, name) ->
                    name.endsWith(".txt"))) {
      arrayList.add(logFile.getAbsolutePath());
    }
    return arrayList;
  }

  public String getDataDirectory() {
    return getFileStorage().getFilesPath();
  }

  /**
   * StoragePaths is resolved through get on each call, and both directories come from it.
   */
  public final StoragePaths getFileStorage() {
    return get(StoragePaths.class);
  }

    /**
     * The remaining methods only delegate to LegacyExtensionsKt with this holder.
     */
    public ComponentHolder getComponent() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T get(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getLazy(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getOptional(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
}
