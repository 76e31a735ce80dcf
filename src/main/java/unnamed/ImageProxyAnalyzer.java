/*
 * Pulls the next image from a reader proxy, returns early when there is none, hands the image to
 * the inherited d, and closes it only if the future returned by d fails.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ImageProxyAnalyzer extends androidx.camera.core.f {

    @Override
    public void a(@NonNull ImageReaderProxy imageProxy) {
        androidx.camera.core.h image = imageProxy.acquireNextImage();

        if (image == null) {
            return;
        }

        Futures.addCallback(d(image), new FutureCallback<Void>() {
            @Override
            public void onSuccess(Void pVoid) {

                // do nothing
            }

            @Override
            public void onFailure(Throwable pT) {
                image.close();
            }
        }, Executors2.directExecutor());
    }

}
