package unnamed;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Parse HTTP headers.
 */
public final class HttpHeaders {

    private static final String CONTENT_LENGTH = "Content-Length";

    /**
     * Returns the Content-Length as reported by the response headers. If the response does not include
     * a Content-Length header, this method returns {@code -1}.
     */
    public static long contentLength(Response response) {
        return contentLength(response.headers());
    }

    /**
     * Returns -1 when the header is absent or not a valid long.
     */
    public static long contentLength(Headers headers) {
        return parseLongOrMinusOne(headers.get(CONTENT_LENGTH));
    }

    public static long parseLongOrMinusOne(String headerValue) {
        if (headerValue == null) return -1L;
        try {
            return Long.parseLong(headerValue);
        } catch (NumberFormatException ignore) {
            return -1L;
        }
    }

    public static boolean hasBody(Response response) {
        // HEAD requests never yield a body regardless of the response headers.
        if (response.request().method().equals("HEAD")) {
            return false;
        }

        int responseCode = response.code();
        // Any final status other than 1xx, 204 and 304 is taken to carry a body.
        if ((responseCode < 100 || responseCode >= 200)
                && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            return true;
        }

        // For 1xx, 204 and 304, a body is assumed only when the length or chunked encoding says
        // so.
        return contentLength(response) != -1L
                || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"));
    }

    /**
     * Parse an integer, returning <code>defaultValue</code> if string value is not an integer.
     *
     * @param value A string representing an integer.
     * @param defaultValue Value to be used if <code>value</code> does not
     *                     represent an integer.
     * @return Parsed value, or the default if <code>value</code> does
     *         not represent an integer.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        int result = defaultValue;
        try {
            long l = Long.parseLong(value);
            if (l > Integer.MAX_VALUE) {
                result = Integer.MAX_VALUE;
            }else if (l < 0) {
                result = 0;
            }else {
                result = (int) l;
            }
        }catch (NumberFormatException e) {
            // parsing error
        }
        return result;
    }

    /**
     * Passes the items parsed from <code>headers</code> to <code>fileInfoProvider</code>,
     * unless the provider is {@link FileInfoProvider#EMPTY} or nothing was parsed.
     *
     * @param fileInfoProvider Receiver for parsed {@link FileInfo}s.
     * @param url URL the headers belong to.
     *            Used as an argument to {@link FileInfoProvider#setFileInfos(HttpUrl, List)}.
     * @param headers Headers to parse.
     */
    public static void handleChallenges(FileInfoProvider fileInfoProvider, HttpUrl url, Headers headers) {
        // Compared by identity, so only the shared EMPTY instance is skipped.
        if (fileInfoProvider == FileInfoProvider.EMPTY) {
            return;
        }
        List<FileInfo> challenges = FileInfo.parse(url, headers);
        if (challenges.isEmpty()) {
            return;
        }
        fileInfoProvider.setFileInfos(url, challenges);
    }

    /**
     * Find the location of given <code>needles</code> in <code>src</code>,
     * starting at <code>pos</code>.
     * @param src String to search.
     * @param pos Starting point.
     * @param needles String of characters.
     *                Return the location of the first occurrence
     *                of any of these characters in <code>src</code>.
     * @return Location in <code>src</code> of first occurrence of any character in <code>needles</code>.
     */
    public static int skipUntil(String src, int pos, String needles) {
        for (; pos < src.length(); pos++) {
            if (needles.indexOf(src.charAt(pos)) != -1) {
                break;
            }
        }
        return pos;
    }

    /**
     * Skip any spaces and/or tabs from the given location.
     * @param s String to scan.
     * @param pos Starting point.
     * @return Location in <code>s</code> immediately following any spaces or tabs
     *         at or after <code>pos</code>.
     */
    public static int skipWhitespace(String s, int pos) {
        for (; pos < s.length(); pos++) {
            char c = s.charAt(pos);
            if (c != ' ' && c != '\t') {
                break;
            }
        }
        return pos;
    }

    private static final Delimiters QUOTED_STRING_DELIMITERS = Delimiters.of("\"\\");
    private static final Delimiters TOKEN_DELIMITERS = Delimiters.of("\t ,=");

}
