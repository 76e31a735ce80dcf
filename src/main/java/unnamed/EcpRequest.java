/*
 * Posts an ECP request document to the configured server URL and parses the XML reply into a
 * document. If the document has an attachment repository, the body is multipart with the XML as
 * the first part and each non-empty attachment as a JPEG part. Otherwise the body is the XML
 * alone. execute must run before getResponseCode and getResponseBody return anything useful. Any
 * failure makes execute return null instead of throwing.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.androidapi.HttpDownloader;
import com.quanorix.nativeapi.common.NetworkApi;

import java.io.ByteArrayOutputStream;

public class EcpRequest implements ComponentHolder2 {
    public RequestDocument document;
    public int responseCode;
    /**
     * After execute, this holds the text of the host statistics listener, not the HTTP response
     * content.
     */
    public String responseBody;

    public EcpRequest(RequestDocument requestDocument) {
        this.document = requestDocument;
    }

    public final String getContentType() {
        // Multipart is chosen exactly when writeMultipartBody would be used. Delimiters in the
        // body must be this boundary with two more leading dashes, which is how writeMultipartBody
        // writes them.
        return this.document.getRepository() != null ? "multipart/form-data; boundary=------------------------3kMBisMe5d24a98" : "text/xml";
    }

    public String getResponseBody() {
        // Never null, and empty until execute has set it.
        return StringUtils.nullToEmpty(this.responseBody);
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public RequestDocument execute() {
        // Registered as the download listener. Its text becomes responseBody whether the request
        // succeeds or fails.
        NetworkApi.HostStats hostStats = new NetworkApi.HostStats();
        HttpDownloader httpDownloader = null;
        RequestDocument requestDocument = null;
        try {
            httpDownloader = new HttpDownloader.HttpConnectionBuilder().setUrl(ServerConfig.getUrl()).setHeader("Content-Type", getContentType()).setMethod("POST").build();
            httpDownloader.setListener(hostStats);
            // The response is read only if every upload step of the chosen body writer reported
            // success.
            if (this.document.getRepository() != null ? writeMultipartBody(httpDownloader) : writePlainBody(httpDownloader)) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // A failed download or an empty reply leaves the result null without calling the
                // parser.
                if (httpDownloader.downloadTo(byteArrayOutputStream) && byteArrayOutputStream.size() > 0) {
                    requestDocument = EcpParser.parseResponse(byteArrayOutputStream);
                    // When the parser cannot handle the reply, the raw reply text is sent to
                    // analytics.
                    if (requestDocument == null) {
                        ((AnalyticsLogger) getSettingsComponent(AnalyticsLogger.class)).logEvent(AnalyticsEventType.ECP_XML_PARSER_ERROR, new String(byteArrayOutputStream.toByteArray()));
                    }
                }
            }
        } catch (Throwable th) {
            // Any Throwable, runtime errors included, is logged here, and the method then returns
            // null.
            LogUtils.logException(EcpRequest.class, th);
        } finally {
            // The response code is read before disconnecting. If building the connection threw,
            // there is nothing to read, and responseCode keeps its earlier value.
            if (httpDownloader != null) {
                this.responseCode = httpDownloader.getResponseCode2();
                httpDownloader.disconnect();
            }
        }
        this.responseBody = hostStats.toString();
        return requestDocument;
    }

    public final boolean writeMultipartBody(HttpDownloader httpDownloader) {
        // Opens the first part, which holds the XML message.
        if (!httpDownloader.uploadString("--------------------------3kMBisMe5d24a98\r\nContent-Disposition: form-data; name=\"ecp-message\"\r\nContent-Type: text/xml\r\n\r\n")) {
            return false;
        }
        if (!httpDownloader.uploadString(this.document.getXml())) {
            return false;
        }
        AttachmentRepository repository = this.document.getRepository();
        if (repository == null) {
            return false;
        }
        // z holds the result of the most recent attachment upload, and the loop stops as soon as
        // it is false.
        boolean z = false;
        for (Attachment attachment : repository.getAllChildren()) {
            // The part name is the attachment's text, and every attachment is labelled image/jpeg.
            String str = "\r\n--------------------------3kMBisMe5d24a98\r\nContent-Disposition: form-data; name=\"" + attachment.getText() + "\"\r\nContent-Type: image/jpeg\r\n\r\n";
            if (attachment.getBuffer() != null && attachment.getBuffer().array().length > 0) {
                if (httpDownloader.uploadString(str) && httpDownloader.uploadBytes(attachment.getBuffer().array())) {
                    z = true;
                } else {
                    z = false;
                }
            }
            if (!z) {
                break;
            }
        }
        // The closing delimiter is always attempted, even after an attachment upload failed.
        return httpDownloader.uploadString("\r\n--------------------------3kMBisMe5d24a98--\r\n") ? true : z;
    }

    public final boolean writePlainBody(HttpDownloader httpDownloader) {
        // Sends the XML with no multipart framing, matching the text/xml content type.
        return httpDownloader.uploadString(this.document.getXml());
    }

    /**
     * Lookups delegate to LegacyExtensionsKt. The service, UI and module getters below all use the
     * same getComponent lookup.
     */
    public ComponentHolder getComponentRegistry() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, componentClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getServiceComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getComponent(this, componentClass);
    }

    public <T extends ObjectResolver> T getUiComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getComponent(this, componentClass);
    }

    public <T extends ObjectResolver> T getModuleComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getComponent(this, componentClass);
    }
}
