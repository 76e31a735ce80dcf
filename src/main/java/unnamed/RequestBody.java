/*
 * Defines a request body as a content type plus a method that writes bytes to a sink, with static
 * factories that wrap a string or a byte range. The string factory encodes text and hands the
 * bytes to the byte-range factory, whose anonymous body reports the range length and writes that
 * range.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import javax.annotation.Nullable;
import okhttp3.MediaType;

public abstract class RequestBody {
    @Nullable
    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink sink) throws IOException;

    public static RequestBody createFromString(@Nullable MediaType mediaType, String content) {
        Charset charset = ByteUtils.UTF_8;
        // A given type with no charset gets UTF-8, and the type is re-parsed so it states it, e.g.
        // "text/plain" becomes "text/plain; charset=utf-8"; a type's own charset is used as is,
        // and a null type stays null with UTF-8.
        if (mediaType != null && (charset = mediaType.charset()) == null) {
            charset = ByteUtils.UTF_8;
            mediaType = MediaType.parse(mediaType + "; charset=utf-8");
        }
        return createFromBytes(mediaType, content.getBytes(charset));
    }

    public static RequestBody createFromBytes(@Nullable MediaType mediaType, byte[] content) {
        return createFromBytesRange(mediaType, content, 0, content.length);
    }

    public static RequestBody createFromBytesRange(@Nullable final MediaType mediaType, final byte[] content, final int offset, final int byteCount) {
        Objects.requireNonNull(content, "content == null");
        ByteUtils.checkOffsetAndCount(content.length, offset, byteCount);
        // The anonymous body keeps a reference to the caller's array, so the bytes written are
        // whatever the array holds when writeTo runs.
        return new RequestBody() {
            @Override // unnamed.RequestBody
            public long contentLength() {
                // Reports the range length, not the array length: a 10-byte array with offset 2
                // and count 5 gives 5.
                return byteCount;
            }

            @Override // unnamed.RequestBody
            @Nullable
            public MediaType contentType() {
                return mediaType;
            }

            @Override // unnamed.RequestBody
            public void writeTo(BufferedSink sink) throws IOException {
                sink.writeBytes(content, offset, byteCount);
            }
        };
    }

    /**
     * Default for bodies that report no length; the byte-range body overrides it with its count.
     */
    public long contentLength() throws IOException {
        return -1L;
    }
}
