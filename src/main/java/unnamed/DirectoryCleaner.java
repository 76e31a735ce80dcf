/*
 * Shrinks an archive below a size limit by dropping files from a queue and re-zipping the
 * remaining files. Callers configure it through the chained setters, and setFileQueue sorts the
 * queue largest-first, so cleanUp drops the biggest files first. With logging on, each dropped
 * file's path and size are kept in insertion order and written to removedFiles.txt in outputDir.
 * That log file is queued into the new archive when it did not exist yet.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class DirectoryCleaner {
    public LinkedHashMap<String,Long> removedFileSizes = new LinkedHashMap<>();
    public  LinkedList<String> fileQueue;
    public  String outputDir;
    public boolean logRemoved = false;
    public long sizeLimit;
    public File directory;

    public static int compareBySizeDesc(String file1, String file2) {
        // Sizes are read from disk on every comparison, and a missing file counts as length 0.
        return -Long.compare(new File(file1).length(), new File(file2).length()); // Descending, from higher to lower
    }

    public final void writeRemovedLog(){
        // outputDir is joined by plain concatenation, so it must end with a separator.
        File file = new File(outputDir+"removedFiles.txt");

        if(!file.exists()) fileQueue.add(file.getAbsolutePath());
        else file.delete();

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String,Long> entry : removedFileSizes.entrySet()){
            sb.append(entry.getKey()).append(" : ").append(entry.getValue()).append('\n');
        }

        FileUtils3.writeText(file, sb.toString());
    }

    public void cleanUp(){
        if(logRemoved && StringUtils.isBlank(outputDir)){
            logRemoved = false; // No output directory, so logging is turned off
            Logger2.logDebug(DirectoryCleaner.class, "${749}");
        }

        if(directory.exists()) {
            boolean checkSize = false;

            while(!checkSize) {
                // Drop queued files until twice the excess size is freed, then rebuild the archive
                long targetDelete = (directory.length() - sizeLimit )*2;
                long bytesDeleted = 0;
                while (bytesDeleted <= targetDelete && !fileQueue.isEmpty()){
                    bytesDeleted += new File(fileQueue.get(0)).length();
                    if(logRemoved) removedFileSizes.put(new File(fileQueue.get(0)).getAbsolutePath(),new File(fileQueue.get(0)).length());
                    fileQueue.remove(0);
                }
                // The old archive is removed so the remaining queue is zipped into a fresh file at
                // the same path.
                directory.delete();

                if (logRemoved) writeRemovedLog();
                FileUtils2.zipFiles(fileQueue, directory.getAbsolutePath(), directory.getParent());
                // The outer loop repeats until the rebuilt archive is strictly smaller than
                // sizeLimit.
                if(directory.length()<sizeLimit) checkSize=true;
            }
        }
    }

    public DirectoryCleaner setOutputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    public DirectoryCleaner setLogRemoved(boolean logRemoved) {
        this.logRemoved = logRemoved;
        return this;
    }

    public DirectoryCleaner setDirectory(String directory) {
        this.directory = new File(directory);
        return this;
    }

    public DirectoryCleaner setSizeLimit(long sizeLimit) {
        this.sizeLimit = sizeLimit;
        return this;
    }

    public DirectoryCleaner setFileQueue(LinkedList<String> filesToRemove) {
        // Sorts the caller's list in place and keeps that same list, so removals in cleanUp also
        // show in the caller's list.
        Collections.sort(filesToRemove, DirectoryCleaner::compareBySizeDesc);
        this.fileQueue = filesToRemove;
        return this;
    }
}
