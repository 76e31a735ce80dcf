/*
 * Writer that sends text to Android's debug log one line at a time. Characters collect in a
 * buffer, and each newline, flush or close emits the buffered text as one Log.d entry under tag.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {

    public final String tag;

    public StringBuilder buffer = new StringBuilder(128);

    public LogWriter(String tag) {
        this.tag = tag;
    }

    /**
     * Flush the current buffer.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void flushBuffer() {

        // An empty buffer is skipped, so blank lines and repeated flushes produce no log entry.
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            // The newline itself is never logged: "a\nb" logs "a" and keeps "b" buffered until the
            // next newline, flush or close.
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}
