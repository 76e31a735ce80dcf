package unnamed;

import com.quanorix.framework.proguard.KeepForTests;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Pomocna staticka trida pro praci se soubory.
 */
@KeepForTests
public class FileUtils {

    @KeepForTests
    public static void appendToFile(String path, String appended) {
        BufferedWriter bw = null;

        try {
            // The true flag opens the file in append mode; the file is created if it does not
            // exist.
            bw = new BufferedWriter(new FileWriter(path, true));
            bw.write(appended);
        } catch (Exception e) {
            //Do nothing;
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Rekurzivne kopiruje vsechny soubory ze source adresare do target adresare
     * @param source
     * @param target
     * @return vzdy vraci false.
     */
    public static boolean copy(File source, File target) {

        // Missing target directories, including parents, are created before any child is copied;
        // an existing target is reused and files in it are overwritten.
        if (!target.exists()) {
            target.mkdirs();
        }
        // source.list() returns null when source is not a readable directory, so this loop then
        // throws a NullPointerException instead of returning.
        for (String f : source.list()) {
            File src = new File(source, f);
            File dest = new File(target, f);
            if (src.isDirectory()) {
                copy(src, dest);
            } else {
                copyFile(src, dest);
            }
        }
        // The result carries no information: every path through the copy ends here with false, so
        // callers cannot learn success from it.
        return false;
    }

    /**
     * Kopiruje soubor do target
     * @param source
     * @param target
     * @return vraci true pri uspechu.
     */
    public static boolean copyFile(File source, File target) {
        FileChannel in = null, out = null;

        try {
            in = new FileInputStream(source).getChannel();
            out = new FileOutputStream(target).getChannel();
            // Copies in.size() bytes starting at position 0 of the target; the target stream was
            // opened without append, so any previous content is replaced.
            out.transferFrom(in, 0, in.size());
            return true;
        } catch (Throwable throwable) {
            // Any failure, including a missing source or an unwritable target, is reported only as
            // false and the cause is dropped.
            return false;
        } finally {
            // Both channels are closed even when opening the second one failed, in which case out
            // is still null.
            FileUtils3.closeQuietly(in);
            FileUtils3.closeQuietly(out);
        }
    }

    /**
     * Kopiruje soubor z cesty source na cestu target
     */
    public static boolean copyFile(String source, String target) {
        // Blank paths are rejected before any File is built, so copyFile never sees an empty path
        // from here.
        if (StringUtils.isBlank(source) || StringUtils.isBlank(target)) {
            return false;
        }

        return copyFile(new File(source), new File(target));
    }

    /**
     * Zapise celou string value do souboru described by given parameter
     *
     * @param path	path for new file  If no particular directory structure exist, it would be created.
     * @param value	value to be written at specified path
     * @return TRUE if succeed
     */
    @KeepForTests
    public static boolean writeToFile(String path, String value) {
        FileWriter writer = null;

        try {
            // The parent directory has to exist before FileWriter opens the path, otherwise the
            // open fails for a new nested path.
            ensureParentDirectory(path); // vytvori adresar pro soubor target pokud neexistuje;
            // FileWriter without the append flag truncates an existing file, so the whole file
            // ends up holding only value.
            writer = new FileWriter(path);
            writer.write(value);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            FileUtils3.closeQuietly(writer);
        }
    }

    /**
     * Pripravi adresarovou strukturu pro cilovy soubor, pokud neexistuje.
     *
     * @param targetFile
     *            cilovy soubor
     */
    public static void ensureParentDirectory(File targetFile) {
        File directory = targetFile.getParentFile();
        // A bare file name has no parent file, so nothing is created for it.
        if (directory != null) {
            if (!directory.exists()) directory.mkdirs();
        }
    }

    /**
     * Pripravi adresarovou strukturu pro cilovy soubor, pokud neexistuje.
     *
     * @param targetPath
     *            cilovy soubor
     */
    public static void ensureParentDirectory(String targetPath) {
        ensureParentDirectory(new File(targetPath));
    }

    /**
     * Overi zda existuje soubor na zadane ceste.
     *
     * @param path
     *            The path to file.
     * @return Returns TRUE if file exists; FALSE otherwise.
     */
    public static boolean fileExists(String path) {
        // A null path gives false instead of a NullPointerException from the File constructor.
        return path != null && (new File(path).exists());
    }

    /**
     * Bezpecna metoda pro ziskani kanonicke cesty k souboru.
     * @param tmp soubor nebo slozka
     * @return kanonicka cesta nebo prazdny retezec.
     */
    public static String getCanonicalPathOrEmpty(File tmp) {
        String empty = "";
        try {
            return tmp.getCanonicalPath();
        } catch (SecurityException e) {
            Logger2.logDebug(FileUtils.class, "${44}", tmp.getPath());
        } catch (IOException e) {
            Logger2.logDebug(FileUtils.class, "${45}", tmp.getPath());
        }

        // Callers must treat an empty result as "canonical path unavailable" rather than as a real
        // path.
        return empty;
    }

    /**
     * Ziska priponu zadaneho souboru.
     * Pokud nazev neobsahuje tecku, vraci vstup beze zmeny.
     * @param source
     * @return pripona souboru (napr. ".jpg")
     */
    public static String getExtension(String source) {
        if ((source != null) && source.contains(".")) {
            // Splits on a literal dot, for example "photo.tar.gz" gives the parts photo, tar, gz
            // and the result ".gz".
            ArrayList<String> parts = (ArrayList<String>) StringUtils.splitToList(source, "\\.");
            if (parts.size() != 0) {
                source = ".".concat(parts.get(parts.size() - 1));
            }
        }

        // Without a dot, or for null, the input comes back unchanged rather than as an empty
        // extension.
        return source;
    }

    /**
     * If the path does not end with separator, then the separator will be appended;
     * @param path
     * @return
     */
    public static String normalizeDirectory(String path) {
        String separator = AppConstants.FILE_SEPARATOR;

        // path must not be null; "a/b" becomes "a/b" plus the separator, while a path already
        // ending in it is returned as is.
        if (!path.endsWith(separator)) {
            return path + separator;
        }

        return path;
    }

    /**
     * Vrati seznam filu na zadane ceste. <br>
     * Pokud soubor neexistuje, vraci prazdny seznam.
     *
     * @param path Cesta souboru, nemusi byt zakoncena lomitkem (/).
     */
    public static List<File> listFiles(String path) {
        return listFiles(path, null);
    }

    /**
     * Filtrovane vrati seznam filu, ktere splnuji podminky . <br>
     * Pokud soubor neexistuje, vraci prazdny seznam.
     *
     * @param path   Cesta souboru, nemusi byt zakoncena lomitkem (/).
     * @param filter Filter
     */
    public static List<File> listFiles(String path, FilenameFilter filter) {
        List<File> files = new ArrayList<>();
        if (FileUtils.fileExists(path)) {
            File fObj = new File(path);
            File[] fArr = fObj.listFiles(filter);
            if (fArr != null && fArr.length > 0) {
                // Arrays.asList gives a fixed-size list, so callers must not add or remove items,
                // unlike the empty ArrayList returned otherwise.
                files = Arrays.asList(fArr);
            }
        }

        return files;
    }

    /**
     * Smaze soubor nebo adresar vcetne veskereho obsahu.
     *
     * @param targetFile
     *            soubor ke smazani
     */
    public static void deleteRecursively(File targetFile) {
        deleteRecursively(targetFile, false);
    }

    /**
     * Smaze soubor nebo adresar vcetne veskereho obsahu.
     * Pokud je preserveEmptyParent true, zustane samotny targetFile zachovan a smaze se jen jeho obsah.
     *
     * @param targetFile
     *            soubor ke smazani
     */
    public static void deleteRecursively(File targetFile, boolean preserveEmptyParent) {
        try {

            File[] files = null;

            // listFiles is only called on directories; a plain file leaves files null and is
            // simply deleted below.
            if (targetFile.isDirectory()) {
                files = targetFile.listFiles();
            }

            if (files != null) {
                for (File file : files) {
                    // Children are always deleted fully, whatever preserveEmptyParent says; the
                    // flag only spares targetFile itself.
                    deleteRecursively(file);
                }
            }

            if (!preserveEmptyParent) {
                // Obsah je smazan, smaz i samotny soubor.
                targetFile.delete();
            }
        } catch (Throwable error) {
            Logger2.logError(FileUtils.class, "${48}", error);
        }
    }

    @KeepForTests
    public static void deleteRecursively(String path) {
        deleteRecursively(path, false);
    }

    @KeepForTests
    public static void deleteRecursively(String path, boolean preserveEmptyParent) {
        deleteRecursively(new File(path), preserveEmptyParent);
    }

    public static void deleteFile(File targetFile) {
        try {
            targetFile.delete();
        } catch (Throwable error) {
            Logger2.logError(FileUtils.class, "${47}", error);
        }
    }

    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    public static void renameFile(File oldFileName, File newFileName) {
        if (oldFileName == null || newFileName == null) return;

        try {
            // The boolean result of renameTo is ignored, so a failed rename goes unnoticed by
            // callers.
            oldFileName.renameTo(newFileName);
        } catch (Throwable e) {
            //Do nothing;
        }
    }

    public static void unzip(String zipPath, String targetDirPath) {
        try {
            /* Vytvorime stream pro provedeni ZIP operace */
            ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath), 2048));

            try {
                ZipEntry ze = null;

                /* Projdi vsechny zapisy v ZIP "tabulce" */
                while ((ze = zipStream.getNextEntry()) != null) {

                    /* Zapis nesmi smerovat mimo cilovy adresar */
                    if (!(new File(targetDirPath, ze.getName())).getCanonicalPath().startsWith(targetDirPath)) {
                        throw new SecurityException("Zip path hacking");
                    }

                    // The output path is built by plain concatenation, so targetDirPath is
                    // expected to end with a separator.
                    String fileName = targetDirPath + ze.getName();
                    File file = new File(fileName);

                    if (ze.isDirectory()) {
                        if (!file.isDirectory()) file.mkdirs();
                    } else {
                        /* Zaroven musime vytvorit tzv.
                         * parent directory pro dany zapis */
                        File pathParts = file.getParentFile();

                        if (pathParts != null && !pathParts.isDirectory()) {
                            pathParts.mkdirs();
                        }

                        /* Vyplni soubor obsahem daneho ZIP zapisu. */

                        BufferedOutputStream fileStream = new BufferedOutputStream(new FileOutputStream(file, false), 2048);
                        try {
                            byte[] buffer = new byte[2048];
                            int size;

                            // read returns -1 at the end of the current entry, not of the whole
                            // archive, so the outer loop can move on to the next entry.
                            while ((size = zipStream.read(buffer, 0, buffer.length)) != -1)
                                fileStream.write(buffer, 0, size);

                            /* Ukonci dany ZIP zapis a pokracuj na dalsi */
                            zipStream.closeEntry();
                        } finally {
                            /* Uzavri aktualni vystupni soubor */
                            fileStream.flush();
                            fileStream.close();
                        }
                    }

                }
            } finally {
                /* Na zaver uzavri ZIP "tabulku" */
                zipStream.close();
            }

        } catch (Throwable e) {
            // Any failure stops extraction; files already written stay on disk and the error is
            // only logged.
            ActivityLogger.getInstance().forClass(FileUtils.class).withThrowable(e).log("${49}");
        }
    }
}
