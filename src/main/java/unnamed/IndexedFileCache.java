/*
 * Keeps a directory of text files named by a zero-padded counter, with the counter saved in an
 * "index" file beside them. createFile loads the counter on first use, advances and saves it
 * through nextIndex, and builds the name. writeFile writes the content, then rotateIfNeeded runs
 * trimExcess, which deletes the oldest files in batches once the counter passes getMaxFiles. A
 * counter of -1 means not yet loaded, so the next createFile reloads it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

/**
 * Stores entries as separate numbered files in a directory.
 */
public abstract class IndexedFileCache extends RotatingLogFile {
    // index of the last created file
    // empty is value -1
    public int mFileIndex = -1;

    public static int parseIndex(String fileName) {
        // Takes the text before the first underscore, so "0012_crash.txt" yields 12; a name such
        // as "_" splits to an empty array, which the length check turns into -1.
        String[] splited = fileName.split("_");
        if (splited.length > 0) {
            return ParseUtils.parseIntOrDefault(splited[0], -1);
        }
        return -1;
    }

    public static boolean isIndexAtMost(int maxIndex, File dir, String name) {
        return parseIndex(name) <= maxIndex;
    }

    @Override
    public List<File> getFiles() {
        return FileUtils.listFiles(getDirectory());
    }

    @Override
    public String getSubdirectory() {
        return getFolderName();
    }

    public final void trimExcess() {
        final int REMOVE_OLDEST_FILES_STEP = 10;

        // Deletion runs only at every tenth file past the limit: with the default of 50, index 60
        // deletes files numbered up to 10, index 70 those up to 20, and indexes in between delete
        // nothing.
        if (mFileIndex > getMaxFiles() && (mFileIndex - getMaxFiles()) % REMOVE_OLDEST_FILES_STEP == 0) {
            deleteOldFiles(mFileIndex - getMaxFiles());
        }
    }

    public int getMaxFiles() {
        return 50;
    }

    /**
     * @return number of deleted subdirectories
     */
    @WorkerThread
    public int deleteSubdirectories() {
        int subdirecCount = 0;
        File parentFolder = new File(getDirectory());
        // A missing directory yields 0; only direct child directories are removed, and plain files
        // stay.
        if (parentFolder.exists()) {
            File[] listOfFiles = parentFolder.listFiles();
            if (listOfFiles != null) {
                for (File file : listOfFiles) {
                    if (file.isDirectory()) {
                        FileUtils.deleteRecursively(file);
                        subdirecCount++;
                    }
                }
            }
        }
        return subdirecCount;
    }

    /**
     * @param count number of files to delete
     */
    public final void deleteOldFiles(int count) {
        // Zero or negative counts do nothing; a batch that matches no file is logged, and any
        // exception is logged rather than thrown.
        if (count <= 0) {
            return;
        }
        try {
            List<File> files = FileUtils.listFiles(getDirectory(), oldFilesFilter(count));
            if (files.isEmpty()) {
                Logger2.logErrorValues(this.getClass(), "${76}", count, "${77}", getDirectory());
            }
            for (File file : files) {
                file.delete();
            }
        } catch (Exception e) {
            Logger2.logError(this.getClass(), "${78}", e);
        }
    }

    public final int nextIndex() {
        // Each new index is written to disk at once, before any file uses it.
        mFileIndex++;
        writeIndex();
        return mFileIndex;
    }

    public final FilenameFilter oldFilesFilter(final int maxIndex) {
        return (File dir, String name) -> isIndexAtMost(maxIndex, dir, name);
    }

    @Override
    public void clear() {
        for (File file : getFiles()) {
            file.delete();
        }
        resetLineCache();
        mFileIndex = -1; // readIndex() has side effect: calls clear if the stored index is blank
    }

    public final int readIndex() {
        String text = FileUtils3.readFileText(indexFile());
        int index = -1;
        // Blank text wipes the cache and gives -1, while non-blank text that is not a number gives
        // 0.
        if (!StringUtils.isBlank(text)) {
            index = StringUtils.parseIntOrDefault(text, 0);
        } else {
            clear();
        }
        return index;
    }

    public final File indexFile() {
        return new File(getDirectory(), "index");
    }

    /**
     * Generate File in cache directory to be used for writing new cache file.
     * @param name name of the file
     * @return File
     */
    @NonNull
    public File createFile(String name) {
        // Loads the counter once; a stored 7 makes the next file "0008_my_log.txt" for the name
        // "my log", since spaces become underscores.
        if (mFileIndex < 0) {
            mFileIndex = readIndex();
        }
        String fileName = StringUtils.formatWithLocale(false, "%04d_%s.txt", nextIndex(), name)
                .replaceAll(" ", "_");
        return new File(getDirectory(), fileName);
    }

    /**
     * Writes string content into a text file.
     * @param file file to write
     * @param content content to write
     */
    public void writeFile(File file, String content) {
        FileUtils.writeToFile(file.getAbsolutePath(), content);
        rotateIfNeeded();
    }

    public final void writeIndex() {
        FileUtils.ensureParentDirectory(indexFile());
        FileUtils3.writeText(indexFile(), Integer.toString(mFileIndex));
    }

    @Override
    public boolean exportTo(String folder) {
        List<File> filesList = getFiles();
        try {
            if (!filesList.isEmpty()) {
                File dumpfile;
                for (File file : filesList) {
                    // The target folder and the folder name are joined with no separator between
                    // them; errors are logged, and the method returns false in every case.
                    dumpfile = new File(folder + getFolderName() + File.separator + file.getName());
                    FileUtils.ensureParentDirectory(dumpfile);
                    dumpfile.createNewFile();
                    FileUtils.copyFile(file.getCanonicalPath(), dumpfile.getCanonicalPath());
                }
            }
        } catch (Exception e) {
            Logger2.logError(this.getClass(), "${75}", e);
        }
        return false;
    }

    @Override
    public void rotateIfNeeded() {
        super.rotateIfNeeded();
        trimExcess();
    }
}
