/*
 * Loads a Bitmap from a Uri off the main thread and publishes it through LiveData. loadUri opens a
 * stream through MediaStoreWriter and decodes it with BitmapFactory on the io scheduler. It then
 * posts the result to bitmapLiveData, which getBitmap exposes as plain LiveData, and sends
 * failures to logError. The latest subscription is kept so that onCleared can act on it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import java.io.InputStream;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ImageLoaderViewModel extends BaseComponentActivity {
    public final MediaStoreWriter imageLoader;
    public final MutableLiveValue<Bitmap> bitmapLiveData = new MutableLiveValue<>();
    public RefreshableState subscription;

    public ImageLoaderViewModel() {
        imageLoader = new MediaStoreWriter(getApplicationContext());
    }

    public LiveData<Bitmap> getBitmap() {
        return bitmapLiveData;
    }

    public final Single<Bitmap> loadBitmap(final Uri uri) {
        // Single.using ties the stream's lifetime to the Single: openStream runs once per
        // subscription, and InputStream::close runs when the Single ends or is disposed.
        return Single.using(() -> openStream(uri), ImageLoaderViewModel::decodeBitmap, InputStream::close);
    }

    private InputStream openStream(final Uri uri) throws Throwable {
        return imageLoader.openUri(uri);
    }

    public static SingleSource decodeBitmap(final InputStream stream) throws Throwable {
        return Single.just(BitmapFactory.decodeStream(stream));
    }

    public void loadFromItem(final CapturedPhoto item) {
        loadUri(item.getUri());
    }

    public void loadUri(Uri uri) {
        subscription = loadBitmap(uri).subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(bitmapLiveData::postValue, ImageLoaderViewModel::logError);
    }

    @Override
    public void onCleared() {
        // This stays null until loadUri has run at least once.
        if (subscription != null) {
            subscription.refresh();
        }

        super.onCleared();
    }

    public static void logError(final Throwable throwable) throws Throwable {
        ActivityLogger.getInstance()
                .withThrowable(throwable)
                .log("${412}");
    }
}
