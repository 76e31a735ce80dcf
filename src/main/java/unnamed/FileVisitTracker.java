package unnamed;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class that tracks visited files
 */
public class FileVisitTracker {

    public Set<File> visitedFiles;

    public FileVisitTracker() {
        visitedFiles = new HashSet<>();
    }

    /**
     * Only symbolic links are remembered. The first visit of a link returns false and any later
     * one returns true, so a plain file is never a duplicate.
     */
    public boolean isDuplicateFile(File fileToCheck) {
        // Symbolic link to the very same file creates duplicate possibility, since the file are
        // interchangeable in paths.
        if (isSymbolicLink(fileToCheck)) {
            return !visitedFiles.add(fileToCheck);
        } else {
            // If current file is not symbolic link - does not matter if it was visited or not,
            // there is no possible cycle.
            // File does not have to be added since there is no possibility to encounter it twice.
            return false;
        }
    }

    public final boolean isSymbolicLink(File fileToCheck) {
        boolean isSymbolicLink;
        if (Build.VERSION.SDK_INT >= 26) {
            isSymbolicLink = Files.isSymbolicLink(fileToCheck.toPath());
        } else { // Older versions compare the canonical path with the normalized absolute path.
            try {
                String canonical = fileToCheck.getCanonicalPath();
                String path = normalizePath(fileToCheck.getAbsolutePath());
                isSymbolicLink = !canonical.equals(path);
            } catch (IOException e) {
                ActivityLogger.getInstance().forClass(FileVisitTracker.class).withException(e).log("could not obtain canonical path");
                // When the path cannot be resolved, the file is treated as a regular file.
                isSymbolicLink = false;
            }
        }
        return isSymbolicLink;
    }

    public final String normalizePath(String path) {
        // Resolves "." and ".." segments. For example, "/a/./b/../c" becomes "/a/c", because the
        // leading empty segment restores the root slash. A ".." with an empty stack throws.
        String[] parts = path.split("/");
        List<String> stack = new ArrayList<>();
        for (String part : parts) {
            if (".".equals(part)) {
                continue;
            }
            if ("..".equals(part)) {
                stack.remove(stack.size() - 1);
            } else {
                stack.add(part);
            }
        }
        StringBuilder cleanPath = new StringBuilder();
        for (String part : stack) {
            cleanPath.append(part).append('/');
        }

        // Drops the trailing slash, except for a root that reduces to "/".
        if (cleanPath.length() > 1) {
            cleanPath.deleteCharAt(cleanPath.length() - 1);
        }

        return cleanPath.toString();
    }
}
