/*
 * Play services client that binds to the client telemetry service and wraps the returned binder in
 * a typed interface. The base GmsClient drives the connection using the service descriptor, start
 * action, minimum APK version and API features given here.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GmsClient;

/**
 * Client of the client telemetry service.
 */
public final class TelemetryClient extends GmsClient {
    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ResultListener5 failedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, failedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 203390000;
    }

    @Override
    @Nullable
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface, so null is returned.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // When the binder lives in this process, its local implementation is used directly;
        // otherwise calls go through a proxy over the binder.
        if (queryLocalInterface instanceof ClientTelemetryService) {
            return (ClientTelemetryService) queryLocalInterface;
        }
        return new ClientTelemetryProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return ClientTelemetryFeatures.FEATURES;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
