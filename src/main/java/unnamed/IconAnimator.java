/*
 * Loads an icon into one ImageView asynchronously through an ImageSource, showing a transparent
 * placeholder until it arrives. When loading starts, the view is tagged with contentTag under
 * R.id.content_detail. The drawable is applied only if the view still carries that tag, so a view
 * reused for other content keeps its newer image. cancel only marks the pending result to be
 * dropped; the subscription stays in loadState until a success clears it.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.quanorix.ems2.megafon.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

public class IconAnimator {
        /**
         * A weak reference does not keep the view reachable. Once it is collected, load does
         * nothing and applyDrawable skips the view but still resets loading.
         */
        public WeakReference<ImageView> imageViewRef;
        public ImageSource imageSource;
        public ColorDrawable placeholder;
        public String contentTag;
        public boolean loading;
        public boolean cancelled;
        public CompositeDisposable loadState = new CompositeDisposable();

        public IconAnimator(String title, ImageView imageView, ImageSource mediaSource) {
            this.contentTag = title;
            this.imageViewRef = new WeakReference<>(imageView);
            this.imageSource = mediaSource;
            // Colour 0 has zero alpha, so the placeholder is fully transparent.
            placeholder = new ColorDrawable(0);
        }

        public final void applyDrawable(BitmapDrawable bitmapDrawable) {
            ImageView icon = imageViewRef.get();
            if ((icon != null) && contentTag.equals(icon.getTag(R.id.content_detail))) {
                icon.setImageDrawable(bitmapDrawable);
            }
            loading = false;
        }

        public void cancel() {
            // Has no effect unless a load is in progress, so calling it on an idle or finished
            // loader leaves cancelled unchanged.
            if (loading) {
                cancelled = true;
                loading = false;
            }
        }

        public void load() {
            ImageView imageView = imageViewRef.get();
            if (imageView != null) {
                imageView.setTag(R.id.content_detail, contentTag);
                imageView.setImageDrawable(placeholder);
                loading = true;
                // Resetting cancelled stops an earlier cancel from suppressing this new load.
                cancelled = false;
                imageSource.getDrawableAsync(contentTag).subscribe(new SingleObserver<BitmapDrawable>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        loadState.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BitmapDrawable drawable) {
                        if (!cancelled) {
                            applyDrawable(drawable);
                        }
                        // Clearing disposes every subscription held so far and empties the
                        // container, ready for the next load.
                        loadState.clear();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
            }
        }
    }
