/*
 * Immutable-by-convention value holding five fields that locate a position in a file: status,
 * path, byte offset, remaining bytes and previous chunk. Equality, hashing and toString all use
 * every field, and a null path is allowed.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class SliceCheckpoint {
    public int fileExtractionStatus;
    public String filePath;
    public long fileOffset;
    public long remainingBytes;
    public int previousChunk;

    public SliceCheckpoint() {
    }

    public SliceCheckpoint(int fileExtractionStatus, @Nullable String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this();
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    public int getFileExtractionStatus() {
        return fileExtractionStatus;
    }

    @Nullable
    public String getFilePath() {
        return filePath;
    }

    public long getFileOffset() {
        return fileOffset;
    }

    public long getRemainingBytes() {
        return remainingBytes;
    }

    public int getPreviousChunk() {
        return previousChunk;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SliceCheckpoint) {
            SliceCheckpoint other = (SliceCheckpoint) o;
            if (fileExtractionStatus == other.getFileExtractionStatus()) {
                String path = this.filePath;
                // Two null paths count as equal, and a null path never equals a non-null one.
                if ((path == null ? other.getFilePath() == null : path.equals(other.getFilePath()))
                        && this.fileOffset == other.getFileOffset()
                        && remainingBytes == other.getRemainingBytes()
                        && previousChunk == other.getPreviousChunk()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0xf4243 is 1000003 written in hex, so the status is mixed with the same multiplier used
        // for every later field.
        int hash = (fileExtractionStatus ^ 0xf4243) * 1000003;
        String path = this.filePath;
        int pathHash = path == null ? 0 : path.hashCode();
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        // Each long is folded to an int by XORing its high and low halves. For example, offset
        // 0x100000002 gives 1 ^ 2 = 3. The fields are combined in the same order that equals
        // compares them.
        return (((hash ^ pathHash) * 1000003 ^ (int) (offset ^ offset >>> 32)) * 1000003 ^ (int) (remaining >>> 32 ^ remaining)) * 1000003 ^ previousChunk;
    }

    @Override
    public String toString() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        int chunk = this.previousChunk;
        // String.valueOf turns a null path into "null", so the length is 4 in that case and this
        // line never throws. The extra 157 only sizes the builder up front, and the builder still
        // grows if that is not enough.
        int length = String.valueOf(path).length();
        return new StringBuilder(length + 157).append("SliceCheckpoint{fileExtractionStatus=").append(status)
                .append(", filePath=").append(path).append(", fileOffset=").append(offset).append(", remainingBytes=").append(remaining)
                .append(", previousChunk=").append(chunk).append("}").toString();
    }
}
