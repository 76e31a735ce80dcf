/*
 * Fills a capture builder from a use case's configuration. It takes the template type, options and
 * extra data from the configuration's default when there is one, and otherwise from fallbacks. The
 * template type is then routed through a CaptureRequestBuilder, and the callback is wrapped. Every
 * option that builder lists is copied, with its priority, into a RequestBuilder whose built result
 * goes to the capture builder.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.f0;
import androidx.camera.core.impl.n;
import androidx.camera.core.impl.p;
import androidx.camera.core.impl.y;

public class ErrorHandler implements n.b {

    /**
     * Shared instance; the class has no fields, so one object can serve every caller.
     */
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public void a(@NonNull f0<?> useCaseConfig, @NonNull n.a captureBuilder) {
        n defaultConfig = useCaseConfig.v(null);
        p config = y.E();
        int templateType = n.a().f();
        // With no default config, the values from n.a().f() and y.E() set above stay in place and
        // are what reach the builder.
        if (defaultConfig != null) {
            templateType = defaultConfig.f();
            captureBuilder.a(defaultConfig.b());
            config = defaultConfig.c();
        }
        captureBuilder.m(config);
        CaptureRequestBuilder captureRequestBuilder = new CaptureRequestBuilder(useCaseConfig);
        captureBuilder.n(captureRequestBuilder.getTemplateType(templateType));
        captureBuilder.c(CaptureCallbackWrapper.wrap(captureRequestBuilder.getCaptureCallback(CaptureCallbacks.createEmpty())));
        CaptureRequestBuilder.RequestBuilder builder = new CaptureRequestBuilder.RequestBuilder();
        for (p.a option : captureRequestBuilder.listOptions()) {
            builder.setCaptureRequestOption((CaptureRequest.Key) option.d(), captureRequestBuilder.retrieveOption(option), captureRequestBuilder.getOptionPriority(option));
        }
        captureBuilder.e(builder.build());

    }

}
