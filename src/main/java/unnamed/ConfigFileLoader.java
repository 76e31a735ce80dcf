/*
 * Reads a configuration file into a LicenseInfo, then lets stored override values replace its
 * primary and secondary fields. loadConfig first tries NativeCodec decoding of the file bytes; on
 * success the decoded UTF-16 text is parsed and the result marked verified. Otherwise the raw
 * bytes are decoded as UTF-16 and trimmed to the XML span by openXmlStream and extractXml, and the
 * result is marked unverified. Any exception during loading is logged and leaves the default info.
 * applyPolicyOverrides runs afterwards in every case.
 */
package unnamed;

import com.quanorix.ems2.nativeapi.common.NativeCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Loads and parses a configuration file.
 */
public class ConfigFileLoader {

    public static String extractXml(String content) {
        if (StringUtils.isBlank(content)) {
            return "";
        }

        // Keeps text from the first "<?xml" through the end of the last "</ESET>", so
        // "ab<?xml?><ESET></ESET>zz" yields "<?xml?><ESET></ESET>". If either marker is absent the
        // bounds are invalid and substring throws, which loadConfig catches.
        return content.substring(
                content.indexOf("<?xml"),
                content.lastIndexOf("</ESET>") + "</ESET>".length()
        );
    }

    public static LicenseInfo loadConfig(String filePath) {
        // Returned unchanged, apart from overrides, when the file is missing or loading throws
        // before a parsed value is assigned.
        LicenseInfo config = LicenseInfo.DEFAULT_INFO;

        File configFile = new File(filePath);
        if (configFile.exists()) {
            InputStream textStream = null;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] fileBytes = FileUtils3.readFileBytes(configFile);
                // The boolean result decides the branch: true means out holds the decoded bytes.
                boolean nxCodecDecoded = NativeCodec.writeToStream(fileBytes, 2, out);
                if (nxCodecDecoded) {
                    String decodedString = NativeCodec.decodeUtf16(out.toByteArray());
                    textStream = new ByteArrayInputStream(decodedString.getBytes());
                } else {
                    textStream = openXmlStream(fileBytes);
                    // The not-encoded flag is written only on this fallback branch.
                    ItemStoreUtils.set(ConfigurationKey.CONFIG_FILE_ENCODED, Boolean.FALSE);
                }
                config = LicenseParser.loadLicense(textStream);
                // Verified is true only for content that came through the native decoder.
                config.setVerified(nxCodecDecoded);
            } catch (Exception e) {
                Logger2.logErrorValues(ConfigFileLoader.class, new Exception("${942}"));
            } finally {
                // textStream may still be null here if the failure happened before it was
                // assigned.
                FileUtils3.closeQuietly(textStream);
            }
        }

        LicenseInfo overridden = applyPolicyOverrides(config);

        // A null from applyPolicyOverrides means nothing was overridden, so the loaded config is
        // kept.
        return (overridden != null) ? overridden : config;
    }

    /**
     * Extracts XML stream from binary data
     *
     * @param fileBytes File content
     * @return InputStream with clean XML data
     */
    public static InputStream openXmlStream(byte[] fileBytes) {
        String decodedString;

        decodedString = NativeCodec.decodeUtf16(fileBytes);
        decodedString = extractXml(decodedString);

        // getBytes() uses the platform default charset, the same as the decoded branch in
        // loadConfig.
        return new ByteArrayInputStream(decodedString.getBytes());
    }

    public static LicenseInfo applyPolicyOverrides(LicenseInfo current) {
        boolean updated = false;

        LicenseInfo.Builder builder = new LicenseInfo.Builder(current);
        String primaryOverride = ItemStoreUtils.get(ConfigurationKey.LICENSE_PRIMARY_OVERRIDE);
        String secondaryOverride = ItemStoreUtils.get(ConfigurationKey.LICENSE_SECONDARY_OVERRIDE);
        if (!StringUtils.isBlank(primaryOverride)) {
            builder.setPrimary(primaryOverride);
            updated = true;
        }

        if (!StringUtils.isBlank(secondaryOverride)) {
            builder.setSecondary(secondaryOverride);
            updated = true;
        }

        // A new instance is built only when at least one override is non-blank; otherwise null
        // signals no change.
        return (updated) ? builder.build() : null;
    }
}
