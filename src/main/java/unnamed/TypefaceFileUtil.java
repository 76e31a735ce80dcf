package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.provider.FontsContractCompat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Util class for font preload APIs.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class TypefaceFileUtil {
    /**
     * Swallows close failures so a cleanup step in a finally block cannot replace the real result
     * or exception.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) { /* ignore */ }
        }
    }

    @Nullable
    @RequiresApi(19)
    public static ByteBuffer mapResourceFont(Context context, Resources res, int id) {
        // The font is copied to a temporary cache file first, because only a file can be
        // memory-mapped here.
        File tmpFile = createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            boolean copied = copyResourceToFile(tmpFile, res, id);
            return copied ? mapFile(tmpFile) : null;
        } finally {
            // The file is deleted even after mapping succeeds; the returned mapping stays valid
            // after the delete.
            tmpFile.delete();
        }
    }

    public static boolean copyResourceToFile(File file, Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return copyStreamToFile(file, is);
        } finally {
            closeQuietly(is);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream is) {
        // Disk writes are allowed on the calling thread only for this copy; the old policy is
        // restored in finally.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            // Opening with false truncates any old contents before the copy.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(old);
        }
    }

    /**
     * Create temporary file based on given context.
     *
     * Note that this function doesn't care about the process safe. This function may return the
     * same file name if called from multiple processes concurrently.
     *
     * @param context A context
     * @return temporary file. Returns null if failed to create temporary file for internal
     * error.
     */
    @Nullable
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The name includes the process and thread ids, and up to 100 suffixes are tried.
        // createNewFile is atomic, so threads racing for the same name never receive the same
        // file.
        final String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Check multiple times since we aren't taking a lock
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // ignore
            }
        }
        // Returns null once all 100 candidate names already exist or could not be created.
        return null;
    }

    /**
     * Maps the content behind the given uri into a read-only {@link ByteBuffer}.
     *
     * @param context a valid application context
     * @param cancellationSignal signal used to cancel opening the file
     * @param uri uri to map
     * @return a ByteBuffer containing the bytes of the file or {@code null} if
     *         reading failed.
     */
    @Nullable
    @RequiresApi(19)
    public static ByteBuffer mapUriToBuffer(final Context context,
            final CancellationSignal cancellationSignal, final Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor parcelFileDescriptor =
                resolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream inputStream =
                    new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                final FileChannel channel = inputStream.getChannel();
                final long size = channel.size();
                // A read-only mapping of the whole file, from offset 0 to the current size.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }


    @Nullable
    @RequiresApi(19)
    public static ByteBuffer mapFile(File file) {
        try (FileInputStream input = new FileInputStream(file)) {
            final FileChannel channel = input.getChannel();
            final long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Gets a Uri->ByteBuffer map for the given font entries.
     */
    @NonNull
    @RequiresApi(19)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static Map<Uri, ByteBuffer> mapFontsByUri(@NonNull final Context context,
            @NonNull FontsContractCompat.FontInfo[] fonts,
            @Nullable final CancellationSignal cancellationSignal) {
        final Map<Uri, ByteBuffer> out = new HashMap<>();
        for (FontsContractCompat.FontInfo element : fonts) {
            // Entries with a nonzero result code are skipped.
            if (element.getResultCode() != 0) {
                continue;
            }
            final Uri uri = element.getUri();
            // Each Uri is mapped only once. A failed mapping is stored as null, so later
            // duplicates are not retried either.
            if (!out.containsKey(uri)) {
                final ByteBuffer buffer = mapUriToBuffer(context, cancellationSignal, uri);
                out.put(uri, buffer);
            }
        }
        // The result is read-only, so callers cannot add or change entries.
        return Collections.unmodifiableMap(out);
    }
}
