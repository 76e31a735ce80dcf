package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.commoncore.common.entities.ScanModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the scan modules shipped in the app's assets. Each CPU architecture has its own folder
 * under "modules", named by the architecture's value (e.g. "modules/ARM_64"); a module is stored
 * there as "<name>.dat" with its version number in "<name>.ver".
 */
public class AssetLoader {
    @NonNull
    public final AssetManager assets;
    @NonNull
    public final DeviceInfo.CpuArch cpuArch;

    @Inject
    public AssetLoader(@NonNull AssetManager assetManager, @NonNull DeviceInfo.CpuArch cpuArch) {
        this.assets = assetManager;
        this.cpuArch = cpuArch;
    }

    public final String getFolder() {
        return "modules/" + cpuArch.getValue();
    }

    public String resolveFileName(String moduleName) {
        return moduleName + ".dat";
    }

    public InputStream openModuleStream(ScanModule module) throws IOException {
        return assets.open(getFolder() + "/" + resolveFileName(module.getName()));
    }

    public InputStream openVersionStream(ScanModule module) throws IOException {
        return assets.open(getFolder() + "/" + module.getName() + ".ver");
    }

    /**
     * Ids of the known modules whose file is in this architecture's folder. A folder that cannot
     * be listed gives an empty list.
     */
    public List<Integer> getModuleIds() {
        List<Integer> ids = new ArrayList<>();
        List<String> files;
        try {
            String[] names = assets.list(getFolder());
            files = names != null ? Arrays.asList(names) : new ArrayList<>();
        } catch (IOException e) {
            return ids;
        }
        for (ScanModule module : ScanModule.values()) {
            if (module != ScanModule.UNKNOWN && files.contains(resolveFileName(module.getName()))) {
                ids.add(module.getValue());
            }
        }
        return ids;
    }
}
