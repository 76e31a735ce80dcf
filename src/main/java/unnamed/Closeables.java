/*
 * Closes an input stream and turns any IOException into a logged warning, so cleanup code needs no
 * try block of its own.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Closeables {
    public static final Logger logger = Logger.getLogger(Closeables.class.getName());

    /**
     * A null stream is ignored, and a successful close returns without logging.
     */
    public static void closeQuietly(@NullableDecl InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
                return;
            } catch (IOException e) {
                try {
                    // This branch never runs. It only lets the compiler accept the IOException
                    // catch below, so that AssertionError cannot be reached.
                    if (false) {
                        throw (IOException) null;
                    }
                    logger.logp(Level.WARNING, "com.google.common.io.Closeables", "close", "IOException thrown while closing Closeable.", e);
                    return;
                } catch (IOException unexpected) {
                    throw new AssertionError(unexpected);
                }
            }
        }
    }
}
