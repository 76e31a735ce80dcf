/*
 * Saves image streams and files into the device's image MediaStore collection through the
 * ContentResolver taken at construction, opens stored images back as streams, and deletes them.
 * saveFile opens the file, writes it via saveStream, and maps the resulting content Uri to a
 * CapturedPhoto stamped with the current time.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public class MediaStoreWriter {
    @NonNull
    public final ContentResolver resolver;

    public MediaStoreWriter(@NonNull Context context) {
        this.resolver = context.getContentResolver();
    }

    /**
     * The pending flag is set before the insert and cleared only after the copy, so on API 29+ the
     * item stays marked pending while its bytes are written. A null Uri from insert is reported as
     * an error. An exception from the copy propagates out, Single.create passes it to the
     * subscriber as an error, and clearPending is skipped.
     */
    private void writeToMediaStore(Uri contentUri, InputStream path, SingleEmitter<Uri> callback) throws Throwable {
        ContentValues values = new ContentValues();
        values.put("_display_name", this.newFileName());
        this.setPending(values, 1);
        Uri itemUri = this.resolver.insert(contentUri, values);
        if (itemUri != null) {
            this.copyStream(path, itemUri);
            this.clearPending(itemUri);
            callback.onSuccess(itemUri);
        } else {
            callback.onError(new Throwable("underlying content provider returned null or crashed"));
        }

    }

    public static FileInputStream openFile(File file) throws Throwable {
        return new FileInputStream(file);
    }

    public static CapturedPhoto toItem(CameraPosition position, Uri uri) throws Throwable {
        return new CapturedPhoto(uri, position, System.currentTimeMillis());
    }

    /**
     * Deletes one by one in list order; an exception from one delete stops the rest.
     */
    private void deleteAll(List photos) throws Throwable {
        for (CapturedPhoto photo : (List<CapturedPhoto>) photos) {
            this.delete(photo);
        }
    }

    public final void copyStream(@NonNull InputStream input, @NonNull Uri uri) throws IOException {
        try (OutputStream output = this.resolver.openOutputStream(uri)) {
            FileUtils2.copyStream(input, output);
        }
    }

    /**
     * The content Uri is chosen when saveStream is called, but the insert and copy run only when
     * the Single is subscribed.
     */
    public final Single<Uri> saveStream(@NonNull InputStream path) {
        final Uri contentUri = this.contentUri();
        return Single.create((callback) -> {
            this.writeToMediaStore(contentUri, path, callback);
        });
    }

    @WorkerThread
    public Single<CapturedPhoto> saveFile(@NonNull final File file, @NonNull final CameraPosition position) {

        // Single.using opens the file on subscription and closes the stream once the inner Single
        // succeeds or fails; a missing file surfaces as an error.
        return Single.using(
            () -> {
           return openFile(file);
        }, (stream) -> {
           return saveStream(stream);
        }, (stream) -> {
           stream.close();
        }).map((uri) -> {
           return toItem(position, uri);
        });
    }

    @WorkerThread
    public void delete(CapturedPhoto photo) {
        this.resolver.delete(photo.getUri(), null, null);
    }

    public ActionHandler deleteLater(List<CapturedPhoto> photos) {
        // deleteAll is not run here; it is captured in a lambda handed to
        // ActionHandler.fromAction.
        return ActionHandler.fromAction(() -> {
            this.deleteAll(photos);
        });
    }

    public final String newFileName() {
        return UUID.randomUUID().toString() + ".jpeg";
    }

    public final Uri contentUri()
    {
        // API 29 and later write to the "external_primary" volume; older versions use
        // EXTERNAL_CONTENT_URI.
        return Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    public InputStream openStream(CapturedPhoto photo) throws FileNotFoundException {
        return this.openUri(photo.getUri());
    }

    public InputStream openUri(Uri uri) throws FileNotFoundException {
        return this.resolver.openInputStream(uri);
    }

    /**
     * is_pending is written only on API 29 and later; on older versions values stays unchanged and
     * clearPending does nothing.
     */
    public final void setPending(@NonNull ContentValues values, int pending) {
        if (Build.VERSION.SDK_INT >= 29) {
            values.put("is_pending", Integer.valueOf(pending));
        }

    }

    public final void clearPending(@NonNull Uri uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            this.setPending(values, 0);
            this.resolver.update(uri, values, null, null);
        }

    }
}
