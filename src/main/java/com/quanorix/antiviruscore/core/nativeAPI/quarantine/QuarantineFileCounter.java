/*
 * Counts the files whose names end in ".qua" directly inside each given directory and adds the
 * counts together. Subdirectories are not searched, and a path listed twice is counted twice.
 */
package com.quanorix.antiviruscore.core.nativeAPI.quarantine;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

/**
 * Counts quarantine files (qua).
 *
 */
public class QuarantineFileCounter {

    // Counts quarantine (.qua) files in the given paths
    public static int countQuarantineFiles(List<String> quarantinePaths) {
        int count = 0;
        for (String quarantinePath : quarantinePaths) {
            File f = new File(quarantinePath);
            // Missing paths are skipped. listFiles returns null for a non-directory or on an I/O
            // error, which counts as zero. For example, directories holding 3 and 0 such files
            // give 3.
            if (f.exists()) {
                File[] quaFiles = f.listFiles(new QuaFileFilter());
                if (quaFiles != null) {
                    count += quaFiles.length;
                }
            }
        }
        return count;
    }

    public static class QuaFileFilter implements FilenameFilter {

        @Override
        public boolean accept(File dir, String name) {
            // The match is case-sensitive, so ".QUA" is not counted.
            return name.endsWith(".qua");
        }

    }

    public interface ResultCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
    }


}
