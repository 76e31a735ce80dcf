/*
 * Builds the status line and header block of an HTTP response into a StringBuilder at construction
 * time, from a ScanRecord request and an optional file. resolveStatus picks the status. A GET with
 * a file gives RESPONSE_OK, a GET with a null file gives RESPONSE_NOT_FOUND, and any other method
 * gives RESPONSE_NOT_IMPLEMENTED. Content type, length and no-cache headers are added only for OK,
 * and a blank line ends the block.
 */
package unnamed;

import java.io.File;

/**
 * Class builds HTTP responses from provided scan record and requested file.
 */
public class HttpResponseBuilder {
    public ScanRecord request;
    public HttpStatus status;
    public File file;
    public StringBuilder headerBuilder = new StringBuilder();

    public HttpResponseBuilder(ScanRecord scanRecord, File requestedFile) {
        request = scanRecord;
        file = requestedFile;
        // Headers are built eagerly, so getBuffer and getStatus are ready right after
        // construction. Calling buildHeaders again appends a second block.
        buildHeaders();
    }

    public final void buildHeaders() {
        headerBuilder.append(request.getPath()).append(" ");
        status = resolveStatus();
        headerBuilder.append(status.getText()).append("\r\n");
        if (HttpStatus.RESPONSE_OK.equals(status)) {
            headerBuilder.append("Content type: ").append(request.getFile()).append("\r\n");
            // file.length() is only reached when the status is OK, which requires a non-null file.
            headerBuilder.append("Content length: ").append(file.length()).append("\r\n");
            headerBuilder.append("Cache-Control: no-cache, no-store, must-revalidate").append("\r\n");
        }
        headerBuilder.append("\r\n");
    }

    public StringBuilder getBuffer() {
        return headerBuilder;
    }

    public final HttpStatus resolveStatus() {
        HttpStatus status = HttpStatus.RESPONSE_NOT_IMPLEMENTED;
        if (HttpMethod.GET.equals(request.getThreat())) {
            status = file != null ? HttpStatus.RESPONSE_OK : HttpStatus.RESPONSE_NOT_FOUND;
        }
        return status;
    }

    public HttpStatus getStatus() {
        return status;
    }
}
