/*
 * Static file and stream helpers that never pass checked I/O errors to the caller: reads return
 * null or partial text on failure, and writes log or swallow their errors. closeQuietly is the
 * cleanup each helper runs in its finally block.
 */
package unnamed;

import com.quanorix.framework.proguard.Keep;
import com.quanorix.framework.proguard.KeepForTests;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

@KeepForTests
public class FileUtils3 {

    private FileUtils3() {
    }

    /**
     * A null argument is ignored and a failing close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        if (Closeable.class.isInstance(closeable)) {
            try {
                closeable.close();
                return;
            } catch (IOException ignored) {
                return;
            }
        }
        ReflectionUtils2.invokeMethodOn(closeable, "close");
    }

    public static String readFileText(File file) {
        FileInputStream fileInputStream = null;
        String str = null;
        try {
            fileInputStream = new FileInputStream(file);
            FileChannel channel = fileInputStream.getChannel();
            // Maps the whole file and decodes it with the platform default charset; returns null
            // if opening or mapping throws an IOException.
            MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            str = Charset.defaultCharset().decode(map).toString();
        } catch (IOException ignored) {
        } finally {
            closeQuietly(fileInputStream);
        }
        return str;
    }

    public static byte[] readFileBytes(File file) {
        FileInputStream fileInputStream = null;
        byte[] bytes = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int and filled by a single read; null
            // is returned when opening or reading throws.
            byte[] buffer = new byte[(int) file.length()];
            fileInputStream.read(buffer);
            bytes = buffer;
        } catch (IOException ignored) {
        } finally {
            closeQuietly(fileInputStream);
        }
        return bytes;
    }

    public static void writeText(File file, String text) {
        writeTextEncoded(file, text, "UTF-8");
    }

    /**
     * Creates the file when missing, replaces its contents and syncs the descriptor so the bytes
     * reach storage before close. An unknown charset name raises an IOException after the stream
     * has already truncated the file, so the file ends up empty and the error is swallowed.
     */
    public static void writeTextEncoded(File file, String text, String charsetName) {
        FileOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(text.getBytes(charsetName));
            fileOutputStream.getFD().sync();
        } catch (FileNotFoundException e) {
            Logger2.logErrorValues(FileUtils3.class, "${58}", e);
        } catch (SecurityException e) {
            Logger2.logErrorValues(FileUtils3.class, "${59}", e);
        } catch (IOException ignored) {
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Joins lines with "\n" and no trailing newline, decoding with the platform default charset,
     * so "a\r\nb\n" becomes "a\nb"; an IOException returns the text read so far.
     */
    @Keep
    public static String readStream(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = bufferedReader.readLine();
            while (line != null) {
                sb.append(line);
                line = bufferedReader.readLine();
                if (line != null) {
                    sb.append("\n");
                }
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(bufferedReader);
        }
        return sb.toString();
    }
}
