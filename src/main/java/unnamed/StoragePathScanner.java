/*
 * Collects root paths of mounted storage in three independent ways; each returns canonical,
 * non-blank paths in a new list, which is empty on failure. getStorageVolumePaths asks
 * StorageManager for mounted volumes. getExternalStoragePaths trims the app's external files dirs
 * back to their storage roots. getMountedDevicePaths parses /proc/mounts and vold.fstab with
 * PathPattern regexes through parseMountFile, and MountedDevice equality on the device path alone
 * drives its de-duplication.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class StoragePathScanner implements ExternalStorageProvider {
    @Inject
    public StoragePathScanner() {
    }

    @TargetApi(Build.VERSION_CODES.N)
    public List<String> getStorageVolumePaths() {
        List<String> foundDevices = new LinkedList<>();
        try {
            Context context = ServiceLocator.getAppContext();
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

            // Only mounted or read-only-mounted volumes are kept; the path is read reflectively
            // through getPathFile and the volume is skipped unless that returns a File.
            for (StorageVolume volume : sm.getStorageVolumes()) {
                String state = volume.getState();
                if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                    Object storageDevicePathFile = ReflectionUtils2.invokeMethodOn(volume, "getPathFile");
                    if (!(storageDevicePathFile instanceof File)) {
                        continue;
                    }
                    String foundPath = FileUtils.getCanonicalPathOrEmpty((File) storageDevicePathFile);
                    if (!StringUtils.isBlank(foundPath)) {
                        foundDevices.add(foundPath);
                    }
                }
            }
        } catch (Throwable ex) {
            // A DeadObjectException, raised when the system service's process is gone, is dropped
            // without logging, and anything else is logged; volumes found before the failure are
            // still returned.
            if (!(ex instanceof DeadObjectException)) {
                Logger2.logErrorValues(StoragePathScanner.class, "${1166}", ex);
            }
        }
        return foundDevices;
    }

    public List<String> getMountedDevicePaths() {
        List<String> mountedDevicePaths = new LinkedList<>();
        final List<PathPattern> mountPathPatterns = new LinkedList<>();
        // each pattern comes with the group numbers of the device path and of the mount path
        mountPathPatterns.add(createMountPattern("(?i)(/(mnt|storage|removable)/[^ ]+)((?=[ ]+auto[ ]+)|(?=[ ]+(\\d*[ ]+))).+(/devices/[^ ]+)", 4, 1));
        // For example, the line '/dev/fuse /storage/emulated fuse rw 0 0' gives device '/dev/fuse'
        // and mount '/storage/emulated'.
        mountPathPatterns.add(createMountPattern("(?i)(/[^ ]+).+(/(mnt|storage|removable)/[^ ]+)(?=[ ]+fuse[ ]+)", 1, 2));
        mountPathPatterns.add(createMountPattern("(?i)(/dev/block/vold.*?)(/(mnt|storage|removable)/.+?) vfat .*", 1, 2));
        // This pattern uses groups 1 and 3, because groups 2 and 4 are the inner
        // mnt|storage|removable alternatives.
        mountPathPatterns.add(createMountPattern("(?i)(/(mnt|storage|removable)/[^ ]+/extSdCard) (/(mnt|storage|removable)/extSdCard).*", 1, 3));

        // Keyed by device path through MountedDevice.equals and kept in insertion order, so when
        // both files list the same device the /proc/mounts entry wins.
        Set<MountedDevice> mountedDevices = new LinkedHashSet<>();
        List<MountedDevice> mountedDevicesFromMounts = StoragePathScanner.parseMountFile("/proc/mounts", mountPathPatterns);
        mountedDevices.addAll(mountedDevicesFromMounts);
        List<MountedDevice> mountedDevicesFromFstab = StoragePathScanner.parseMountFile("/system/etc/vold.fstab", mountPathPatterns);
        mountedDevices.addAll(mountedDevicesFromFstab);

        for (MountedDevice mount : mountedDevices) {
            File mountPathFile = new File(mount.getMountPath());
            try {
                if (!(mountPathFile.canRead() && mountPathFile.length() != 0)) { //skip mount paths with no access, or mount paths with no content
                    continue;
                }
                String foundPath = FileUtils.getCanonicalPathOrEmpty(mountPathFile);
                if (!StringUtils.isBlank(foundPath)) {
                    mountedDevicePaths.add(foundPath);
                }
            } catch (SecurityException ex) {
                // A mount path the process may not inspect is logged and skipped, and the loop
                // goes on.
                Logger2.logWarningValues(StorageVolumeLocator.class, "${1168}", mountPathFile.getPath());
            }
        }
        return mountedDevicePaths;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public List<String> getExternalStoragePaths() {
        List<String> externalStorageDirs = new LinkedList<>();
        try {
            for (File file : ServiceLocator.getAppContext().getExternalFilesDirs(null)) {
                // getExternalFilesDirs can hold null entries for storage that is not available.
                if (file != null) {
                    // keep only the storage root in front of the app-specific "/Android" part
                    String justPath = file.getPath().split("/Android")[0];
                    // For '/storage/emulated/0/Android/data/<pkg>/files' this yields
                    // '/storage/emulated/0'; a path without '/Android' is kept whole.
                    File pathFile = new File(justPath);
                    if (Environment.MEDIA_MOUNTED.equals(androidx.core.os.EnvironmentCompat.getStorageState(pathFile))) {
                        String externalStoragePath = FileUtils.getCanonicalPathOrEmpty(pathFile);
                        if (!StringUtils.isBlank(externalStoragePath)) {
                            externalStorageDirs.add(externalStoragePath);
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            // ignore
        } catch (Throwable ex) {
            Logger2.logErrorValues(StoragePathScanner.class, "${1167}", ex);
        }
        return externalStorageDirs;
    }

    public static PathPattern createMountPattern(String pattern, int devicePathGroup, int mountPathGroup) {
        PathPattern ptrn = new PathPattern();
        // Compiled on every call, so getMountedDevicePaths builds its four patterns afresh each
        // time it runs.
        ptrn.pattern = Pattern.compile(pattern);
        ptrn.devicePathGroup = devicePathGroup;
        ptrn.mountPathGroup = mountPathGroup;
        return ptrn;
    }

    /**
     * Returns an empty list when the file does not exist. Each line yields at most one device:
     * patterns are tried in list order, and the first match with a non-blank mount path wins.
     */
    public static List<MountedDevice> parseMountFile(String mountFilePath, List<PathPattern> pathPatterns) {
        List<MountedDevice> mountedDevices = new LinkedList<>();
        File mountsFile = new File(mountFilePath);
        if (mountsFile.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(mountsFile)));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (StringUtils.isBlank(line) || line.startsWith("#")) {//skip empty line and comment line
                        continue;
                    }

                    for (PathPattern ptrn : pathPatterns) {
                        Matcher matcher = ptrn.pattern.matcher(line);
                        // find() searches anywhere in the line rather than requiring a whole-line
                        // match.
                        if (matcher.find()) {
                            String devicePath = matcher.group(ptrn.devicePathGroup);
                            String mountPath = matcher.group(ptrn.mountPathGroup);
                            if (!StringUtils.isBlank(mountPath)) {
                                MountedDevice mountedDevice = new MountedDevice();
                                mountedDevice.setDevicePath(devicePath);
                                mountedDevice.setMountPath(mountPath);
                                mountedDevices.add(mountedDevice);
                                break;
                            } else {
                                // A match with a blank mount group is logged, and the next pattern
                                // is tried on the same line.
                                Logger2.logWarningValues(StorageVolumeLocator.class, "${1169}", line);
                            }
                        }
                    }
                }
            } catch (IOException ex) {
                // ignore
            } finally {
                // An IOException stops reading but keeps the devices already parsed; the reader is
                // closed either way.
                FileUtils3.closeQuietly(reader);
            }
        }
        return mountedDevices;
    }

    /**
     * Equality and hash use devicePath only, so two entries for one device with different mount
     * paths collapse in a set, and two null device paths count as equal.
     */
    public static class MountedDevice {
        public String devicePath;
        public String mountPath;

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            MountedDevice that = (MountedDevice) o;

            return !(this.devicePath != null ? !this.devicePath.equals(that.devicePath) : that.devicePath != null);
        }

        @Override
        public int hashCode() {
            return (this.devicePath != null ? this.devicePath.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "MountedDevice[" + devicePath + ", " + mountPath + "]\n";
        }

        public String getMountPath() {
            return mountPath;
        }

        public void setMountPath(String mountPath) {
            this.mountPath = mountPath;
        }

        public void setDevicePath(String devicePath) {
            this.devicePath = devicePath;
        }
    }

    /**
     * The two group numbers index capturing groups of pattern and are read with Matcher.group
     * after a successful find.
     */
    public static class PathPattern {
        public Pattern pattern;
        public int devicePathGroup;
        public int mountPathGroup;
    }
}
