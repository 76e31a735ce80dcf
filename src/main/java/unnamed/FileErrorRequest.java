package unnamed;

import java.util.List;

/**
 * A request to show a file operation error: the error type and the files it concerns.
 */
public class FileErrorRequest {

    public final FileOperationError errorType;
    public final List<String> files;

    public FileErrorRequest(FileOperationError errorType, List<String> files) {
        this.errorType = errorType;
        this.files = files;
    }

    public FileOperationError getErrorType() {
        return errorType;
    }

    public List<String> getFiles() {
        return files;
    }
}
