/*
 * Stores diagnostic payloads as compressed, byte-transformed files under baseDir +
 * "unsent_files/<type>/", lists them, and deletes them once they are three days old.
 * createDumpFromFile gzips an existing file and createDumpFromText zips a string. Both name the
 * output with the next value of a counter kept in baseDir's "index" file and hand the compressed
 * bytes to encryptStream, which writes "<name>.encrypted". They then write a ".metadata" sidecar
 * built from the request's settings. listUnsentFiles and deleteExpiredFiles read the same layout
 * back and purge stale files with their sidecars.
 */
package unnamed;

import com.quanorix.ems2.nativeapi.common.NativeDump;
import com.quanorix.framework.proguard.KeepForTests;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UnsentFileStore implements ComponentHolder2 {
    /**
     * Plain lexicographic order; since names begin with a zero-padded four-digit index, files sort
     * in creation order while the index has at most four digits.
     */
    public static final Comparator<File> NAME_COMPARATOR = (file, file2) -> compareByName(file, file2);
    /**
     * Cached counter shared by every base directory; -1 means not yet loaded, so the next
     * nextIndex call reads the index file.
     */
    public static int lastIndex = -1;

    public static int nextIndex(String baseDir) {
        // Only the first call after start or resetIndex reads a file; later calls with another
        // baseDir keep counting from the cached value. A missing or blank file gives a first index
        // of 0, and a file holding "41" gives 42.
        if (lastIndex < 0) {
            lastIndex = readIndex(baseDir);
        }
        lastIndex++;
        // Saved on every call, so an index is used up even if the dump is never written.
        saveIndex(baseDir);
        return lastIndex;
    }

    public static List<File> listUnsentFiles(String baseDir, NativeDump.DumpType dumpType) {
        // Only names ending in ".encrypted", in any letter case, are taken, so sidecars and the
        // index file are skipped.
        List files = FileUtils.listFiles(getUnsentDirectory(baseDir, dumpType), (dir, name) -> isEncryptedFile(dir, name));
        Collections.sort(files, NAME_COMPARATOR);
        List<File> result = new ArrayList<>();
        for (File file : (List<File>) files) {
            // Expired files are deleted with their sidecars and left out of the result, so callers
            // only see files younger than three days.
            if (!deleteIfExpired(file)) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * baseDir is joined without a separator, so it must already end with one; "/data/app/" with
     * EXCEPTIONS gives "/data/app/unsent_files/errors/".
     */
    @VisibleForTesting
    public static String getUnsentDirectory(String baseDir, NativeDump.DumpType dumpType) {
        return baseDir + "unsent_files" + File.separator + getTypeFolderName(dumpType) + File.separator;
    }

    public static String getTypeFolderName(NativeDump.DumpType dumpType) {
        // EXCEPTIONS maps to "errors", APPLICATION_DUMP to "dumps", and any other type, null
        // included, to "events".
        return dumpType == NativeDump.DumpType.EXCEPTIONS ? "errors" : dumpType == NativeDump.DumpType.APPLICATION_DUMP ? "dumps" : "events";
    }

    public static boolean isEncryptedFile(File dir, String name) {
        return name.toLowerCase().endsWith(".encrypted");
    }

    public static int compareByName(File file, File file2) {
        return file.getName().compareTo(file2.getName());
    }

    /**
     * Deletes the file and its metadata when it is older than three days.
     */
    public static boolean deleteIfExpired(File file) {
        boolean expired;
        // 259200000 ms is three days, measured against the time from the provided
        // LegacyTimestampProvider.
        long threshold = ProviderHolder.getProvider().getProvidedViewModel(LegacyTimestampProvider.class).getCurrentTime() - 259200000;
        // File.lastModified returns 0 for a path that does not exist, so a missing file counts as
        // expired and its leftover sidecar is removed.
        if (file.lastModified() < threshold) {
            deleteWithMetadata(file.getPath());
            expired = true;
        } else {
            expired = false;
        }
        return expired;
    }

    @KeepForTests
    public static void resetIndex() {
        lastIndex = -1;
    }

    /**
     * Creates the file before writing, so the counter lands on disk as decimal text such as "42".
     */
    public static void saveIndex(String baseDir) {
        FileUtils.createFile(getIndexFile(baseDir));
        FileUtils3.writeText(getIndexFile(baseDir), Integer.toString(lastIndex));
    }

    /**
     * Always stores into the APPLICATION_DUMP folder, whatever the settings' dump type. Returns
     * null if compression yields no path or anything throws before the NativeDump exists; later
     * metadata or deletion failures are swallowed and the dump is returned.
     */
    public static NativeDump createDumpFromFile(DumpRequest dumpRequest) {
        NativeDump nativeDump = null;
        try {
            NativeDump.DumpType dumpType = NativeDump.DumpType.APPLICATION_DUMP;
            File file = dumpRequest.getFile();
            String storageDir = dumpRequest.getStorageDir();
            // For index 7 and a source named "crash.txt" this gives "0007_crash.txt.json", stored
            // as ".../dumps/0007_crash.txt.json.encrypted".
            String fileName = StringUtils.formatWithLocale(false, "%04d_%s.json", nextIndex(storageDir), file.getName());
            String compressFile = compressFile(file.getPath(), getUnsentDirectory(storageDir, dumpType) + fileName, dumpRequest.getSettings().getEncryptionKey());
            if (StringUtils.isBlank(compressFile)) {
                return null;
            }
            // The hash is taken from the original uncompressed source, not from the stored output.
            nativeDump = new NativeDump(compressFile, fileName, fileSha1(file.getPath()), dumpType);
            try {
                String metadata = dumpRequest.getSettings().createMetadata(nativeDump).serialize();
                writeMetadata(nativeDump.getName(), metadata);
                // Reached only after the metadata write succeeded, so a failed write keeps the
                // source file.
                if (dumpRequest.shouldDeleteSource()) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
        return nativeDump;
    }

    /**
     * Stores the request's text as a zipped dump in the folder for the settings' dump type.
     * Returns null for a blank title, a failed zip, or an exception before the NativeDump exists.
     */
    public static NativeDump createDumpFromText(DumpRequest dumpRequest) {
        String title = dumpRequest.getTitle();
        // A blank title returns before nextIndex, so no index is used.
        if (!StringUtils.isBlank(title)) {
            // Titles are cut to 30 characters before spaces become underscores; "Out of memory in
            // worker" at index 3 gives "0003_Out_of_memory_in_worker.json".
            if (title.length() > 30) {
                title = title.substring(0, 30);
            }
            try {
                String replace = title.replace(" ", "_");
                String storageDir = dumpRequest.getStorageDir();
                String fileName = StringUtils.formatWithLocale(false, "%04d_%s.json", nextIndex(storageDir), replace);
                NativeDump.DumpType dumpType = dumpRequest.getSettings().getDumpType();
                String zipText = zipText(dumpRequest.getContent(), getUnsentDirectory(storageDir, dumpType) + fileName, dumpRequest.getSettings().getEncryptionKey());
                if (StringUtils.isBlank(zipText)) {
                    return null;
                }
                // Hashes the same getBytes encoding, the platform default charset, that zipText
                // writes into the entry.
                NativeDump nativeDump = new NativeDump(zipText, fileName, sha1Of(dumpRequest.getContent()), dumpType);
                try {
                    String metadata = dumpRequest.getSettings().createMetadata(nativeDump).serialize();
                    writeMetadata(nativeDump.getName(), metadata);
                    return nativeDump;
                } catch (Exception ignored) {
                    // A metadata failure still returns the dump, leaving its file without a
                    // sidecar.
                    return nativeDump;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static void deleteExpiredFiles(String baseDir, NativeDump.DumpType dumpType) {
        for (File file : FileUtils.listFiles(baseDir)) {
            // "index" is the name getIndexFile uses; skipping it keeps the counter from being
            // deleted when it has not been saved for three days.
            if (!file.getName().equals("index")) {
                deleteIfExpired(file);
            }
        }
        // listUnsentFiles already deletes expired files, so this loop only re-checks the
        // survivors.
        List<File> unsentFiles = listUnsentFiles(baseDir, dumpType);
        for (File file2 : unsentFiles) {
            deleteIfExpired(file2);
        }
    }

    /**
     * Ignores null and swallows only IOException from close, so finally blocks can pass streams
     * that were never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static byte[] fileSha1(String path) {
        // Digests the file in 1 KB chunks; logs and returns null if opening, reading or the
        // algorithm lookup fails.
        byte[] digest = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read != -1) {
                    messageDigest.update(buffer, 0, read);
                } else {
                    digest = messageDigest.digest();
                    break;
                }
            }
        } catch (Exception e) {
            Logger2.logErrorValues(FileUtils2.class, "${1397}", e);
        } finally {
            closeQuietly(fileInputStream);
        }
        return digest;
    }

    public static byte[] sha1Of(String text) {
        byte[] digest;
        try {
            // Logs and returns null on failure, including a null text failing at getBytes.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.update(text.getBytes());
            digest = messageDigest.digest();
        } catch (Exception e) {
            Logger2.logErrorValues(FileUtils2.class, "${1396}", e);
            digest = null;
        }
        return digest;
    }

    public static String compressFile(String sourcePath, String targetPath, byte[] key) {
        // Stays "" unless the source is a readable regular file, copyStream reports success and
        // encryptStream succeeds.
        String result = "";
        FileInputStream fileInputStream = null;
        GZIPOutputStream gZIPOutputStream = null;
        try {
            FileUtils.ensureParentDirectory(targetPath);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            File file = new File(sourcePath);
            if (file.isFile() && file.canRead()) {
                fileInputStream = new FileInputStream(file);
                if (FileUtils2.copyStream(fileInputStream, gZIPOutputStream)) {
                    // Closing the gzip stream writes its trailer into the buffer; reading the
                    // buffer before this would give an incomplete archive.
                    closeQuietly(gZIPOutputStream);
                    if (byteArrayOutputStream.size() > 0) {
                        result = encryptStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), targetPath, key);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logErrorValues(FileUtils2.class, "${1398}", e);
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(gZIPOutputStream);
        }
        return result;
    }

    /**
     * Writes the text as one zip entry named after the target file, such as
     * "0003_Out_of_memory_in_worker.json"; returns the encrypted file's path or "".
     */
    public static String zipText(String text, String targetPath, byte[] key) {
        String result = "";
        ZipOutputStream zipOutputStream = null;
        try {
            FileUtils.ensureParentDirectory(targetPath);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
            ZipEntry zipEntry = new ZipEntry(new File(targetPath).getName());
            zipOutputStream.putNextEntry(zipEntry);
            zipOutputStream.write(text.getBytes());
            zipOutputStream.closeEntry();
            // Closing finishes the zip's central directory in the buffer, which must happen before
            // its bytes are read.
            closeQuietly(zipOutputStream);
            if (byteArrayOutputStream.size() > 0) {
                result = encryptStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), targetPath, key);
            }
        } catch (Exception e) {
            Logger2.logErrorValues(FileUtils2.class, "${1399}", e);
        } finally {
            closeQuietly(zipOutputStream);
        }
        return result;
    }

    public static void writeMetadata(String path, String metadata) {
        // The sidecar suffix matches getMetadataFile, which deleteWithMetadata uses.
        FileUtils.writeToFile(path + ".metadata", metadata);
    }

    public static void deleteWithMetadata(String path) {
        new File(path).delete();
        getMetadataFile(path).delete();
    }

    /**
     * Writes the scrambled stream to path + ".encrypted" and returns that path, or "" on failure.
     */
    public static String encryptStream(InputStream inputStream, String path, byte[] key) {
        FileOutputStream fileOutputStream = null;
        try {
            // This suffix is the one listUnsentFiles filters on.
            String encryptedPath = path + ".encrypted";
            fileOutputStream = new FileOutputStream(encryptedPath);
            byte[] buffer = new byte[1024];
            // Counts bytes across all chunks, so the key position carries over buffer boundaries;
            // with a 16-byte key, byte 1030 uses key[6].
            int position = 0;
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                for (int j = 0; j < read; j++) {
                    // Each byte is XORed with 0xa5, gets 84 added with the sum truncated to a
                    // byte, then is XORed with the key byte; a null or empty key throws, so the
                    // method returns "".
                    buffer[j] = (byte) ((byte) ((buffer[j] ^ 0xa5) + 84) ^ key[position % key.length]);
                    position++;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            return encryptedPath;
        } catch (Exception e) {
            // IOExceptions go unlogged; any other failure is logged; both return "".
            if (!(e instanceof IOException)) {
                Logger2.logErrorValues(FileUtils2.class, "", e);
            }
            return "";
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                } catch (IOException ignored) {
                }
                closeQuietly(fileOutputStream);
            }
        }
    }

    public static String xorWithKey(String text, byte[] key) {
        ByteBuffer buffer = ByteBuffer.allocate(text.length());
        for (int i = 0; i < text.length(); i++) {
            char keyChar = (char) key[i % key.length];
            char textChar = text.charAt(i);
            // A character equal to its key byte is kept instead of becoming zero; others are XORed
            // and truncated to their low byte, so 'A' against 0x41 stays 'A' and against 0x01
            // becomes '@'.
            buffer.put((byte) (keyChar != textChar ? (char) (keyChar ^ textChar) : textChar));
        }
        return new String(buffer.array());
    }

    public static int readIndex(String baseDir) {
        // A missing or blank file gives -1, so nextIndex starts at 0; non-numeric text gives 0, so
        // it starts at 1.
        String readFileText = FileUtils3.readFileText(getIndexFile(baseDir));
        if (!StringUtils.isBlank(readFileText)) {
            return StringUtils.parseIntOrDefault(readFileText, 0);
        }
        return -1;
    }

    public static File getIndexFile(String baseDir) {
        // The counter file sits directly in baseDir, where deleteExpiredFiles skips it by this
        // name.
        return new File(baseDir, "index");
    }

    public static File getMetadataFile(String path) {
        return new File(path + ".metadata");
    }
}
