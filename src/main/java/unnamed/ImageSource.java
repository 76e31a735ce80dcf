package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.HashMap;
import io.reactivex.rxjava3.core.Single;

public class ImageSource {
    public PackageIconLoader drawableLoader;
    /**
     * Keyed by package name. When the loader finds no icon, null is stored too.
     */
    public HashMap<String, BitmapDrawable> cache = new HashMap<>();
    public int width;
    public int height;
    public Resources resources;

    public ImageSource(@NonNull Context context, int width, int height, @NonNull Resources resources) {
        this.drawableLoader = new PackageIconLoader(context);
        this.width = width;
        this.height = height;
        this.resources = resources;
    }

    private void loadIntoCache(String packageName, io.reactivex.rxjava3.core.SingleEmitter<BitmapDrawable> callback) throws Throwable {
        // Neither loads nor caches once the subscriber has disposed.
        if (callback.isDisposed()) {
            return;
        }

        BitmapDrawable drawable = loadDrawable(packageName);

        // The cache is filled before delivery, so the next request for this package takes the
        // cached path.
        cache.put(packageName, drawable);
        callback.onSuccess(drawable);
    }

    private void loadFromCache(String packageName, io.reactivex.rxjava3.core.SingleEmitter<BitmapDrawable> callback) throws Throwable {
        BitmapDrawable drawable = cache.get(packageName);

        callback.onSuccess(drawable);
    }

    /**
     * Clears the bitmap cache.
     */
    public void clearCache() {
        // After clearing, the next request for any package loads the icon again.
        cache.clear();
    }

    /**
     * Renders the drawable into a new bitmap of the given size.
     *
     * @param current a drawable to duplicate
     * @param res     resources to set into new BitmapDrawable
     * @return new BitmapDrawable holding the rendered bitmap
     */
    public final BitmapDrawable createScaledDrawable(@NonNull Drawable current,
                                                @NonNull Resources res,
                                                int width, int height) {
        // ARGB_8888 keeps alpha at 4 bytes per pixel: a 48x48 icon takes 9216 bytes. Width and
        // height must be positive, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas, so the icon is stretched to width x height whatever its
        // aspect ratio.
        current.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        current.draw(canvas);

        return new BitmapDrawable(res, bitmap);
    }


    public final Single<BitmapDrawable> loadDrawableAsync(@NonNull String packageName) {
        return Single.<BitmapDrawable>create(callback -> loadIntoCache(packageName, callback))
                .subscribeOn(MainThreadScheduler.getScheduler())
                .observeOn(MainThreadSchedulers.getMainScheduler());
    }

    /**
     * Returns drawable for packageName. If the drawable is cached, it is returned directly.
     * Otherwise it is loaded. To load a drawable for application, we need {@link Drawable} for
     * every app. It takes time, so we compute it using {@link PackageIconLoader} only once,
     * and then we keep it here in the {@link HashMap} to serve the drawable.
     *
     * @param packageName identifier of the requested application
     */
    public Single<BitmapDrawable> getDrawableAsync(@NonNull String packageName) {

        Single<BitmapDrawable> result;

        // containsKey, not get, decides a hit, so a cached null entry also counts as cached.
        if (cache.containsKey(packageName)) {
            result = Single.create(callback -> loadFromCache(packageName, callback));
            result.subscribeOn(MainThreadSchedulers.getMainScheduler());
        } else {
            result = loadDrawableAsync(packageName);
        }
        return result;
    }

    /**
     * Returns null when the loader has no icon. Otherwise it returns a new bitmap of the
     * configured size, so the cast always holds.
     */
    public final BitmapDrawable loadDrawable(@NonNull String packageName) {

        Drawable mAppIcon = drawableLoader.getAppIcon(packageName, false);
        if (mAppIcon != null) {
            mAppIcon = createScaledDrawable(mAppIcon, resources, width, height);
        }

        return (BitmapDrawable) mAppIcon;
    }
}
