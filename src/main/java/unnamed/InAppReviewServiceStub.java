/*
 * Turns a binder into the in-app review service API. A null binder gives null. A local object from
 * queryLocalInterface that already implements the API is returned directly. Any other binder is
 * wrapped in an InAppReviewServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends BinderStub3 implements InAppReviewServiceApi {

    public static InAppReviewServiceApi fromBinder(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface =
                iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof InAppReviewServiceApi) {
            return (InAppReviewServiceApi) queryLocalInterface;
        }
        return new InAppReviewServiceProxy(iBinder);
    }

    protected InAppReviewServiceStub() {
        super(null);
    }

}
