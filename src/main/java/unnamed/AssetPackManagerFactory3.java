/*
 * Provider whose get pulls the asset pack synchronizer and a context from its two providers. It
 * then sets the component state of Play Core's AssetPackExtractionService and calls
 * PlayCoreDialogWrapperActivity's helper with the context. Finally it null-checks the synchronizer
 * and returns it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/** Provides the {@link AssetPackSynchronizer}. */
public final class AssetPackManagerFactory3 implements Provider3<Object> {

    public final Provider3<AssetPackSynchronizer> packManagerProvider;
    public final Provider3<Context> contextProvider;

    public AssetPackManagerFactory3(
        Provider3<AssetPackSynchronizer> packManagerProvider, Provider3<Context> contextProvider) {
        this.packManagerProvider = packManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Object synchronizer = packManagerProvider.get();
        // The cast requires contextProvider to be a ContextProvider3; any other Provider3 throws
        // ClassCastException.
        Context context = ((ContextProvider3) contextProvider).get();
        AssetPackSynchronizer assetPackSynchronizer = (AssetPackSynchronizer) synchronizer;
        ProviderChecks.setComponentState(context.getPackageManager(),
            new ComponentName(context.getPackageName(),
                "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4);
        PlayCoreDialogWrapperActivity.a(context);
        ProviderChecks.checkNotNull(assetPackSynchronizer);
        return assetPackSynchronizer;
    }
}
