/*
 * Decides whether the device looks rooted by running a chain of checks: three package lists, a su
 * binary in fixed paths, the output of which su, two system properties and the mount options of
 * system directories. isDeviceRooted2 stops at the first check that returns true, and each check
 * writes a description into the static detectionReason when it fires. Any Exception thrown along
 * the way is logged and gives false.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

import javax.inject.Inject;

public class RootDetector implements StorageRepository {
    public static final String[] SU_PACKAGES = {
            "com.koushikdutta.superuser",
            "com.noshufou.android.su.elite",
            "com.noshufou.android.su",
            "eu.chainfire.supersu",
            "com.yellowes.su",
            "com.thirdparty.superuser"
    };

    public static final String[] ROOT_MANAGEMENT_PACKAGES = {
            "com.ramdroid.appquarantine",
            "com.koushikdutta.rommanager",
            "com.koushikdutta.rommanager.license",
            "com.ramdroid.appquarantinepro",
    };

    public static final String[] ROOT_HIDING_PACKAGES = {
            "com.devadvance.rootcloak",
            "com.devadvance.rootcloakplus",
            "de.robv.android.xposed.installer",
            "com.saurik.substrate",
            "com.zachspong.temprootremovejb",
            "com.amphoras.hidemyroot",
            "com.amphoras.hidemyrootadfree",
            "com.formyhm.hiderootPremium",
            "com.formyhm.hideroot"
    };

    public static final String[] BINARY_PATHS = {
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/"
    };

    public static final String[] READ_ONLY_DIRS = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc",
    };

    /**
     * Shared by all instances; it starts empty and is never cleared here, so after a false result
     * it can still hold text from an earlier positive check.
     */
    public static volatile String detectionReason = "";

    public final PackageInfoHelper packageQuery;

    @Inject
    public RootDetector(PackageInfoHelper packageQuery) {
        this.packageQuery = packageQuery;
    }

    /**
     * Returns at the first installed package and records that package in detectionReason; an empty
     * array gives false.
     */
    public final boolean isAnyPackageInstalled(String[] packages) {
        for (String packageName : packages) {
            if (packageQuery.isInstalled(packageName)) {
                detectionReason = "isAnyPackageInstalled - " + packageName;
                return true;
            }
        }

        return false;
    }

    public final boolean isBinaryFound(String binaryName) {
        for (String path : BINARY_PATHS) {
            // Each entry in BINARY_PATHS ends with a slash, so "/system/xbin/" plus "su" gives
            // "/system/xbin/su".
            if (new File(path + binaryName).exists()) {
                detectionReason =  "isBinaryFound - " + binaryName;
                return true;
            }
        }

        return false;
    }

    public final boolean areDangerousSystemPropertiesActive2() {
        // The defaults mean a missing ro.debuggable reads as 0 and a missing ro.secure reads as 1,
        // so absent properties never count as a hit.
        if ("1".equals(System.getProperty("ro.debuggable", "0"))) {
            detectionReason = "areDangerousSystemPropertiesActive() - ro.debuggable";
            return true;
        }
        if ("0".equals(System.getProperty("ro.secure", "1"))) {
            detectionReason = "areDangerousSystemPropertiesActive() - ro.secure";
            return true;
        }
        return false;
    }

    public final boolean doReadOnlyDirsHaveReadWriteAccess() {
        String[] lines = getMountLines();
        boolean found = false;
        for (String line : lines) {
            // Fields are split on single spaces; field 1 is taken as the mount point and field 3
            // as the options. For example "dev /system ext4 rw,seclabel" gives /system with
            // options that contain rw, which is a hit.
            String[] args = line.split(" ");
            if (args.length >= 4) {
                String mountPoint = args[1];
                String mountOptions = args[3];

                for (String dir : READ_ONLY_DIRS) {
                    if (mountPoint.equalsIgnoreCase(dir)) {
                        String[] flags = mountOptions.split(",");
                        for (String flag : flags) {
                            if (flag.equalsIgnoreCase("rw")) {
                                detectionReason = "doReadOnlyDirsHaveReadWriteAccess - " + flag;
                                found = true;
                                // The break only leaves the flag loop; scanning goes on through
                                // the remaining lines, so found stays true and detectionReason is
                                // set again on each later match.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    public final String[] getMountLines() {
        String[] lines = null;
        try {
            Process process = Runtime.getRuntime().exec("mount");
            InputStream is = process.getInputStream();
            if (is != null) {
                Scanner scanner = new Scanner(is);
                // The \A delimiter makes next() return the whole output as one token, which is
                // then split into lines; any Throwable, including empty output, leaves lines null.
                lines = scanner.useDelimiter("\\A").next().split("\n");
            }
        } catch (Throwable t) {
            // ignore
        }
        return lines;
    }

    public boolean hasSuPackage() {
        return isAnyPackageInstalled(SU_PACKAGES);
    }

    public boolean hasRootManagementApp() {
        return isAnyPackageInstalled(ROOT_MANAGEMENT_PACKAGES);
    }

    public final boolean isSuBinaryFound() {
        return isBinaryFound("su");
    }

    public boolean hasRootHidingApp() {
        return isAnyPackageInstalled(ROOT_HIDING_PACKAGES);
    }

    public final boolean isSuUsingBusyBox2() {
        boolean busyBoxFound = false;
        // Any non-blank output that does not contain "not found" counts as a hit.
        String output = FileUtils2.executeCommand("which su");

        if (!StringUtils.isBlank(output) && !output.contains("not found")) {
            busyBoxFound = true;
            detectionReason = "isSuUsingBusyBox()";
        }

        return busyBoxFound;
    }

    public boolean isDeviceRooted2() {
        try {
            // Short-circuit order: package lookups first, then file checks, the shell command,
            // properties and finally the mount scan, which is the only one that starts a process
            // through getMountLines.
            return hasSuPackage()
                    || hasRootManagementApp()
                    || hasRootHidingApp()
                    || isSuBinaryFound()
                    || isSuUsingBusyBox2()
                    || areDangerousSystemPropertiesActive2()
                    || doReadOnlyDirsHaveReadWriteAccess();
        } catch (Exception e) {
            // After logging, control falls through to return false, so a failed check reads as not
            // rooted.
            ActivityLogger.get().forClass(RootDetector.class).withThrowable(e).log("isDeviceRooted() ");
        }

        return false;
    }
}
