/*
 * Hilt module in the singleton component that provides Android system services and context-owned
 * objects, all taken from the application context. Most providers go through getService, which
 * turns a missing service into a NullPointerException when the binding is resolved, so null is
 * never injected. The asset manager, content resolver and package manager come straight from
 * Context accessors. No provider has a scope annotation, so Dagger calls the method again for each
 * injection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.app.UiModeManager;
import android.app.admin.DevicePolicyManager;
import android.app.role.RoleManager;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.UserManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Objects;

@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class SystemServiceModule {

	/**
	 * ContextCompat.getSystemService looks up the service for the class; Objects.requireNonNull
	 * throws NullPointerException when that lookup returns null, so every caller gets a non-null
	 * service.
	 */
	@NonNull
    public final <T> T getService(@NonNull Context context, @NonNull Class<T> serviceClass) {
        return Objects.requireNonNull(ContextCompat.getSystemService(context, serviceClass));
    }

    @Provides
    @NonNull
    public ActivityManager provideActivityManager(@ApplicationContext Context context) {
        return getService(context, ActivityManager.class);
    }

    @Provides
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public AppOpsManager provideAppOpsManager(@ApplicationContext Context context) {
        return getService(context, AppOpsManager.class);
    }

    @Provides
    @NonNull
    public AssetManager provideAssetManager(@ApplicationContext Context context) {
        // This accessor, like getContentResolver and getPackageManager below, is called on Context
        // directly, bypassing getService and its null check.
        return context.getAssets();
    }

    @Provides
    @NonNull
    public AudioManager provideAudioManager(@ApplicationContext Context context) {
        return getService(context, AudioManager.class);
    }

    @Provides
    @NonNull
    public ConnectivityManager provideConnectivityManager(@ApplicationContext Context context) {
        return getService(context, ConnectivityManager.class);
    }

    @Provides
    @NonNull
    public ContentResolver provideContentResolver(@ApplicationContext Context context) {
        return context.getContentResolver();
    }

    @Provides
    @NonNull
    public DevicePolicyManager provideDevicePolicyManager(@ApplicationContext Context context) {
        return getService(context, DevicePolicyManager.class);
    }

    @Provides
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public DisplayManager provideDisplayManager(@ApplicationContext Context context) {
        return getService(context, DisplayManager.class);
    }

    @Provides
    @NonNull
    public FingerprintManagerCompat provideAuthenticator(@ApplicationContext Context context) {
        // FingerprintManagerCompat comes from its own from() rather than from a system service, but it
        // gets the same non-null guarantee.
        return Objects.requireNonNull(FingerprintManagerCompat.from(context));
    }

    @Provides
    @NonNull
    public KeyguardManager provideKeyguardManager(@ApplicationContext Context context) {
        return getService(context, KeyguardManager.class);
    }

    @Provides
    @NonNull
    public PackageManager providePackageManager(@ApplicationContext Context context) {
        return context.getPackageManager();
    }

    @Provides
    @NonNull
    public PowerManager providePowerManager(@ApplicationContext Context context) {
        return getService(context, PowerManager.class);
    }

    /**
     * Needs API 29 (Q) per the annotation; RoleManager does not exist on earlier releases.
     */
    @Provides
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @NonNull
    public RoleManager provideRoleManager(@ApplicationContext Context context) {
        return getService(context, RoleManager.class);
    }

    @Provides
    @NonNull
    public TelecomManager provideTelecomManager(@ApplicationContext Context context) {
        return getService(context, TelecomManager.class);
    }

    @Provides
    @NonNull
    public TelephonyManager provideTelephonyManager(@ApplicationContext Context context) {
        return getService(context, TelephonyManager.class);
    }

    @Provides
    @NonNull
    public UiModeManager provideUiModeManager(@ApplicationContext Context context) {
        return getService(context, UiModeManager.class);
    }

    /**
     * WrongConstant is suppressed because of the raw service-name string passed below.
     */
    @SuppressLint("WrongConstant")
    @Provides
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UsageStatsManager provideUsageStatsManager(@ApplicationContext Context context) {
        // Above API 21 the class-based lookup is used. At exactly API 21, the only other level the
        // annotation allows, the service is fetched by the literal name "usagestats" and cast,
        // with the same non-null check.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? getService(context, UsageStatsManager.class) :
                (UsageStatsManager) Objects.requireNonNull(context.getSystemService("usagestats"));
    }

    @Provides
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public UserManager provideUserManager(@ApplicationContext Context context) {
        return getService(context, UserManager.class);
    }

    @Provides
    @NonNull
    public WifiManager provideWifiManager(@ApplicationContext Context context) {
        return getService(context, WifiManager.class);
    }

    @Provides
    @NonNull
    public WindowManager provideWindowManager(@ApplicationContext Context context) {
        return getService(context, WindowManager.class);
    }
}
