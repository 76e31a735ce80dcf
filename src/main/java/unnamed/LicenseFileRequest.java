/*
 * An API request that sends the license id and sequence number taken from a LicenseInfo. It
 * decodes the Base64 licfile value in the response, writes it to a fixed temp file under the files
 * path, loads it back as a LicenseInfo and stores path and license as the result. A blank response
 * value gives Result.EMPTY. The request is never retried, and setSecondAttempt must be called
 * before the body is written to leave out the sequence number.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Request which downloads a new license file from the server.
 */
public class LicenseFileRequest extends BaseApiRequest<LicenseFileRequest.Result>
        implements ActivationErrorsTable.Listener {

    public final String licenseFileId;

    public final int sequenceNumber;

    public boolean secondAttempt;

    public LicenseFileRequest(@NonNull ResponseCallback listener) {
        this(listener, (LicenseSource) null);
    }

    public LicenseFileRequest(@NonNull ResponseCallback listener, @Nullable LicenseSource licenseSource) {
        super(listener);
        // Any other LicenseSource, or null, is treated as no license: the id is null and the
        // sequence is 0.
        final LicenseInfo licenseInfo = licenseSource instanceof LicenseInfo ? (LicenseInfo) licenseSource : null;
        this.licenseFileId = licenseInfo != null ? licenseInfo.getLicenseId() : null;
        this.sequenceNumber = licenseInfo != null ? licenseInfo.getSequenceNumber() : 0;
    }

    @NonNull
    @Override
    public String getRequestName() {
        return "get-license-file";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "2.0";
    }

    @Override
    public void writeBody(@NonNull XmlNode body) {
        if (this.licenseFileId != null) {
            body.setAttributeValue("licfileid", this.licenseFileId);
        }

        // The sequence is sent only on a first attempt, so a source with no LicenseInfo still
        // sends seqnum 0.
        if (!secondAttempt && this.sequenceNumber >= 0) {
            body.setAttributeValue("seqnum", String.valueOf(this.sequenceNumber));
        }
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public void readResponse(@NonNull VersionedItem body, @NonNull NodeRepository repository) {
        XmlNode licFile = body.addChild("licfile");
        String licFileEnc = licFile.getValue();
        if (!StringUtils.isBlank(licFileEnc)) {
            String location = getLicenseFilePath();
            byte[] licData = Base64.decode(licFileEnc, Base64.DEFAULT);
            FileUtils2.writeFile(location, licData);
            // The file is written before it is loaded, so the LicenseInfo reflects the bytes just
            // received; the same path is overwritten on each response.
            LicenseInfo license = ConfigFileLoader.loadConfig(location);
            setResult(new CommandResult<>(new Result(location, license)));
        } else {
            setResult(new CommandResult<>(Result.EMPTY));
        }
    }

    @NonNull
    public final String getLicenseFilePath() {
        return ServiceLocator.getComponent(StoragePaths.class).getFilesPath()
                + File.separator + "dexresp.tmp";
    }

    public void setSecondAttempt(boolean b) {
        this.secondAttempt = b;
    }

    public static class Result {
        /**
         * A shared result with null path and null license.
         */
        public static Result EMPTY = new Result(null);
        public final LicenseInfo license;
        public final String path;

        public Result(@Nullable String path) {
            this(path, null);
        }
        public Result(@Nullable String path, @Nullable LicenseInfo license) {
            this.path = path;
            this.license = license;
        }

        public String getPath() { return path;}
        public LicenseInfo getLicense() {return  license;}
    }
}
