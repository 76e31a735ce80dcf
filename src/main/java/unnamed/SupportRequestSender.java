/*
 * Builds a support report when constructed, then either exports the attachment locally or uploads
 * the report as a multipart POST. The body is an XML part named with a fresh session id, the
 * report text, an optional attachment part and a closing boundary. All parts use the same *****
 * boundary declared in the Content-Type header. sendReport also runs exportArchive after every
 * upload attempt, and sendWithAttachment calls reportFailure when the chosen path fails.
 */
package unnamed;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.commoncore.androidapi.HttpDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;

/**
 * Sends a support request report, optionally with an attachment.
 */
public class SupportRequestSender extends BaseSender implements ComponentHolder2 {

    public LicenseRequest environment;

    public String reportContent;
    public String sessionId;
    /**
     * Stays null until sendWithAttachment sets it; a null path means no attachment part is sent.
     */
    public String attachmentPath = null;


    public SupportRequestSender(LicenseRequest environment) {
        this.environment = environment;
        reportContent = SupportReportBuilder.buildReport(environment, LicenseInfo3.getInstance());
    }

    /**
     * POST request with a 180-second timeout (180 * 1000 ms), whose multipart boundary must match
     * the ***** markers built in the header methods.
     */
    public final HttpDownloader createConnection() {
        return new HttpDownloader.HttpConnectionBuilder()
                .setUrl("https://suppreq.acme.example/supportrequest/")
                .setFlags(4)
                .setTimeout(180 * 1000)
                .setMethod("POST")
                .setHeader("Connection", "Keep-Alive")
                .setHeader("Content-Type", "multipart/form-data;boundary=*****")
                .build();
    }

    public final String attachmentHeader(String path) {
        File attachment = new File(path);
        String fileName = attachment.getName();

        // The leading CRLF ends the report part before the next boundary. For the path
        // /a/b/log.zip the filename is log.zip.
        String header = "\r\n--*****\r\n";
        header += "Content-Disposition: post-data; name=\"SupportRequestAttachment\"; filename=\"" + fileName + "\"\r\n";
        header += "Content-Type: application/octet-stream\r\n\r\n";
        return header;
    }

    public final void refreshSessionId() {
        sessionId = SupportReportBuilder.generateSessionId();
    }

    public final String xmlHeader() {
        // Uses the current sessionId, so refreshSessionId must run first, as it does in
        // uploadRequest.
        String fileName = "acme.example.supreg" + sessionId + "_webxml";

        String header = "--*****\r\n";
        header += "Content-Disposition: post-data; name=\"SupportRequestXML\"; filename=\"" + fileName + "\"\r\n";
        header += "Content-Type: application/octet-stream\r\n\r\n";
        return header;
    }

    public final boolean sendReport() {
        // Without a report, no connection is created.
        if (reportContent == null) {
            // No report to send
            return false;
        }

        boolean result = false;
        HttpDownloader connection = createConnection();

        try {
            result = uploadRequest(connection);
        } catch (Exception e) {
            Logger2.logError(SupportRequestSender.class, "${1376}", e);
        } finally {
            // Runs whether or not the upload worked, so an exportable attachment is copied even
            // after a successful send.
            exportArchive(attachmentPath);
            connection.disconnect();
            if (!result) {
                // A response code of -10 is also treated as success
                result = (connection.getResponseCode2() == -10);
            }
        }
        return result;
    }

    public final boolean canExport() {
        // Export is allowed with a full license or in export-only mode.
        return (environment.hasFullLicense() || environment.isExportOnly());
    }

    public final boolean exportArchive(String path) {
        boolean result = false;
        // Both conditions must hold; a blank path or a disallowed license returns false without
        // copying.
        if (canExport() && !StringUtils.isBlank(path)) {
            DeviceInfo device = getService(DeviceInfo.class);
            // The zip name depends only on the device model, so repeated exports on one device
            // target the same path.
            String fileName = "acme-" + device.getModel() + ".zip";

            StoragePaths storage = getComponent(StoragePaths.class);
            String targetPath = storage.getExternalFilesDir("export") + File.separator + fileName;

            result = FileUtils.copyFile(path, targetPath);
        }
        return result;
    }

    public final boolean uploadRequest(HttpDownloader connection) throws FileNotFoundException{
        refreshSessionId();

        // The && chain stops at the first failed write, so no later part is sent after an error.
        boolean ok = connection.uploadString(xmlHeader()) && connection.uploadString(reportContent);
        if ((attachmentPath != null)) {
           ok = ok && connection.uploadString(attachmentHeader(attachmentPath)) &&
                   connection.uploadFile(new File(attachmentPath));
        }
        if (ok) {
            // The closing boundary is written only after every part went out.
            connection.uploadString("\r\n--*****--\r\n");
        }

        // Success requires every write to succeed and an HTTP 200 response.
        return ok && (connection.getResponseCode2() == HttpURLConnection.HTTP_OK);
    }

    @Override
    public void sendWithAttachment(Object object) {
        // The argument must be a String path or null; anything else fails the cast.
        attachmentPath = (String) object;

        // Export-only mode never contacts the network. Otherwise sendReport uploads the report and
        // then also exports.
        if (environment.isExportOnly()) {
            if (!exportArchive(attachmentPath)) {
                reportFailure();
            }
        } else {
            if (!sendReport()) {
                reportFailure();
            }
        }
    }
}
