package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Receives the requests, headers, data and resets of a stream.
 */
public interface StreamListener {

    /**
     * @param id A stream identifier
     * @param requestHeaders Request headers
     */
    boolean onRequest(int id, List<HeaderField> requestHeaders);

    /**
     * @param id A stream identifier
     * @param responseHeaders Response headers
     * @param inFinished true if there are no frames to follow.
     */
    boolean onHeaders(int id, List<HeaderField> responseHeaders, boolean inFinished);

    /**
     * @param id A stream identifier
     * @param source the source from which to read data for this stream.
     * @param byteCount the number of bytes in this data frame.
     * @param inFinished true if there are no frames to follow.
     */
    boolean onData(int id, BufferedSource source, int byteCount, boolean inFinished) throws IOException;

    /**
     * Callback invoked after a stream is reset.
     *
     * @param id A stream identifier
     * @param errorCode the error code
     */
    void onReset(int id, ErrorCode errorCode);

    /** Accepts everything and skips incoming data. */
    StreamListener NO_OP = new StreamListener() {
        // Every request is accepted.
        @Override
        public boolean onRequest(int streamId, List<HeaderField> requestHeaders) {
            return true;
        }

        @Override
        public boolean onHeaders(int streamId, List<HeaderField> responseHeaders, boolean inFinished) {
            return true;
        }

        // Skipping byteCount bytes keeps the source positioned at the next frame, even though the
        // data is discarded.
        @Override
        public boolean onData(int id, BufferedSource source, int byteCount, boolean inFinished) throws IOException {
            source.skip(byteCount);
            return true;
        }

        // Nothing to release, since no stream data is kept.
        @Override
        public void onReset(int streamId, ErrorCode errorCode) {
        }
    };
}
