package unnamed;

/**
 * A failed file operation: what went wrong and the name of the file it happened to.
 */
public class FileManipulationError {
    public final FileManipulationErrorType errorType;
    public final String fileName;

    public FileManipulationError(FileManipulationErrorType errorType, String fileName) {
        this.errorType = errorType;
        this.fileName = fileName;
    }

    public FileManipulationErrorType getErrorType() {
        return errorType;
    }

    public String getFileName() {
        return fileName;
    }
}
