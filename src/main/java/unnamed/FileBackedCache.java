/*
 * Stores a LicenseInfo in a file named after the cache key plus ".cache" and reads it back. save
 * serializes the license's XML root, signs it with KeystoreSigner and, only if a signature comes
 * back, writes four records: node bytes, license id, license key and signature. restoreIfValid
 * checks record 0 against record 3 and deletes the file when the check fails. readCached parses
 * records 0 to 2 without checking the signature, so the check happens only when restoreIfValid is
 * called.
 */
package unnamed;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Class for saving and restoring object values
 */
public class FileBackedCache {

    public String cacheKey;

    public FileBackedCache(String key) {
        this.cacheKey = key;
    }

    @WorkerThread
    public void save(LicenseInfo licenseInfo) {
        // An invalid license writes nothing and leaves any existing file untouched.
        if (licenseInfo.isValid()) {
            // The counter hands out record indices 0, 1, 2 and 3 in write order. restoreIfValid
            // reads 0 and 3 directly and readCached reads 0 to 2, so the write order must not
            // change.
            Counter indexProvider = new Counter();
            ByteWriter bw = new ByteWriter();
            KeystoreSigner signer = new KeystoreSigner();
            XmlNode rootNode = licenseInfo.getRootNode();

            byte[] nodeBytes = new XmlNodeSerializer(rootNode).toBytes();
            byte[] signature = signer.sign(nodeBytes);

            // An empty signature skips the write entirely.
            if (signature.length > 0) {
                bw.writeField(indexProvider.getAndIncrement(), nodeBytes);
                bw.writeString(indexProvider.getAndIncrement(), licenseInfo.getLicenseId());
                bw.writeString(indexProvider.getAndIncrement(), licenseInfo.getLicenseKey());

                bw.writeField(indexProvider.getAndIncrement(), signature);

                writeBytes(bw.toBytes());
            }
        }
    }

    /**
     * Any old file is deleted before writing, so a failure after that point leaves no cache file.
     * Errors are logged, and the finally block closes the stream if the write threw before close.
     */
    public final void writeBytes(byte[] bytes) {
        FileOutputStream os = null;
        try {
            File f = new File(getCachePath());
            if (f.exists()) {
                f.delete();
            }
            os = new FileOutputStream(f);
            os.write(bytes);
            os.close();
        } catch (Throwable e) {
            ActivityLogger.getInstance().withThrowable(e).error("${941}");
        } finally {
            FileUtils3.closeQuietly(os);
        }
    }

    /**
     * The path is the key with ".cache" appended, for example key "lic" gives "lic.cache".
     */
    public final String getCachePath() {
        return cacheKey + ".cache";
    }

    @WorkerThread
    public boolean restoreIfValid() {
        boolean result = false;
        if (FileUtils.fileExists(getCachePath())) {
            try {
                KeystoreSigner signatureHashService = new KeystoreSigner();
                File f = new File(getCachePath());
                RecordReader reader = new RecordReader(FileUtils3.readFileBytes(f));
                // Only record 0, the serialized node, is checked against the signature in record
                // 3.
                result = signatureHashService.verify(reader.readRecord(0), reader.readRecord(3));


            } catch (Throwable e) {
                ActivityLogger.getInstance().withThrowable(e).error("${939}");
            }
        }
        if (!result) {
            deleteCache();
        }
        return result;
    }

    public void deleteCache() {
        FileUtils.deleteFile(getCachePath());
    }

    @UiThread
    public LicenseInfo readCached() {
        // LicenseInfo.EMPTY is returned when the file is missing or any step below throws.
        LicenseInfo cachedLicenseInfo = LicenseInfo.EMPTY;
        if (FileUtils.fileExists(getCachePath())) {
            try {
                Counter indexProvider = new Counter();

                File f = new File(getCachePath());
                RecordReader reader = new RecordReader(FileUtils3.readFileBytes(f));

                byte[] nodeBytes = reader.readRecord(indexProvider.getAndIncrement());

                XmlNode node = new TreeParser(nodeBytes).readRoot();
                LicenseInfo licenseInfo = LicenseParser.parseLicense(node, false);

                String licenseId = reader.readString(indexProvider.getAndIncrement());
                String licenseKey = reader.readString(indexProvider.getAndIncrement());
                // The license id and key read from records 1 and 2 are set on a copy of the
                // license parsed from the node.
                cachedLicenseInfo = new LicenseInfo.Builder(licenseInfo)
                        .setLicenseId(licenseId)
                        .setLicenseKey(licenseKey)
                        .build();
            } catch (Throwable e) {
                ActivityLogger.getInstance().withThrowable(e).error("${940}");
            }
        }
        return cachedLicenseInfo;
    }
}
