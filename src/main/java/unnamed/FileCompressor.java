package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

/**
 * Reads a stream once, compresses it as GZIP or as a one-entry ZIP, passes the compressed bytes
 * through XorEncodingOutputStream keyed with salt, and digests the uncompressed input.
 */
public class FileCompressor {

    @NonNull
    public final MessageDigest digest;

    @NonNull
    public final byte[] salt;

    @Inject
    public FileCompressor(
            @NonNull MessageDigest digest,
            byte[] salt) {
        this.digest = digest;
        this.salt = salt;
    }

    public final void gzipCopy(InputStream dataStream, OutputStream os) throws IOException {
        final GZIPOutputStream gzIPOutputStream = new GZIPOutputStream(os);
        final byte[] buffer = new byte[4096];
        int len;
        while ((len = dataStream.read(buffer)) > 0) {
            gzIPOutputStream.write(buffer, 0, len);
        }

        // finish() writes the GZIP trailer but leaves os open, so the caller still owns and closes
        // it.
        gzIPOutputStream.finish();
    }

    public final void zipCopy(InputStream dataStream, OutputStream os) throws IOException {
        final ZipOutputStream zipOs = new ZipOutputStream(os);
        // All input goes into this single entry named "report".
        zipOs.putNextEntry(new ZipEntry("report"));

        final byte[] buffer = new byte[4096];
        int len;
        while ((len = dataStream.read(buffer)) > 0) {
            zipOs.write(buffer, 0, len);
        }

        // finish() writes the ZIP central directory without closing os.
        zipOs.finish();
    }

    @NonNull
    public CompressedFile compress(@NonNull InputStream archiveIs, @NonNull CompressionType compressionFormat) throws IOException {
        // The digest covers the raw input bytes as the copy reads them, not the compressed or
        // encoded output.
        final DigestInputStream dataStream = new DigestInputStream(archiveIs, digest);
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        final XorEncodingOutputStream xorEncodingOutputStream = new XorEncodingOutputStream(os, salt);

        // Any value other than GZIP, including null, takes the ZIP path.
        if (CompressionType.GZIP == compressionFormat) {
            gzipCopy(dataStream, xorEncodingOutputStream);
        } else {
            zipCopy(dataStream, xorEncodingOutputStream);
        }

        // The copy has drained the input by now, so the digest covers all of it. digest() also
        // resets the shared MessageDigest for the next call.
        return new CompressedFile(os, dataStream.getMessageDigest().digest());
    }

    public enum CompressionType {
        ZIP,
        GZIP,
    }

    public static class CompressedFile {

        @NonNull
        public final ByteArrayOutputStream data;

        @NonNull
        public final byte[] digest;

        public CompressedFile(@NonNull ByteArrayOutputStream data,
                                 @NonNull byte[] digest) {
            this.data = data;
            this.digest = digest;
        }

        @NonNull
        public byte[] getDigest() {
            return digest;
        }

        @NonNull
        public ByteArrayOutputStream getData() {
            return data;
        }
    }
}
