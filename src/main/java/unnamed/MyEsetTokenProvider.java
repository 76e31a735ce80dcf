/*
 * Obtains a token from a companion app and caches it in the item store. fetchToken first checks
 * that the companion package is installed and enabled, and posts a cached token if it is
 * non-blank. Otherwise it connects to the companion's remote service, stores the token returned
 * and posts it. An install of the companion triggers a fetch, and its uninstall clears the cached
 * token.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

/**
 * Provides a token obtained from the companion app's remote service.
 */
public class MyEsetTokenProvider extends BaseTask implements ItemsSource {
    public final String getStoredToken() {
        return getItemStore().getItem(MyEsetSettings.TOKEN);
    }

    public final boolean hasStoredToken() {
        return !StringUtils.isBlank(getStoredToken());
    }

    public final void setStoredToken(@Nullable String token) {
        getItemStore().setItem(MyEsetSettings.TOKEN, token);
    }

    @Handler(declaredIn = EventType.class, key = "APPLICATION_INSTALLED")
    public void onApplicationInstalled(InstalledApp packageInfo) {
        // Only the companion package's installation triggers a refresh; other packages are
        // ignored.
        if ("com.quanorix.myeset".equals(packageInfo.getPackageName())) {
            refreshToken();
        }
    }

    @Handler(declaredIn = EventType.class, key = "APPLICATION_UNINSTALLED")
    public void onApplicationUninstalled(String packageName) {
        if ("com.quanorix.myeset".equals(packageName)) {
            clearStoredToken();
        }
    }

    public final boolean isMyEsetInstalled() {
        boolean isInstalled = false;
        try {
            // Installed means present and enabled: a disabled package counts as not installed, and
            // a missing one ends in the empty catch with false.
            isInstalled = getApplicationContext().getPackageManager().getApplicationInfo("com.quanorix.myeset", 0).enabled;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return isInstalled;
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return MyEsetTokenProvider.class;
    }

    @Override
    public LiveData<Result<String, RequestError>> fetchToken() {
        // Each branch posts its outcome into this holder. The service branch posts later, from the
        // connection callback, after this method has returned.
        MutableLiveValue<Result<String, RequestError>> result = new MutableLiveValue<>();

        if (isMyEsetInstalled()) {
            // A blank stored token counts as absent, so an empty or whitespace-only value triggers
            // a new service request.
            if (hasStoredToken()) {
                result.postValue(new Result<>(getStoredToken()));
            } else {
                new MeaServiceConnection(getApplicationContext()).connect(new MeaServiceConnection.Callback() {
                    @Override
                    public void onConnected(@NonNull TokenService serviceControl) throws RemoteException {
                        String token = serviceControl.getToken();
                        // The token is stored before posting, so a later fetch is served from the
                        // store.
                        MyEsetTokenProvider.this.setStoredToken(token);
                        result.postValue(new Result<>(token));
                    }

                    @Override
                    public void onError(@NonNull MeaServiceConnection.ErrorType errorType) {
                        // Every connection error type maps to the same REMOTE_SERVICE_ERROR; the
                        // specific type is not kept.
                        result.postValue(new Result<>(RequestError.REMOTE_SERVICE_ERROR));
                    }
                });
            }
        } else {
            result.postValue(new Result<>(RequestError.APP_NOT_INSTALLED));
        }

        return result;
    }

    public void refreshToken() {
        // The returned LiveData is discarded; the call is made so that a new token gets stored.
        fetchToken();
    }

    @CallSuper
    public void clearStoredToken() {
        // Storing null clears the token, so hasStoredToken becomes false.
        setStoredToken(null);
    }

    public enum RequestError {
        APP_NOT_INSTALLED,
        REMOTE_SERVICE_ERROR,
    }

}
